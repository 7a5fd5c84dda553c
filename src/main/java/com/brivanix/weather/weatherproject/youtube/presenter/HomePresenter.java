package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.HomeContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;

import app.notification.IoSchedulers;
import app.notification.MainThreadSchedulers;
import app.notification.ValueConsumer;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that loads the news category list from the local database.
 */
public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private DataManager dataManager;
    private boolean mIsIniting = false;

    @Inject
    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        mIsIniting = false;
    }

    @Override
    public void getNewsCatList() {
        // Repeated calls made while a query is still running are ignored.
        if (!mIsIniting) {
            mIsIniting = true;
            // The language id is fixed at 1 here, not read from the stored setting.
            addSubscribe(dataManager.queryAllNewsCategoryByLangIdInDB(1).subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ValueConsumer<List<NewsCategory>>() {
                @Override
                public void accept(@NonNull List<NewsCategory> newsBookmarkBeans) throws Exception {

                    mView.setNewsCatList(newsBookmarkBeans);
                    // The flag is cleared on both success and error, so a later call can load
                    // again.
                    mIsIniting = false;
                }
            }, new ValueConsumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    LogUtil.printExp(throwable);
                    mView.getDataError();
                    mIsIniting = false;
                }
            }));
        }
    }
}
