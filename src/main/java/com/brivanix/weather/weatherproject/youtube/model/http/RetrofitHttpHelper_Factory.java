/*
 * Builds RetrofitHttpHelper instances for the Dagger graph from two providers. Neither service is
 * resolved until get() is called.
 */
package com.brivanix.weather.weatherproject.youtube.model.http;

import com.brivanix.weather.weatherproject.youtube.model.http.api.NewsApi;
import com.brivanix.weather.weatherproject.youtube.model.http.api.YouTubeVedioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHttpHelper_Factory implements Factory<RetrofitHttpHelper> {
    private final Provider<NewsApi> newsApiServiceProvider;
    private final Provider<YouTubeVedioApi> youTubeVedioApiProvider;

    public RetrofitHttpHelper_Factory(Provider<NewsApi> newsApiServiceProvider, Provider<YouTubeVedioApi> youTubeVedioApiProvider) {
        // These non-null checks run only when JVM assertions are enabled.
        assert newsApiServiceProvider != null;
        this.newsApiServiceProvider = newsApiServiceProvider;
        assert youTubeVedioApiProvider != null;
        this.youTubeVedioApiProvider = youTubeVedioApiProvider;
    }

    /**
     * Each call constructs a new helper and asks both providers again. Whether the services are
     * shared therefore depends on how the providers are scoped.
     */
    @Override
    public RetrofitHttpHelper get() {
        return new RetrofitHttpHelper(newsApiServiceProvider.get(), youTubeVedioApiProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor but returns the Factory interface
     * type.
     */
    public static Factory<RetrofitHttpHelper> create(Provider<NewsApi> newsApiServiceProvider, Provider<YouTubeVedioApi> youTubeVedioApiProvider) {
        return new RetrofitHttpHelper_Factory(newsApiServiceProvider, youTubeVedioApiProvider);
    }
}
