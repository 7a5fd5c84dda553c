/*
 * Fetches pages of YouTube videos related to a given video and hands them to the view. The
 * constructor first checks whether the YouTube app is installed and then fills a shared query map.
 * That map holds the fields, 25 results per page, the video type, the device language and, without
 * the app, embeddable-only results. Each getRelatedVideoList call adds the page token and related
 * video id to that map and requests it through DataManager. Results are converted by
 * DataAdapterUtil, and a network failure shows the net_state_exp string.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import android.text.TextUtils;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.VedioNewsDetailContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.youtube.YouTubeVedioBean;
import com.brivanix.weather.weatherproject.youtube.utils.DataAdapterUtil;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.utils.RxUtil;
import com.brivanix.weather.weatherproject.youtube.utils.SystemUtil;
import com.brivanix.weather.weatherproject.youtube.app.Constants;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class VedioNewsDetailPresenter extends RxPresenter<VedioNewsDetailContract.View> implements VedioNewsDetailContract.Presenter {

    private DataManager dataManager;
    /**
     * Shared by every request; keys are only added or overwritten, never removed. So if one call
     * passes pageToken "A" and the next passes an empty one, the second request still carries "A".
     */
    private Map<String, String> mParam = new HashMap<>();
    private String nextPageToken;
    /**
     * Must be set before initParamMap runs, because that method reads it to decide on the
     * videoEmbeddable filter.
     */
    private boolean isYouTubeInstalled;

    @Inject
    public VedioNewsDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        isYouTubeInstalled = SystemUtil.isAppInstalled(MyApplication.context, Constants.YOUTUBE_PCK_NAME);//检查youtube是否存在
        initParamMap();
    }

    @Override
    public void getRelatedVideoList(String pageToken, String relatedVideoId) {
        // Empty or null arguments leave any earlier value in the map unchanged.
        if (!TextUtils.isEmpty(pageToken)){
            mParam.put("pageToken", pageToken);
        }
        if (!TextUtils.isEmpty(relatedVideoId)){
            mParam.put("relatedToVideoId", relatedVideoId);
        }
        addSubscribe(
                dataManager.getVedioBean(mParam)
                        .compose(RxUtil.<YouTubeVedioBean>rxSchedulerHelper())
                        .subscribe(new Consumer<YouTubeVedioBean>() {

                            @Override
                            public void accept(@NonNull YouTubeVedioBean youTubeVedioBean) throws Exception {
                                // The negated install flag is passed through to the converter.
                                mView.setRelatedVideoList(DataAdapterUtil.toYouTubeVedioBeanList(youTubeVedioBean, !isYouTubeInstalled));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                LogUtil.printExp(throwable);
                                // The throwable is logged and the view gets a fixed localized
                                // message, not the error text.
                                mView.showErrorMsg(MyApplication.context.getResources().getString(R.string.net_state_exp));
                            }
                        })
        );
    }

    private void initParamMap() {
        if (mParam == null) {
            mParam = new HashMap<>();
        }
        mParam.put("fields", "items(id/kind,id/videoId,snippet/title,snippet/description,snippet/publishedAt,snippet/thumbnails),nextPageToken");
        // Values are strings because the whole map is passed as query parameters.
        mParam.put("maxResults", "25");
        mParam.put("part", "id,snippet");
        mParam.put("type", "video");
        // The language is captured once at construction; a later locale change does not affect
        // this presenter.
        mParam.put("relevanceLanguage", Locale.getDefault().getLanguage());
        if (!isYouTubeInstalled) {//是否只显示可嵌入的视频
            mParam.put("videoEmbeddable", "true");
        }
    }
}
