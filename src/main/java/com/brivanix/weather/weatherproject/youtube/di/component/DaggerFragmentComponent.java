package com.brivanix.weather.weatherproject.youtube.di.component;

import com.brivanix.weather.weatherproject.youtube.fragment.HomeFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.HomeNewsItemFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.HomeSelectFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.NewsFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.VedioFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.VideoNewsFragment;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeNewsItemPresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.HomePresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeSelectPresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.NewsPresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioNewsPresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioPresenter;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeNewsItemPresenter_Factory;
import com.brivanix.weather.weatherproject.youtube.presenter.HomePresenter_Factory;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeSelectPresenter_Factory;
import com.brivanix.weather.weatherproject.youtube.presenter.NewsPresenter_Factory;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioNewsPresenter_Factory;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioPresenter_Factory;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;

/**
 * FragmentComponent written by hand in the form dagger's processor gives it (no processor runs): each
 * injection gets a new presenter over the application's DataManager.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Unscoped providers: every get builds a new presenter, and fragments never share one.
     */
    private final Provider<HomeNewsItemPresenter> homeNewsItemPresenterProvider;
    private final Provider<HomePresenter> homePresenterProvider;
    private final Provider<HomeSelectPresenter> homeSelectPresenterProvider;
    private final Provider<NewsPresenter> newsPresenterProvider;
    private final Provider<VedioNewsPresenter> vedioNewsPresenterProvider;
    private final Provider<VedioPresenter> vedioPresenterProvider;

    public DaggerFragmentComponent(final AppComponent appComponent) {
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
        homeNewsItemPresenterProvider = HomeNewsItemPresenter_Factory.create(MembersInjectors.<HomeNewsItemPresenter>noOp(), dataManagerProvider);
        homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), dataManagerProvider);
        homeSelectPresenterProvider = HomeSelectPresenter_Factory.create(MembersInjectors.<HomeSelectPresenter>noOp(), dataManagerProvider);
        newsPresenterProvider = NewsPresenter_Factory.create(MembersInjectors.<NewsPresenter>noOp(), dataManagerProvider);
        vedioNewsPresenterProvider = VedioNewsPresenter_Factory.create(MembersInjectors.<VedioNewsPresenter>noOp(), dataManagerProvider);
        vedioPresenterProvider = VedioPresenter_Factory.create(MembersInjectors.<VedioPresenter>noOp(), dataManagerProvider);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        // Only mPresenter is set. Any other field of the fragment is left as it was.
        homeFragment.mPresenter = homePresenterProvider.get();
    }

    @Override
    public void inject(HomeNewsItemFragment homeNewsItemFragment) {
        homeNewsItemFragment.mPresenter = homeNewsItemPresenterProvider.get();
    }

    @Override
    public void inject(HomeSelectFragment homeSelectFragment) {
        homeSelectFragment.mPresenter = homeSelectPresenterProvider.get();
    }

    @Override
    public void inject(NewsFragment newsFragment) {
        newsFragment.mPresenter = newsPresenterProvider.get();
    }

    @Override
    public void inject(VedioFragment vedioFragment) {
        // VedioFragment takes VedioPresenter, while VideoNewsFragment below takes
        // VedioNewsPresenter. The names are close, so keep each pairing when editing.
        vedioFragment.mPresenter = vedioPresenterProvider.get();
    }

    @Override
    public void inject(VideoNewsFragment videoNewsFragment) {
        videoNewsFragment.mPresenter = vedioNewsPresenterProvider.get();
    }
}
