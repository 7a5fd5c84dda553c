/*
 * Dagger factory for VedioNewsDetailPresenter. get() calls the constructor with the DataManager of
 * the provider and then applies member injection. The constructor already checks for the YouTube
 * app and builds the query map, so each get() repeats that work for the new instance.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VedioNewsDetailPresenter_Factory
    implements Factory<VedioNewsDetailPresenter> {
  private final MembersInjector<VedioNewsDetailPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public VedioNewsDetailPresenter_Factory(
      MembersInjector<VedioNewsDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VedioNewsDetailPresenter get() {
    VedioNewsDetailPresenter instance = new VedioNewsDetailPresenter(dataManagerProvider.get());
    // Runs after the constructor has built the query map, so that map cannot use injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VedioNewsDetailPresenter> create(
      MembersInjector<VedioNewsDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new VedioNewsDetailPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
