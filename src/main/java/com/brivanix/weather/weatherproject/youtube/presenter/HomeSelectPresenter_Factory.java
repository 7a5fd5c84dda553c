/*
 * Dagger factory for HomeSelectPresenter. Each get() builds a new presenter from the current
 * DataManager of the provider. It then runs the members injector on that presenter, so field or
 * method injection happens after the constructor.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSelectPresenter_Factory implements Factory<HomeSelectPresenter> {
  private final MembersInjector<HomeSelectPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HomeSelectPresenter_Factory(
      MembersInjector<HomeSelectPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled; otherwise null
    // arguments are stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeSelectPresenter get() {
    HomeSelectPresenter instance = new HomeSelectPresenter(dataManagerProvider.get());
    // Injection runs after the constructor, so the constructor cannot rely on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeSelectPresenter> create(
      MembersInjector<HomeSelectPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new HomeSelectPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
