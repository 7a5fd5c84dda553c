/*
 * Presenter for the news detail screen. initViewData starts two independent requests: a local
 * database query that sets the bookmark button's state, and a server fetch of the article that
 * fills the web view. The fetched bean is kept in mNewsDetailContentBean, which linkSource and
 * shareToUser read later. setSaveSate adds or removes the bookmark row in the background and
 * updates the view without waiting for it. The token is read once in the constructor and reused
 * for each request.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.HomeNewsDetailContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.SaveNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetNewsDetailParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.BaseResposeBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.NewsDetailContentBean;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.utils.RxUtil;
import com.brivanix.weather.weatherproject.youtube.utils.ShareUtil;
import com.brivanix.weather.weatherproject.youtube.utils.ToastUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HomeNewsDetailPresenter extends RxPresenter<HomeNewsDetailContract.View> implements HomeNewsDetailContract.Presenter {

    DataManager dataManager;
    /**
     * Read once at construction, so a token changed later is not used by this instance.
     */
    private String mToken;
    /**
     * Null until a detail fetch succeeds with data, and it stays null if the response's data is
     * null.
     */
    private NewsDetailContentBean mNewsDetailContentBean;

    @Inject
    public HomeNewsDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        mToken = dataManager.getToken();
    }

    /**
     * The two subscriptions run in no set order, so the bookmark state and the content may reach
     * the view in either order.
     */
    @Override
    public void initViewData(long newsId) {

        // 在数据库中查询对应的新闻是否已收藏
        addSubscribe(dataManager.querySaveNewsEntityByNewsIdInDB(newsId).compose(RxUtil.<List<SaveNewsEntity>>rxSchedulerHelper()).subscribe(new Consumer<List<SaveNewsEntity>>() {
            @Override
            public void accept(@NonNull List<SaveNewsEntity> saveNewsEntities) throws Exception {
                // No matching row means not bookmarked.
                if (saveNewsEntities == null || saveNewsEntities.size() <= 0) {
                    // 设置成没收藏的样式
                    mView.setSaveStateView(false);
                } else {
                    // Only the first row is checked; a null row or a row without a newsId counts
                    // as not bookmarked.
                    if (saveNewsEntities.get(0) == null || saveNewsEntities.get(0).getNewsId() == null) {
                        // 设置成没收藏的样式
                        mView.setSaveStateView(false);
                    } else {
                        // 设置成收藏好了的样式
                        mView.setSaveStateView(true);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // A failed query falls back to showing the news as not bookmarked.
                LogUtil.printExp(throwable);
                // 设置成没收藏的样式
                mView.setSaveStateView(false);
            }
        }));

        // 加载新闻内容
        addSubscribe(dataManager.getNewsDetail(new GetNewsDetailParam(mToken, newsId)).compose(RxUtil.<BaseResposeBean<NewsDetailContentBean>>rxSchedulerHelper()).subscribe(new Consumer<BaseResposeBean<NewsDetailContentBean>>() {
            @Override
            public void accept(@NonNull BaseResposeBean<NewsDetailContentBean> newsDetailContentBeanBaseResposeBean) throws Exception {
                mNewsDetailContentBean = newsDetailContentBeanBaseResposeBean.getData();
                // A response without data shows the empty state and leaves mNewsDetailContentBean
                // null.
                if (mNewsDetailContentBean == null) {
                    mView.stateEmpty();
                } else {
                    mView.endLoading();
                    mView.setWebViewData(mNewsDetailContentBean.getContent());

                    // The title shown is the source URL, not a separate title field.
                    mView.setTitle(mNewsDetailContentBean.getSource_url());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // On a network error the user gets a toast, loading stops and the error state is
                // shown.
                ToastUtil.shortShow(MyApplication.context.getResources().getString(R.string.net_state_exp));
                LogUtil.printExp(throwable);
                mView.endLoading();
                mView.stateError();
            }
        }));
    }

    @Override
    public void linkSource() {
        // Like shareToUser, nothing opens until the detail has loaded with a source URL.
        if (mNewsDetailContentBean == null || TextUtils.isEmpty(mNewsDetailContentBean.getSource_url())) {
            return;
        }
        // Opened with ACTION_VIEW so whichever app handles the URL shows it.
        Uri uri = Uri.parse(mNewsDetailContentBean.getSource_url());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);

    }

    @Override
    public void setSaveSate(boolean save, Long newsId) {
        if (save) {
            addSubscribe(dataManager.saveSaveNewsEntityInDB(new SaveNewsEntity(newsId, newsId, new Date().getTime()))
                    .subscribeOn(Schedulers.io()).subscribe());
            // The view is updated right away, before the background database write ends.
            mView.setSaveStateView(save);
        } else {
            // Deletes the bookmark by newsId on the io scheduler; no result is observed.
            addSubscribe(dataManager.delSaveNewsEntityInDB(newsId)
                    .subscribeOn(Schedulers.io()).subscribe());
            mView.setSaveStateView(save);
        }
    }

    @Override
    public void shareToUser() {
        // Sharing does nothing until the detail has loaded with a non-empty source URL.
        if (mNewsDetailContentBean == null || TextUtils.isEmpty(mNewsDetailContentBean.getSource_url())) {
            return;
        }
        ShareUtil.shareLink(mView.getActivity(), mNewsDetailContentBean.getSource_url());
    }


}
