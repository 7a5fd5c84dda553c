package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the news backend, which can't be had here. It answers the app's POST requests
 * (/login, /logout, /get_language_list, /get_category_list, /get_news, /view_detail, /get_gifs,
 * /get_related_gifs) from a data folder: languages.json, categories.json, news.json and gifs.json,
 * and serves the folder's files/ under /files/. A login whose password is the MD5 of its account
 * gets a new session token; every other request needs a live token. Pages of news and gifs are cut
 * by id: newest first, "size" of them (10 by default), older than last id when "old" is true, newer
 * when it is false, the newest when no last id is given.
 */
public class NewsServer extends Http {
    private static final Gson GSON = new Gson();
    private final File dataDir;
    private final JsonArray languages;
    private final JsonArray categories;
    private final JsonArray news;
    private final JsonArray gifs;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public NewsServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        languages = read("languages.json");
        categories = read("categories.json");
        news = read("news.json");
        gifs = read("gifs.json");
    }

    private JsonArray read(String name) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8), JsonArray.class);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            Http.serveFile(exchange, new File(dataDir, path.substring(1)));
            return;
        }
        JsonObject request;
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = GSON.fromJson(body, JsonObject.class);
        }
        if (request == null) {
            request = new JsonObject();
        }
        JsonObject answer = new JsonObject();
        if (path.equals("/login")) {
            if (Http.md5(string(request, "account")).equals(string(request, "password"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                answer.add("data", data);
            } else {
                answer.addProperty("code", 403);
                answer.addProperty("msg", "wrong account or password");
            }
        } else if (!tokens.contains(string(request, "token"))) {
            answer.addProperty("code", 401);
            answer.addProperty("msg", "not logged in");
        } else if (path.equals("/logout")) {
            tokens.remove(string(request, "token"));
            answer.addProperty("data", "ok");
        } else if (path.equals("/get_language_list")) {
            answer.add("data", list(languages));
        } else if (path.equals("/get_category_list")) {
            answer.add("data", list(where(categories, "lang_id", number(request, "lang_id"))));
        } else if (path.equals("/get_news")) {
            List<JsonObject> ofCategory = where(where(news, "cat_id", number(request, "cat_id")), "lang_id", number(request, "lang_id"));
            answer.add("data", list(page(ofCategory, "news_id", request, "last_news_id")));
        } else if (path.equals("/view_detail")) {
            List<JsonObject> item = where(news, "news_id", number(request, "news_id"));
            answer.add("data", item.isEmpty() ? null : item.get(0));
        } else if (path.equals("/get_gifs")) {
            answer.add("data", list(page(where(gifs, "cat_id", number(request, "cat_id")), "id", request, "last_gif_id")));
        } else if (path.equals("/get_related_gifs")) {
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject gif : where(gifs, "cat_id", number(request, "cat_id"))) {
                if (gif.get("id").getAsLong() != number(request, "gif_id")) {
                    related.add(gif);
                }
            }
            answer.add("data", list(related));
        } else {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such request");
        }
        if (!answer.has("code")) {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "ok");
        }
        Http.send(exchange, 200, "application/json", GSON.toJson(answer).replace("\"/files/", "\"" + base + "/files/").getBytes(StandardCharsets.UTF_8));
    }

    private static String string(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long number(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static List<JsonObject> where(Iterable<? extends JsonElement> items, String field, long value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsLong() == value) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    private static List<JsonObject> page(List<JsonObject> items, String idField, JsonObject request, String lastField) {
        long last = number(request, lastField);
        JsonElement old = request.get("old");
        int size = request.has("size") ? request.get("size").getAsInt() : 10;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            long id = item.get(idField).getAsLong();
            if (last <= 0 || (old != null && old.getAsBoolean() ? id < last : id > last)) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject item) -> item.get(idField).getAsLong()).reversed());
        return found.subList(0, Math.min(size, found.size()));
    }

    private static JsonObject list(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", array);
        return data;
    }
}
