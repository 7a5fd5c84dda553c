/*
 * Dagger factory for VedioPresenter. get() builds one with the provider's DataManager, then lets
 * the members injector fill any injected members before returning it, so every call yields a new
 * instance.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VedioPresenter_Factory implements Factory<VedioPresenter> {
  private final MembersInjector<VedioPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public VedioPresenter_Factory(
      MembersInjector<VedioPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VedioPresenter get() {
    VedioPresenter instance = new VedioPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VedioPresenter> create(
      MembersInjector<VedioPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new VedioPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
