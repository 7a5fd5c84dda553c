package com.brivanix.weather.weatherproject.youtube.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "news";

    private LogUtil() {
    }

    public static void printDLog(String message) {
        Log.d(TAG, message);
    }

    public static void printExp(Throwable throwable) {
        // Passes the throwable itself too, so its stack trace is logged.
        Log.w(TAG, throwable.toString(), throwable);
    }
}
