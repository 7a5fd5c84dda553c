/*
 * Loads YouTube search results for a chosen video kind and hands them to the view, falling back to
 * stored videos on the first load. Each kind maps to an array of search terms read from resources,
 * and one term is picked at random as the "q" of a query map that also holds fixed search
 * settings. initData and refreshData clear paging and fetch through getVideoFromNetObservable,
 * which sorts the results, saves them to the database and records nextPageToken. loadMoreData
 * reuses the same map with the page token the view passes back. Requests run on the io scheduler,
 * and results reach the view on the Android main thread.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import android.text.TextUtils;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.VedioNewsContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.youtube.YouTubeVedioBean;
import com.brivanix.weather.weatherproject.youtube.utils.DataAdapterUtil;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.utils.RxUtil;
import com.brivanix.weather.weatherproject.youtube.utils.SystemUtil;
import com.brivanix.weather.weatherproject.youtube.utils.ToastUtil;
import com.brivanix.weather.weatherproject.youtube.utils.comparator.YouTubeVideoEntityComparator;
import com.brivanix.weather.weatherproject.youtube.widget.VideoKindLayout;
import com.brivanix.weather.weatherproject.youtube.app.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

/**
 * Presenter for one video kind. It keeps one shared query map, mParam, across initData,
 * refreshData and loadMoreData, so a "q" set by one call is still present for the next; a new
 * "q" starts again from its first page.
 */
public class VedioNewsPresenter extends RxPresenter<VedioNewsContract.View>
        implements VedioNewsContract.Presenter {

    private DataManager dataManager;

    /**
     * Query sent on every request; initParamMap sets its fixed keys, while "q" and "pageToken"
     * change from call to call.
     */
    private Map<String, String> mParam = new HashMap<>();
    /**
     * Maps each ItemType to its array of search terms; initKindMap fills it once, with five kinds.
     */
    private Map<VideoKindLayout.ItemType, String[]> mQueryMap;
    /**
     * These arrays are read during field initialization, before the constructor body runs, so
     * initKindMap can store them.
     */
    private String[] mComedyQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_comedy_array);
    private String[] mNewsQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_news_array);
    private String[] mHotQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_hot_array);
    private String[] mCuriousQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_curious_array);
    private String[] mMatchQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_match_array);

    /**
     * Written as a side effect of the network map step, then passed to the view by initData and
     * refreshData; when the stored-video fallback answers instead, it keeps its earlier value.
     */
    private String nextPageToken;
    private Random mRandom;
    private boolean isYouTubeInstalled;
    /**
     * Number of stored videos asked for from the database, separate from the maxResults of 25 sent
     * to the server.
     */
    private static final int PAGE_COUNT = 20;

    @Inject
    public VedioNewsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        mRandom = new Random();
        isYouTubeInstalled = SystemUtil.isAppInstalled(MyApplication.context, Constants.YOUTUBE_PCK_NAME);
        // Runs after isYouTubeInstalled is set, because the param map adds videoEmbeddable only
        // when that flag is false.
        initParamMap();
        initKindMap();
    }

    /**
     * 从MAP中得到实际业务逻辑中的数组中的一个TERM词语
     */
    private String getTypeFromMap(VideoKindLayout.ItemType itemType) {
        // A missing kind, or one with a null or empty array, gives null, which callers treat as
        // nothing to load and answer by only ending the loading state.
        if (!mQueryMap.containsKey(itemType)) {
            return null;
        }
        String[] array = mQueryMap.get(itemType);
        if (array == null || array.length <= 0) {
            return null;
        }
        if (array.length == 1) {
            return array[0];
        }
        // nextInt(n) returns 0 to n-1, so an array of three terms gives index 0, 1 or 2 with equal
        // chance, and each call may pick a different term.
        return array[mRandom.nextInt(array.length)];
    }

    @Override
    public void initData(VideoKindLayout.ItemType itemType) {
        mView.onLoading();
        // Without a network the call stops before any request or database read, so the
        // stored-video fallback is not reached in this case.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.shortShow(MyApplication.context.getResources().getString(R.string.net_not_connect));
            mView.endLoad();
            return;
        }
        String type = getTypeFromMap(itemType);
        if (type == null) {
            mView.endLoad();
            return;
        }
        // This overwrites the default "news,funny" query set in initParamMap. A "pageToken" left
        // over from an earlier loadMoreData belongs to the old term, so it is removed.
        mParam.put("q", type);
        mParam.remove("pageToken");
        LogUtil.printDLog("显示种类---------->" + type);
        Observable<List<YouTubeVideoEntity>> listObservable = getVideoFromNetObservable(
                mParam, !isYouTubeInstalled);
        // concat subscribes to the database read only after the network source completes, and
        // take(1) then cancels whatever is left. A network error goes straight to the error
        // consumer, and the database is not tried.
        addSubscribe(
                Observable.concat(listObservable, getVideoFromDBObservable())
                        .filter(new Predicate<List<YouTubeVideoEntity>>() {
                            @Override
                            public boolean test(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                                return youTubeVideoEntities != null && youTubeVideoEntities.size() > 0;
                            }
                        })
                        // the stored videos stand in only when the server gives none
                        .take(1)
                        .defaultIfEmpty(new ArrayList<YouTubeVideoEntity>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<YouTubeVideoEntity>>() {
                            @Override
                            public void accept(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                                mView.endLoad();
                                // When neither source gives a non-empty list, defaultIfEmpty
                                // delivers an empty list here, so the view is still told to
                                // refresh.
                                mView.refreshData(nextPageToken, youTubeVideoEntities);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                LogUtil.printExp(throwable);
                                ToastUtil.shortShow(MyApplication.context.getResources().getString(R.string.net_state_exp));
                                mView.endLoad();
                            }
                        })
        );
    }

    @Override
    public void loadMoreData(String nextPageToken) {
        // TextUtils.isEmpty is true for null or "", and then pageToken is dropped so the request
        // returns the first page for the current q again.
        if (!TextUtils.isEmpty(nextPageToken)) {
            mParam.put("pageToken", nextPageToken);
        } else {
            mParam.remove("pageToken");
        }
        // Uses the shared map, so q is whatever initData or refreshData last set. Unlike the other
        // loads, these results are neither sorted nor saved, and the nextPageToken field is not
        // updated; the token goes straight to the view.
        addSubscribe(
                dataManager.getVedioBean(mParam)
                        .compose(RxUtil.<YouTubeVedioBean>rxSchedulerHelper())
                        .subscribe(new Consumer<YouTubeVedioBean>() {
                                       @Override
                                       public void accept(@NonNull YouTubeVedioBean youTubeVedioBean) throws Exception {
                                           // A null response or an empty item list shows the
                                           // no-more-data toast and adds nothing to the view.
                                           if (youTubeVedioBean != null && youTubeVedioBean.getItems() != null && youTubeVedioBean.getItems().size() > 0) {
                                               mView.addData(youTubeVedioBean.getNextPageToken(), DataAdapterUtil.toYouTubeVedioBeanList(youTubeVedioBean, !isYouTubeInstalled));
                                           } else {
                                               ToastUtil.shortShow(MyApplication.context.getResources().getString(R.string.no_more_data));
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(@NonNull Throwable throwable) throws Exception {
                                           ToastUtil.shortShow(MyApplication.context.getResources().getString(R.string.net_state_exp));
                                           LogUtil.printExp(throwable);
                                       }
                                   }
                        ));
    }

    @Override
    public void refreshData(VideoKindLayout.ItemType itemType) {
        // Unlike initData, this neither checks connectivity nor calls onLoading, and it has no
        // database fallback: a failed fetch shows the error toast, and an empty one hands the view
        // an empty list.
        String type = getTypeFromMap(itemType);
        if (type == null) {
            mView.endLoad();
            return;
        }
        mParam.put("q", type);
        mParam.remove("pageToken");
        LogUtil.printDLog("显示种类---------->" + type);
        addSubscribe(
                getVideoFromNetObservable(mParam, !isYouTubeInstalled)
                        .filter(new Predicate<List<YouTubeVideoEntity>>() {
                            @Override
                            public boolean test(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                                return youTubeVideoEntities != null && youTubeVideoEntities.size() > 0;
                            }
                        })
                        .defaultIfEmpty(new ArrayList<YouTubeVideoEntity>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<YouTubeVideoEntity>>() {
                            @Override
                            public void accept(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                                LogUtil.printDLog("更新新闻实体---->" + youTubeVideoEntities);
                                mView.endLoad();
                                mView.refreshData(nextPageToken, youTubeVideoEntities);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                LogUtil.printExp(throwable);
                                ToastUtil.shortShow(MyApplication.context.getResources().getString(R.string.net_state_exp));
                                mView.endLoad();
                            }
                        })
        );
    }

    /**
     * 初始化常量MAP
     */
    private void initKindMap() {
        // Sized to the number of ItemType values; any kind not put below makes getTypeFromMap
        // return null.
        if (mQueryMap == null) {
            mQueryMap = new HashMap<>(VideoKindLayout.ItemType.values().length);
        }
        mQueryMap.put(VideoKindLayout.ItemType.hot, mHotQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.comedy, mComedyQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.curious, mCuriousQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.match, mMatchQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.news, mNewsQueryTerm);
    }

    /**
     * 初始化查询视频的参数MAP
     */
    private void initParamMap() {
        if (mParam == null) {
            mParam = new HashMap<>();
        }
        // "fields" asks the server for a partial response holding only these item parts and
        // nextPageToken.
        mParam.put("fields", "items(id/kind,id/videoId,snippet/title,snippet/description,snippet/publishedAt,snippet/thumbnails)," +
                "nextPageToken");
        mParam.put("maxResults", "25");
        mParam.put("part", "id,snippet");
        // Default term, overwritten by initData or refreshData before either sends a request.
        mParam.put("q", "news,funny");
        mParam.put("type", "video");
        // Language code of the device locale, for example "en" for an English locale.
        mParam.put("relevanceLanguage", Locale.getDefault().getLanguage());
        // Read here, so the constructor must set isYouTubeInstalled first; in the same false case
        // the entities are built with the web-view flag set.
        if (!isYouTubeInstalled) {
            mParam.put("videoEmbeddable", "true");
        }
    }

    /**
     * 从数据库得到保存的数据对象
     *
     * @return 数据库读取观察者
     */
    private Observable<List<YouTubeVideoEntity>> getVideoFromDBObservable() {
        // Asks for PAGE_COUNT (20) stored entries. The filter turns a null or empty list into
        // completion with no value, so in initData the chain falls through to defaultIfEmpty.
        return dataManager.queryYouTubeVideoEntityListForCountInDB(PAGE_COUNT, true)
                .filter(new Predicate<List<YouTubeVideoEntity>>() {
                    @Override
                    public boolean test(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                        return (youTubeVideoEntities != null && youTubeVideoEntities.size() > 0);
                    }
                });

    }

    /**
     * 从数据库得到保存的数据对象,得最后20条
     *
     * @return 数据库读取观察者
     */
    private Observable<List<YouTubeVideoEntity>> getLastVideoForLimitFromDBObservable(Long id) {
        // Queries with PAGE_COUNT and the given id, and filters out a null or empty list the same
        // way as getVideoFromDBObservable.
        return dataManager.queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(PAGE_COUNT, id)
                .filter(new Predicate<List<YouTubeVideoEntity>>() {
                    @Override
                    public boolean test(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                        return (youTubeVideoEntities != null && youTubeVideoEntities.size() > 0);
                    }
                });

    }

    /**
     * 从网络获取视频信息
     *
     * @return 网络读取观察者
     */
    private Observable<List<YouTubeVideoEntity>> getVideoFromNetObservable(Map<String, String> map,
                                                                           boolean isWebViewLoad) {
        return dataManager.getVedioBean(map)
                .map(new Function<YouTubeVedioBean, List<YouTubeVideoEntity>>() {
                    @Override
                    public List<YouTubeVideoEntity> apply(@NonNull YouTubeVedioBean youTubeVedioBean) throws Exception {
                        LogUtil.printDLog("===========执行网络的getVideo==============");
                        // Recorded before the empty-list filter, so a response with no items still
                        // replaces the stored token.
                        nextPageToken = youTubeVedioBean.getNextPageToken();
                        List<YouTubeVideoEntity> list = DataAdapterUtil.toYouTubeVedioBeanList(youTubeVedioBean, isWebViewLoad);
                        // Sorting happens before both saving and display, so the view and the
                        // database get the same order.
                        Collections.sort(list, new YouTubeVideoEntityComparator());
                        return list;
                    }
                })
                .filter(new Predicate<List<YouTubeVideoEntity>>() {
                    @Override
                    public boolean test(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                        return (youTubeVideoEntities != null && youTubeVideoEntities.size() > 0);
                    }
                })
                .doOnNext(new Consumer<List<YouTubeVideoEntity>>() {
                    @Override
                    public void accept(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                        // The save is a separate subscription on the io scheduler, and the list
                        // moves on without waiting for the save to finish.
                        dataManager.saveYouTubeVideoEntityListInDB(youTubeVideoEntities)
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    }
                });

    }

}
