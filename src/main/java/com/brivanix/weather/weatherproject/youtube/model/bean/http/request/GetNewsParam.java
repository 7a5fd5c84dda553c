/*
 * Serializable holder for a news listing request: a token, long category, language and last-news
 * ids, plus an optional Boolean flag and Integer size. Three constructors build progressively
 * fuller instances, and any field a constructor skips keeps its null default.
 */
package com.brivanix.weather.weatherproject.youtube.model.bean.http.request;

import java.io.Serializable;

public class GetNewsParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;
    private long cat_id;
    private long lang_id;
    private long last_news_id;

    private Boolean old = null;

    /**
     * Only the six-argument constructor or setSize fills this; the other constructors leave it
     * null, so readers must treat null as not given.
     */
    private Integer size = null;

    public GetNewsParam() {
    }

    public GetNewsParam(String token, long cat_id, long lang_id, long last_news_id) {
        this.token = token;
        this.cat_id = cat_id;
        this.lang_id = lang_id;
        this.last_news_id = last_news_id;
        this.old = null;
    }

    public GetNewsParam(String token, long cat_id, long lang_id, long last_news_id, Boolean old) {
        this.token = token;
        this.cat_id = cat_id;
        this.lang_id = lang_id;
        this.last_news_id = last_news_id;
        this.old = old;
    }

    public GetNewsParam(String token, long cat_id, long lang_id, long last_news_id, Boolean old, Integer size) {
        this.token = token;
        this.cat_id = cat_id;
        this.lang_id = lang_id;
        this.last_news_id = last_news_id;
        this.old = old;
        this.size = size;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCat_id() {
        return cat_id;
    }

    /**
     * Takes an int although the field and getter are long; the value widens on store, so category
     * and language ids above Integer.MAX_VALUE can only be set through a constructor.
     */
    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public long getLang_id() {
        return lang_id;
    }

    public void setLang_id(int lang_id) {
        this.lang_id = lang_id;
    }


    public long getLast_news_id() {
        return last_news_id;
    }

    /**
     * Both overloads store the same field; an int argument resolves to this one and is widened,
     * while a long argument resolves to the next.
     */
    public void setLast_news_id(int last_news_id) {
        this.last_news_id = last_news_id;
    }

    public void setLast_news_id(long last_news_id) {
        this.last_news_id = last_news_id;
    }

    public Boolean getOld() {
        return old;
    }

    public void setOld(Boolean old) {
        this.old = old;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
