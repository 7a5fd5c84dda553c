/*
 * MVP contract for a video list paged by token. The presenter loads or refreshes by
 * VideoKindLayout.ItemType and loads more from a page token. The view replaces or appends
 * YouTubeVideoEntity items, receiving a page token with each batch.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.widget.VideoKindLayout;

import java.util.List;

public interface VedioNewsContract {
    interface View extends BaseView {

        void refreshData(String pageToken, List<YouTubeVideoEntity> lisData);

        void addData(String pageToken, List<YouTubeVideoEntity> listData);

        void onLoading();

        void endLoad();
    }

    interface Presenter extends BasePresenter<View> {
        void initData(VideoKindLayout.ItemType itemType);

        /**
         * Takes only the token, with no item type.
         */
        void loadMoreData(String pageToken);

        void refreshData(VideoKindLayout.ItemType itemType);
    }
}
