package com.facebook;

import android.content.Context;

import com.brivanix.weather.weatherproject.MyApplication;

/**
 * Stand-in for the facebook SDK (ad and sign-in services are not rebuilt): only the application
 * context it hands out.
 */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return MyApplication.context;
    }
}
