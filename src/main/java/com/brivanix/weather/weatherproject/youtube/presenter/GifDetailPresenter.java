/*
 * Presenter for the gif detail screen: it downloads a gif file to share it or save it, and asks
 * the server for gifs related to the one shown. Each request is put on the
 * RxUtil.rxSchedulerHelper schedulers and registered through addSubscribe from RxPresenter, and
 * its callbacks report back through mView. Share and download both start from the entity's URL and
 * receive the downloaded File, but only share blocks the screen with a progress dialog. Related
 * gifs use the DataManager token and the gif's category and id, and reach the view only when the
 * response carries a list.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.GifDetailContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetRelatedGifsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.BaseResposeBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.GifsBean;
import com.brivanix.weather.weatherproject.youtube.utils.AdUtil;
import com.brivanix.weather.weatherproject.youtube.utils.DataAdapterUtil;
import com.brivanix.weather.weatherproject.youtube.utils.DownloadFileUtil;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.utils.RxUtil;
import com.brivanix.weather.weatherproject.youtube.utils.ShareUtil;
import com.brivanix.weather.weatherproject.youtube.utils.ToastUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.notification.AdEventTracker;
import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import java.io.File;

import javax.inject.Inject;

public class GifDetailPresenter extends RxPresenter<GifDetailContract.View> implements GifDetailContract.Presenter {

    /**
     * Glide options with only priority and disk caching, and no placeholder, error image or
     * scaling.
     */
    private RequestOptions mDownloadOptions;
    /**
     * Glide options for display that add a placeholder, an error image and fitCenter scaling.
     */
    private RequestOptions mRequestOptions;

    private DataManager dataManager;

    @Inject
    public GifDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        // DiskCacheStrategy.RESOURCE caches the decoded and transformed image, not the original
        // source data.
        mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_loading_img)//设置占位资源
                .error(R.mipmap.default_error_img)
                .priority(Priority.HIGH)//优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter();

        mDownloadOptions = new RequestOptions()
                .priority(Priority.HIGH)//优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * Opens a progress dialog, then downloads the gif and hands the file to the share sheet.
     */
    @Override
    public void shareGif(GifsEntity gifsEntity) {
        mView.showProgressDialog();
        addSubscribe(DownloadFileUtil.downloadFileRx(gifsEntity.getUrl()).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        // The dialog is closed in both callbacks, so a finished download never
                        // leaves it showing.
                        mView.cancelProgressDialog();
                        LogUtil.printDLog("保存成功-->" + file.getAbsolutePath());
                        // The activity is fetched from the view when the download ends, not when
                        // the share begins.
                        ShareUtil.shareImg(mView.getActivity(), file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed download shows the user nothing; it only closes the dialog and
                        // writes a debug log.
                        mView.cancelProgressDialog();
                        LogUtil.printDLog("保存失败--");
                    }
                }));
    }

    @Override
    public void downloadGif(GifsEntity gifsEntity) {
        // No progress dialog here: a toast tells the user the download started and the screen
        // stays usable.
        ToastUtil.shortShow(mView.getActivityContext().getResources().getString(R.string.downloading));
        addSubscribe(DownloadFileUtil.downloadFileRx(gifsEntity.getUrl()).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        LogUtil.printDLog("保存成功-->" + file.getAbsolutePath());
                        AdEventTracker.getInstance(MyApplication.context).sendEvent("Gif下载", "下载成功", file.getAbsolutePath());
                        // String.format puts the absolute file path into the download_success
                        // text.
                        ToastUtil.longShow(String.format(mView.getActivityContext().getResources().getString(R.string.download_success), file.getAbsoluteFile()));
                        // The ad call runs only after a successful download and is skipped on
                        // failure.
                        AdUtil.addFullAd();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.printDLog("保存失败--");
                        // getMessage() may be null, and that value is sent to the event as is.
                        AdEventTracker.getInstance(MyApplication.context).sendEvent("Gif下载", "下载失败", throwable.getMessage());
                        ToastUtil.shortShow(mView.getActivityContext().getResources().getString(R.string.download_failed));
                    }
                }));
    }


    /**
     * Loads gifs from the same category as the given gif.
     */
    @Override
    public void getRelatedGifs(GifsEntity gifsEntity) {

        // getId() is unboxed and narrowed with intValue(), so the entity needs a non-null id, and
        // the token is read when the request is built.
        addSubscribe(dataManager.getRelatedGifs(new GetRelatedGifsParam(dataManager.getToken(), gifsEntity.getCat_id(), gifsEntity.getId().intValue())).compose(RxUtil.<BaseResposeBean<GifsBean>>rxSchedulerHelper()).subscribe(new Consumer<BaseResposeBean<GifsBean>>() {
            @Override
            public void accept(@NonNull BaseResposeBean<GifsBean> gifsBeanBaseResposeBean) throws Exception {
                // A null response, data or list returns early and leaves the view as it was.
                if (gifsBeanBaseResposeBean == null || gifsBeanBaseResposeBean.getData() == null || gifsBeanBaseResposeBean.getData().getList() == null) {
                    return;
                }
                // The converted entities are tagged with the source gif's category id.
                mView.setRelatedGifs(DataAdapterUtil.toGifsEntityList(gifsEntity.getCat_id(), gifsBeanBaseResposeBean));
            }
        }, new Consumer<Throwable>() {
            // An error consumer is present even though empty: without one, RxJava reports the
            // error as OnErrorNotImplementedException; here a failure leaves the related list
            // unchanged.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        }));
    }

}
