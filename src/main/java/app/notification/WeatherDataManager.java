package app.notification;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivanix.weather.weatherproject.bean.City;
import com.brivanix.weather.weatherproject.bean.WeatherNewCurrently;
import com.brivanix.weather.weatherproject.bean.WeatherNewDay;
import com.brivanix.weather.weatherproject.bean.WeatherNewHour;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches each stored city's forecast from the weather server, stores it, and tells the screens
 * with the weather_refresh_action, weather_fail_action or weather_cancel_action broadcast. The
 * server's base URL is the system property weather.forecast.url; a city's forecast is at
 * base + "latitude,longitude".
 */
public class WeatherDataManager {
    public static final String REFRESH_ACTION = "weather_refresh_action";
    public static final String FAIL_ACTION = "weather_fail_action";
    public static final String CANCEL_ACTION = "weather_cancel_action";

    private static final WeatherDataManager INSTANCE = new WeatherDataManager();

    /**
     * A single background thread, so requests run one at a time in the order they were made.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    private int selectedIndex;
    /**
     * -1 matches no city index, so no result counts as manual until an index is set.
     */
    private int refreshIndex = -1;
    private boolean manualRefresh;

    public static WeatherDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks for the weather of the city at index in the background. Without a network, or for an
     * index with no city, nothing is asked and the cancel broadcast is sent.
     */
    public static void requestWeather(Context context, final int index) {
        final Context appContext = context.getApplicationContext();
        // The city list is read on the caller's thread, before the request is queued.
        List<City> cities = WeatherDataLoader.loadCities(appContext);
        NetworkInfo network = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (index < 0 || index >= cities.size() || network == null || !network.isConnected()) {
            INSTANCE.finish(appContext, CANCEL_ACTION, index);
            return;
        }
        final City city = cities.get(index);
        // The property is read on every request.
        final String url = System.getProperty("weather.forecast.url", "https://api.darksky.net/forecast/")
                + city.getLatitude() + "," + city.getLongitude();
        INSTANCE.executor.execute(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response and its body.
                try (Response response = INSTANCE.client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    WeatherDataLoader.saveForecast(appContext, city.getId(), response.body().string(), System.currentTimeMillis());
                    INSTANCE.finish(appContext, REFRESH_ACTION, index);
                } catch (Exception e) {
                    INSTANCE.finish(appContext, FAIL_ACTION, index);
                }
            }
        });
    }

    /** Sends the result broadcast with the city index and whether the user asked for it. */
    private synchronized void finish(Context context, String action, int index) {
        context.sendBroadcast(new Intent(action).putExtra("index", index).putExtra("manual", manualRefresh && index == refreshIndex));
        // The first result for the refreshed index clears the flag, so later results for it are
        // treated as automatic.
        if (index == refreshIndex) {
            manualRefresh = false;
        }
    }

    private int cityId(Context context, int index) {
        List<City> cities = WeatherDataLoader.loadCities(context);
        // Returns -1 for an index that has no city.
        return index >= 0 && index < cities.size() ? cities.get(index).getId() : -1;
    }

    public WeatherNewCurrently getCurrentWeather(Context context, int index) {
        return WeatherDataLoader.loadCurrently(context, cityId(context, index));
    }

    public ArrayList<WeatherNewDay> getDailyWeather(Context context, int index) {
        return WeatherDataLoader.loadDaily(context, cityId(context, index));
    }

    public ArrayList<WeatherNewHour> getHourlyWeather(Context context, int index) {
        return WeatherDataLoader.loadHourly(context, cityId(context, index));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** The page the user looks at; its city becomes the current city. */
    public void setSelectedIndex(Context context, int index) {
        selectedIndex = index;
        SettingsUtil.setCityId(context, cityId(context, index));
    }

    public synchronized void setRefreshIndex(int refreshIndex) {
        this.refreshIndex = refreshIndex;
    }

    public synchronized void setManualRefresh(boolean manualRefresh) {
        this.manualRefresh = manualRefresh;
    }
}
