package com.db.chart.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.Tools;
import com.db.chart.model.LineSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the chart library's chart view (not served): the data sets, the value range of
 * the vertical axis, the spacing at the left and right borders and whether the axes show.
 */
public abstract class ChartView extends View {
    public enum GridType {
        NONE
    }

    protected final List<LineSet> data = new ArrayList<>();
    protected float minValue;
    protected float maxValue = 100;
    protected float borderSpacing;
    protected boolean xAxis = true;
    protected boolean yAxis = true;
    protected boolean xyVisible = true;
    protected String symbol = "";

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addData(LineSet set) {
        data.add(set);
    }

    public void reset() {
        data.clear();
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public ChartView setXAxis(boolean show) {
        this.xAxis = show;
        return this;
    }

    public ChartView setYAxis(boolean show) {
        this.yAxis = show;
        return this;
    }

    /** Space in dp left and right of the outermost points. */
    public ChartView setBorderSpacing(float dp) {
        this.borderSpacing = Tools.fromDpToPx(dp);
        return this;
    }

    /** The values at the bottom and top of the chart; step is the spacing of the axis labels. */
    public ChartView setAxisBorderValues(int min, int max, int step) {
        // The step is ignored here; the library places axis labels at each step.
        this.minValue = min;
        this.maxValue = max;
        return this;
    }

    /** The grid behind the lines; NONE, the only type, draws none. */
    public ChartView setGrid(GridType type, Paint paint) {
        return this;
    }

    /** Whether the axes with their labels are drawn. */
    public ChartView setXYvisible(boolean visible) {
        this.xyVisible = visible;
        return this;
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }
}
