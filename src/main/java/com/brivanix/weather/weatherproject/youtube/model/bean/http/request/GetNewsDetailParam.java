package com.brivanix.weather.weatherproject.youtube.model.bean.http.request;

import java.io.Serializable;

/**
 * Asks the news server for one news item's article.
 */
public class GetNewsDetailParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    /**
     * news_id keeps the server's snake_case field name rather than a Java-style one.
     */
    private long news_id;

    /**
     * The empty constructor leaves token null and news_id 0.
     */
    public GetNewsDetailParam() {
    }

    /**
     * Takes the session token and the id of the news item whose article is wanted.
     */
    public GetNewsDetailParam(String token, long news_id) {
        this.token = token;
        this.news_id = news_id;
    }

    public String getToken() {
        return token;
    }

    public long getNews_id() {
        return news_id;
    }
}
