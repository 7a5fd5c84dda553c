package com.brivanix.weather.weatherproject.youtube.di.component;

import com.brivanix.weather.weatherproject.youtube.model.DataManager;

/**
 * The application-wide objects of the news module.
 */
public interface AppComponent {
    /**
     * DaggerAppComponent returns the same DataManager on every call, so all presenters share it.
     */
    DataManager getDataManager();
}
