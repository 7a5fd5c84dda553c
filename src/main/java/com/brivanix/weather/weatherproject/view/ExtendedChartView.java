/*
 * Draws one rounded bar per day, spanning from the day's high down to its low on a shared vertical
 * scale, with the low printed below the bar and the high above it. setDayData fills up to six days
 * into two pairs of arrays: mMinTemps and mMaxTemps set the bar geometry, and mMinText and
 * mMaxText hold the printed numbers. onDraw reads these arrays on every pass and scales them
 * between getMinTemp and getMaxTemp. Paints, a ScaleAnimation and a ValueAnimator are set up once
 * in init, called from the constructor.
 */
package com.brivanix.weather.weatherproject.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.bean.WeatherNewDay;

import app.notification.SettingsUtil;
import app.notification.UnitConverter;

import java.util.ArrayList;

public class ExtendedChartView extends View {
    private static final String TAG = ExtendedChartView.class.getSimpleName();

    /**
     * Pixel sizes taken from dimension resources in the constructor; BAR_WIDTH_PADDING is
     * recomputed on each draw from the view width.
     */
    private int BAR_WIDTH_PADDING;
    private int RECT_ROUNDING_RADIUS;
    private int TOP_BOTTOM_OFFSET;

    private Paint mBarPaint;
    // 字号和颜色等等
    private Paint mMaxTempPaint;
    private Paint mMinTempPaint;
    private Typeface mRobotoLightTypeface;
    /**
     * mMinTemps and mMaxTemps are working copies used for bar positions; mMinText and mMaxText
     * keep the values that are drawn as labels.
     */
    private int[] mMinTemps;
    private int[] mMaxTemps;
    private int[] mMaxText;
    private int[] mMinText;

    private ScaleAnimation scaleAnimation = null;
    private ValueAnimator valueAnimator;

    public ExtendedChartView(final Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        BAR_WIDTH_PADDING = UnitConverter.dpToPx(UnitConverter.getDimension(context, R.dimen.chart_bar_width_padding));
        RECT_ROUNDING_RADIUS = UnitConverter.dpToPx(UnitConverter.getDimension(context, R.dimen.chart_bar_rounding_radius));
        TOP_BOTTOM_OFFSET = UnitConverter.dpToPx(UnitConverter.getDimension(context, R.dimen.chart_vertical_offset));
        init();
    }

    public ExtendedChartView(Context context) {
        this(context, null);
    }

    public ExtendedChartView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public void init() {
        // Initialize paints
        mBarPaint = new Paint();
        mBarPaint.setAntiAlias(true);
        mBarPaint.setColor(getResources().getColor(R.color.tabIndicatorColor));

        mRobotoLightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);

        mMinTempPaint = new Paint();
        mMinTempPaint.setAntiAlias(true);
        mMinTempPaint.setColor(Color.WHITE);
        mMinTempPaint.setTextAlign(Paint.Align.CENTER);
        mMinTempPaint.setTypeface(mRobotoLightTypeface);
        mMinTempPaint.setFakeBoldText(true);
        mMinTempPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.chart_temp_text_size));

        mMaxTempPaint = new Paint();
        // The max-temperature paint copies every setting of the min paint, so both labels look the
        // same.
        mMaxTempPaint.set(mMinTempPaint);


        // Scales only vertically, from half height to full, about a pivot at 70% across and
        // halfway down, over 1.5 s after a 360 ms delay.
        scaleAnimation = new ScaleAnimation(1, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(1500);
        scaleAnimation.setStartOffset(360);
        scaleAnimation.setInterpolator(new LinearInterpolator());


        // Runs from 1.0 down to 0.3 over one second after a 360 ms delay, with the listeners below
        // attached.
        valueAnimator = ValueAnimator.ofFloat(1.0f, 0.3f);
        valueAnimator.setDuration(1000);
        valueAnimator.setStartDelay(360);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int num = (int) animation.getAnimatedValue();
                if (num == 1.0f) {
                    mMinTemps = mMinText.clone();
                    mMaxTemps = mMaxText.clone();
                } else {
                    for (int i = 0; i < mMinTemps.length; i++) {
                        mMinTemps[i] *= num;
                        mMaxTemps[i] *= num;
                    }
                }
                invalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The working arrays are restored from copies of the label arrays, so bars are
                // drawn from the full values again; clone keeps the two pairs separate.
                mMinTemps = mMinText.clone();
                mMaxTemps = mMaxText.clone();
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    public void setDayData(ArrayList<WeatherNewDay> days) {
        if (days == null || days.size() == 0)
            return;
        // Always six slots: extra days are ignored, and with fewer than six days the remaining
        // slots stay 0, yet onDraw still lays out six columns.
        mMinTemps = new int[6];
        mMaxTemps = new int[6];
        mMinText = new int[6];
        mMaxText = new int[6];

        for (int i = 0; i < 6 && i < days.size(); i++) {
            // This uses the same unit rule as DailyGraphView: Celsius is converted by
            // fahrenheitToCelsius, and Fahrenheit is used raw.
            if (!SettingsUtil.isFahrenheit(getContext())) {
                // Celsius values go through fahrenheitToCelsius, and both the working and the
                // label arrays get the same numbers.
                mMinTemps[i] = UnitConverter.fahrenheitToCelsius((int) days.get(i).getTemperatureMin());
                mMaxTemps[i] = UnitConverter.fahrenheitToCelsius((int) days.get(i).getTemperatureMax());

                mMinText[i] = UnitConverter.fahrenheitToCelsius((int) days.get(i).getTemperatureMin());
                mMaxText[i] = UnitConverter.fahrenheitToCelsius((int) days.get(i).getTemperatureMax());

            } else {
                mMinTemps[i] = (int) days.get(i).getTemperatureMin();
                mMaxTemps[i] = (int) days.get(i).getTemperatureMax();

                mMinText[i] = (int) days.get(i).getTemperatureMin();
                mMaxText[i] = (int) days.get(i).getTemperatureMax();

            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only asks for a redraw; onDraw reads getWidth and getHeight every time, so the layout
        // follows the new size.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String symbol;

        if (SettingsUtil.isFahrenheit(getContext())) {
            symbol = getContext().getString(R.string.tem_fahrenheit_icon);
        } else {
            symbol = getContext().getString(R.string.tem_celsius_icon);
        }
        // Nothing is drawn until setDayData has filled the arrays.
        if (mMaxTemps == null || mMaxTemps.length == 0 || mMinTemps == null || mMinTemps.length == 0) {
            return;
        }
        mBarPaint.setColor(getResources().getColor(R.color.tabIndicatorColor));
        mMinTempPaint.setColor(Color.WHITE);
        mMaxTempPaint.setColor(Color.WHITE);

        int barWidth = (int) ((getWidth() - BAR_WIDTH_PADDING * (mMaxTemps.length - 1)) / (double) mMaxTemps.length);

        // Dynamically change BAR_WIDTH_PADDING
        int tab_wid = (int) getResources().getDimension(R.dimen.chart_temp_item_width);
        // Each column is width / count pixels and the bar is the fixed item width, centered by
        // offset; for example 1080 px over 6 columns gives 180 px columns, and a 120 px bar sits
        // 30 px in from each column edge.
        BAR_WIDTH_PADDING = getWidth() / mMaxTemps.length - tab_wid;
        int tab_width = getWidth() / mMaxTemps.length;

        barWidth = tab_wid;
        int offset = (tab_width - barWidth) / 2;
        // The top and bottom offsets leave room for the labels above and below the bars.
        double maxBarHeight = getHeight() - TOP_BOTTOM_OFFSET * 2;
        Log.d(TAG, "barWidth: " + barWidth + " maxBarHeight: " + maxBarHeight);
        float minTemp = getMinTemp();
        float maxTemp = getMaxTemp();
        // The pixels per degree are maxBarHeight / divisor. For example, a height of 400 with
        // temperatures from 10 to 30 gives 20 px per degree; equal temperatures take 1 degree.
        double divisor = maxTemp == minTemp ? 1 : maxTemp - minTemp;

        for (int i = 0; i < mMaxTemps.length; i++) {
            float barHeight = (float) (maxBarHeight / divisor * (mMaxTemps[i] - mMinTemps[i]));
            float translateY = 0f;

            // When low equals high the bar is a quarter degree tall and moved up by half its
            // height so it centers on that temperature.
            if (barHeight == 0) {
                barHeight = (float) (maxBarHeight / divisor * 0.25);
                translateY = -barHeight * 0.5f;
            }

            // Dynamically change the offset
            float left = i * tab_width + offset;
            float right = left + barWidth;
            // The top sits below the chart-wide maximum in proportion to the gap; with a maximum
            // of 30, a high of 25 and 20 px per degree, it is 100 px below the top offset.
            float top = (float) ((maxTemp - mMaxTemps[i]) * (maxBarHeight / divisor) + TOP_BOTTOM_OFFSET + translateY);
            float bottom = top + barHeight;

            // Draw rounded max-min temperature rectangle
            if (i == 0) {
                // The first bar (today) gets its own color and every other bar is white.
                mBarPaint.setColor(getResources().getColor(R.color.day_chart_today_color));
            } else {
                mBarPaint.setColor(Color.WHITE);
            }

            canvas.drawRoundRect(new RectF(left, top, right, bottom),
                    RECT_ROUNDING_RADIUS, RECT_ROUNDING_RADIUS, mBarPaint);

            // Labels are centered on the bar, because the paint aligns text to the center, with
            // the low 15 dp below the bar and the high 8 dp above it.
            canvas.drawText(mMinText[i] + symbol, left + (right - left) * 0.5f, bottom + UnitConverter.dpToPx(15.0),
                    mMinTempPaint);
            canvas.drawText(mMaxText[i] + symbol, left + (right - left) * 0.5f, top - UnitConverter.dpToPx(8.0),
                    mMaxTempPaint);
        }
    }

    private float getMinTemp() {
        // Returns -1 when there is no data; it scans the working array, not the label array.
        float min = -1;
        if (mMinTemps != null && mMinTemps.length != 0) {
            min = mMinTemps[0];
            for (int i = 0; i < mMinTemps.length; i++) {
                if (mMinTemps[i] < min) {
                    min = mMinTemps[i];
                }
            }
        }
        return min;
    }

    private float getMaxTemp() {
        // Returns -1 when there is no data; otherwise it returns the largest working high.
        float max = -1;
        if (mMaxTemps != null && mMaxTemps.length != 0) {
            max = mMaxTemps[0];
            for (int i = 0; i < mMaxTemps.length; i++) {
                if (mMaxTemps[i] > max) {
                    max = mMaxTemps[i];
                }
            }
        }

        return max;
    }


}
