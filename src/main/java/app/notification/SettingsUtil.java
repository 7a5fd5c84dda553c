package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings and the app's remembered times, in one SharedPreferences file.
 */
public final class SettingsUtil {
    /**
     * Package code reads these names. Renaming the file or a key loses the stored values.
     */
    static final String PREFS = "settings";
    static final String FAHRENHEIT = "fahrenheit";

    private SettingsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isFahrenheit(Context context) {
        // Fahrenheit is the default until the user picks Celsius. It also matches the unit the
        // weather is stored in.
        return prefs(context).getBoolean(FAHRENHEIT, true);
    }

    public static void setFahrenheit(Context context, boolean fahrenheit) {
        // apply writes to disk in the background. The new value can be read back immediately.
        prefs(context).edit().putBoolean(FAHRENHEIT, fahrenheit).apply();
    }

    /** The id of the city the user looks at, -1 before one is chosen. */
    public static int getCityId(Context context) {
        return prefs(context).getInt("city_id", -1);
    }

    public static void setCityId(Context context, int cityId) {
        prefs(context).edit().putInt("city_id", cityId).apply();
    }

    public static boolean isFirstLaunch(Context context) {
        return prefs(context).getBoolean("first_launch", true);
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        prefs(context).edit().putBoolean("first_launch", firstLaunch).apply();
    }

    public static boolean isLockScreenEnabled(Context context) {
        return prefs(context).getBoolean("lock_screen", false);
    }

    public static void setLockScreenEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("lock_screen", enabled).apply();
    }

    public static long getLockDialogCloseTime(Context context) {
        // 0 until the dialog is first closed.
        return prefs(context).getLong("lock_dialog_close_time", 0);
    }

    public static void setLockDialogCloseTime(Context context, long time) {
        prefs(context).edit().putLong("lock_dialog_close_time", time).apply();
    }

    public static long getLastLocateTime(Context context) {
        // 0 before the first location fix.
        return prefs(context).getLong("last_locate_time", 0);
    }

    public static void setLastLocateTime(Context context, long time) {
        prefs(context).edit().putLong("last_locate_time", time).apply();
    }

    /** The time of the first call, remembered from then on. */
    public static long getInstallTime(Context context) {
        SharedPreferences prefs = prefs(context);
        // The first call stores the current time. Because apply updates memory at once, the
        // getLong below already sees the stored value.
        if (!prefs.contains("install_time")) {
            prefs.edit().putLong("install_time", System.currentTimeMillis()).apply();
        }
        return prefs.getLong("install_time", 0);
    }

    public static boolean isAutoLocateEnabled(Context context) {
        // Auto location is on until the user turns it off.
        return prefs(context).getBoolean("auto_locate", true);
    }

    public static void setAutoLocateEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("auto_locate", enabled).apply();
    }

    public static String getLockInfo(Context context) {
        // Returns an empty string, not null, when nothing is stored.
        return prefs(context).getString("lock_info", "");
    }
}
