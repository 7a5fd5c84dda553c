package com.brivanix.weather.weatherproject.youtube.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brivanix.weather.weatherproject.MyApplication;

import app.notification.AdEventTracker;
import app.notification.NativeAdManager;

/**
 * Puts ads into the news screens: the native ad of a slot when one is ready, else the default ad.
 */
public final class AdUtil {
    private AdUtil() {
    }

    public static void addNativeAd(Context context, FrameLayout container, int slot) {
        NativeAdManager manager = NativeAdManager.getInstance(context);
        View ad = manager.isAdReady(slot) ? manager.getAdView(slot) : manager.getDefaultAdView();
        // With no view at all, the container keeps what it already shows.
        if (ad != null) {
            // The container is cleared first, so a repeated call swaps the ad rather than stacking
            // a second one.
            container.removeAllViews();
            container.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** A full-screen ad is shown only when one is ready; there is no default for it. */
    public static void addFullAd() {
        // This only sends a tracking event; nothing is shown.
        AdEventTracker.getInstance(MyApplication.context).sendEvent("广告", "全屏广告没有准备好");
    }
}
