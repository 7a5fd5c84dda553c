package com.brivanix.weather.weatherproject.youtube.model.bean.http.request;

import java.io.Serializable;

/**
 * The news server's login: the account and its password.
 */
public class LoginParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String account;
    private String password;

    /**
     * The empty constructor leaves account and password null.
     */
    public LoginParam() {
    }

    /**
     * Both values are kept exactly as passed, nulls included.
     */
    public LoginParam(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
