package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the video search, which can't be had here. GET /v1/search.php answers from
 * videos.json in a data folder (and serves its files/ under /files/): with q, the videos whose
 * title or description holds one of q's words (split on commas and spaces); with relatedToVideoId,
 * the other videos that share a title word of four letters or more with that video. Results come
 * newest first, maxResults at a time (5 by default); nextPageToken, computed from the search and the
 * offset, asks for the next page of the same search (another search's token gets 400) and is left
 * out on the last one.
 */
public class VideoServer extends Http {
    private static final Gson GSON = new Gson();
    private final File dataDir;
    private final JsonArray videos;

    public VideoServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        videos = GSON.fromJson(new String(Files.readAllBytes(new File(dataDir, "videos.json").toPath()), StandardCharsets.UTF_8), JsonArray.class);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            Http.serveFile(exchange, new File(dataDir, path.substring(1)));
            return;
        }
        if (!path.equals("/v1/search.php")) {
            Http.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        List<JsonObject> found = new ArrayList<>();
        if (query.containsKey("relatedToVideoId")) {
            JsonObject video = byId(query.get("relatedToVideoId"));
            for (JsonElement other : videos) {
                if (video != null && other != video && matches(other.getAsJsonObject(), longWords(video.get("title").getAsString()))) {
                    found.add(other.getAsJsonObject());
                }
            }
        } else {
            String[] words = query.containsKey("q") ? query.get("q").toLowerCase(Locale.ROOT).split("[,\\s]+") : new String[0];
            for (JsonElement video : videos) {
                if (matches(video.getAsJsonObject(), words)) {
                    found.add(video.getAsJsonObject());
                }
            }
        }
        found.sort((a, b) -> b.get("publishedAt").getAsString().compareTo(a.get("publishedAt").getAsString()));
        // a page token names its search and where the page starts; one of another search is refused
        String search = query.get("q") + "|" + query.get("relatedToVideoId") + "|";
        int offset = 0;
        if (query.containsKey("pageToken")) {
            String token = new String(Base64.getUrlDecoder().decode(query.get("pageToken")), StandardCharsets.UTF_8);
            if (!token.startsWith(search)) {
                Http.send(exchange, 400, "application/json", "{\"error\":\"invalid page token\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            offset = Integer.parseInt(token.substring(search.length()));
        }
        int max = query.containsKey("maxResults") ? Math.max(1, Integer.parseInt(query.get("maxResults"))) : 5;
        JsonArray items = new JsonArray();
        for (JsonObject video : found.subList(Math.min(offset, found.size()), Math.min(offset + max, found.size()))) {
            items.add(item(video));
        }
        JsonObject answer = new JsonObject();
        if (offset + max < found.size()) {
            answer.addProperty("nextPageToken", Base64.getUrlEncoder().encodeToString((search + (offset + max)).getBytes(StandardCharsets.UTF_8)));
        }
        answer.add("items", items);
        Http.send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject item(JsonObject video) {
        JsonObject id = new JsonObject();
        id.addProperty("kind", "youtube#video");
        id.add("videoId", video.get("videoId"));
        JsonObject high = new JsonObject();
        high.addProperty("url", base + video.get("thumbnail").getAsString());
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("high", high);
        JsonObject snippet = new JsonObject();
        snippet.add("title", video.get("title"));
        snippet.add("description", video.get("description"));
        snippet.add("publishedAt", video.get("publishedAt"));
        snippet.add("thumbnails", thumbnails);
        JsonObject item = new JsonObject();
        item.add("id", id);
        item.add("snippet", snippet);
        return item;
    }

    private JsonObject byId(String videoId) {
        for (JsonElement video : videos) {
            if (video.getAsJsonObject().get("videoId").getAsString().equals(videoId)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    private static String[] longWords(String title) {
        List<String> words = new ArrayList<>();
        for (String word : title.toLowerCase(Locale.ROOT).split("\\W+")) {
            if (word.length() >= 4) {
                words.add(word);
            }
        }
        return words.toArray(new String[0]);
    }

    private static boolean matches(JsonObject video, String[] words) {
        String text = (video.get("title").getAsString() + " " + video.get("description").getAsString()).toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!word.isEmpty() && text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }
}
