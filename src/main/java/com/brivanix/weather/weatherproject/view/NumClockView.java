/*
 * Shows the current time as four single-digit views with a colon between hours and minutes, kept
 * current by a broadcast receiver. The constructors read the colour and size, then initView builds
 * the children, and initTimeData splits the hour and minute into digits for them. While the view
 * is attached, time tick, time change, timezone change and screen-on broadcasts each call
 * initTimeData again. Detaching unregisters the receiver and resets the typeface. onSizeChanged
 * can place the view inside a FrameLayout parent by scaling a position from a 720x1280 reference
 * screen.
 */
package com.brivanix.weather.weatherproject.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.R;

import app.notification.ClockTimeUtil;
import app.notification.UnitConverter;

import java.util.Calendar;
import java.util.TimeZone;

public class NumClockView extends LinearLayout {

    private NumClockTextView mHourTextView1;
    private NumClockTextView mHourTextView2;
    private NumClockTextView mMinuteTextView1;
    private NumClockTextView mMinuteTextView2;
    private TextView mCenterTextView;
    /**
     * Holds the AM/PM text, which is created and updated but kept hidden by initView.
     */
    private TextView mTimeStatesTextview = null;

    private int mTextColor = Color.BLACK;
    private float mTextSize = 20f;
    private Context mContext = null;
    private Calendar mCalendar = null;
    private IntentFilter mIntentFilter = null;

    private final String TAG = getClass().getSimpleName();
    /**
     * Time of the last digit update in milliseconds. 0 means no update yet, and screen-on resets
     * it to 0.
     */
    private long mSetTimeTime = 0;

    //存储时钟控件的中心点x和y坐标
    private double reg_x = 0.0f;
    private double reg_y = 0.0f;

    /**
     * Target position in the 720x1280 reference space, scaled to the real screen in onSizeChanged.
     * There reg_x and reg_y are multiplied by the view's own width and height, so they act as
     * fractions of its size.
     */
    private int position_x = 0;
    private int position_y = 0;
    /**
     * onSizeChanged applies the position only when this is true.
     */
    private boolean setMargin = false;

    private final double width = 720.0;
    private final double height = 1280.0;
    private int screenWidth = 0;
    private int screenHeight = 0;

    private Typeface typeface = null;

    public NumClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumClockView);

        /**
         * 从属性文件获取属性
         */
        mTextColor = ta.getColor(R.styleable.NumClockView_numClockColor, Color.BLACK);
        // Attributes are read after init but before initView builds the children, so the children
        // get the attribute color and size (in sp). The single-argument constructor uses the defaults.
        mTextSize = ta.getFloat(R.styleable.NumClockView_numClockSize, 20f);
        ta.recycle();
        initView();
    }

    public NumClockView(Context context) {
        super(context);
        this.mContext = context;
        // Here initView runs before init and uses the default colour and size. The screen size,
        // which initView doesn't need, is read afterwards.
        initView();
        init();

    }

    private void init() {
        screenWidth = UnitConverter.getScreenWidth(getContext());
        screenHeight = UnitConverter.getScreenHeight(getContext());
    }

    private void refresh() {
        // Does nothing until a typeface is set, and one is set only in onDetachedFromWindow.
        if(typeface != null){
            mHourTextView1.setTypeface(typeface, Typeface.NORMAL);
            mMinuteTextView1.setTypeface(typeface, Typeface.NORMAL);
            mHourTextView2.setTypeface(typeface, Typeface.NORMAL);
            mMinuteTextView2.setTypeface(typeface, Typeface.NORMAL);
            mCenterTextView.setTypeface(typeface, Typeface.NORMAL);
            mTimeStatesTextview.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    private void initView() {

        // Clears existing children so that calling initView again doesn't add a second set.
        removeAllViews();

        setOrientation(HORIZONTAL);

        setGravity(Gravity.CENTER);

        //初始化小时的十位数字控件
        mHourTextView1 = new NumClockTextView(mContext);
        mHourTextView1.setTextColor(mTextColor);
        mHourTextView1.setTextSize(mTextSize);

        //初始化小时的个位数字控价
        mHourTextView2 = new NumClockTextView(mContext);
        mHourTextView2.setTextColor(mTextColor);
        mHourTextView2.setTextSize(mTextSize);

        //初始化分钟十位数字控件
        mMinuteTextView1 = new NumClockTextView(mContext);
        mMinuteTextView1.setTextColor(mTextColor);
        mMinuteTextView1.setTextSize(mTextSize);

        //初始化分钟的个位数字控件
        mMinuteTextView2 = new NumClockTextView(mContext);
        mMinuteTextView2.setTextColor(mTextColor);
        mMinuteTextView2.setTextSize(mTextSize);

        //初始化中间文字控件
        mCenterTextView = new TextView(mContext);
        mCenterTextView.setTextColor(mTextColor);
        mCenterTextView.setText(":");
        mCenterTextView.setTextSize(mTextSize);

        //初始化时间状态控件
        mTimeStatesTextview = new TextView(mContext);
        mTimeStatesTextview.setTextColor(mTextColor);
        // The AM/PM text is half the digit size.
        mTimeStatesTextview.setTextSize(mTextSize / 2);

        if(typeface != null){
            mHourTextView1.setTypeface(typeface);
            mMinuteTextView1.setTypeface(typeface);
            mHourTextView2.setTypeface(typeface);
            mMinuteTextView2.setTypeface(typeface);
            mCenterTextView.setTypeface(typeface);
            mTimeStatesTextview.setTypeface(typeface);
        }

        // Only the colon gets these params, which give it full height with vertical centring. The
        // digits and AM/PM use LinearLayout's default wrap-content params.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        addView(mHourTextView1);

        addView(mHourTextView2);

        mCenterTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mCenterTextView, params);

        addView(mMinuteTextView1);

        addView(mMinuteTextView2);

        addView(mTimeStatesTextview);

        if(ClockTimeUtil.is24HourFormat(mContext)){
            mTimeStatesTextview.setVisibility(GONE);
        }else{
            mTimeStatesTextview.setVisibility(VISIBLE);
        }
        // Hides the AM/PM view in both modes, whatever the branch above chose. Its text is still
        // updated.
        mTimeStatesTextview.setVisibility(GONE);
        initTimeData();
    }

    private void initTimeData() {
        mCalendar = Calendar.getInstance(TimeZone.getDefault());
        // Calendar.HOUR gives 0-11; in 12-hour mode noon and midnight show as 12.
        int hour = mCalendar.get(Calendar.HOUR);
        if (hour == 0) hour = 12;
        if (ClockTimeUtil.is24HourFormat(mContext)) {
            hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        int minute = mCalendar.get(Calendar.MINUTE);
        // Splits the hour and minute into digits, so 9:47 gives 0, 9, 4 and 7.
        int hour1 = hour / 10;
        int hour2 = hour - hour1 * 10;
        int minute1 = minute / 10;
        int minute2 = minute - minute1 * 10;

        Log.e(TAG, "time:" + (System.currentTimeMillis() - mSetTimeTime));

        // The second argument is true when more than 90 s have passed since the last update. That
        // includes the first call, because mSetTimeTime starts at 0. It is false for the regular
        // once-a-minute ticks.
        if (System.currentTimeMillis() - mSetTimeTime > 90 * 1000) {
            mHourTextView1.setNumText(hour1, true);
            mHourTextView2.setNumText(hour2, true);
            mMinuteTextView1.setNumText(minute1, true);
            mMinuteTextView2.setNumText(minute2, true);
        } else {
            mHourTextView1.setNumText(hour1, false);
            mHourTextView2.setNumText(hour2, false);
            mMinuteTextView1.setNumText(minute1, false);
            mMinuteTextView2.setNumText(minute2, false);
        }

        mTimeStatesTextview.setText(ClockTimeUtil.getAmPm(mContext));

        // Recorded after the digits are set, so the next call measures from this update.
        mSetTimeTime = System.currentTimeMillis();

        Log.e(TAG, "hour:minute" + hour + ":" + minute);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered on each attach and unregistered in onDetachedFromWindow. The two must stay
        // paired, because unregisterReceiver throws for a receiver that isn't registered.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        mIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        mIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        mIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        mContext.registerReceiver(mTimeBroadcastReceiver, mIntentFilter);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Switches all children to the default normal typeface through refresh before the receiver
        // is removed.
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        refresh();
        mContext.unregisterReceiver(mTimeBroadcastReceiver);
    }

    private BroadcastReceiver mTimeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-on clears mSetTimeTime, so this update passes true to setNumText. Every
            // listed action then refreshes the digits.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                mSetTimeTime = 0;
            }

            initTimeData();
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (setMargin) {
            // Casts the layout params, so this path requires a FrameLayout parent. Example:
            // position_x 360 on a 1080px screen maps to 540, and with reg_x 0.5 and width 200 the
            // left margin is 440, which centres the view on that point.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.leftMargin = (int) ((position_x / width) * screenWidth - reg_x * w);
            lp.topMargin = (int) ((position_y / height) * screenHeight - reg_y * h);
            setLayoutParams(lp);
        }
    }

}
