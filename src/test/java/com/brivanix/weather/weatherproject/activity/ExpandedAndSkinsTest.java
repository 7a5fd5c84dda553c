package com.brivanix.weather.weatherproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.Wait;
import com.brivanix.weather.weatherproject.view.NumClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.notification.WeatherDataManager;
import standin.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode below makes draw produce real pixels for colored to count.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpandedAndSkinsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Lays the view out at 480×300, draws it and samples every fourth pixel both ways: 120 × 75 =
     * 9000 samples. The count is how many samples are not fully transparent.
     */
    private static int colored(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 300);
        Bitmap bitmap = Bitmap.createBitmap(480, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < 480; x += 4) {
            for (int y = 0; y < 300; y += 4) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void eachStyleShowsItsData() throws Exception {
        WeatherServer server = Wait.weatherServer();
        Wait.fetchWeather(context, 1);
        // The server is stopped after the fetch, so what follows uses only stored weather.
        server.stop();
        WeatherDataManager manager = WeatherDataManager.getInstance();
        MainAppActivity.currentWeather = manager.getCurrentWeather(context, 0);

        // Style 1 is hourly and 2 is daily, each with its list in "data"; style 3, the wind, gets
        // no list.
        Intent hours = new Intent(context, DataExpandActivity.class).putExtra("style", 1)
                .putParcelableArrayListExtra("data", manager.getHourlyWeather(context, 0));
        DataExpandActivity hourly = Robolectric.buildActivity(DataExpandActivity.class, hours).setup().get();
        assertEquals(View.VISIBLE, hourly.findViewById(R.id.hourly_chart).getVisibility());
        assertEquals(View.GONE, hourly.findViewById(R.id.daily_chart).getVisibility());
        // More than 100 of the 9000 samples drawn means the chart painted something.
        assertTrue(colored(hourly.findViewById(R.id.hourly_chart)) > 100);

        Intent days = new Intent(context, DataExpandActivity.class).putExtra("style", 2)
                .putParcelableArrayListExtra("data", manager.getDailyWeather(context, 0));
        DataExpandActivity daily = Robolectric.buildActivity(DataExpandActivity.class, days).setup().get();
        assertTrue(colored(daily.findViewById(R.id.daily_chart)) > 100);

        DataExpandActivity wind = Robolectric.buildActivity(DataExpandActivity.class,
                new Intent(context, DataExpandActivity.class).putExtra("style", 3)).setup().get();
        assertEquals("7.3mph", ((TextView) wind.findViewById(R.id.wind_text)).getText().toString());
    }

    @Test
    public void lockScreenShowsTheTimeAndWeather() throws Exception {
        WeatherServer server = Wait.weatherServer();
        Wait.fetchWeather(context, 1);
        server.stop();
        WeatherDataManager.getInstance().setSelectedIndex(context, 0);
        // in a zone where it is now noon: a 12-hour clock reads 12, not 00
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // This makes it noon here: at 15:00 UTC, (24 − 15) % 24 − 12 = −3 gives GMT-3; at 00:00
        // UTC it gives GMT-12. Offsets run from −12 to +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (24 - utcHour) % 24 - 12)));
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        NumClockView clock = (NumClockView) lock.findViewById(R.id.lock_clock);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < clock.getChildCount(); i++) {
            digits.append(((TextView) clock.getChildAt(i)).getText());
            // The first five children are the HH:mm characters and must be white; the rest are not
            // checked for color.
            if (i < 5) {
                assertEquals(Color.WHITE, ((TextView) clock.getChildAt(i)).getCurrentTextColor());
            }
        }
        String pattern = android.text.format.DateFormat.is24HourFormat(lock) ? "HH:mm" : "hh:mm";
        // Only the first five characters are the clock.
        assertEquals(new SimpleDateFormat(pattern).format(new Date()), digits.toString().substring(0, 5));
        // City 0's stored weather, selected above.
        assertEquals("67°F Clear", ((TextView) lock.findViewById(R.id.lock_weather)).getText().toString());
        lock.findViewById(R.id.lock_root).performClick();
        assertTrue(lock.isFinishing());
        // The default zone is put back for the tests that follow.
        TimeZone.setDefault(zone);
    }

    @Test
    public void choosingASkinMovesTheCheckMarkAndIsKept() {
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        ListView list = openSkins(activity);
        // Seven rows, counting the ad header at position 0.
        assertEquals(7, list.getCount());
        // Row 1 is checked before any choice.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.check).getVisibility());

        // Row 3 stores skin 2 (position minus one for the header), as the preference check below
        // expects.
        shadowOf(list).performItemClick(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Laying the list out again rebinds the rows, so the check marks show the new choice.
        list.layout(0, 0, 480, 2000);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.check).getVisibility());
        assertEquals(2, context.getSharedPreferences("lock_screen_bg", Context.MODE_PRIVATE).getInt("notification", -1));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "shop_skin_change".equals(i.getAction())));

        // the ad header above the skins is no choice
        assertFalse(list.getAdapter().isEnabled(0));
        assertNotEquals(null, activity.findViewById(R.id.adview44));

        ListView again = openSkins(Robolectric.buildActivity(MainAppActivity.class).setup().get());
        assertEquals(View.GONE, again.getChildAt(1).findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, again.getChildAt(3).findViewById(R.id.check).getVisibility());
    }

    /**
     * Opens the skin list from the menu and lays it out 2000 pixels tall, so all seven rows are
     * children and getChildAt(i) is row i.
     */
    private static ListView openSkins(MainAppActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_skins));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.lv_notification_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }
}
