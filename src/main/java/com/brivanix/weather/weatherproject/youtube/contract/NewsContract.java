/*
 * MVP contract whose view adds nothing to BaseView; the presenter exposes a single initData entry
 * point.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;

public interface NewsContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View> {

        void initData();
    }
}
