package com.brivanix.weather.weatherproject.youtube.model.bean.http.response;

/**
 * Every news server answer: a code (0 is success), a message and the data.
 */
public class BaseResposeBean<T> {
    private int code;
    private String msg;
    /**
     * data has the type the request expects, e.g. NewsBean or GifsBean as DataAdapterUtil reads
     * them.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
