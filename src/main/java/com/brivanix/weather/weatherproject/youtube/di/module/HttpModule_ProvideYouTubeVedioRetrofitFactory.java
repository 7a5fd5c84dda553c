/*
 * Builds the Retrofit instance for the YouTube video endpoints. On every get call it pulls a
 * Retrofit.Builder and an OkHttpClient from their providers and passes both to
 * HttpModule.provideYouTubeVedioRetrofit. This factory keeps no result, so any reuse depends on
 * the providers or the graph. A null from the module raises NullPointerException.
 */
package com.brivanix.weather.weatherproject.youtube.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideYouTubeVedioRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpModule_ProvideYouTubeVedioRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder provider is asked before the client provider, following Java's left-to-right
    // argument order, so any side effects of creating them happen in that order.
    Retrofit provided =
        module.provideYouTubeVedioRetrofit(builderProvider.get(), okHttpClientProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpModule_ProvideYouTubeVedioRetrofitFactory(
        module, builderProvider, okHttpClientProvider);
  }
}
