package com.brivanix.weather.weatherproject.youtube.di.module;

import com.brivanix.weather.weatherproject.youtube.di.qualifier.NewsUrl;
import com.brivanix.weather.weatherproject.youtube.di.qualifier.YouTubeVedioUrl;
import com.brivanix.weather.weatherproject.youtube.model.http.api.NewsApi;
import com.brivanix.weather.weatherproject.youtube.model.http.api.YouTubeVedioApi;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The news server's and the video search's HTTP clients. Their hosts are the APIs' HOST unless the
 * system properties news.url and video.url name others.
 */
@Module
public class HttpModule {
    @Singleton
    @Provides
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    public OkHttpClient provideClient() {
        // Ten seconds to connect and twenty per read. The same limits apply to both APIs.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    @NewsUrl
    public Retrofit provideNewsRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The system property news.url, when set, replaces NewsApi.HOST as the base address.
        return createRetrofit(builder, client, System.getProperty("news.url", NewsApi.HOST));
    }

    @Singleton
    @Provides
    @YouTubeVedioUrl
    public Retrofit provideYouTubeVedioRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, System.getProperty("video.url", YouTubeVedioApi.HOST));
    }

    @Singleton
    @Provides
    public NewsApi provideNewsApi(@NewsUrl Retrofit retrofit) {
        return retrofit.create(NewsApi.class);
    }

    @Singleton
    @Provides
    public YouTubeVedioApi provideYouTubeVedioApi(@YouTubeVedioUrl Retrofit retrofit) {
        return retrofit.create(YouTubeVedioApi.class);
    }

    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        // Retrofit rejects a base URL whose path does not end in "/". A missing slash is appended,
        // so ".../v1" becomes ".../v1/".
        return builder.baseUrl(url.endsWith("/") ? url : url + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
