/*
 * Dagger factory for HomeNewsItemPresenter: each get() calls its constructor with a DataManager
 * taken from the provider, then passes the new instance to the members injector before returning
 * it.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeNewsItemPresenter_Factory implements Factory<HomeNewsItemPresenter> {
    private final MembersInjector<HomeNewsItemPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public HomeNewsItemPresenter_Factory(
            MembersInjector<HomeNewsItemPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // With Java assertions disabled these checks do nothing, and a null argument fails only
        // when get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public HomeNewsItemPresenter get() {
        HomeNewsItemPresenter instance = new HomeNewsItemPresenter(dataManagerProvider.get());
        // Runs after construction, so members injected here are not yet set while the constructor
        // runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HomeNewsItemPresenter> create(
            MembersInjector<HomeNewsItemPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new HomeNewsItemPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
