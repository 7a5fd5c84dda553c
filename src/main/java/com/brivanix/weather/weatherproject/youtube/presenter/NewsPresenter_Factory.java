/*
 * Dagger factory for NewsPresenter. get() builds a new presenter from the DataManager of the
 * provider and then applies member injection to it. create only wraps the constructor.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final MembersInjector<NewsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public NewsPresenter_Factory(
      MembersInjector<NewsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewsPresenter get() {
    NewsPresenter instance = new NewsPresenter(dataManagerProvider.get());
    // Members are injected after construction, so injected fields are unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsPresenter> create(
      MembersInjector<NewsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new NewsPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
