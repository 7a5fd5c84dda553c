package com.brivanix.weather.weatherproject;

import android.app.Application;
import android.content.Context;

import com.brivanix.weather.weatherproject.youtube.di.component.AppComponent;
import com.brivanix.weather.weatherproject.youtube.di.component.DaggerAppComponent;
import com.brivanix.weather.weatherproject.youtube.di.module.HttpModule;

/**
 * The application: the statics the screens and the news module read.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate and read by getAppComponent, so the component can be built only after the
     * application's onCreate has run.
     */
    public static MyApplication context;

    /** The account the news module logs in with. */
    public static final String ACCOUNT = "weather";

    /** Whether videos may play in the in-app player; otherwise they open in a web view. */
    public static boolean isVedioPlayerEnabled = true;

    public static int screenWidth;

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Any component held from before is dropped, so the next getAppComponent call builds one
        // with this context.
        appComponent = null;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /** The news module's objects, made on first use. */
    public static synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = new DaggerAppComponent(context, new HttpModule());
        }
        return appComponent;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
