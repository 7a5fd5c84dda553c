package com.brivanix.weather.weatherproject;

import android.app.Application;
import android.content.Context;

/**
 * The application: the statics the screens and the news module read.
 */
public class MyApplication extends Application {
    public static MyApplication context;

    /** The account the news module logs in with. */
    public static final String ACCOUNT = "weather";

    /** Whether videos may play in the in-app player; otherwise they open in a web view. */
    public static boolean isVedioPlayerEnabled = true;

    public static int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
