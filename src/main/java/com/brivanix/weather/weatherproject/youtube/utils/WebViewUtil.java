package com.brivanix.weather.weatherproject.youtube.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Readies a web view to play videos: JavaScript on, and a page whose loadVideoById(id, start,
 * quality) shows the video's embedded player.
 */
public final class WebViewUtil {
    /**
     * start is in seconds into the video. Of the three arguments, the page uses only id and start.
     */
    private static final String PLAYER_PAGE = "<html><body style=\"margin:0\"><div id=\"player\"></div><script>"
            + "function loadVideoById(id, start, quality) {"
            + " document.getElementById('player').innerHTML = '<iframe width=\"100%\" height=\"100%\" frameborder=\"0\" allowfullscreen "
            + "src=\"https://www.youtube.com/embed/' + id + '?autoplay=1&start=' + start + '\"></iframe>'; }"
            + "</script></body></html>";

    private WebViewUtil() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // loadVideoById is a script, so without JavaScript nothing plays.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The youtube.com base URL gives the page that origin for the embedded player.
        // loadVideoById can be called only after this page has loaded.
        webView.loadDataWithBaseURL("https://www.youtube.com", PLAYER_PAGE, "text/html", "utf-8", null);
    }
}
