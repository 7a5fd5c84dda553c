/*
 * Empty MVP contract: its view and presenter add nothing to BaseView and BasePresenter.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;

public interface VedioContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }

}
