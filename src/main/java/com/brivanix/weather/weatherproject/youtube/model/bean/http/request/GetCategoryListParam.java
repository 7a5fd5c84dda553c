/*
 * Serializable holder for a token and an int language id, filled through the two-argument
 * constructor or the setters and read back unchanged through the getters.
 */
package com.brivanix.weather.weatherproject.youtube.model.bean.http.request;

import java.io.Serializable;

public class GetCategoryListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    /**
     * A primitive int, so an instance whose language id was never set holds 0 rather than null.
     */
    private int lang_id;

    public GetCategoryListParam() {
    }

    public GetCategoryListParam(String token, int lang_id) {
        this.token = token;
        this.lang_id = lang_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public int getLang_id() {
        return lang_id;
    }

    public void setLang_id(int lang_id) {
        this.lang_id = lang_id;
    }
}
