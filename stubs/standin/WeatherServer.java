package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the weather forecast server, which can't be had here. GET /forecast/LAT,LON answers
 * with the forecast of the nearest place in the data folder (within one degree, else 404). Each
 * place is a JSON file with its latitude, longitude and UTC offset in hours, "currently", "hourly"
 * and "daily" entries and "alerts"; the server gives them times from the clock: the hour before
 * the current one and the following ones, today and the following days, and sunrise/sunset ("HH:mm" local) on each
 * day.
 */
public class WeatherServer extends Http {
    private static final Gson GSON = new Gson();
    private final List<JsonObject> places = new ArrayList<>();

    public WeatherServer(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : files) {
            places.add(GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class));
        }
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        JsonObject place = null;
        try {
            String[] point = exchange.getRequestURI().getPath().split("^/forecast/")[1].split(",");
            place = nearest(Double.parseDouble(point[0]), Double.parseDouble(point[1]));
        } catch (RuntimeException badPoint) {
            // answered below as not found
        }
        byte[] body = place == null ? "{\"error\":\"no forecast here\"}".getBytes(StandardCharsets.UTF_8)
                : GSON.toJson(forecast(place, System.currentTimeMillis() / 1000)).getBytes(StandardCharsets.UTF_8);
        Http.send(exchange, place == null ? 404 : 200, "application/json", body);
    }

    private JsonObject nearest(double latitude, double longitude) {
        JsonObject best = null;
        double bestDistance = 1;
        for (JsonObject place : places) {
            double distance = Math.max(Math.abs(place.get("latitude").getAsDouble() - latitude),
                    Math.abs(place.get("longitude").getAsDouble() - longitude));
            if (distance <= bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        return best;
    }

    static JsonObject forecast(JsonObject place, long now) {
        long offset = place.get("utcOffset").getAsLong() * 3600;
        long hour = now - now % 3600 - 3600;
        long today = now - Math.floorMod(now + offset, 86400);
        JsonObject out = new JsonObject();
        out.add("latitude", place.get("latitude"));
        out.add("longitude", place.get("longitude"));
        JsonObject currently = place.getAsJsonObject("currently").deepCopy();
        currently.addProperty("time", now);
        out.add("currently", currently);
        JsonArray hours = new JsonArray();
        long time = hour;
        for (JsonElement entry : place.getAsJsonArray("hourly")) {
            JsonObject copy = entry.getAsJsonObject().deepCopy();
            copy.addProperty("time", time);
            hours.add(copy);
            time += 3600;
        }
        JsonArray days = new JsonArray();
        time = today;
        for (JsonElement entry : place.getAsJsonArray("daily")) {
            JsonObject copy = entry.getAsJsonObject().deepCopy();
            copy.addProperty("time", time);
            copy.addProperty("sunriseTime", time + secondsOfDay(copy.remove("sunrise").getAsString()));
            copy.addProperty("sunsetTime", time + secondsOfDay(copy.remove("sunset").getAsString()));
            days.add(copy);
            time += 86400;
        }
        out.add("hourly", block(hours));
        out.add("daily", block(days));
        out.add("alerts", place.has("alerts") ? place.get("alerts") : new JsonArray());
        return out;
    }

    private static JsonObject block(JsonArray data) {
        JsonObject block = new JsonObject();
        block.add("data", data);
        return block;
    }

    private static long secondsOfDay(String clock) {
        String[] parts = clock.split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60;
    }
}
