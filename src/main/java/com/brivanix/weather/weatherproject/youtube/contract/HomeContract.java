/*
 * MVP contract for the home screen: the presenter loads the news category list and hands it to
 * setNewsCatList, or reports failure through getDataError.
 */
package com.brivanix.weather.weatherproject.youtube.contract;

import com.brivanix.weather.weatherproject.youtube.base.BasePresenter;
import com.brivanix.weather.weatherproject.youtube.base.BaseView;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;

import java.util.List;

public interface HomeContract {
    interface View extends BaseView{
        void setNewsCatList(List<NewsCategory> newsCategories);

        void getDataError();

    }
    interface Presenter extends BasePresenter<View>{
        void getNewsCatList();

    }
}
