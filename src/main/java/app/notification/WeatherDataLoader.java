package app.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.bean.City;
import com.brivanix.weather.weatherproject.bean.WeatherNewCurrently;
import com.brivanix.weather.weatherproject.bean.WeatherNewDay;
import com.brivanix.weather.weatherproject.bean.WeatherNewHour;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather store: the city list (the located city first) and each city's last forecast, kept as
 * the server sent it with the time it was stored.
 */
public final class WeatherDataLoader {
    private static final Gson GSON = new Gson();
    /**
     * A single helper for the application context, created on first use.
     */
    private static Store store;

    private WeatherDataLoader() {
    }

    private static synchronized SQLiteDatabase db(Context context) {
        // A different application context closes the old helper and opens a new one.
        if (store == null || store.context != context.getApplicationContext()) {
            if (store != null) {
                store.close();
            }
            store = new Store(context.getApplicationContext());
        }
        // The helper caches the open database, so repeated calls reuse it.
        return store.getWritableDatabase();
    }

    public static List<City> loadCities(Context context) {
        List<City> cities = new ArrayList<>();
        // Ordered by idx, so the located city at index 0 comes first.
        try (Cursor cursor = db(context).query("city", null, null, null, null, null, "idx")) {
            while (cursor.moveToNext()) {
                // Column 0 is idx, so the City fields start at column 1.
                cities.add(new City(cursor.getInt(1), cursor.getString(2), cursor.getDouble(3), cursor.getDouble(4)));
            }
        }
        return cities;
    }

    public static void saveCity(Context context, int index, City city) {
        // idx is the primary key, so saving at an index replaces the city that was there.
        db(context).insertWithOnConflict("city", null, cityValues(index, city), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void saveForecast(Context context, int cityId, String json, long refreshTime) {
        ContentValues values = new ContentValues();
        values.put("city_id", cityId);
        values.put("json", json);
        values.put("refresh_time", refreshTime);
        // Keyed by city id, so a new forecast replaces the old one for that city.
        db(context).insertWithOnConflict("forecast", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The current weather with the city, today's range, sunrise/sunset and the first alert; null before a forecast is stored. */
    public static WeatherNewCurrently loadCurrently(Context context, int cityId) {
        JsonObject forecast = loadForecast(context, cityId);
        if (forecast == null) {
            return null;
        }
        WeatherNewCurrently currently = GSON.fromJson(forecast.get("currently"), WeatherNewCurrently.class);
        currently.setCity_id(cityId);
        // cityName and refreshTime come from loadForecast, not from the server.
        currently.setCityName(forecast.get("cityName").getAsString());
        currently.setRefreshTime(forecast.get("refreshTime").getAsLong());
        List<WeatherNewDay> days = data(forecast, "daily", new TypeToken<ArrayList<WeatherNewDay>>() {});
        // Day 0 of the daily data is taken as today.
        if (!days.isEmpty()) {
            currently.setTemperatureMin(days.get(0).getTemperatureMin());
            currently.setTemperatureMax(days.get(0).getTemperatureMax());
            currently.setSunriseTime(days.get(0).getSunriseTime());
            currently.setSunsetTime(days.get(0).getSunsetTime());
        }
        JsonArray alerts = forecast.getAsJsonArray("alerts");
        // Only the first alert is kept.
        if (alerts != null && alerts.size() > 0) {
            JsonObject alert = alerts.get(0).getAsJsonObject();
            currently.setAlert(alert.get("title").getAsString(), alert.get("description").getAsString(), alert.get("uri").getAsString());
        }
        return currently;
    }

    public static ArrayList<WeatherNewDay> loadDaily(Context context, int cityId) {
        return data(loadForecast(context, cityId), "daily", new TypeToken<ArrayList<WeatherNewDay>>() {});
    }

    public static ArrayList<WeatherNewHour> loadHourly(Context context, int cityId) {
        return data(loadForecast(context, cityId), "hourly", new TypeToken<ArrayList<WeatherNewHour>>() {});
    }

    private static <T> ArrayList<T> data(JsonObject forecast, String block, TypeToken<ArrayList<T>> type) {
        // A missing forecast or a missing block gives an empty list, never null.
        if (forecast == null || !forecast.has(block)) {
            return new ArrayList<>();
        }
        // The server's block holds its list under "data".
        return GSON.fromJson(forecast.getAsJsonObject(block).get("data"), type.getType());
    }

    private static JsonObject loadForecast(Context context, int cityId) {
        // A forecast is returned only while a city row has its id, and that row supplies the name.
        try (Cursor cursor = db(context).rawQuery("SELECT f.json, f.refresh_time, c.name FROM forecast f JOIN city c ON c.id = f.city_id WHERE f.city_id = ?",
                new String[]{String.valueOf(cityId)})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            JsonObject forecast = GSON.fromJson(cursor.getString(0), JsonObject.class);
            // The stored time and city name are added to the JSON so callers get everything from
            // one object.
            forecast.addProperty("refreshTime", cursor.getLong(1));
            forecast.addProperty("cityName", cursor.getString(2));
            return forecast;
        }
    }

    private static ContentValues cityValues(int index, City city) {
        ContentValues values = new ContentValues();
        values.put("idx", index);
        values.put("id", city.getId());
        values.put("name", city.getName());
        values.put("latitude", city.getLatitude());
        values.put("longitude", city.getLongitude());
        return values;
    }

    private static class Store extends SQLiteOpenHelper {
        private final Context context;

        Store(Context context) {
            // Version 1. Raising it calls onUpgrade, which changes nothing.
            super(context, "weather.db", null, 1);
            this.context = context;
        }

        /** Starts the city list with the shipped cities ("id|name|latitude|longitude"). */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // idx, the list position, is the key, so each position holds one city. id may repeat.
            db.execSQL("CREATE TABLE city (idx INTEGER PRIMARY KEY, id INTEGER, name TEXT, latitude REAL, longitude REAL)");
            db.execSQL("CREATE TABLE forecast (city_id INTEGER PRIMARY KEY, json TEXT, refresh_time INTEGER)");
            String[] cities = context.getResources().getStringArray(R.array.cities);
            for (int i = 0; i < cities.length; i++) {
                // Splits on a literal bar. A line with fewer than four parts throws, and the
                // database is not created.
                String[] parts = cities[i].split("\\|");
                // Shipped cities fill from index 0, so a located city later replaces the first
                // one.
                db.insert("city", null, cityValues(i, new City(Integer.parseInt(parts[0]), parts[1],
                        Double.parseDouble(parts[2]), Double.parseDouble(parts[3]))));
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
