/*
 * Draws up to six hourly temperatures as rounded vertical bars, each labelled with its value and
 * the unit symbol. Data comes in through setHourData, which converts WeatherNewHour readings, or
 * through setTempData, which takes ready values. Both store the values in mTemps and request a
 * redraw. onDraw then scales every bar from the current minimum and maximum, found by getMinTemp
 * and getMaxTemp, so the coldest bar fills half the drawable height and warmer bars rise above it.
 */
package com.brivanix.weather.weatherproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.bean.WeatherNewHour;

import app.notification.SettingsUtil;
import app.notification.UnitConverter;

import java.util.ArrayList;

public class HourlyChartView extends View {
    private static final String TAG = HourlyChartView.class.getSimpleName();
    private Typeface mRobotoLightTypeface;

    private Paint mBarPaint;
    private Paint mTempPaint;

    private int[] mTemps;
    private int RECT_ROUNDING_RADIUS;
    private final int TOP_OFFSET;

    public HourlyChartView(Context context) {
        this(context, null);
    }

    public HourlyChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourlyChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both sizes come from dimension resources run through dpToPx. TOP_OFFSET is the space
        // left above the tallest bar, where its label is drawn.
        RECT_ROUNDING_RADIUS = UnitConverter.dpToPx(UnitConverter.getDimension(context,R.dimen.chart_bar_rounding_radius));
        TOP_OFFSET = UnitConverter.dpToPx(UnitConverter.getDimension(context,R.dimen.chart_vertical_offset));
        init();
    }

    public void init() {

        mRobotoLightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);

        mBarPaint = new Paint();
        mBarPaint.setAntiAlias(true);
        mBarPaint.setColor(getResources().getColor(R.color.tabIndicatorColor));

        mTempPaint = new Paint();
        mTempPaint.setAntiAlias(true);
        mTempPaint.setColor(Color.WHITE);
        mTempPaint.setTextAlign(Paint.Align.CENTER);
        mTempPaint.setTypeface(mRobotoLightTypeface);
        mTempPaint.setFakeBoldText(true);
        mTempPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.chart_temp_text_size));
    }

    public void setHourData(ArrayList<WeatherNewHour> hourList){
        int row=6;
        // Null or empty input keeps the previous temperatures. The array always has six slots, so
        // with fewer than six hours the remaining slots stay 0 and are still drawn as bars.
        if(hourList==null||hourList.size()==0) return;
        mTemps =new int[row];
        for(int i=0;i<row&&i<hourList.size();i++){
            // Readings are treated as Fahrenheit and are converted only when the Celsius setting
            // is on.
            if(!SettingsUtil.isFahrenheit(getContext())){
                mTemps[i]=UnitConverter.fahrenheitToCelsius((int)hourList.get(i).getTemperature());
            }else{
                mTemps[i]=(int)hourList.get(i).getTemperature();
            }
        }
        invalidate();
    }

    public void setTempData(int[] temps) {
        // Keeps the caller's array itself, so later changes to it show up on the next redraw.
        mTemps = temps;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String temUnit=SettingsUtil.isFahrenheit(getContext())?getContext().getString(R.string.tem_fahrenheit_icon):getContext().getString(R.string.tem_celsius_icon);
        if (mTemps == null || mTemps.length == 0) {
            return;
        }
        mBarPaint.setColor(getResources().getColor(R.color.tabIndicatorColor));
        mTempPaint.setColor(Color.WHITE);
        int BAR_WIDTH = (int) getResources().getDimension(R.dimen.chart_temp_item_width);
        // Each bar gets an equal slot of the view width and is centred in it. For example, width
        // 600 with six values gives 100px slots, and a 40px bar starts 30px into its slot, so bar
        // i spans 30+100i to 70+100i.
        int offSet = getWidth() / mTemps.length;//每个温度间距离（等差）
        int leftOffSet = (offSet - BAR_WIDTH)/2;//第一个text在x轴的左边距
        double drawableHeight = getHeight() - TOP_OFFSET;//将整个条形图高度减去上边距（等比）
        int minDegree = getMinTemp();
        // Half the drawable height is spread over the temperature range; e.g. height 400 and range
        // 10 gives 400/20 = 20px per degree. When all temperatures are equal the range is 0, the
        // double division gives infinity, and every bar stands at half the height.
        int unitHeight = (int) (drawableHeight / ((getMaxTemp() - minDegree) * 2));
        for (int i = 0; i < mTemps.length; i++) {
            int left = leftOffSet + i * offSet;
            int right = left + BAR_WIDTH;
            // Every bar stands on the view's bottom edge. With 20px per degree over a drawable
            // height of 400, the coldest bar is 200px tall and one 10 degrees warmer is 400px
            // tall, with its top exactly at TOP_OFFSET.
            int bottom = (int) (TOP_OFFSET + drawableHeight);
            int top = (int) (bottom - drawableHeight / 2.0  - (mTemps[i] - minDegree) * unitHeight);
            RectF rect = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(rect, RECT_ROUNDING_RADIUS, RECT_ROUNDING_RADIUS, mBarPaint);
            // The label is centred over the bar, and its baseline sits 8dp above the bar top.
            canvas.drawText(mTemps[i]+temUnit, (int) (left + (right - left) * 0.5f), top-UnitConverter.dpToPx(8.0), mTempPaint);
        }
    }

    private int getMinTemp() {
        // Returns -1 when there is no data. onDraw never reaches this case, because it returns
        // early on an empty array.
        if (mTemps == null || mTemps.length == 0) {
            return -1;
        }
        int minTemp = mTemps[0];
        for (int i = 0; i < mTemps.length; i ++) {
            if (mTemps[i] < minTemp) {
                minTemp = mTemps[i];
            }
        }
        return minTemp;
    }

    private int getMaxTemp() {
        if (mTemps == null || mTemps.length == 0) {
            return -1;
        }
        int maxTemp = mTemps[0];
        for (int i = 0; i < mTemps.length; i ++) {
            if (mTemps[i] > maxTemp) {
                maxTemp = mTemps[i];
            }
        }
        return maxTemp;
    }
}
