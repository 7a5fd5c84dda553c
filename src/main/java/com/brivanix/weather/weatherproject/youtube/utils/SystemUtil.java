package com.brivanix.weather.weatherproject.youtube.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivanix.weather.weatherproject.MyApplication;

import app.notification.PackageChecker;

public final class SystemUtil {
    private SystemUtil() {
    }

    public static boolean isNetworkConnected() {
        // Uses the application context, so no activity is needed.
        NetworkInfo network = ((ConnectivityManager) MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected; a network still connecting
        // also counts as not connected.
        return network != null && network.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return PackageChecker.isInstalled(context, packageName);
    }
}
