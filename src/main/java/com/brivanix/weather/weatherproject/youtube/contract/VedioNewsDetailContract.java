/*
 * MVP contract for a video detail screen: the presenter fetches videos related to a video id, one
 * page per token, and passes them to setRelatedVideoList.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;

import java.util.List;

public interface VedioNewsDetailContract {
    interface View extends BaseView{

        void setRelatedVideoList(List<YouTubeVideoEntity> listData);

    }

    interface Presenter extends BasePresenter<View> {
        void getRelatedVideoList(String videoId, String pageToken);


    }
}
