package app.notification;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the ad event tracker (analytics is not rebuilt): events are only logged.
 */
public class AdEventTracker {
    private static final AdEventTracker INSTANCE = new AdEventTracker();

    public static AdEventTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void sendEvent(String category, String action, Object... labels) {
        Log.i("AdEventTracker", category + " / " + action + (labels.length == 0 ? "" : " / " + TextUtils.join(" / ", labels)));
    }
}
