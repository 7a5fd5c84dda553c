package app.notification;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the analytics reporter (analytics is not rebuilt): events are only logged.
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void sendEvent(String category, String action, Object... labels) {
        Log.i("EventReporter", category + " / " + action + (labels.length == 0 ? "" : " / " + TextUtils.join(" / ", labels)));
    }
}
