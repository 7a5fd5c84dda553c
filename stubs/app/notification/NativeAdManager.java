package app.notification;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the native ad service (ads are not rebuilt): no ad is ever ready, so callers show
 * the default ad view, a plain labelled box.
 */
public class NativeAdManager {
    private static NativeAdManager instance;
    private final Context context;

    private NativeAdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NativeAdManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NativeAdManager(context);
        }
        return instance;
    }

    public boolean isAdReady(int slot) {
        return false;
    }

    public View getAdView(int slot) {
        return null;
    }

    public View getDefaultAdView() {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.setPadding(24, 12, 24, 12);
        return view;
    }

    public void reloadAds() {
    }
}
