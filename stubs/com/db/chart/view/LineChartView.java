package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.db.chart.Tools;
import com.db.chart.model.LineSet;
import com.db.chart.model.Point;

import java.util.List;

/**
 * Replacement for the chart library's line chart (not served). Point i of n sits at the middle of
 * the i-th of n equal columns between the border spacings, at the height of its value between the
 * axis border values. Each set draws the area under its line (color or gradient), the line, its
 * dots and each value with the symbol above or below its dot; the axes and their labels are drawn
 * when XY is visible.
 */
public class LineChartView extends ChartView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = Tools.fromDpToPx(12);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float top = textSize * 2;
        int extend = 0;
        for (LineSet set : data) {
            extend = Math.max(extend, set.getInnerChartBottomExtend());
        }
        float bottom = getHeight() - Math.max(textSize * 2, Tools.fromDpToPx(extend));
        for (LineSet set : data) {
            List<Point> points = set.getPoints();
            if (points.isEmpty()) {
                continue;
            }
            float[] xs = new float[points.size()];
            float[] ys = new float[points.size()];
            // The line is always drawn as straight segments because isSmooth is ignored; the
            // library curves a smooth set.
            Path line = new Path();
            for (int i = 0; i < points.size(); i++) {
                xs[i] = x(i, points.size());
                ys[i] = y(points.get(i).getValue(), top, bottom);
                if (i == 0) {
                    line.moveTo(xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }
            drawFill(canvas, set, line, xs[0], xs[xs.length - 1], top);
            paint.setStyle(Paint.Style.STROKE);
            paint.setShader(null);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(Tools.fromDpToPx(set.getThickness()));
            canvas.drawPath(line, paint);
            for (int i = 0; i < points.size(); i++) {
                Point point = points.get(i);
                paint.setColor(set.getDotsColor());
                paint.setStrokeWidth(point.getStrokeWidth());
                paint.setStyle(point.isHollow() ? Paint.Style.STROKE : Paint.Style.FILL);
                canvas.drawCircle(xs[i], ys[i], set.getDotsRadius(), paint);
                paint.setStyle(Paint.Style.FILL);
                float labelY = point.isShowTop() ? ys[i] - set.getDotsRadius() - textSize / 2
                        : ys[i] + set.getDotsRadius() + textSize * 1.2f;
                canvas.drawText(Math.round(point.getValue()) + symbol, xs[i], labelY, paint);
                if (xyVisible && xAxis) {
                    canvas.drawText(point.getLabel(), xs[i], getHeight() - textSize / 2, paint);
                }
            }
        }
        if (xyVisible) {
            paint.setColor(0xFF888888);
            paint.setStrokeWidth(1);
            if (xAxis) {
                canvas.drawLine(0, bottom, getWidth(), bottom, paint);
            }
            if (yAxis) {
                canvas.drawLine(borderSpacing, top, borderSpacing, bottom, paint);
            }
        }
    }

    private void drawFill(Canvas canvas, LineSet set, Path line, float firstX, float lastX, float top) {
        if (set.getGradientColors() == null && set.getFillColor() == 0) {
            return;
        }
        Path area = new Path(line);
        area.lineTo(lastX, getHeight());
        area.lineTo(firstX, getHeight());
        area.close();
        paint.setStyle(Paint.Style.FILL);
        if (set.getGradientColors() != null) {
            paint.setShader(new LinearGradient(0, top, 0, getHeight(), set.getGradientColors(), set.getGradientPositions(), Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            paint.setColor(set.getFillColor());
        }
        canvas.drawPath(area, paint);
        paint.setShader(null);
    }

    float x(int index, int count) {
        float width = getWidth() - 2 * borderSpacing;
        return borderSpacing + (index + 0.5f) * width / count;
    }

    float y(float value, float top, float bottom) {
        float range = maxValue - minValue;
        float share = range == 0 ? 0.5f : (value - minValue) / range;
        return bottom - share * (bottom - top);
    }
}
