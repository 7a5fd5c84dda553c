/*
 * Callbacks each screen implements so presenters can switch it between loading, empty, error and
 * main states, toggle night mode and show messages.
 */
package com.brivanix.weather.weatherproject.youtube.base;

public interface BaseView {

    void useNightMode(boolean isNight);

    void stateError();

    void stateEmpty();

    void stateLoading();

    void stateMain();

    void showErrorMsg(String msg);
}
