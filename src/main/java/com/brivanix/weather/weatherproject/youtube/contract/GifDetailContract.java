/*
 * MVP contract for a GIF detail screen: the presenter fetches GIFs related to a given one, shares
 * it or downloads it, and drives the view's related list and progress dialog. The view also
 * exposes its Activity and context to the presenter.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import android.app.Activity;
import android.content.Context;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;

import java.util.List;

public interface GifDetailContract {
    interface View extends BaseView {

        void setRelatedGifs(List<GifsEntity> gifsEntities);

        Context getActivityContext();

        Activity getActivity();

        void showProgressDialog();

        void cancelProgressDialog();

    }

    interface Presenter extends BasePresenter<View> {

        void getRelatedGifs(GifsEntity gifsEntity);

        void shareGif(GifsEntity gifsEntity);

        void downloadGif(GifsEntity gifsEntity);
    }
}
