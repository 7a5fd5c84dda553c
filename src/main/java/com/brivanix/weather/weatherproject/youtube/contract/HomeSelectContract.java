/*
 * MVP contract in which selectFragment makes the view show a simple fragment for one NewsCategory,
 * a common fragment, or an init error.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;

public interface HomeSelectContract {
    interface View extends BaseView {

        void showHomeSimpleFragment(NewsCategory newsCategory);

        void showHomeCommonFragment();

        void initDataError();
    }

    interface Presenter extends BasePresenter<View> {

        void selectFragment();
    }
}
