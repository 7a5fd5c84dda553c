/*
 * Dagger factory that builds a VedioNewsPresenter. get() calls the constructor with a DataManager
 * from the provider, then runs the members injector on the new instance before returning it, so
 * each call makes a new presenter.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VedioNewsPresenter_Factory implements Factory<VedioNewsPresenter> {
  private final MembersInjector<VedioNewsPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public VedioNewsPresenter_Factory(
      MembersInjector<VedioNewsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VedioNewsPresenter get() {
    VedioNewsPresenter instance = new VedioNewsPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VedioNewsPresenter> create(
      MembersInjector<VedioNewsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Same as calling the constructor directly.
    return new VedioNewsPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
