/*
 * MVP contract for a news detail screen: the presenter loads an item by its hash id, pushes its
 * title and web content to the view, toggles its saved state, and handles linking the source and
 * sharing.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import android.app.Activity;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;

public interface HomeNewsDetailContract {
    interface View extends BaseView{

        void setWebViewData(String content);

        Activity getActivity();

        void endLoading();

        void setTitle(String title);

        void setSaveStateView(boolean isSave);

        void onLoading();

    }
    interface Presenter extends BasePresenter<View> {

        /**
         * Takes the new saved flag together with the item id; the view shows the state through
         * setSaveStateView.
         */
        void setSaveSate(boolean isSave, Long id);

        void linkSource();

        void shareToUser();

        void initViewData(long UrlHashId);


    }

}
