package com.brivanix.weather.weatherproject.youtube.di.component;

import com.brivanix.weather.weatherproject.youtube.fragment.HomeFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.HomeNewsItemFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.HomeSelectFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.NewsFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.VedioFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.VideoNewsFragment;

/**
 * Injects the presenters of the news and video fragments.
 */
public interface FragmentComponent {
    /**
     * Each method fills the fragment's mPresenter. A fragment must have a method here, and its
     * initInject must call it, or onCreateView calls attachView on null.
     */
    void inject(HomeFragment homeFragment);

    void inject(HomeNewsItemFragment homeNewsItemFragment);

    void inject(HomeSelectFragment homeSelectFragment);

    void inject(NewsFragment newsFragment);

    void inject(VedioFragment vedioFragment);

    void inject(VideoNewsFragment videoNewsFragment);
}
