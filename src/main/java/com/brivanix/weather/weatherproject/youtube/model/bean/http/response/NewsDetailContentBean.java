package com.brivanix.weather.weatherproject.youtube.model.bean.http.response;

/**
 * A news item's article: its HTML content and the link to its source.
 */
public class NewsDetailContentBean {
    private long news_id;
    private String title;
    /**
     * content holds HTML markup; shown as plain text, it would show its tags.
     */
    private String content;
    private String source_url;

    public long getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource_url() {
        return source_url;
    }
}
