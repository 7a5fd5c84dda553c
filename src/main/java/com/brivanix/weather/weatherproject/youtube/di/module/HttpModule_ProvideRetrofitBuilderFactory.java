/*
 * Supplies a Retrofit.Builder to the dependency graph by calling HttpModule.provideRetrofitBuilder
 * on every get call. A null result is turned into a NullPointerException. The static create method
 * is the usual way to build this factory.
 */
package com.brivanix.weather.weatherproject.youtube.di.module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    Retrofit.Builder provided = module.provideRetrofitBuilder();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit.Builder> create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }
}
