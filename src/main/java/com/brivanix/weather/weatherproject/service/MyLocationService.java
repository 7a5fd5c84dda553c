package com.brivanix.weather.weatherproject.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import app.notification.LocationFetcher;

/**
 * Started service that fetches location only when the start intent carries request=true.
 */
public class MyLocationService extends Service {
    private final String tag = this.getClass().getSimpleName();

    public MyLocationService() {
        super();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v(tag, "onStartCommand");
        // The intent is null when the system restarts the sticky service, so no fetch happens
        // then.
        if (intent != null && intent.getBooleanExtra("request", false)) {
            LocationFetcher fetcher = new LocationFetcher(this);
            fetcher.fetch();
        }
        // Sticky restart delivers a null intent, which the check above ignores.
        return Service.START_STICKY;
    }
}
