package com.brivanix.weather.weatherproject.youtube.model.bean.http.request;

import java.io.Serializable;

/**
 * A news server request that carries only the session token.
 */
public class SingleTokenParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;

    /**
     * The empty constructor leaves token null.
     */
    public SingleTokenParam() {
    }

    /**
     * The token is kept as passed; a null one stays null.
     */
    public SingleTokenParam(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
