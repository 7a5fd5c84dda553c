/*
 * Lifecycle contract binding a presenter to its view: call attachView before use and detachView
 * when the view goes away.
 */
package com.brivanix.weather.weatherproject.youtube.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);


    void detachView();
}
