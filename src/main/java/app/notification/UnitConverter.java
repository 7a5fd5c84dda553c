package app.notification;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.brivanix.weather.weatherproject.R;

/**
 * Units and sizes. Weather is stored as the server sends it, in US units (Fahrenheit, miles,
 * miles per hour, hectopascals); it is converted here when the user reads Celsius.
 */
public final class UnitConverter {
    private UnitConverter() {
    }

    public static int fahrenheitToCelsius(int fahrenheit) {
        // Divides in float before rounding. For example, 100 gives 68 * 5 / 9 = 37.78, which
        // rounds to 38, while int division would give 37.
        return Math.round((fahrenheit - 32) * 5f / 9f);
    }

    public static int dpToPx(double dp) {
        // Uses the system density, not a context's. For example, 10 dp at density 2.75 is 27.5 px,
        // which rounds to 28.
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A dimension resource in dp. */
    public static float getDimension(Context context, int resId) {
        Resources resources = context.getResources();
        // getDimension returns pixels, and dividing by density turns them back into dp. For
        // example, 48 px at density 3 is 16 dp.
        return resources.getDimension(resId) / resources.getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getTemperatureSymbol(Context context) {
        return context.getString(SettingsUtil.isFahrenheit(context) ? R.string.tem_fahrenheit_icon : R.string.tem_celsius_icon);
    }

    /** A stored (Fahrenheit) temperature in the user's unit, the number at valueSize sp and the symbol at unitSize sp. */
    public static SpannableString formatTemperature(int fahrenheit, Context context, int valueSize, int unitSize) {
        // The Fahrenheit setting keeps the stored value unchanged. Celsius converts and rounds it.
        int value = SettingsUtil.isFahrenheit(context) ? fahrenheit : fahrenheitToCelsius(fahrenheit);
        return sized(String.valueOf(value), getTemperatureSymbol(context), valueSize, unitSize);
    }

    public static SpannableString formatPressure(Context context, float hectopascals, int valueSize, int unitSize) {
        // Pressure uses the same unit under both settings.
        return sized(String.valueOf(Math.round(hectopascals)), "hPa", valueSize, unitSize);
    }

    public static SpannableString formatVisibility(Context context, float miles, int valueSize, int unitSize) {
        // The Fahrenheit setting also selects miles, and Celsius selects kilometres.
        if (SettingsUtil.isFahrenheit(context)) {
            return sized(String.format("%.1f", miles), "mi", valueSize, unitSize);
        }
        // 1 mile is 1.609344 km, so 10 mi shows as 16.1 km. The decimal sign follows the default
        // locale.
        return sized(String.format("%.1f", miles * 1.609344f), "km", valueSize, unitSize);
    }

    public static SpannableString formatWindSpeed(Context context, float milesPerHour, int valueSize, int unitSize) {
        if (SettingsUtil.isFahrenheit(context)) {
            return sized(String.format("%.1f", milesPerHour), "mph", valueSize, unitSize);
        }
        return sized(String.format("%.1f", milesPerHour * 1.609344f), "km/h", valueSize, unitSize);
    }

    private static SpannableString sized(String value, String unit, int valueSize, int unitSize) {
        SpannableString text = new SpannableString(value + unit);
        // With true, the sizes are density-independent pixels. The number gets valueSize and the
        // unit text gets unitSize.
        text.setSpan(new AbsoluteSizeSpan(valueSize, true), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(unitSize, true), value.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** The icon of a forecast icon code such as "01d" (drawable weather_icon_01d); null for an unknown code. */
    public static Bitmap getWeatherIcon(Context context, String icon) {
        // getIdentifier returns 0 when no drawable has that name.
        int id = context.getResources().getIdentifier("weather_icon_" + icon, "drawable", context.getPackageName());
        return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
    }

    /** The lock screen can come up over the keyguard only when the keyguard is not secured. */
    public static boolean isLockScreenSupported(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // When a PIN, pattern or password is set, the lock screen is not supported.
        return !keyguard.isKeyguardSecure();
    }
}
