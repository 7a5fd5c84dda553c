package com.brivanix.weather.weatherproject.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.activity.LockScreenActivity;
import com.brivanix.weather.weatherproject.activity.MainAppActivity;
import com.brivanix.weather.weatherproject.bean.WeatherNewCurrently;

import app.notification.NotificationShopFragment;
import app.notification.SettingsUtil;
import app.notification.UnitConverter;
import app.notification.WeatherDataLoader;
import app.notification.WeatherDataManager;

/**
 * The background service: keeps the weather notification of the current city in the skin chosen in
 * NotificationShopFragment, refreshes the weather on each start, and brings up the lock screen on
 * screen-on when it is enabled.
 */
public class BackService extends Service {
    /**
     * One id for every notify and for the cancel in onDestroy, so each redraw replaces the weather
     * notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-on only opens the lock screen. Every other registered action (skin change,
            // weather refresh) redraws the notification.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                if (SettingsUtil.isLockScreenEnabled(context)) {
                    // A service is not an activity, so starting one from here needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                showNotification();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // These three actions are the only ones this receiver gets.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction("shop_skin_change");
        filter.addAction(WeatherDataManager.REFRESH_ACTION);
        registerReceiver(receiver, filter);
        // Shows the stored weather at once, before the request made in onStartCommand returns.
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start, including the first, asks for fresh weather for the selected city.
        // START_STICKY has the system recreate the service after it is killed.
        WeatherDataManager.requestWeather(this, WeatherDataManager.getInstance().getSelectedIndex());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    private void showNotification() {
        WeatherNewCurrently weather = WeatherDataLoader.loadCurrently(this, SettingsUtil.getCityId(this));
        // With no stored weather for the city there is nothing to draw, and any notification
        // already shown stays as it was.
        if (weather == null) {
            return;
        }
        // Index into NotificationShopFragment.skinImages, 0 when never set. A stored value outside
        // that array throws.
        int skin = getSharedPreferences("lock_screen_bg", MODE_PRIVATE).getInt("notification", 0);
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_weather);
        views.setImageViewResource(R.id.notification_skin, NotificationShopFragment.skinImages[skin]);
        views.setImageViewBitmap(R.id.notification_icon, UnitConverter.getWeatherIcon(this, weather.getIcon()));
        // The cast drops the fraction toward zero, so 21.8 shows as 21 and -3.7 as -3.
        views.setTextViewText(R.id.notification_text, UnitConverter.formatTemperature((int) weather.getTemperature(), this, 16, 14)
                + "  " + weather.getCityName() + "  " + weather.getSummary());
        // Ongoing, so it cannot be swiped away. A tap opens MainAppActivity.
        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.weather_icon_01d)
                .setContent(views)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainAppActivity.class), 0))
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
