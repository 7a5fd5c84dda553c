package com.brivanix.weather.weatherproject.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts BackService when the device has booted.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts are ignored, and nothing starts when BackService is already listed as
        // running.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && !isServiceRunning(context, BackService.class.getName())) {
            context.startService(new Intent(context, BackService.class));
        }
    }

    /**
     * Matches the full class name, as given by Class.getName(), against the running services the
     * system reports.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
