/*
 * Serializable holder for a gif listing request: a token, an int category id, a long last-gif id
 * and an optional Boolean flag, set by the constructor or the setters and read back unchanged.
 */
package com.brivanix.weather.weatherproject.youtube.model.bean.http.request;

import java.io.Serializable;

public class GetGifsParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private int cat_id;
    private long last_gif_id;

    /**
     * Boxed so it can stay null when neither value is chosen; isOld returns it as is, so unboxing
     * it to boolean without a null check throws NullPointerException.
     */
    private Boolean old = null;

    public GetGifsParam() {
    }

    public GetGifsParam(String token, int cat_id, long last_gif_id, Boolean old) {
        this.token = token;
        this.cat_id = cat_id;
        this.last_gif_id = last_gif_id;
        this.old = old;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }


    public long getLast_gif_id() {
        return last_gif_id;
    }

    public void setLast_gif_id(long last_gif_id) {
        this.last_gif_id = last_gif_id;
    }

    public Boolean isOld() {
        return old;
    }

    public void setOld(Boolean old) {
        this.old = old;
    }
}
