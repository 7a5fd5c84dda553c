package com.brivanix.weather.weatherproject;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import app.notification.WeatherDataManager;
import standin.NewsServer;
import standin.VideoServer;
import standin.WeatherServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds: work done on the app's background threads. */
public final class Wait {
    private Wait() {
    }

    /**
     * Polls up to 200 × 50 ms, about 10 s, idling the main looper between checks so results posted
     * from background threads run; the last check decides.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    /** What a pull far enough does: the spinner turns and the list's listener is told. */
    public static void pull(SwipeRefreshLayout refresh) throws Exception {
        refresh.setRefreshing(true);
        // The listener sits in a private field of SwipeRefreshLayout; if a library version renames
        // it, this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** What a finger drag from the top to the end of a list does: small scrolls, each one a scroll event. */
    public static void drag(RecyclerView list) {
        // Idling after the jump lets the list lay out before canScrollVertically is asked.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        while (list.canScrollVertically(1)) {
            // 20-pixel steps give many scroll events on the way down; the loop stops once the list
            // reaches its end.
            list.scrollBy(0, 20);
        }
    }

    /** Puts the device at a place: location permissions granted, the network's last known location there. */
    public static void locate(double latitude, double longitude) {
        shadowOf(getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Only the network provider is given a last known location.
        shadowOf((LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** The page a pager shows. */
    public static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Starts the weather stand-in on a free port and points the app at it. */
    public static WeatherServer weatherServer() throws Exception {
        WeatherServer server = new WeatherServer(new File("stubs/data/weather"));
        System.setProperty("weather.forecast.url", "http://127.0.0.1:" + server.start(0) + "/forecast/");
        return server;
    }

    /** Starts the news and video stand-ins on free ports and points the app at them; stop both after. */
    public static Object[] newsServers() throws Exception {
        NewsServer news = new NewsServer(new File("stubs/data/news"));
        System.setProperty("news.url", "http://127.0.0.1:" + news.start(0));
        VideoServer video = new VideoServer(new File("stubs/data/video"));
        System.setProperty("video.url", "http://127.0.0.1:" + video.start(0));
        // stop() expects this order: news first, then video.
        return new Object[]{news, video};
    }

    public static void stop(Object[] servers) {
        ((NewsServer) servers[0]).stop();
        ((VideoServer) servers[1]).stop();
    }

    /** Stores the weather of the first stored cities from the server the app points at. */
    public static void fetchWeather(Context context, int cities) throws Exception {
        for (int i = 0; i < cities; i++) {
            WeatherDataManager.requestWeather(context, i);
            // An effectively final copy of i, which the lambda needs.
            int city = i;
            // Each city's weather is stored before the next request is made.
            until(() -> WeatherDataManager.getInstance().getCurrentWeather(context, city) != null);
        }
    }
}
