/*
 * Shows up to twelve hourly forecasts as a line chart, with a row of time labels and a row of
 * weather icons beneath it, all built from the same list. setWeatherHourData is the entry point:
 * it keeps the full list, trims the displayed list, sizes the time row, rebuilds both rows and
 * then fills the chart through setHourData, which takes its axis range from getHourMinMax.
 * Temperatures are read as Fahrenheit and converted when the Celsius setting is on, both in the
 * chart points and in the axis range. onInterceptTouchEvent watches touches so that a tap anywhere
 * on the view reaches the registered MyClickListener.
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
import android.widget.Toast;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.bean.WeatherNewHour;
import com.db.chart.Tools;
import com.db.chart.model.LineSet;
import com.db.chart.model.Point;
import com.db.chart.view.ChartView;
import com.db.chart.view.LineChartView;

import app.notification.ClockTimeUtil;
import app.notification.SettingsUtil;
import app.notification.UnitConverter;

import java.util.ArrayList;

public class HourlyGraphView extends FrameLayout {
    private Context mContext;
    /**
     * 小时温度线性图
     */
    private LineChartView mHourView;

    /**
     * A black half-dp stroke passed to the chart's grid setting, although the grid type used is
     * NONE.
     */
    private Paint mGridPaint;
    /**
     * 存放 小时温度图列表中的数据
     */
    private ArrayList<WeatherNewHour> mHourList =new ArrayList<>();
    private View mContentView;
    private LinearLayout mLLWraper;
    /**
     * 图表下方时间文字 layout
     */
    private LinearLayout mLLWeatherTime;
    /**
     * 图表下方天气图标 layout
     */
    private LinearLayout mLLWeatherIcon;
    /**
     * Holds the whole list last passed to setWeatherHourData. mHourList holds the first
     * mLimitCount entries of it, or is the same list object when the list is no longer than that.
     */
    private ArrayList<WeatherNewHour> mAllHourList = new ArrayList<>();
    private int mLimitCount = 12;//显示的最大条数
    private MyClickListener mMyClickListener;
    /**
     * Touch state shared between calls of onInterceptTouchEvent: whether a move was seen since the
     * last down event, and where that down event happened.
     */
    boolean mIsMove=false;
    float mXDMove=0;
    float mYDMove=0;

    public HourlyGraphView(Context context) {
        super(context);
        initView(context);
    }

    public HourlyGraphView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext=context;
        // Inflated with no parent and then added with MATCH_PARENT on both axes, so the size
        // attributes of the layout's root are not applied.
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_hourly_graph,null);
        mHourView= (LineChartView) mContentView.findViewById(R.id.hourChartView9);
        mLLWraper= (LinearLayout) mContentView.findViewById(R.id.wrapper_layout);
        mLLWraper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(),"132123123",Toast.LENGTH_SHORT).show();
            }
        });

        mLLWeatherTime= (LinearLayout) mContentView.findViewById(R.id.ll_weather_time);
        mLLWeatherIcon= (LinearLayout) mContentView.findViewById(R.id.ll_weather_icon);
        addView(mContentView,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        mGridPaint = new Paint();
        mGridPaint.setColor(Color.BLACK);
        mGridPaint.setAntiAlias(true);
        mGridPaint.setStrokeWidth(Tools.fromDpToPx(.5f));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the ACTION_UP tap branch returns true, the view takes the gesture from its
        // children, which receive ACTION_CANCEL instead of the up event. With no listener set, the
        // tap is still taken this way. Every other branch returns FrameLayout's own decision.
        boolean flag=true;
        System.out.println("HourlyGraphView.onInterceptTouchEvent----->"+ev.getAction());
        if(ev.getAction()==MotionEvent.ACTION_MOVE){
            mIsMove=true;
            flag= super.onInterceptTouchEvent(ev);
        }else if(ev.getAction()==MotionEvent.ACTION_DOWN){
            // Each gesture starts fresh: the down point is saved and the move flag is cleared.
            mXDMove=ev.getX();
            mYDMove=ev.getY();
            mIsMove=false;
            flag= super.onInterceptTouchEvent(ev);
        }else if(ev.getAction()==MotionEvent.ACTION_UP){
            // A swipe past the touch slop never gets here: the scrolling child claims it. A
            // shorter move is a drag only when both axes moved more than 10px.
            if(mIsMove&&Math.abs(ev.getX()-mXDMove)>10&&Math.abs(ev.getY()-mYDMove)>10){
                flag= super.onInterceptTouchEvent(ev);
            }else{
                System.out.println("HourlyGraphView.onInterceptTouchEvent-----click");
                if(mMyClickListener!=null){
                    mMyClickListener.onClick(this);
                }
            }
        }else{
            flag= super.onInterceptTouchEvent(ev);
        }
        return flag;
    }

    public void setMyClickListener(MyClickListener listener){
        this.mMyClickListener=listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        System.out.println("HourlyGraphView.onTouchEvent");
        return super.onTouchEvent(ev);
    }

    public ArrayList<WeatherNewHour> getHourData(){
        // Returns the live displayed list, not a copy. The full list is available through
        // getAllHourData.
        return mHourList;
    }

    public ArrayList<WeatherNewHour> getAllHourData() {
        return mAllHourList;
    }

    private void inflateTimeTextView(){
        LayoutInflater.from(mContext).inflate(R.layout.item_daily_graph_tv, mLLWeatherTime, true);
    }

    private void inflateIconFrameLayout(){
        LayoutInflater.from(mContext).inflate(R.layout.item_daily_graph_framelayout, mLLWeatherIcon, true);
    }

    private void setWrapperLayoutParam(int size){
        ViewGroup.LayoutParams params = mLLWeatherTime.getLayoutParams();
        // Only the time row is resized, at 65dp per entry, so twelve hours give a row 780dp wide.
        params.width = size * MyApplication.dpToPx(mContext, 65f);
        mLLWeatherTime.setLayoutParams(params);
    }

    private void addTimeTextView(){
        // The row is rebuilt from scratch on each call, so a shorter list leaves no stale labels
        // behind.
        mLLWeatherTime.removeAllViews();
        for(int i=0;i<mHourList.size();i++){
            inflateTimeTextView();
            // Each inflate appends one child to the row, so child i matches hour i. The count
            // check skips the label if the inflate added nothing.
            if(mLLWeatherTime.getChildCount()>i){
                // Entry 1 gets the "now" string, matching the only solid dot in the chart. The
                // other entries show their time, which is treated as seconds and multiplied by
                // 1000 to get milliseconds.
                if(i==1){
                    ((TextView)mLLWeatherTime.getChildAt(i)).setText(getResources().getString(R.string.now));
                }else{
                    ((TextView) mLLWeatherTime.getChildAt(i)).setText(ClockTimeUtil.formatHour(mHourList.get(i).getTime()*1000L));
                }
            }
        }
    }

    private void addIconFrameLayout(){
        mLLWeatherIcon.removeAllViews();
        for(int i=0;i<mHourList.size();i++){
            inflateIconFrameLayout();
            if(mLLWeatherIcon.getChildCount()>i){
                ((ImageView) mLLWeatherIcon.getChildAt(i).findViewById(R.id.iv_icon)).setImageBitmap(UnitConverter.getWeatherIcon(mContext,mHourList.get(i).getIcon()));
            }
        }
    }

    public void setWeatherHourData(ArrayList<WeatherNewHour> hourList){
        if(hourList==null||hourList.size()==0){
            return;
        }
        // The caller's list is kept by reference. A list longer than mLimitCount is copied into a
        // new list of its first twelve entries, so later changes to the full list don't alter what
        // is displayed. Shorter lists are shared as they are.
        mAllHourList =hourList;
        if(mAllHourList.size()>mLimitCount){
            mHourList =new ArrayList<>(mAllHourList.subList(0,mLimitCount));
        }else{
            mHourList =mAllHourList;
        }
        setWrapperLayoutParam(mHourList .size());
        addTimeTextView();
        addIconFrameLayout();
        mHourView.setVisibility(View.VISIBLE);
        setHourData(mHourList);
    }

    private void setHourData(ArrayList<WeatherNewHour> hourList) {
        if (hourList == null || hourList.size() == 0) {
            return;
        }
        // The previous data is cleared before the new LineSet is added.
        mHourView.clearAnimation();
        mHourView.reset();
        LineSet dataset = new LineSet();
        for (int i = 0; hourList != null && i < hourList.size(); i++) {
            Point point;
            if(SettingsUtil.isFahrenheit(mContext)){
                // Each point is labelled with its hour text and follows the same unit choice that
                // getHourMinMax uses for the axis range.
                point = new Point("" +ClockTimeUtil.getHourLabel(hourList.get(i).getTime(),mContext), (int)hourList.get(i).getTemperature());
            }else{
                point = new Point("" + ClockTimeUtil.getHourLabel(hourList.get(i).getTime(),mContext), UnitConverter.fahrenheitToCelsius((int)hourList.get(i).getTemperature()));
            }
            // Every point except index 1 is drawn hollow with a 6px stroke, so the "now" entry is
            // the only solid dot.
            if (i != 1) {
                point.setHollow(true);
                point.setStrokeWidth(6);
            }
            point.setShowTop(false);
            dataset.addPoint(point);
        }
        dataset.setColor(Color.WHITE).setInnerChartBottomExtend(35)
                .setFill(Color.TRANSPARENT).setDotsColor(Color.WHITE)
                .setSmooth(false).setDotsRadius(Tools.fromDpToPx(4)).setThickness(2.0f);
        mHourView.addData(dataset);
        mHourView.setSymbol(UnitConverter.getTemperatureSymbol(mContext));
        // getHourMinMax is called twice with the same list and gives the same bounds both times.
        // Those bounds set the axis range, with a step of 5.
        mHourView.setXAxis(false).setYAxis(false).setBorderSpacing(5.0f)
                .setAxisBorderValues(getHourMinMax(hourList)[0], getHourMinMax(hourList)[1], 5)
                .setGrid(ChartView.GridType.NONE, mGridPaint).setXYvisible(false);
        mHourView.show();
    }


    private int[] getHourMinMax(ArrayList<WeatherNewHour> hourList) {
        int[] hourArr = new int[2];
        int[] TemArray = new int[hourList.size()];
        // Both branches find the lowest and highest temperature in the unit being shown. The
        // Celsius branch converts every value before comparing.
        if(!SettingsUtil.isFahrenheit(mContext)&&hourList != null && hourList.size()>0){
            for (int i = 0; i < hourList.size(); i++) {
                TemArray[i] = UnitConverter.fahrenheitToCelsius((int)hourList.get(i).getTemperature());
            }
            hourArr[0]=TemArray[0];
            hourArr[1]=TemArray[0];
            for (int i = 0; i < TemArray.length; i++) {
                if (TemArray[i] < hourArr[0])
                    hourArr[0] = TemArray[i];
                if (TemArray[i] > hourArr[1])
                    hourArr[1] = TemArray[i];
            }
        }else{
            if(hourList != null && hourList.size() >=0){
                hourArr[0] = (int)hourList.get(0).getTemperature();
                hourArr[1] = (int)hourList.get(0).getTemperature();
            }
            for (int i = 0; hourList != null && i < hourList.size(); i++) {
                if (hourList.get(i).getTemperature() < hourArr[0])
                    hourArr[0] = (int)hourList.get(i).getTemperature();
                if (hourList.get(i).getTemperature() > hourArr[1])
                    hourArr[1] = (int)hourList.get(i).getTemperature();
            }
        }
        // Positive bounds are widened by 5% and truncated, while zero and negative bounds are left
        // as they are. The minimum is then lowered, and the maximum raised, to multiples of 5.
        // Java's remainder handles negatives too, so -3 goes down to -5 or up to 0. Example: 62
        // and 80 become 59 and about 84, then 55 and 85.
        if (hourArr[0] > 0) {
            hourArr[0] = (int) (hourArr[0]/1.05f);
        }
        if (hourArr[1] > 0) {
            hourArr[1] = (int) (hourArr[1]*1.05f);
        }
        while (hourArr[0] % 5 != 0) {
            hourArr[0] = hourArr[0] - 1;
        }
        while (hourArr[1] % 5 != 0) {
            hourArr[1] = hourArr[1] + 1;
        }
        return hourArr;
    }
    /** 自定义回调点击接口 */
    public interface MyClickListener {
        /**
         * Called with this view when a touch ends as a tap rather than a drag.
         */
        void onClick(View v);
    }
}
