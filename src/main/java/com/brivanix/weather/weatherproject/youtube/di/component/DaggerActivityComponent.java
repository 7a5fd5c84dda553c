package com.brivanix.weather.weatherproject.youtube.di.component;

import com.brivanix.weather.weatherproject.youtube.actvity.GifDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.HomeNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetaiForWebViewActivity;
import com.brivanix.weather.weatherproject.youtube.presenter.GifDetailPresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeNewsDetailPresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioNewsDetailPresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.GifDetailPresenter_Factory;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeNewsDetailPresenter_Factory;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioNewsDetailPresenter_Factory;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;

/**
 * ActivityComponent written by hand in the form dagger's processor gives it (no processor runs): each
 * injection gets a new presenter over the application's DataManager.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Unscoped providers: every get builds a new presenter, so no two activities share one.
     */
    private final Provider<GifDetailPresenter> gifDetailPresenterProvider;
    private final Provider<HomeNewsDetailPresenter> homeNewsDetailPresenterProvider;
    private final Provider<VedioNewsDetailPresenter> vedioNewsDetailPresenterProvider;

    public DaggerActivityComponent(final AppComponent appComponent) {
        // Asks appComponent on each get. With DaggerAppComponent that is always the same
        // DataManager instance.
        Provider<com.brivanix.weather.weatherproject.youtube.model.DataManager> dataManagerProvider =
                new Provider<com.brivanix.weather.weatherproject.youtube.model.DataManager>() {
                    @Override
                    public com.brivanix.weather.weatherproject.youtube.model.DataManager get() {
                        return appComponent.getDataManager();
                    }
                };
        // noOp means no field injection runs on the new presenter. It receives only what its
        // constructor takes.
        gifDetailPresenterProvider = GifDetailPresenter_Factory.create(MembersInjectors.<GifDetailPresenter>noOp(), dataManagerProvider);
        homeNewsDetailPresenterProvider = HomeNewsDetailPresenter_Factory.create(MembersInjectors.<HomeNewsDetailPresenter>noOp(), dataManagerProvider);
        vedioNewsDetailPresenterProvider = VedioNewsDetailPresenter_Factory.create(MembersInjectors.<VedioNewsDetailPresenter>noOp(), dataManagerProvider);
    }

    @Override
    public void inject(GifDetailActivity gifDetailActivity) {
        // Only mPresenter is set. Any other field of the activity is left as it was.
        gifDetailActivity.mPresenter = gifDetailPresenterProvider.get();
    }

    @Override
    public void inject(HomeNewsDetailActivity homeNewsDetailActivity) {
        homeNewsDetailActivity.mPresenter = homeNewsDetailPresenterProvider.get();
    }

    @Override
    public void inject(VideoNewsDetailActivity videoNewsDetailActivity) {
        videoNewsDetailActivity.mPresenter = vedioNewsDetailPresenterProvider.get();
    }

    @Override
    public void inject(VideoNewsDetaiForWebViewActivity videoNewsDetaiForWebViewActivity) {
        // Same presenter type as VideoNewsDetailActivity, but each activity gets its own instance.
        videoNewsDetaiForWebViewActivity.mPresenter = vedioNewsDetailPresenterProvider.get();
    }
}
