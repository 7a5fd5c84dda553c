package com.brivanix.weather.weatherproject.youtube.utils;

import android.widget.Toast;

import com.brivanix.weather.weatherproject.MyApplication;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void shortShow(String text) {
        // Uses the application context so the toast can outlive the screen that asked; call this
        // from the main thread.
        Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void longShow(String text) {
        Toast.makeText(MyApplication.context, text, Toast.LENGTH_LONG).show();
    }
}
