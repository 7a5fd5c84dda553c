/*
 * Presenter for the home screen that loads the news categories stored in the local database and
 * passes them to the view. mIsIniting keeps loads from overlapping: a call made while a query is
 * running is ignored. The flag is cleared in both the success and the error handler.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.HomeContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private DataManager dataManager;
    /**
     * True from the start of a query until its result or error arrives.
     */
    private boolean mIsIniting = false;

    @Inject
    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        mIsIniting = false;
    }

    @Override
    public void getNewsCatList() {
        if (!mIsIniting) {
            mIsIniting = true;
            // The language id is fixed at 1 here.
            addSubscribe(dataManager.queryAllNewsCategoryByLangIdInDB(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<NewsCategory>>() {
                @Override
                public void accept(@NonNull List<NewsCategory> newsBookmarkBeans) throws Exception {

                    mView.setNewsCatList(newsBookmarkBeans);
                    mIsIniting = false;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    LogUtil.printExp(throwable);
                    mView.getDataError();
                    // Clearing the flag on error lets a later call try the query again.
                    mIsIniting = false;
                }
            }));
        }
    }
}
