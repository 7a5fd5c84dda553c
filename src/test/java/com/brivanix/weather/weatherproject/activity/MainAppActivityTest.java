package com.brivanix.weather.weatherproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.Wait;
import com.brivanix.weather.weatherproject.bean.AIDLWeatherManager;
import com.brivanix.weather.weatherproject.service.AIDLService;
import com.brivanix.weather.weatherproject.service.MyLocationService;
import com.brivanix.weather.weatherproject.service.ScanService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.notification.LocationFetcher;
import app.notification.SettingsUtil;
import app.notification.WeatherDataLoader;
import app.notification.WeatherDataManager;
import standin.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainAppActivityTest {
    private WeatherServer server;
    private MainAppActivity activity;

    @Before
    public void start() throws Exception {
        // Each test gets its own server, started from the stub data.
        server = Wait.weatherServer();
    }

    /**
     * Waits until the shown page has shown a temperature, i.e. its weather has loaded.
     */
    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        Wait.until(() -> text(R.id.today_weather_temp).length() > 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Every page uses the same view ids, so lookups go through the shown page.
     */
    private View page() {
        return Wait.shown((ViewPager) activity.findViewById(R.id.pager));
    }

    /** The intent the activity started the service with, null if it did not. */
    private Intent started(Class<?> service) {
        // Matches on class name and takes the first such start.
        return shadowOf(activity).getAllStartedServices().stream()
                .filter(i -> i.getComponent().getClassName().equals(service.getName())).findFirst().orElse(null);
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    @Test
    public void startsOnTheWeatherPageOfTheCurrentCity() throws Exception {
        // every stand-in runs, so that the news and video parts of the menu work in this run too
        Object[] newsServers = Wait.newsServers();
        launch();
        assertEquals("New York", activity.getTitle());
        assertNotNull(started(ScanService.class));
        assertEquals("67°F", text(R.id.today_weather_temp));
        assertEquals("Clear", text(R.id.today_weather_states));
        assertEquals("63%", text(R.id.humidity_text));
        assertEquals("1016hPa", text(R.id.pressure_text));
        assertEquals("9.7mi", text(R.id.visibility_text));
        assertEquals("7.3mph", text(R.id.wind_speed));
        assertEquals("Wind Advisory Gusts up to 45 mph this afternoon.", text(R.id.tv_alert_content));
        assertNotNull(((ImageView) page().findViewById(R.id.today_weather_icon)).getDrawable());
        // The hour chart shows 12 icons, though the expanded hourly view gets all 24 hours.
        assertEquals(12, ((LinearLayout) page().findViewById(R.id.hourChartView).findViewById(R.id.ll_weather_icon)).getChildCount());
        assertEquals("Today", ((TextView) ((LinearLayout) page().findViewById(R.id.dayChartView)
                .findViewById(R.id.ll_weather_time)).getChildAt(0)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("London", activity.getTitle());
        // London's page loads its weather after the switch, so the test waits for it.
        Wait.until(() -> text(R.id.today_weather_temp).equals("55°F"));
        // 0.59 is 58.999996 as a float: the percent is rounded
        assertEquals("59%", text(R.id.humidity_text));

        // the picture of the screen that the README's start command writes
        View screen = activity.getWindow().getDecorView();
        // The bitmap is sized from the decor view before the pager goes back to page 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        screen.draw(new Canvas(bitmap));
        // The target directory has to exist for this write.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Wait.stop(newsServers);
    }

    @Test
    public void pullToRefreshEndsWithTheSuccessToastAndShowsANewAlert() throws Exception {
        Wait.fetchWeather(RuntimeEnvironment.getApplication(), 2);
        // New York's stored weather had no alert; the server's has one
        WeatherDataLoader.saveForecast(RuntimeEnvironment.getApplication(), 5128581, "{\"currently\": {\"temperature\": 60, \"summary\": \"Calm\","
                + " \"icon\": \"01d\", \"humidity\": 0.5, \"pressure\": 1000, \"windSpeed\": 3}}", System.currentTimeMillis());
        launch();
        assertEquals(View.GONE, page().findViewById(R.id.tv_alert_content).getVisibility());
        // No toast has been shown before the pull.
        assertNull(ShadowToast.getTextOfLatestToast());
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) page().findViewById(R.id.refreshLayout);
        Wait.pull(refresh);
        // The spinner stops once the refresh has ended.
        Wait.until(() -> !refresh.isRefreshing());
        assertEquals("Weather updated", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page().findViewById(R.id.tv_alert_content).getVisibility());
    }

    @Test
    public void aStoppedServerEndsWithTheFailToast() throws Exception {
        server.stop();
        activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        // launch() is not used, since a temperature never appears; the test waits for the fail
        // toast instead.
        Wait.until(() -> "Weather update failed".equals(ShadowToast.getTextOfLatestToast()));
        // The temperature stays empty: no weather was stored or fetched.
        assertEquals("", text(R.id.today_weather_temp));
        // Started again so that stop() stops a running server.
        server.start(0);
    }

    @Test
    public void lockScreenPromptButtonsRecordTheChoice() throws Exception {
        launch();
        // Advances the main looper's clock by 6 s so the delayed prompt check runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // one prompt, though each of the two pages posts its check
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dislike records when the prompt was closed, turns the lock screen off and ends the first
        // launch.
        dialog.findViewById(R.id.tv_dislike).performClick();
        assertTrue(SettingsUtil.getLockDialogCloseTime(activity) > 0);
        assertTrue(!SettingsUtil.isLockScreenEnabled(activity));
        assertTrue(!SettingsUtil.isFirstLaunch(activity));

        // A close time of 0 lets the next activity prompt again.
        SettingsUtil.setLockDialogCloseTime(activity, 0);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        // The new activity's prompt becomes the latest dialog.
        Robolectric.buildActivity(MainAppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_like).performClick();
        assertTrue(SettingsUtil.isLockScreenEnabled(activity));
    }

    @Test
    public void graphsMoreAndWindOpenTheExpandedDataAndTheAlertItsLink() throws Exception {
        // both pages load their stored weather as they are built, London's last
        Wait.fetchWeather(RuntimeEnvironment.getApplication(), 2);
        launch();
        page().findViewById(R.id.windLayout).performClick();
        Intent wind = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataExpandActivity.class.getName(), wind.getComponent().getClassName());
        // The wind opens style 3.
        assertEquals(3, wind.getIntExtra("style", 0));
        DataExpandActivity expanded = Robolectric.buildActivity(DataExpandActivity.class, wind).setup().get();
        assertEquals("7.3mph", ((TextView) expanded.findViewById(R.id.wind_text)).getText().toString());
        page().findViewById(R.id.hourChartView).performClick();
        Intent hours = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, hours.getIntExtra("style", 0));
        // All 24 hours are passed, though the chart shows 12.
        assertEquals(24, hours.getParcelableArrayListExtra("data").size());
        page().findViewById(R.id.dayChartView).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("style", 0));
        page().findViewById(R.id.hour_more).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("style", 0));
        page().findViewById(R.id.feature_more).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("style", 0));
        // Opening the expanded views leaves the selected city at 0.
        assertEquals(0, WeatherDataManager.getInstance().getSelectedIndex());

        page().findViewById(R.id.tv_alert_content).performClick();
        // The started intent carries the link's view intent in EXTRA_INTENT, as a chooser does.
        Intent alert = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://alerts.weather.gov/", alert.getDataString());
        assertTrue(activity.openingExternalLink);
    }

    @Test
    public void theMenuSwitchesTheUnit() throws Exception {
        launch();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_unit));
        // 67°F is (67 − 32) × 5 / 9 = 19.4°C, shown as 19°C; a second tap goes back to °F.
        assertEquals("19°C", text(R.id.today_weather_temp));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_unit));
        assertEquals("67°F", text(R.id.today_weather_temp));
    }

    @Test
    public void theLocatedCityBecomesTheCurrentCityAndTitlesTheFirstPage() throws Exception {
        launch();
        Wait.locate(51.50, -0.12);
        // what the start asks of MyLocationService
        Robolectric.buildService(MyLocationService.class, started(MyLocationService.class)).create().startCommand(0, 1);
        // The located city is stored first in the city list.
        String located = WeatherDataLoader.loadCities(activity).get(0).getName();
        Wait.until(() -> located.equals(activity.getTitle()) && text(R.id.today_weather_states).equals("Overcast"));
        assertEquals(LocationFetcher.LOCATED_CITY_ID, SettingsUtil.getCityId(activity));
        // The service is created and bound directly; asInterface wraps the binder that onBind
        // returns.
        AIDLWeatherManager client = AIDLWeatherManager.Stub.asInterface(Robolectric.buildService(AIDLService.class).create().get().onBind(new Intent()));
        assertEquals(located, client.getWeatherCurrentBean().getCityName());
    }
}
