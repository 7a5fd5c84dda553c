package com.brivanix.weather.weatherproject.youtube.model.bean.http.response;

/**
 * The session token a login gives.
 */
public class TokenBean {
    private String token;

    /**
     * There is no setter, so the token is filled only when the answer is read in.
     */
    public String getToken() {
        return token;
    }
}
