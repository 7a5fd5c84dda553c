/*
 * Shows one city's weather page: current conditions, daily and hourly graphs, wind, an alert
 * banner and two native ad slots, all read from WeatherDataManager by city index. newInstance
 * stores the index and title as arguments. onCreate reads them and registers a receiver for clock
 * ticks and refresh outcomes. onCreateView injects the views, schedules a lock-screen prompt check
 * five seconds later, wires the listeners and calls loadCityWeather, which fills the views, may
 * request fresh data and then places the ads. A successful refresh broadcast makes the selected
 * page reload itself, while scrolling and resuming reveal the first ad once, and onDestroy
 * unregisters the receiver and drops the pending check.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.activity.DataExpandActivity;
import com.brivanix.weather.weatherproject.activity.MainAppActivity;
import com.brivanix.weather.weatherproject.bean.WeatherNewCurrently;
import com.brivanix.weather.weatherproject.bean.WeatherNewDay;
import com.brivanix.weather.weatherproject.bean.WeatherNewHour;
import com.brivanix.weather.weatherproject.view.DailyGraphView;
import com.brivanix.weather.weatherproject.view.HourlyGraphView;
import com.brivanix.weather.weatherproject.view.RollTextView;
import com.brivanix.weather.weatherproject.view.WindPath;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.FacebookSdk;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class TodayWeatherFragment extends Fragment implements NestedScrollView.OnScrollChangeListener, View.OnClickListener {
    private final String simpleName = this.getClass().getSimpleName();

    /**
     * Host set by the onAttach overloads and never cleared here; getAppContext falls back to
     * MyApplication.context only while this is still null, before attachment.
     */
    private Context appContext;
    @ViewInject(R.id.scrollview)
    NestedScrollView scrollView;
    private float scrollRatio = 0f;

    @ViewInject(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.hour_more)
    private Button hourMoreButton;
    @ViewInject(R.id.today_weather_icon)
    ImageView currentIcon;
    @ViewInject(R.id.today_weather_temp)
    TextView currentTempText;
    /**
     * Last value fetched by loadCityWeather and possibly null; onClick reads it for the alert link
     * and publishes it for the wind page.
     */
    private WeatherNewCurrently currentWeather;
    @ViewInject(R.id.dayChartView)
    DailyGraphView dailyGraph;
    @ViewInject(R.id.hourChartView)
    HourlyGraphView hourlyGraph;
    @ViewInject(R.id.tv_alert_content)
    RollTextView alertText;
    @ViewInject(R.id.windPath)
    WindPath windPath;
    @ViewInject(R.id.today_weather_min)
    TextView minTempText;
    @ViewInject(R.id.today_weather_max)
    TextView maxTempText;
    @ViewInject(R.id.today_weather_states)
    TextView statesText;
    @ViewInject(R.id.today_weather_feelslike)
    TextView feelsLikeText;
    @ViewInject(R.id.tv_sunrise_content)
    TextView sunriseText;
    @ViewInject(R.id.tv_sunset_content)
    TextView sunsetText;
    @ViewInject(R.id.humidity_text)
    TextView humidityText;
    @ViewInject(R.id.pressure_text)
    TextView pressureText;
    @ViewInject(R.id.visibility_text)
    TextView visibilityText;
    @ViewInject(com.bestgo.adsplugin.R.id.time)
    TextView timeText;
    @ViewInject(R.id.wind_speed)
    TextView windSpeedText;
    @ViewInject(R.id.wind_speed2)
    TextView windSpeed2Text;
    @ViewInject(R.id.refresh_time)
    TextView refreshTimeText;
    @ViewInject(R.id.data_source)
    TextView dataSourceText;
    @ViewInject(R.id.feature_more)
    private Button featureMoreButton;

    /**
     * Lists cached by the last loadCityWeather call and passed straight to the graphs, null and
     * empty included.
     */
    private ArrayList<WeatherNewDay> dailyData;
    private ArrayList<WeatherNewHour> hourlyData;
    /**
     * Read from the "data" argument, defaulting to -1 when absent; it is compared with the
     * manager's selected index so that only the visible page toasts, reloads or prompts.
     */
    private int cityIndex;
    private String title;
    /**
     * Icon code of the last current weather shown, returned by getIcon; stays null until data has
     * been displayed.
     */
    private String iconCode;
    private View rootView;
    private IntentFilter intentFilter = null;
    private String lockInfo;
    /**
     * Shared by every toast kind on this page: a toast shows only if more than 10 000 ms have
     * passed since the last one shown here.
     */
    private long lastToastTime = 0;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Message 1 is posted by onCreateView and removed in onDestroy. After the check
     * runs, the first-launch flag is cleared, so later checks take the non-first-launch branch of
     * checkLockScreen.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // every page posts a check; only the selected page's one runs, so one prompt shows
            if (msg.what == 1 && cityIndex == WeatherDataManager.getInstance().getSelectedIndex()) {
                checkLockScreen();
                SettingsUtil.setFirstLaunch(getAppContext(), false);
            }
        }
    };
    private boolean firstRun = true;
    /**
     * Set once the first ad has been revealed so checkAdVisibility stops animating it; loadAdViews
     * resets it whenever it places a new ready ad.
     */
    private boolean adAnimated = false;
    private boolean secondAdReady = false;
    /**
     * Lowest screen row at which the first ad counts as fully visible: screen height minus 100 dp.
     * For example, 1920 px at density 3 gives 1920 - 300 = 1620.
     */
    private int visibleBottom = 0;

    /**
     * Factory for one page; onCreate reads the "data" index and the "title" string back from these
     * arguments.
     */
    public static TodayWeatherFragment newInstance(int index, String title) {
        Bundle args = new Bundle();
        args.putInt("data", index);
        args.putString("title", title);
        TodayWeatherFragment fragment = new TodayWeatherFragment();
        fragment.setArguments(args);
        Log.e("TodayFragment is lock", " b = " + SettingsUtil.isLockScreenEnabled(FacebookSdk.getApplicationContext()));
        return fragment;
    }

    /**
     * Prefers the attached host and falls back to the application-wide context when no host has
     * been stored yet.
     */
    private Context getAppContext() {
        return appContext == null ? MyApplication.context : appContext;
    }

    /**
     * On first launch, a false result from UnitConverter.isLockScreenSupported enables the lock
     * screen at once with no prompt; otherwise the prompt is shown if the feature is still off.
     * After first launch, the outer test together with the inner one reduces to "supported and not
     * enabled", so an enabled setting never prompts.
     */
    private void checkLockScreen() {
        if (SettingsUtil.isFirstLaunch(getAppContext())) {
            if (!UnitConverter.isLockScreenSupported(getAppContext())) {
                AdEventTracker.getInstance(getAppContext()).sendEvent("锁屏", "直接设置锁屏");
                SettingsUtil.setLockScreenEnabled(getAppContext(), true);
            } else if (!SettingsUtil.isLockScreenEnabled(getAppContext())) {
                // Calendar dates are compared, not elapsed time: closing the prompt at 23:50 lets
                // it return ten minutes later, once the date changes.
                long lastTime = SettingsUtil.getLockDialogCloseTime(getAppContext());
                // the prompt is shown at most once per day
                if (!ClockTimeUtil.formatDate(System.currentTimeMillis()).equals(ClockTimeUtil.formatDate(lastTime))) {
                    EventReporter.getInstance(getAppContext()).sendEvent("锁屏通知窗口", "显示");
                    AdEventTracker.getInstance(getAppContext()).sendEvent("锁屏通知窗口", "显示");
                    showLockScreenDialog();
                }
            }
        } else if (UnitConverter.isLockScreenSupported(getAppContext()) || SettingsUtil.isLockScreenEnabled(getAppContext())) {
            if (!SettingsUtil.isLockScreenEnabled(getAppContext())) {
                long lastTime = SettingsUtil.getLockDialogCloseTime(getAppContext());
                if (!ClockTimeUtil.formatDate(System.currentTimeMillis()).equals(ClockTimeUtil.formatDate(lastTime))) {
                    EventReporter.getInstance(getAppContext()).sendEvent("锁屏通知窗口", "显示");
                    AdEventTracker.getInstance(getAppContext()).sendEvent("锁屏通知窗口", "显示");
                    showLockScreenDialog();
                }
            }
        }
    }

    /**
     * Not cancelable, so only the two buttons close it. Declining records the close time, which
     * checkLockScreen uses to hold the prompt back for the rest of the day. Accepting enables the
     * lock screen, and since both prompting paths require it to be off, the prompt does not return
     * while it stays enabled.
     */
    private void showLockScreenDialog() {
        final Dialog dialog = new Dialog(getAppContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog);
        dialog.setContentView(R.layout.screen_apply);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_dislike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsUtil.setLockDialogCloseTime(getAppContext(), System.currentTimeMillis());
                EventReporter.getInstance(getAppContext()).sendEvent("锁屏通知窗口", "关闭");
                AdEventTracker.getInstance(getAppContext()).sendEvent("锁屏通知窗口", "关闭");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.getInstance(getAppContext()).sendEvent("锁屏通知窗口", "点击应用");
                AdEventTracker.getInstance(getAppContext()).sendEvent("锁屏通知窗口", "点击应用");
                SettingsUtil.setLockScreenEnabled(getAppContext(), true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Toasts within the window are dropped, not queued. With a toast at 0 s, one at 8 s is skipped
     * and one at 10.5 s is shown, because the test is strictly greater than 10 000 ms.
     */
    private void showToast(int ref) {
        if (System.currentTimeMillis() - lastToastTime > 10000) {
            lastToastTime = System.currentTimeMillis();
            Toast.makeText(getAppContext(), getString(ref), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The page can come back with the ad already in view and no scroll event, so the reveal check
     * runs here. The clock is rewritten at once instead of waiting for the next minute tick.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkAdVisibility();
        timeText.setText(ClockTimeUtil.getCurrentTime());
    }

    /**
     * Stores the host as appContext; the Activity overload below skips storing on API 23 and
     * above, leaving that to this overload.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23)
            setContext(activity);
    }

    /**
     * Single place where the host is recorded; both onAttach overloads route through it.
     */
    protected void setContext(Context context) {
        appContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Expects the arguments set by newInstance; a fragment built without them would find
     * getArguments null here. The receiver is registered on the host for the whole fragment
     * lifetime, not just while visible. Every page therefore hears each broadcast, which is why
     * the receiver checks the selected index.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.cityIndex = args.getInt("data", -1);
        this.title = args.getString("title");
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction("weather_fail_action");
        intentFilter.addAction("weather_cancel_action");
        intentFilter.addAction("weather_refresh_action");
        // Registered on getAppContext, which onDestroy also uses to unregister; both calls resolve
        // to the same stored host because appContext is never reset.
        getAppContext().registerReceiver(timeReceiver, intentFilter);
    }

    public String getIcon() {
        return iconCode;
    }

    /**
     * ViewUtils.inject must run before anything touches the annotated fields. Clearing message 1
     * before posting it keeps one pending lock-screen check per page even when the view is
     * recreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.today_layout, container, false);
        ViewUtils.inject(this, rootView);
        if (refreshHandler != null) {
            refreshHandler.removeMessages(1);
            refreshHandler.sendEmptyMessageDelayed(1, 5000L);
        }
        Log.e("------", "" + SettingsUtil.getLastLocateTime(getAppContext()));
        Log.e("------", "" + SettingsUtil.isFirstLaunch(getAppContext()));
        // Runs only when no location has ever been recorded, it is not the first launch, more than
        // 600 000 ms (10 minutes) have passed since install, and auto-locate is on. Turning
        // auto-locate off first means the block fires at most once. The cast assumes the host is
        // MainAppActivity.
        if (SettingsUtil.getLastLocateTime(getAppContext()) == 0 && !SettingsUtil.isFirstLaunch(getAppContext()) && System.currentTimeMillis() - SettingsUtil.getInstallTime(getAppContext()) > 10 * 60 * 1000 && SettingsUtil.isAutoLocateEnabled(getAppContext())) {
            SettingsUtil.setAutoLocateEnabled(getAppContext(), false);
            if (isAdded()) {
                ((MainAppActivity) appContext).startAutoRefresh();
                WeatherDataManager.requestWeather(getAppContext(), cityIndex);
                lockInfo = SettingsUtil.getLockInfo(getAppContext());
                onDataRefreshed();
            }
        }
        setupListeners();
        loadCityWeather(cityIndex);
        // Computed after loadCityWeather, so the checkAdVisibility call made during that load
        // still sees 0 here and cannot reveal the ad; onResume and later scrolling perform the
        // reveal.
        visibleBottom = getResources().getDisplayMetrics().heightPixels - (int) (100 * getResources().getDisplayMetrics().density);

        return rootView;
    }

    public void onDataRefreshed() {

    }

    /**
     * Fills two slots, index 0 and index 1. A ready ad is added at full width and stored as the
     * container's tag so checkAdVisibility can find and animate it. When no ad is ready, the
     * default view is added at wrap width without a tag, so it appears at once with no reveal.
     */
    public void loadAdViews() {
        if (rootView != null) {
            final FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.adView);
            if (NativeAdManager.getInstance(getAppContext()).isAdReady(0)) {
                final View adView = NativeAdManager.getInstance(getAppContext()).getAdView(0);
                if (adView != null) {
                    // A newly placed ad must be revealable again even if an earlier one was
                    // already animated.
                    adAnimated = false;
                    // kept hidden until it scrolls into view, see checkAdVisibility()
                    adView.setVisibility(View.GONE);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView, lp);
                    frameLayout.setTag(adView);
                }
                AdEventTracker.getInstance(getAppContext()).sendEvent("广告", "广告准备好", "native广告位1");
            } else {
                AdEventTracker.getInstance(getAppContext()).sendEvent("广告", "广告没有准备好", "native广告位1");
                View adView = NativeAdManager.getInstance(getAppContext()).getDefaultAdView();
                if (adView != null) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView, lp);
                }
            }

            // The second slot's ad is added visible and is not touched by checkAdVisibility, so it
            // shows without animation.
            final FrameLayout adLayout2 = (FrameLayout) rootView.findViewById(R.id.adViewffff);
            if (NativeAdManager.getInstance(getAppContext()).isAdReady(1)) {
                final View adView2 = NativeAdManager.getInstance(getAppContext()).getAdView(1);
                if (adView2 != null) {
                    secondAdReady = true;
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    adLayout2.removeAllViews();
                    adLayout2.addView(adView2, lp);
                    adLayout2.setTag(adView2);
                }
                AdEventTracker.getInstance(getAppContext()).sendEvent("广告", "广告准备好", "native广告位2");
            } else {
                AdEventTracker.getInstance(getAppContext()).sendEvent("广告", "广告没有准备好", "native广告位2");
                View adView = NativeAdManager.getInstance(getAppContext()).getDefaultAdView();
                if (adView != null) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    adLayout2.removeAllViews();
                    adLayout2.addView(adView, lp);
                }
            }
            checkAdVisibility();
        }
    }

    /**
     * Shows the cached data at once and, if it is stale, also starts a request whose result comes
     * back as a weather_refresh_action broadcast; the receiver then calls this method again. Data
     * refreshed 6 minutes ago gives 360 000 > 300 000 ms and triggers a request; the reloaded data
     * is fresh, so the second pass does not request again. The title is updated only when cached
     * data exists. When current weather is missing, nothing is requested here.
     */
    public void loadCityWeather(int cityIndex) {
        this.cityIndex = cityIndex;
        currentWeather = WeatherDataManager.getInstance().getCurrentWeather(getAppContext(), cityIndex);
        if (currentWeather != null) {
            title = currentWeather.getTitle();
            // data older than five minutes is refreshed
            if (System.currentTimeMillis() - currentWeather.getRefreshTime() > 5 * 60 * 1000) {
                startRefreshing();
                WeatherDataManager.getInstance().setManualRefresh(true);
                WeatherDataManager.getInstance().setRefreshIndex(cityIndex);
                WeatherDataManager.requestWeather(getAppContext(), cityIndex);
            }
        }
        // Called even with null so the static MainAppActivity.currentWeather is cleared for a city
        // without data.
        showCurrentWeather(currentWeather);
        dailyData = WeatherDataManager.getInstance().getDailyWeather(getAppContext(), cityIndex);
        setDailyData(dailyData);
        hourlyData = WeatherDataManager.getInstance().getHourlyWeather(getAppContext(), cityIndex);
        setHourlyData(hourlyData);
        // Ads are rebuilt on every load, including the reload after each successful refresh.
        loadAdViews();
    }

    /**
     * Ignored while detached, since the injected views and resources belong to an attached
     * fragment.
     */
    public void setTemperatureRange(int minTemp, int maxTemp) {
        if (isAdded()) {
            SpannableString stringMin = UnitConverter.formatTemperature(minTemp, getAppContext(), 16, 15);
            SpannableString stringMax = UnitConverter.formatTemperature(maxTemp, getAppContext(), 16, 15);
            minTempText.setText(stringMin);
            maxTempText.setText(stringMax);
        }
    }

    /**
     * The first entry is taken as today. The int casts truncate toward zero: 21.8 becomes 21 and
     * -3.7 becomes -3. The graph gets the list even when it is null or empty; only the min/max
     * text is skipped.
     */
    public void setDailyData(ArrayList<WeatherNewDay> dailyData) {
        if (isAdded()) {
            if (dailyData != null && dailyData.size() >= 1) {
                setTemperatureRange((int) dailyData.get(0).getTemperatureMin(), (int) dailyData.get(0).getTemperatureMax());
            }
            dailyGraph.setWeatherDayData(dailyData);
        }
    }

    private void setHourlyData(ArrayList<WeatherNewHour> hourlyData) {
        if (isAdded()) {
            hourlyGraph.setWeatherHourData(hourlyData);
        }
    }

    /**
     * The static field is written before the null and attachment checks, so it reflects the most
     * recently loaded page even when no views are updated.
     */
    private void showCurrentWeather(WeatherNewCurrently currentWeather) {
        MainAppActivity.currentWeather = currentWeather;
        if (currentWeather == null) return;
        if (isAdded()) {
            iconCode = currentWeather.getIcon();
            currentTempText.setText(UnitConverter.formatTemperature((int) currentWeather.getTemperature(), getAppContext(), 90, 60));
            statesText.setText(currentWeather.getSummary());
            statesText.setSelected(true);
            // Sunrise and sunset are multiplied from seconds to milliseconds, and the long literal
            // keeps the product in long arithmetic even if the getter returns int.
            sunriseText.setText(ClockTimeUtil.formatTime(currentWeather.getSunriseTime() * 1000L));
            sunsetText.setText(ClockTimeUtil.formatTime(currentWeather.getSunsetTime() * 1000L));
            feelsLikeText.setText(UnitConverter.formatTemperature((int) currentWeather.getApparentTemperature(), getAppContext(), 16, 15));
            // Humidity arrives as a fraction in a string. For example, "0.63" becomes 63%; rounding
            // keeps float error from losing a percent. Float.parseFloat throws on a null or
            // non-numeric value.
            humidityText.setText(Math.round(Float.parseFloat(currentWeather.getHumidity()) * 100) + "%");
            pressureText.setText(UnitConverter.formatPressure(getAppContext(), (float) currentWeather.getPressure(), 16, 15));
            // Visibility is optional and shows a literal "None" when missing; humidity and wind
            // speed are parsed without such a check.
            if (currentWeather.getVisibility() != null)
                visibilityText.setText(UnitConverter.formatVisibility(getAppContext(), Float.parseFloat(currentWeather.getVisibility()), 16, 15));
            else
                visibilityText.setText("None");

            // Whether the scrolling alert shows depends only on a non-null title; the text joins
            // the title and description with a space, and each showing is reported as an event.
            if (currentWeather.getTitle() == null){
                alertText.setVisibility(View.GONE);
            }else {
                alertText.setVisibility(View.VISIBLE);
                EventReporter.getInstance(getAppContext()).sendEvent("todayFragment", "滚动alert_出现");
                AdEventTracker.getInstance(getAppContext()).sendEvent("todayFragment", "滚动alert_出现");
                alertText.setText(currentWeather.getTitle()+" "+currentWeather.getDescription());
            }
            currentIcon.setImageBitmap(UnitConverter.getWeatherIcon(getAppContext(), currentWeather.getIcon()));
            // The same parsed wind speed is written to two views with identical formatting.
            windSpeedText.setText(UnitConverter.formatWindSpeed(getAppContext(), Float.parseFloat(currentWeather.getWindSpeed()), 16, 15));
            windSpeed2Text.setText(UnitConverter.formatWindSpeed(getAppContext(), Float.parseFloat(currentWeather.getWindSpeed()), 16, 15));
            refreshTimeText.setText(String.format(getString(R.string.refresh_time), ClockTimeUtil.formatRefreshTime(currentWeather.getRefreshTime())));
        }
    }

    /**
     * Clock ticks refresh the time text, with a null check because ticks can arrive before the
     * views are injected. Failure and success stop the spinner on every page, but only the
     * selected page toasts, and only it reloads on success. Cancel toasts and stops on every page
     * that receives it, with no selected-page test.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                if (timeText != null)
                    timeText.setText(ClockTimeUtil.getCurrentTime());
            } else if (intent.getAction().equals("weather_fail_action")) {
                stopRefreshing();
                if (cityIndex == WeatherDataManager.getInstance().getSelectedIndex())
                    showToast(R.string.refresh_fail);
            } else if (intent.getAction().equals("weather_cancel_action")) {
                showToast(R.string.refresh_cancel);
                stopRefreshing();
            } else if (intent.getAction().equals("weather_refresh_action")) {
                stopRefreshing();
                if (cityIndex == WeatherDataManager.getInstance().getSelectedIndex()) {
                    showToast(R.string.refresh_success);
                    loadCityWeather(cityIndex);
                }
            }
        }
    };

    /**
     * Pairs with the registration in onCreate. Removing message 1 keeps a pending check from
     * running after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getAppContext().unregisterReceiver(timeReceiver);
        refreshHandler.removeMessages(1);
    }

    /**
     * Must run after injection because it dereferences the injected views. Pull-to-refresh marks
     * the request as manual for this city and reloads ads; the spinner is stopped later by the
     * refresh broadcasts.
     */
    private void setupListeners() {
        windSpeedText.setSelected(true);
        timeText.setText(ClockTimeUtil.getCurrentTime());
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setColorSchemeColors(Color.GREEN);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WeatherDataManager.getInstance().setManualRefresh(true);
                WeatherDataManager.getInstance().setRefreshIndex(cityIndex);
                WeatherDataManager.requestWeather(getAppContext(), cityIndex);

                onDataRefreshed();
                NativeAdManager.getInstance(getContext()).reloadAds();
            }
        });
        alertText.setOnClickListener(this);
        hourMoreButton.setOnClickListener(this);
        // Both graphs also get the plain click listener below; either path opens the same expanded
        // view: style 1 with all hourly data, style 2 with the daily data.
        hourlyGraph.setMyClickListener(new HourlyGraphView.MyClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DataExpandActivity.class);
                EventReporter.getInstance(getActivity()).sendEvent("todayFragment", "hourly_more点击");
                AdEventTracker.getInstance(getActivity()).sendEvent("todayFragment", "hourly_more点击");
                intent.putParcelableArrayListExtra("data", hourlyGraph.getAllHourData());
                intent.putExtra("style", 1);
                startActivity(intent);
            }
        });
        dailyGraph.setMyClickListener(new DailyGraphView.MyClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DataExpandActivity.class);
                EventReporter.getInstance(getActivity()).sendEvent("todayFragment", "future_more点击");
                AdEventTracker.getInstance(getActivity()).sendEvent("todayFragment", "future_more点击");
                intent.putParcelableArrayListExtra("data", dailyGraph.getDayData());
                intent.putExtra("style", 2);
                startActivity(intent);
            }
        });
        featureMoreButton.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
        hourlyGraph.setOnClickListener(this);
        dailyGraph.setOnClickListener(this);
        dataSourceText.setOnClickListener(this);
        rootView.findViewById(R.id.windLayout).setOnClickListener(this);
        // Starts the wind animation once per created view.
        windPath.start();
    }

    /**
     * Guarded because broadcasts can arrive while the view is gone or the fragment is detached.
     */
    private void stopRefreshing() {
        if (refreshLayout != null && isAdded())
            refreshLayout.setRefreshing(false);
    }

    private void startRefreshing() {
        if (refreshLayout != null && isAdded())
            refreshLayout.setRefreshing(true);
    }

    /**
     * The "style" extra picks what DataExpandActivity shows: 1 hourly, 2 daily, 3 wind. The two
     * link cases set openingExternalLink on the host before leaving the app and wrap the view
     * intent in a chooser, so the user always picks the app to open it.
     */
    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(getAppContext(), DataExpandActivity.class);
        switch (v.getId()) {
            case R.id.hour_more:
            case R.id.hourChartView:
                EventReporter.getInstance(getAppContext()).sendEvent("todayFragment", "hourly_more点击");
                AdEventTracker.getInstance(getAppContext()).sendEvent("todayFragment", "hourly_more点击");
                intent.putParcelableArrayListExtra("data", hourlyGraph.getAllHourData());
                intent.putExtra("style", 1);
                startActivity(intent);
                break;
            case R.id.windLayout:
                // DataExpandActivity shows the wind of the weather published last: this page's
                MainAppActivity.currentWeather = currentWeather;
                intent.putExtra("style", 3);
                startActivity(intent);
                break;
            case R.id.tv_alert_content:
                ((MainAppActivity) appContext).openingExternalLink = true;
                AdEventTracker.getInstance(getAppContext()).sendEvent("todayFragment", "滚动_alert点击");
                EventReporter.getInstance(getAppContext()).sendEvent("todayFragment", "滚动_alert点击");
                // The alert is visible only after showCurrentWeather has run with non-null data,
                // so currentWeather is set whenever this view can be tapped.
                String uri = currentWeather.getUri();
                Intent intentWeb = new Intent();
                intentWeb.setAction(Intent.ACTION_VIEW);
                intentWeb.setData(Uri.parse(uri));
                startActivity(Intent.createChooser(intentWeb, "please select a Browser"));
                break;
            case R.id.data_source:
                ((MainAppActivity) appContext).openingExternalLink = true;
                EventReporter.getInstance(getAppContext()).sendEvent("todayFragment", "weather_source点击");
                AdEventTracker.getInstance(getAppContext()).sendEvent("todayFragment", "weather_source点击");
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("https://darksky.net/poweredby/"));
                startActivity(Intent.createChooser(intent1, "please select a Browser"));
                break;
            case R.id.feature_more:
            case R.id.dayChartView:
                EventReporter.getInstance(getAppContext()).sendEvent("todayFragment", "future_more点击");
                AdEventTracker.getInstance(getAppContext()).sendEvent("todayFragment", "future_more点击");
                intent.putParcelableArrayListExtra("data", dailyGraph.getDayData());
                intent.putExtra("style", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Each scroll step re-runs the reveal test, so the first ad animates on the first frame it is
     * fully in range.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (isAdded() && appContext instanceof MainAppActivity) {

        }
        checkAdVisibility();
    }

    // Reveals the first native ad with an animation once it is fully on screen.
    private void checkAdVisibility() {
        FrameLayout adView = (FrameLayout) rootView.findViewById(R.id.adView);
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false while the container is entirely off-screen. The
        // rectangle is in screen coordinates: with visibleBottom 1620, a span of 900..1500 reveals
        // the ad and 1400..1700 waits. The event is logged on every pass that meets these tests
        // before the reveal, including one where the container holds an untagged default view.
        if (adView.getGlobalVisibleRect(rect) && !adAnimated) {
            if (rect.top > 0 && rect.bottom < visibleBottom) {
                AdEventTracker.getInstance(getAppContext()).sendEvent("todayFragment", "显示native广告位1");
                final View adView2 = (View) adView.getTag();
                if (adView2 != null) {
                    // Clearing the tag and setting adAnimated make the reveal happen once per
                    // placed ad.
                    adView.setTag(null);
                    // INVISIBLE, unlike the GONE set in loadAdViews, gives the ad its layout space
                    // back, so the container has height to grow into. It grows from zero height to
                    // full size over 300 ms; the ad then becomes visible and the container flips
                    // in.
                    adView2.setVisibility(View.INVISIBLE);
                    ScaleAnimation animation = new ScaleAnimation(1, 1, 0, 1);
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            adView2.setVisibility(View.VISIBLE);
                            YoYo.with(Techniques.FlipInX).duration(300).interpolate(new AccelerateDecelerateInterpolator()).playOn(adView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    adView.startAnimation(animation);
                    adAnimated = true;
                }
            }
        }
    }
}
