package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.brivanix.weather.weatherproject.bean.WeatherNewCurrently;
import com.brivanix.weather.weatherproject.bean.WeatherNewDay;
import com.brivanix.weather.weatherproject.bean.WeatherNewHour;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver below; entries arrive only while the main looper is idled.
     */
    private final List<String> actions = new ArrayList<>();
    private WeatherServer server;

    @Before
    public void startServer() throws Exception {
        server = new WeatherServer(new File("stubs/data/weather"));
        // start(0) lets the server take a free port and returns it; the URL ends in a slash.
        System.setProperty("weather.forecast.url", "http://127.0.0.1:" + server.start(0) + "/forecast/");
        IntentFilter filter = new IntentFilter(WeatherDataManager.REFRESH_ACTION);
        filter.addAction(WeatherDataManager.FAIL_ACTION);
        filter.addAction(WeatherDataManager.CANCEL_ACTION);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, filter);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Clears earlier actions so only this request's broadcast counts. It polls up to 200 × 50 ms,
     * about 10 s, idling the main looper so the broadcast is delivered; with none, get(0) throws
     * IndexOutOfBoundsException.
     */
    private String request(int index) throws InterruptedException {
        actions.clear();
        WeatherDataManager.requestWeather(context, index);
        for (int i = 0; i < 200 && actions.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return actions.get(0);
    }

    @Test
    public void requestStoresTheForecastAndBroadcastsRefresh() throws Exception {
        WeatherDataManager manager = WeatherDataManager.getInstance();
        // Nothing is stored for a city before its first request.
        assertNull(manager.getCurrentWeather(context, 1));
        assertEquals(WeatherDataManager.REFRESH_ACTION, request(1));

        WeatherNewCurrently london = manager.getCurrentWeather(context, 1);
        assertEquals("London", london.getCityName());
        assertEquals(55.4, london.getTemperature(), 0.01);
        assertEquals("0.59", london.getHumidity());
        assertNull(london.getTitle());
        // The refresh time is in milliseconds.
        assertTrue(System.currentTimeMillis() - london.getRefreshTime() < 60000);
        ArrayList<WeatherNewDay> days = manager.getDailyWeather(context, 1);
        assertEquals(7, days.size());
        // The current weather's minimum and sunrise come from the first day.
        assertEquals(days.get(0).getTemperatureMin(), london.getTemperatureMin(), 0);
        assertEquals(days.get(0).getSunriseTime(), london.getSunriseTime());
        // Day times are in seconds, one day (86400) apart.
        assertEquals(86400, days.get(1).getTime() - days.get(0).getTime());
        ArrayList<WeatherNewHour> hours = manager.getHourlyWeather(context, 1);
        assertEquals(24, hours.size());
        // Hour 1 starts the current hour, in seconds: now 1700000123456 ms / 3600000 = 472222, ×
        // 3600 = 1699999200.
        assertEquals(System.currentTimeMillis() / 3600000 * 3600, hours.get(1).getTime());

        // City 0 is the one whose forecast carries an alert with a link.
        assertEquals(WeatherDataManager.REFRESH_ACTION, request(0));
        WeatherNewCurrently newYork = manager.getCurrentWeather(context, 0);
        assertEquals("Wind Advisory", newYork.getTitle());
        assertEquals("https://alerts.weather.gov/", newYork.getUri());
    }

    @Test
    public void serverErrorsFailAndMissingCitiesCancel() throws Exception {
        // A stored city the server has no forecast for fails; an index with no stored city, 5
        // here, is cancelled.
        WeatherDataLoader.saveCity(context, 1, new com.brivanix.weather.weatherproject.bean.City(1, "Nowhere", 0, 0));
        assertEquals(WeatherDataManager.FAIL_ACTION, request(1));
        assertEquals(WeatherDataManager.CANCEL_ACTION, request(5));
        server.stop();
        // A stopped server fails the request and stores nothing for that city.
        assertEquals(WeatherDataManager.FAIL_ACTION, request(0));
        assertNull(WeatherDataManager.getInstance().getCurrentWeather(context, 0));
        // Started again so that stopServer stops a running server.
        server.start(0);
    }

    @Test
    public void unitsFollowTheSetting() {
        assertEquals("71°F", UnitConverter.formatTemperature(71, context, 90, 60).toString());
        assertEquals("7.0mph", UnitConverter.formatWindSpeed(context, 7f, 16, 15).toString());
        // commit writes synchronously, so the next format already sees Celsius.
        context.getSharedPreferences(SettingsUtil.PREFS, Context.MODE_PRIVATE).edit().putBoolean(SettingsUtil.FAHRENHEIT, false).commit();
        // (71 − 32) × 5 / 9 = 21.67, shown as 22.
        assertEquals("22°C", UnitConverter.formatTemperature(71, context, 90, 60).toString());
        // 0°F is −17.78°C and gives −18, so the value is rounded rather than cut toward zero.
        assertEquals(-18, UnitConverter.fahrenheitToCelsius(0));
        // 7 mph × 1.609 = 11.26, shown with one decimal as 11.3.
        assertEquals("11.3km/h", UnitConverter.formatWindSpeed(context, 7f, 16, 15).toString());
        // 10 miles is 16.09 km, shown as 16.1.
        assertEquals("16.1km", UnitConverter.formatVisibility(context, 10f, 16, 15).toString());
    }

    @Test
    public void timeLabelsNameTheCurrentHourAndToday() {
        // The labels take seconds, not milliseconds.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("Now", ClockTimeUtil.getHourLabel(now, context));
        // One hour on is named by its clock time, and the pattern follows the 24-hour setting.
        assertEquals(new java.text.SimpleDateFormat(ClockTimeUtil.is24HourFormat(context) ? "HH:00" : "h a").format(new java.util.Date((now + 3600) * 1000)),
                ClockTimeUtil.getHourLabel(now + 3600, context));
        assertEquals("Today", ClockTimeUtil.formatDayLabel(now, context));
        assertEquals(new java.text.SimpleDateFormat("EEE").format(new java.util.Date((now + 86400) * 1000)),
                ClockTimeUtil.formatDayLabel(now + 86400, context));
        assertEquals(ClockTimeUtil.formatDate(now * 1000), ClockTimeUtil.formatDate(now * 1000 + 1));
    }
}
