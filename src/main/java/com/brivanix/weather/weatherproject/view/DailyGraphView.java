/*
 * Shows a multi-day forecast as three rows (day labels, weather icons, summaries) above a line
 * chart of each day's low and high temperature. setWeatherDayData is the entry point: it stores
 * the list, sizes the time row, refills all three rows, then builds the chart through setDayData,
 * which takes its axis bounds from getDayMinMax. The unit setting is read again on every call, so
 * points and bounds follow the setting in force at that moment. Touch interception turns a tap
 * into a MyClickListener callback and leaves longer drags to the children.
 */
package com.brivanix.weather.weatherproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.bean.WeatherNewDay;
import com.db.chart.Tools;
import com.db.chart.model.LineSet;
import com.db.chart.model.Point;
import com.db.chart.view.ChartView;
import com.db.chart.view.LineChartView;

import app.notification.ClockTimeUtil;
import app.notification.SettingsUtil;
import app.notification.UnitConverter;

import java.util.ArrayList;

public class DailyGraphView extends FrameLayout {
    private Context mContext;
    private View mContentView;
    private LineChartView mExtendedView;
    private LinearLayout mLLWraper;
    private ArrayList<WeatherNewDay> mDayList = new ArrayList<>();
    private LinearLayout mLLWeatherTime;
    private TextView mTvTime;
    private LinearLayout mLLWeatherIcon;
    private LinearLayout mLLWeatherState;
    /**
     * Set on any move and reset on down; together with the down position below it decides at the
     * up event whether the gesture was a tap.
     */
    boolean mIsMove = false;
    float mXDMove = 0;
    float mYDMove = 0;
    private MyClickListener mMyClickListener;
    private Paint mGridPaint;

    public DailyGraphView(Context context) {
        super(context);
        initView(context);
    }

    public DailyGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The layout is inflated without a parent, so its root layout params are not applied;
        // addView below attaches it with MATCH_PARENT in both directions instead.
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_daily_graph, null);
        mExtendedView = (LineChartView) mContentView.findViewById(R.id.extendedChartView);
        mLLWraper = (LinearLayout) mContentView.findViewById(R.id.wrapper_layout);
        mLLWeatherTime = (LinearLayout) mContentView.findViewById(R.id.ll_weather_time);
        mLLWeatherIcon = (LinearLayout) mContentView.findViewById(R.id.ll_weather_icon);
        mLLWeatherState = (LinearLayout) mContentView.findViewById(R.id.ll_weather_state);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.BLACK);
        mGridPaint.setAntiAlias(true);
        // Half-dp black paint that is handed to the chart's grid setup, where the grid type is
        // NONE.
        mGridPaint.setStrokeWidth(Tools.fromDpToPx(.5f));
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        System.out.println("HourlyGraphView.onInterceptTouchEvent----->" + ev.getAction());
        boolean result = false;
        // The raw action is compared, not a masked one, so pointer-down and pointer-up actions
        // fall through to the last branch.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            mIsMove = true;
            result = super.onInterceptTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mXDMove = ev.getX();
            mYDMove = ev.getY();
            mIsMove = false;
            result = super.onInterceptTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A swipe past the touch slop never gets here: the scrolling child claims it and
            // stops this interception. A shorter move is a click unless both axes moved over 10 px.
            if (mIsMove && Math.abs(ev.getX() - mXDMove) > 10 && Math.abs(ev.getY() - mYDMove) > 10) {
                result = super.onInterceptTouchEvent(ev);
            } else {
                System.out.println("HourlyGraphView.onInterceptTouchEvent-----click");
                if (mMyClickListener != null)
                    mMyClickListener.onClick(this);
                // Returning true steals the up event, so the children get ACTION_CANCEL and a tap
                // only reaches this listener.
                result = true;
            }
        } else {
            result = super.onInterceptTouchEvent(ev);
        }
        return result;
    }

    public void setMyClickListener(MyClickListener listener) {
        mMyClickListener = listener;
    }

    public interface MyClickListener {
        void onClick(View view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only logs and defers to FrameLayout; taps are handled in onInterceptTouchEvent.
        System.out.println("HourlyGraphView.onTouchEvent");
        return super.onTouchEvent(ev);
    }

    private void inflateTimeTextView() {
        // With attachToRoot true each call appends one new child to the time row, which is why the
        // callers can index the child they just added.
        LayoutInflater.from(mContext)
                .inflate(R.layout.item_daily_graph_tv, mLLWeatherTime, true);

    }

    private void inflateIconFrameLayout() {
        LayoutInflater.from(mContext)
                .inflate(R.layout.item_daily_graph_framelayout, mLLWeatherIcon, true);
    }

    private void inflateStateTextView() {
        LayoutInflater.from(mContext)
                .inflate(R.layout.item_daily_graph_tv, mLLWeatherState, true);
    }

    /**
     * Only the time row gets a width, 65 dp per day; for example 7 days give 455 dp. The row must
     * already have layout params, which it has from the inflated layout.
     */
    private void setWrapperLayoutParam(int count) {
        ViewGroup.LayoutParams lp = mLLWeatherTime.getLayoutParams();
        lp.width = MyApplication.dpToPx(mContext, 65) * count;
        mLLWeatherTime.setLayoutParams(lp);
    }

    private void addTimeTextView() {
        mLLWeatherTime.removeAllViews();
        for (int i = 0; i < mDayList.size(); i++) {
            inflateTimeTextView();
            // 当前的view数量大于当前需要显示的view的index,则表示view已经添加过
            if (mLLWeatherTime.getChildCount() > i) {
                if (i == 0) {
                    ((TextView) mLLWeatherTime.getChildAt(i)).setText(getResources().getString(R.string.today));
                } else {
                    ((TextView) mLLWeatherTime.getChildAt(i)).setText(ClockTimeUtil.formatDate(mDayList.get(i).getTime() * 1000L));
                }
            }
        }
    }

    private void addIconFrameLayout() {
        mLLWeatherIcon.removeAllViews();
        for (int i = 0; i < mDayList.size(); i++) {
            inflateIconFrameLayout();
            // 当前的view数量大于当前需要显示的view的index,则表示view已经添加过
            if (mLLWeatherIcon.getChildCount() > i) {
                ((ImageView) mLLWeatherIcon.getChildAt(i).findViewById(R.id.iv_icon)).setImageBitmap(UnitConverter.getWeatherIcon(mContext, mDayList.get(i).getIcon()));
            }
        }
    }

    private void addStateFrameLayout() {
        mLLWeatherState.removeAllViews();
        for (int i = 0; i < mDayList.size(); i++) {
            inflateStateTextView();
            // 当前的view数量大于当前需要显示的view的index,则表示view已经添加过
            if (mLLWeatherState.getChildCount() > i) {
                ((TextView) mLLWeatherState.getChildAt(i)).setText(mDayList.get(i).getSummary());
            }
        }
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this view's data.
     */
    public ArrayList<WeatherNewDay> getDayData() {
        return mDayList;
    }

    public void setWeatherDayData(ArrayList<WeatherNewDay> dayList) {
        // The list is stored before the empty check, so after a null or empty call getDayData
        // returns it while the rows and chart keep their earlier content.
        this.mDayList = dayList;
        if (mDayList == null || mDayList.size() == 0)
            return;
        setWrapperLayoutParam(mDayList.size());
        addTimeTextView();
        addIconFrameLayout();
        addStateFrameLayout();
        mExtendedView.setVisibility(View.VISIBLE);
        // The chart is built last, after the rows exist and the chart view has been made visible.
        setDayData(dayList);
    }


    private void setDayData(ArrayList<WeatherNewDay> dayList) {
        if (dayList == null || dayList.size() == 0)
            return;
        mExtendedView.clearAnimation();
        // Done first so each call starts from a cleared chart before the two new line sets are
        // added.
        mExtendedView.reset();

        // Low data
        LineSet lowSet = new LineSet();
        Point point;

        for (int i = 0; dayList != null && i < dayList.size(); i++) {
            // In Fahrenheit the stored value is plotted as is; otherwise it goes through
            // fahrenheitToCelsius. getDayMinMax must follow the same rule, or the axis bounds will not
            // match the points.
            if (SettingsUtil.isFahrenheit(mContext)) {
                // The temperature is cast to int, so it is truncated, e.g. 71.8 plots as 71; the
                // label comes from formatDayLabel for that day's time.
                point = new Point("" + ClockTimeUtil.formatDayLabel(dayList.get(i).getTime(), mContext), (int) dayList.get(i).getTemperatureMin());
            } else {
                point = new Point(ClockTimeUtil.formatDayLabel(dayList.get(i).getTime(), mContext) + "", UnitConverter.fahrenheitToCelsius((int) dayList.get(i).getTemperatureMin()));

            }
            point.setShowTop(false);
            // The first point (today) keeps a solid dot; every later point is hollow with a
            // 6-pixel stroke.
            if (0 != i) {
                point.setHollow(true);
                point.setStrokeWidth(6f);
            }
            lowSet.addPoint(point);
        }

        lowSet.setColor(Color.WHITE)
                .setGradientFill(new int[]{getResources().getColor(R.color.start_color), getResources().getColor(R.color.bottom_color), getResources().getColor(R.color.end_color)}, new float[]{.4f, .7f, 1})
                .setInnerChartBottomExtend(35)
                .setDotsColor(Color.WHITE)
                .setSmooth(false)
                .setDotsRadius(Tools.fromDpToPx(4))
                .setThickness(2);

        //High Data
        LineSet highSet = new LineSet();

        for (int i = 0; dayList != null && i < dayList.size(); i++) {
            if (SettingsUtil.isFahrenheit(mContext)) {
                point = new Point("" + ClockTimeUtil.formatDayLabel(dayList.get(i).getTime(), mContext), (int) dayList.get(i).getTemperatureMax());
            } else {
                point = new Point(ClockTimeUtil.formatDayLabel(dayList.get(i).getTime(), mContext) + "", UnitConverter.fahrenheitToCelsius((int) dayList.get(i).getTemperatureMax()));
            }
            // Unlike the low points, high points have setShowTop set to true.
            point.setShowTop(true);
            if (0 != i) {
                point.setHollow(true);
                point.setStrokeWidth(6f);
            }
            highSet.addPoint(point);
        }
        highSet.setColor(Color.parseColor("#F5BE00"))
                .setFill(0)
                .setDotsColor(Color.WHITE)
                .setSmooth(false)
                .setDotsRadius(Tools.fromDpToPx(4))
                .setThickness(2);
        // The low set is added first and the high set second, which fixes their order in the
        // chart.
        mExtendedView.addData(lowSet);
        mExtendedView.addData(highSet);

        mExtendedView.setSymbol(UnitConverter.getTemperatureSymbol(mContext));
        mExtendedView.setXAxis(false).setYAxis(false)
                .setBorderSpacing(5)
                .setAxisBorderValues(getDayMinMax(dayList)[0], getDayMinMax(dayList)[1], 5)
                .setGrid(ChartView.GridType.NONE, mGridPaint).setXYvisible(false);

        mExtendedView.show();

    }


    private int[] getDayMinMax(ArrayList<WeatherNewDay> dayList) {
        int mDayMinMax[] = new int[2];

        // In Fahrenheit the raw values are scanned directly; the other branch converts each day
        // before comparing.
        if (SettingsUtil.isFahrenheit(mContext) || dayList == null || dayList.size() <= 0) {
            if (dayList != null && dayList.size() >= 0) {
                mDayMinMax[0] = (int) dayList.get(0).getTemperatureMax();
                mDayMinMax[1] = (int) dayList.get(0).getTemperatureMin();


            }
            for (int i = 0; dayList != null && i < dayList.size(); i++) {
                if (dayList.get(i).getTemperatureMin() < mDayMinMax[0]) {
                    mDayMinMax[0] = (int) dayList.get(i).getTemperatureMin();
                }
                if (dayList.get(i).getTemperatureMax() > mDayMinMax[1]) {
                    mDayMinMax[1] = (int) dayList.get(i).getTemperatureMax();
                }
            }
        } else {

            // Both arrays hold converted values, so the bounds match the Celsius points plotted in
            // setDayData.
            int[] mMinTemps = new int[dayList.size()];
            int[] mMaxTemps = new int[dayList.size()];

            for (int i = 0; i < dayList.size(); i++) {
                mMinTemps[i] = UnitConverter.fahrenheitToCelsius((int) dayList.get(i).getTemperatureMin());
                mMaxTemps[i] = UnitConverter.fahrenheitToCelsius((int) dayList.get(i).getTemperatureMax());
            }

            // Both bounds start from the first converted low; the loop then lowers the first from
            // the lows and raises the second from the highs.
            mDayMinMax[0] = mMinTemps[0];
            mDayMinMax[1] = mMinTemps[0];


            for (int i = 0; i < mMinTemps.length; i++) {
                if (mMinTemps[i] < mDayMinMax[0]) {
                    mDayMinMax[0] = mMinTemps[i];
                }

                if (mMaxTemps[i] > mDayMinMax[1]) {
                    mDayMinMax[1] = mMaxTemps[i];
                }
            }
        }

        // A positive minimum is shrunk by 5% and a positive maximum grown by 5% to leave space;
        // with a low of 12 and a high of 31 this gives 11 and 32, and the rounding below makes
        // them 10 and 35.
        if (mDayMinMax[0] > 0) {
            mDayMinMax[0] = (int) (mDayMinMax[0] / 1.05f);
        }

        if (mDayMinMax[1] > 0) {
            mDayMinMax[1] = (int) (mDayMinMax[1] * 1.05f);
        }

        // round the bounds outward to multiples of 5
        while (mDayMinMax[0] % 5 != 0) {
            mDayMinMax[0]--;
        }
        while (mDayMinMax[1] % 5 != 0) {
            mDayMinMax[1]++;
        }

        return mDayMinMax;

    }

}
