/*
 * MVP contract for one category's news list. The presenter's initData, refreshData and
 * loadMoreData fetch items for a NewsCategory. The view replaces its list through refreshData or
 * appends through addData, with showLoading and endLoading around each load.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;
import com.brivanix.weather.weatherproject.youtube.model.bean.INewsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;

import java.util.List;

public interface HomeNewsItemContract {
    interface View extends BaseView{

        void refreshData(List<INewsBean> lisData);

        void addData(List<INewsBean> listData);

        void showLoading();

        void endLoading();
    }
    interface Presenter extends BasePresenter<View> {
        void initData(NewsCategory newsCategory);

        /**
         * pageId is a boxed Long, so it may be null.
         */
        void loadMoreData(NewsCategory newsCategory, Long pageId);

        void refreshData(NewsCategory newsCategory, Long pageId);
    }
}
