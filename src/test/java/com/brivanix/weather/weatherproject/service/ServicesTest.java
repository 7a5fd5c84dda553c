package com.brivanix.weather.weatherproject.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.Wait;
import com.brivanix.weather.weatherproject.activity.LockScreenActivity;
import com.brivanix.weather.weatherproject.activity.MainAppActivity;
import com.brivanix.weather.weatherproject.bean.AIDLWeatherManager;
import com.brivanix.weather.weatherproject.bean.WidgetNewCurrently;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.widget.ImageView;

import app.notification.SettingsUtil;
import app.notification.UnitConverter;
import app.notification.WeatherDataLoader;
import app.notification.WeatherDataManager;
import standin.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test gets a fresh weather server in start() and stops it in stop(). The hourly, daily and
 * location data all come from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private WeatherServer server;

    @Before
    public void start() throws Exception {
        server = Wait.weatherServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Matches whole messages only, for one tag. Tests that need a clean log call ShadowLog.clear()
     * first.
     */
    private boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void pushMessagesStartBackServiceAndShowTheWeatherNotification() {
        Intent data = new Intent().putExtra("from", "/topics/weather").putExtra("body", "wake");
        Robolectric.buildService(MyFirebaseMessagingService.class, data).create().startCommand(0, 1);
        // getNextStartedService removes the entry it returns, so the next check sees only the
        // service started by the second message.
        assertEquals(BackService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message whose text is only in "body" starts the service but posts no notification.
        assertNull(shadowOf(notifications).getNotification(0));

        // Text under "gcm.notification.body" is what makes the notification appear, under id 0.
        Intent message = new Intent().putExtra("from", "/topics/weather").putExtra("gcm.notification.body", "Storm tonight");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);
        assertEquals(BackService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Weather", shadowOf(shown).getContentTitle().toString());
        assertEquals("Storm tonight", shadowOf(shown).getContentText().toString());
        assertEquals(MainAppActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(logged("AdEventTracker", "user_id / " + FirebaseInstanceId.getInstance().getToken()));
    }

    @Test
    public void bootStartsBackService() {
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(BackService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refreshedTokenIsLogged() {
        // Earlier tests may already have logged the same token line. Clearing makes the assertion
        // prove this service start logged it.
        ShadowLog.clear();
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        assertTrue(logged("AdEventTracker", "user_id / " + FirebaseInstanceId.getInstance().getToken()));
    }

    @Test
    public void boundClientsGetTheCurrentCityInTheChosenUnit() throws Exception {
        // Selecting index 1 makes the bound service report that city rather than the first one.
        Wait.fetchWeather(context, 2);
        WeatherDataManager.getInstance().setSelectedIndex(context, 1);
        IBinder binder = Robolectric.buildService(AIDLService.class).create().get().onBind(new Intent());
        AIDLWeatherManager weather = AIDLWeatherManager.Stub.asInterface(binder);
        WidgetNewCurrently current = weather.getWeatherCurrentBean();
        assertEquals("London", current.getCityName());
        assertEquals(55, current.getTemperature());
        assertEquals(7, weather.getWeatherDayBean().size());
        assertEquals(24, weather.getWeatherHourBean().size());
        assertEquals("°F", weather.getTempIcon());

        // commit() writes synchronously, so the very next binder call already sees Celsius. Values
        // are converted per call, not fixed at bind time.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("fahrenheit", false).commit();
        // 55 °F converts to (55 − 32) × 5 / 9 ≈ 12.8, which is reported as 13.
        assertEquals(13, weather.getWeatherCurrentBean().getTemperature());
        // The delta of 0 requires the service to use exactly UnitConverter's result, rounding
        // included.
        assertEquals(UnitConverter.fahrenheitToCelsius((int) WeatherDataManager.getInstance().getHourlyWeather(context, 1).get(0).getTemperature()),
                weather.getWeatherHourBean().get(0).getTemperature(), 0);
        assertEquals("°C", weather.getTempIcon());
    }

    @Test
    public void scanLogsThePositionsOfInstalledListedPackages() {
        PackageInfo hayday = new PackageInfo();
        hayday.packageName = "com.supercell.hayday";
        shadowOf(context.getPackageManager()).installPackage(hayday);
        // Only log lines from this scan count.
        ShadowLog.clear();
        Robolectric.buildService(ScanService.class).create().startCommand(0, 1);
        // The position marker and the count of 1 both come from the single listed package
        // installed above.
        assertTrue(logged("AdEventTracker", "ScanService / resultList / ---23---"));
        assertTrue(logged("AdEventTracker", "ScanService / resultListSize / 1"));
    }

    @Test
    public void locationServiceStoresTheLocatedCityAndFetchesItsWeather() throws Exception {
        Wait.locate(51.50, -0.12);

        Robolectric.buildService(MyLocationService.class, new Intent().putExtra("request", true)).create().startCommand(0, 1);
        assertEquals(51.50, WeatherDataLoader.loadCities(context).get(0).getLatitude(), 0.001);
        assertTrue(SettingsUtil.getLastLocateTime(context) > 0);
        // The located city is stored synchronously, but its weather arrives later.
        Wait.until(() -> WeatherDataManager.getInstance().getCurrentWeather(context, 0) != null);
        assertEquals("Overcast", WeatherDataManager.getInstance().getCurrentWeather(context, 0).getSummary());
    }

    @Test
    public void backServiceKeepsTheSkinnedNotificationAndBringsUpTheLockScreen() throws Exception {
        Wait.fetchWeather(context, 1);
        WeatherDataManager.getInstance().setSelectedIndex(context, 0);
        // Skin setting 4 shows no_skin5 and setting 0 shows no_skin1, so the drawable number is
        // the setting plus one.
        context.getSharedPreferences("lock_screen_bg", Context.MODE_PRIVATE).edit().putInt("notification", 4).commit();
        BackService service = Robolectric.buildService(BackService.class).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(BackService.NOTIFICATION_ID);
        // The notification's RemoteViews are inflated so its text and image can be read like
        // ordinary views.
        android.view.View content = shown.contentView.apply(context, null);
        // The two spaces between temperature, city and summary are part of the expected format.
        assertEquals("67°F  New York  Clear", ((android.widget.TextView) content.findViewById(R.id.notification_text)).getText().toString());
        assertEquals(R.drawable.no_skin5, shadowOf(((ImageView) content.findViewById(R.id.notification_skin)).getDrawable()).getCreatedFromResId());

        context.getSharedPreferences("lock_screen_bg", Context.MODE_PRIVATE).edit().putInt("notification", 0).commit();
        // Broadcasts are delivered on the main looper, so it must be idled before the notification
        // is read again.
        context.sendBroadcast(new Intent("shop_skin_change"));
        shadowOf(Looper.getMainLooper()).idle();
        content = shadowOf(notifications).getNotification(BackService.NOTIFICATION_ID).contentView.apply(context, null);
        assertEquals(R.drawable.no_skin1, shadowOf(((ImageView) content.findViewById(R.id.notification_skin)).getDrawable()).getCreatedFromResId());

        // With the lock screen off, screen-on starts no activity. The same broadcast after
        // enabling it must open LockScreenActivity.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SettingsUtil.setLockScreenEnabled(context, true);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockScreenActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
