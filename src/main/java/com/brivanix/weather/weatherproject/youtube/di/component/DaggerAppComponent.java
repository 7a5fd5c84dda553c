package com.brivanix.weather.weatherproject.youtube.di.component;

import android.content.Context;

import com.brivanix.weather.weatherproject.youtube.app.Constants;
import com.brivanix.weather.weatherproject.youtube.di.module.HttpModule;
import com.brivanix.weather.weatherproject.youtube.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.brivanix.weather.weatherproject.youtube.di.module.HttpModule_ProvideYouTubeVedioRetrofitFactory;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.DaoMaster;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.DaoSession;
import com.brivanix.weather.weatherproject.youtube.model.db.GreenDBHelper;
import com.brivanix.weather.weatherproject.youtube.model.db.GreenDBHelper_Factory;
import com.brivanix.weather.weatherproject.youtube.model.db.RxGreenDBHelper;
import com.brivanix.weather.weatherproject.youtube.model.db.RxGreenDBHelper_Factory;
import com.brivanix.weather.weatherproject.youtube.model.http.RetrofitHttpHelper;
import com.brivanix.weather.weatherproject.youtube.model.http.RetrofitHttpHelper_Factory;
import com.brivanix.weather.weatherproject.youtube.model.http.api.NewsApi;
import com.brivanix.weather.weatherproject.youtube.model.http.api.YouTubeVedioApi;
import com.brivanix.weather.weatherproject.youtube.model.prefs.ImpPrefrencesHelper;
import com.brivanix.weather.weatherproject.youtube.model.prefs.ImpPrefrencesHelper_Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * AppComponent written by hand in the form dagger's processor gives it (no processor runs): one
 * DataManager over the news server, the video search, the news database and the preferences.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Wrapped in DoubleCheck: built on the first getDataManager, then the same instance every
     * time.
     */
    private final Provider<DataManager> dataManagerProvider;

    /**
     * Nothing is built here. Every provider is lazy, so the HTTP clients and the database open
     * only when the DataManager is first requested.
     */
    public DaggerAppComponent(final Context context, final HttpModule httpModule) {
        final Provider<Retrofit.Builder> builderProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(httpModule));
        // A single OkHttpClient, with HttpModule's timeouts, serves both the news and the video
        // Retrofit.
        final Provider<OkHttpClient> clientProvider = DoubleCheck.provider(new Provider<OkHttpClient>() {
            @Override
            public OkHttpClient get() {
                return httpModule.provideClient();
            }
        });
        // Built inline instead of through a factory class, but scoped once like the module's other
        // singletons.
        final Provider<Retrofit> newsRetrofitProvider = DoubleCheck.provider(new Provider<Retrofit>() {
            @Override
            public Retrofit get() {
                return httpModule.provideNewsRetrofit(builderProvider.get(), clientProvider.get());
            }
        });
        // The video Retrofit comes from the module's factory and is scoped the same way as the
        // news one.
        final Provider<Retrofit> youTubeVedioRetrofitProvider = DoubleCheck.provider(
                HttpModule_ProvideYouTubeVedioRetrofitFactory.create(httpModule, builderProvider, clientProvider));
        Provider<NewsApi> newsApiProvider = DoubleCheck.provider(new Provider<NewsApi>() {
            @Override
            public NewsApi get() {
                return httpModule.provideNewsApi(newsRetrofitProvider.get());
            }
        });
        Provider<YouTubeVedioApi> youTubeVedioApiProvider = DoubleCheck.provider(new Provider<YouTubeVedioApi>() {
            @Override
            public YouTubeVedioApi get() {
                return httpModule.provideYouTubeVedioApi(youTubeVedioRetrofitProvider.get());
            }
        });
        final Provider<RetrofitHttpHelper> httpHelperProvider = DoubleCheck.provider(RetrofitHttpHelper_Factory.create(newsApiProvider, youTubeVedioApiProvider));
        // The database opens on the first DaoSession request, on the calling thread. Opening
        // creates the tables on a new database. After a schema version change it drops and
        // recreates them, so stored rows are lost.
        Provider<DaoSession> daoSessionProvider = DoubleCheck.provider(new Provider<DaoSession>() {
            @Override
            public DaoSession get() {
                return new DaoMaster(new DaoMaster.DevOpenHelper(context, Constants.DB_NAME).getWritableDb()).newSession();
            }
        });
        Provider<GreenDBHelper> greenDBHelperProvider = DoubleCheck.provider(GreenDBHelper_Factory.create(daoSessionProvider));
        final Provider<RxGreenDBHelper> dbHelperProvider = DoubleCheck.provider(RxGreenDBHelper_Factory.create(greenDBHelperProvider));
        // The preferences helper takes no dependencies.
        final Provider<ImpPrefrencesHelper> preferencesHelperProvider = DoubleCheck.provider(ImpPrefrencesHelper_Factory.create());
        dataManagerProvider = DoubleCheck.provider(new Provider<DataManager>() {
            @Override
            public DataManager get() {
                // All three helpers are themselves single instances, so every DataManager request
                // sees the same ones.
                return new DataManager(httpHelperProvider.get(), dbHelperProvider.get(), preferencesHelperProvider.get());
            }
        });
    }

    @Override
    public DataManager getDataManager() {
        return dataManagerProvider.get();
    }
}
