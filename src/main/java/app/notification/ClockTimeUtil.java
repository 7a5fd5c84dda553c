package app.notification;

import android.content.Context;
import android.text.format.DateFormat;

import com.brivanix.weather.weatherproject.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels. Methods that take a Context follow the device's 12/24-hour setting.
 */
public final class ClockTimeUtil {
    private ClockTimeUtil() {
    }

    /**
     * Builds a new SimpleDateFormat on every call because one instance cannot be shared between
     * threads. The default locale and time zone apply.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The day of a time in ms, "MM/dd"; two times of one day give the same text. */
    public static String formatDate(long millis) {
        return format("MM/dd", millis);
    }

    public static String formatTime(long millis) {
        // Always 24-hour, whatever the device setting.
        return format("HH:mm", millis);
    }

    public static String formatHour(long millis) {
        // The minutes are fixed at 00, so any time within one hour gives the same text. For
        // example, 14:37 gives "14:00".
        return format("HH:00", millis);
    }

    public static String formatRefreshTime(long millis) {
        return format("HH:mm", millis);
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /** "AM" or "PM" in 12-hour format, empty in 24-hour format. */
    public static String getAmPm(Context context) {
        return is24HourFormat(context) ? "" : format("a", System.currentTimeMillis());
    }

    /** A graph label for an hour (time in seconds): "Now" for the current hour. */
    public static String getHourLabel(long seconds, Context context) {
        long millis = seconds * 1000L;
        // Both the date and the hour are compared, because the hour text alone repeats every day.
        if (formatDate(millis).equals(formatDate(System.currentTimeMillis()))
                && formatHour(millis).equals(formatHour(System.currentTimeMillis()))) {
            return context.getString(R.string.now);
        }
        // A 12-hour label looks like "3 PM".
        return is24HourFormat(context) ? formatHour(millis) : format("h a", millis);
    }

    /** A graph label for a day (time in seconds): "Today" for today, else the weekday. */
    public static String formatDayLabel(long seconds, Context context) {
        long millis = seconds * 1000L;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        // Year and day of year are checked together, because day of year alone also matches the
        // same date in another year.
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return context.getString(R.string.today);
        }
        return format("EEE", millis);
    }
}
