package com.brivanix.weather.weatherproject.youtube.di.component;

import com.brivanix.weather.weatherproject.youtube.actvity.GifDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.HomeNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetaiForWebViewActivity;

/**
 * Injects the presenters of the news and video activities.
 */
public interface ActivityComponent {
    /**
     * Each method fills the activity's mPresenter. An activity with no method here, or whose
     * initInject does not call it, reaches attachView with a null presenter.
     */
    void inject(GifDetailActivity gifDetailActivity);

    void inject(HomeNewsDetailActivity homeNewsDetailActivity);

    void inject(VideoNewsDetailActivity videoNewsDetailActivity);

    void inject(VideoNewsDetaiForWebViewActivity videoNewsDetaiForWebViewActivity);
}
