/*
 * Builds one mixed feed for a news category and hands it to the view. News comes from the backend
 * or the local DB, YouTube search results are slotted in after every third news item, and GIFs are
 * grouped in pairs and slotted in after every fourth item. initData, refreshData and loadMoreData
 * each run this on an io thread as a chain of news, then videos, then GIFs. The merged list is
 * delivered on the main thread. The calls share mutable state: mParam (YouTube query parameters),
 * nextPageToken (the last video page token), maxGifId/minGifId (GIF id bounds of the last batch)
 * and mNewsBeanList (the batch being assembled). Each call rewrites these, so one call's result
 * shapes the next request.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import android.text.TextUtils;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.HomeNewsItemContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.INewsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.DoubleGifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetGifsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetNewsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.BaseResposeBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.GifsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.NewsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.youtube.YouTubeVedioBean;
import com.brivanix.weather.weatherproject.youtube.utils.DataAdapterUtil;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.utils.SystemUtil;
import com.brivanix.weather.weatherproject.youtube.utils.ToastUtil;
import com.brivanix.weather.weatherproject.youtube.utils.comparator.GifsEntityComparator;
import com.brivanix.weather.weatherproject.youtube.utils.comparator.NewsEntityComparator;
import com.brivanix.weather.weatherproject.youtube.utils.comparator.YouTubeVideoEntityComparator;
import com.brivanix.weather.weatherproject.youtube.widget.VideoKindLayout;
import com.brivanix.weather.weatherproject.youtube.app.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

/**
 * 新闻和视频的列表
 */

public class HomeNewsItemPresenter extends RxPresenter<HomeNewsItemContract.View> implements HomeNewsItemContract.Presenter {
    /**
     * YouTube search parameters passed to dataManager.getVedioBean. initParamMap fills the
     * defaults. The fetch methods then overwrite "q" and "maxResults" and add or remove
     * "pageToken" before each video request, so values carry over between calls.
     */
    private Map<String, String> mParam = new HashMap<>();
    /**
     * Maps each video kind to its array of search terms. initKindMap fills it, and getTypeFromMap
     * picks one term at random from the array.
     */
    private Map<VideoKindLayout.ItemType, String[]> mQueryMap;
    /**
     * These field initializers read string arrays through MyApplication.context when the presenter is
     * built, so the application instance must already exist by then.
     */
    private String[] mComedyQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_comedy_array);
    private String[] mNewsQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_news_array);
    private String[] mHotQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_hot_array);
    private String[] mCuriousQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_curious_array);
    private String[] mMatchQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_match_array);
    private String[] mWeatherQueryTerm = MyApplication.context.getResources().getStringArray(R.array.video_kind_weather_array);
    /**
     * A video is inserted after every 3rd feed item; for example, items 1-3 are followed by video
     * 0, and items 4-6 by video 1.
     */
    private static final int VIDEO_ITEM_GAP = 3;
    /**
     * A GIF pair is inserted after every 4th item, counted over news and videos together, because
     * the video merge runs first.
     */
    private static final int GIF_ITEM_GAP = 4;
    /**
     * Row count passed to the DB queries for GIFs and videos.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * With 12 news rows, "maxResults" becomes 12 / 2 = 6 videos, although 12 items leave only 4
     * insertion slots at a gap of 3.
     */
    private static final int REQUEST_NEWS_COUNT = 12;//一次请求12条数据
    DataManager dataManager;
    /**
     * Read once in the constructor and sent with every news and GIF request.
     */
    private String mToken;//token
    private Random mRandom;
    /**
     * Overwritten by every video response, even one whose list ends up empty. loadMoreData sends
     * it back as "pageToken" when it is not empty.
     */
    private String nextPageToken;
    private NewsEntityComparator newsEntityComparator;
    /**
     * Set in the constructor before initParamMap runs, because initParamMap reads it to decide on
     * "videoEmbeddable". Its negation is also passed as isWebViewLoad when videos are converted.
     */
    private boolean isYouTubeInstalled;//Youtube app 是否安装，默认无安装
    /**
     * Id of the first GIF in the last non-empty GIF list delivered; refreshData asks the network
     * for GIFs relative to it.
     */
    private Long maxGifId = 0L;
    /**
     * Id of the last GIF in that list; loadMoreData uses it to page further with isLast/isNow set
     * to true. Both bounds stay 0 until a non-empty list arrives.
     */
    private Long minGifId = 0L;
    /**
     * GIF type sent with the network GIF requests and with loadMoreData's DB read; initData's DB
     * read uses type 1 directly.
     */
    private int mCatId = 2;
    /**
     * The batch being built for the current request. It is cleared at the start of each fetch,
     * filled with news, then replaced by the news-plus-video list before the GIFs are merged in.
     */
    private List<INewsBean> mNewsBeanList = new ArrayList<>();

    /**
     * Field initializers, including the string arrays, run before this body. The steps below share
     * one try, so an exception in any step skips the rest; for example, a failing getToken leaves
     * mRandom, mParam defaults and mQueryMap unset.
     */
    @Inject
    public HomeNewsItemPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        try {
            mToken = dataManager.getToken();
            mRandom = new Random();
            newsEntityComparator = new NewsEntityComparator();
            // Must precede initParamMap, which reads this flag.
            isYouTubeInstalled = SystemUtil.isAppInstalled(MyApplication.context, Constants.YOUTUBE_PCK_NAME);
            initParamMap();
            initKindMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //初始化数据
    @Override
    public void initData(NewsCategory newsCategory) {
        // initData picks a random weather search term and loads the first page. Online, it tries
        // network news first, then DB news. Offline, it tries DB news first, then the network.
        // Every news batch then goes through videos and GIFs, and firstOrError keeps only the
        // first GIF list that makes it through.
        System.out.println(newsCategory.getId() + "-----------HomeNewsItemPresenter.initFacebookData");
        if (mNewsBeanList == null) {
            mNewsBeanList = new ArrayList<INewsBean>();
        }
        mNewsBeanList.clear();
        mView.showLoading();
        String keyWord = getTypeFromMap(VideoKindLayout.ItemType.weather);
        // An absent or empty weather term array ends loading without any request.
        if (keyWord == null) {
            mView.endLoading();
            return;
        } else {
            mParam.put("q", keyWord);
            if (SystemUtil.isNetworkConnected()) {//判断网络，有网络先请求网络，网络加载完成后再读取DB(全部预加载)
                // concat subscribes to the DB query only after the network call completes; an
                // empty network list is dropped by the filter below, which lets the DB result take
                // over. A network error ends the whole chain in the error consumer instead.
                addSubscribe(Observable.concat(getNewsFromNetObservable(newsCategory, 0, null, REQUEST_NEWS_COUNT), getNewsFromDBObservable(newsCategory, REQUEST_NEWS_COUNT))
                        .filter(//Observable.concat() 合并两个Observable的发射物
                                new Predicate<List<NewsEntity>>() {
                                    @Override
                                    public boolean test(@NonNull List<NewsEntity> newsEntities) throws Exception {
                                        LogUtil.printDLog("====过滤=======newsEntities::" + newsEntities);
                                        // Empty or null batches are dropped here so that concat
                                        // moves on to its next source.
                                        return !(newsEntities == null || newsEntities.size() <= 0);
                                    }
                                })
                        .flatMap(//获取Youtube数据
                                new Function<List<NewsEntity>, Observable<List<YouTubeVideoEntity>>>() {
                                    @Override
                                    public Observable<List<YouTubeVideoEntity>> apply(@NonNull List<NewsEntity> newsEntity) throws Exception {
                                        // News rows are appended before the video call, so the
                                        // error consumer can still show them if a later step
                                        // fails.
                                        mNewsBeanList.addAll(newsEntity);
                                        if (newsEntity != null && newsEntity.size() > 0) {
                                            mParam.put("maxResults", String.valueOf(newsEntity.size() / 2));
                                        }
                                        // getVideoFromNetObservable drops empty video lists.
                                        // Without videos this branch emits nothing, and
                                        // firstOrError then waits for the next news source or
                                        // fails with no element.
                                        return getVideoFromNetObservable(mParam, !isYouTubeInstalled);
                                    }
                                })
                        .flatMap(//获取gifs 数据，先读DB再请求网络
                                new Function<List<YouTubeVideoEntity>, Observable<List<GifsEntity>>>() {
                                    @Override
                                    public Observable<List<GifsEntity>> apply(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                                        // Replaces mNewsBeanList with the interleaved list; the
                                        // GIF merge and the error fallback both see the videos
                                        // from here on.
                                        mNewsBeanList = addVideoListToNews(mNewsBeanList, youTubeVideoEntities);
                                        // The DB GIFs of type 1 are tried first; the network call,
                                        // with maxId 0 and isLast null, runs only when the DB
                                        // yields nothing. The first GIF list to come out ends the
                                        // chain through firstOrError.
                                        return Observable.concat(getGifsFromDBObservable(1), getGifsFromNetObservable(mCatId, 0, null));
                                    }
                                }).firstOrError()//返回最先那个有数据的Observable
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                new Consumer<List<GifsEntity>>() {
                                    @Override
                                    public void accept(@NonNull List<GifsEntity> gifsEntity) throws Exception {
                                        mView.endLoading();
                                        // GIF pairs are merged into the news-plus-video list, and
                                        // the combined list is appended to the view.
                                        List<INewsBean> listAll = addDoubleGifListToNews(mNewsBeanList, gifsEntity);
                                        // An empty GIF list, which the network path can deliver,
                                        // leaves the previous id bounds in place.
                                        if (gifsEntity.size() > 0) {
                                            maxGifId = gifsEntity.get(0).getId();
                                            minGifId = gifsEntity.get(gifsEntity.size() - 1).getId();
                                        }
                                        mView.addData(listAll);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        mView.endLoading();
                                        // On any error, the items gathered so far (news, plus
                                        // videos if merged) are shown without GIFs; nothing is
                                        // shown if no news arrived.
                                        if (mNewsBeanList != null && mNewsBeanList.size() > 0) {
                                            mView.addData(mNewsBeanList);
                                        }
                                    }
                                }));
            } else {//没有网络先读取DB数据
                // Offline, the DB is read first. The network fallback uses maxid 1 and will
                // normally fail without a connection, which ends in the error consumer.
                addSubscribe(Observable.concat(getNewsFromDBObservable(newsCategory, REQUEST_NEWS_COUNT), getNewsFromNetObservable(newsCategory, 1, null, REQUEST_NEWS_COUNT))
                        .filter(
                                new Predicate<List<NewsEntity>>() {
                                    @Override
                                    public boolean test(@NonNull List<NewsEntity> newsEntities) throws Exception {
                                        LogUtil.printDLog("====过滤=======newsEntities::" + newsEntities);
                                        return !(newsEntities == null || newsEntities.size() <= 0);
                                    }
                                })
                        .flatMap(
                                new Function<List<NewsEntity>, Observable<List<YouTubeVideoEntity>>>() {
                                    @Override
                                    public Observable<List<YouTubeVideoEntity>> apply(@NonNull List<NewsEntity> newsEntity) throws Exception {
                                        mNewsBeanList.addAll(newsEntity);
                                        if (newsEntity != null && newsEntity.size() > 0) {
                                            mParam.put("maxResults", String.valueOf(newsEntity.size() / 2));
                                        }
                                        return getVideoFromNetObservable(mParam, !isYouTubeInstalled);
                                    }
                                })
                        .flatMap(
                                new Function<List<YouTubeVideoEntity>, Observable<List<GifsEntity>>>() {
                                    @Override
                                    public Observable<List<GifsEntity>> apply(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                                        mNewsBeanList = addVideoListToNews(mNewsBeanList, youTubeVideoEntities);
                                        // Same GIF step as the online branch: DB type 1 first,
                                        // then the network with mCatId.
                                        return Observable.concat(getGifsFromDBObservable(1), getGifsFromNetObservable(mCatId, 0, null));
                                    }
                                }).firstOrError()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                new Consumer<List<GifsEntity>>() {
                                    @Override
                                    public void accept(@NonNull List<GifsEntity> gifsEntities) throws Exception {
                                        mView.endLoading();
                                        List<INewsBean> listAll = addDoubleGifListToNews(mNewsBeanList, gifsEntities);
                                        if (gifsEntities.size() > 0) {
                                            maxGifId = gifsEntities.get(0).getId();
                                            minGifId = gifsEntities.get(gifsEntities.size() - 1).getId();
                                        }
                                        mView.addData(listAll);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        mView.endLoading();
                                        if (mNewsBeanList != null && mNewsBeanList.size() > 0) {
                                            mView.addData(mNewsBeanList);
                                        }
                                    }
                                }));
            }
        }
    }

    //把视频数据放到新闻数据列表中
    private List<INewsBean> addVideoListToNews(List<INewsBean> list, List<YouTubeVideoEntity> listYoutube) {
        // Copies the news items and inserts the next video after positions 3, 6, 9, and so on. For
        // 7 news items and 2 videos: n0 n1 n2 v0 n3 n4 n5 v1 n6. Extra videos are dropped, and a
        // news list shorter than 3 gets no videos.
        List<INewsBean> list1 = new ArrayList<>();
        try {
            for (int i = 0, j = 0; i < list.size(); i++) {
                list1.add(list.get(i));
                if ((i + 1) % VIDEO_ITEM_GAP == 0 && j < listYoutube.size()) {
                    list1.add(listYoutube.get(j++));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list1;
    }

    /**
     * 带两个GIF的Item把DoubleGif放进newSList
     *
     * @param newsList
     * @param gifsList
     * @return
     */
    private List<INewsBean> addDoubleGifListToNews(List<INewsBean> newsList, List<GifsEntity> gifsList) {
        // First groups the GIFs in pairs; for example, 5 GIFs become [g0,g1], [g2,g3], [g4]. The
        // first pair goes before the first item. Later pairs go after every 4th item, but never
        // after the last one. For 9 items and 3 pairs: P0 n0 n1 n2 n3 P1 n4 n5 n6 n7 P2 n8. With 8
        // items, the third pair is dropped.
        List<INewsBean> list1 = new ArrayList<>();
        List<DoubleGifsEntity> gifList = new ArrayList<>();
        // This pairing loop is outside the try, so a null GIF list throws out of the method and
        // reaches the subscriber's error handling.
        for (int i = 0; i < gifsList.size(); ) {
            DoubleGifsEntity gifsEntity = new DoubleGifsEntity();
            gifsEntity.setOneGifsEntity(gifsList.get(i++));
            // With an odd count, the last pair has only its first GIF set.
            if (i < gifsList.size()) {
                gifsEntity.setSecondGifsEntity(gifsList.get(i++));
            }
            gifList.add(gifsEntity);
        }
        try {
            // An empty news list produces an empty result even when GIFs exist.
            for (int i = 0, j = 0; i < newsList.size(); i++) {
                if (i == 0) {
                    if (j < gifList.size()) {//把DoubleGif放进newSList中
                        list1.add(gifList.get(j++));
                    }
                    list1.add(newsList.get(i));
                } else {
                    list1.add(newsList.get(i));
                    // The i + 1 < size check keeps a pair from trailing the final item.
                    if ((i + 1) % GIF_ITEM_GAP == 0 && i + 1 < newsList.size()) {
                        if (j < gifList.size()) {
                            list1.add(gifList.get(j++));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list1;
    }

    /**
     * 单个带有GIF的Item把GifList放进newsList中
     *
     * @param newsList
     * @param gifsList
     * @return
     */
    private List<INewsBean> addGifListToNews(List<INewsBean> newsList, List<GifsEntity> gifsList) {
        // Same placement rule as addDoubleGifListToNews, but it inserts single GIFs instead of
        // pairs: one before the first item, then one after every 4th item that is not the last.
        List<INewsBean> list1 = new ArrayList<>();
        try {
            for (int i = 0, j = 0; i < newsList.size(); i++) {
                if (i == 0) {
                    if (j < gifsList.size()) {//把Gif放到newsList中
                        list1.add(gifsList.get(j++));
                    }
                    list1.add(newsList.get(i));
                } else {
                    list1.add(newsList.get(i));
                    if ((i + 1) % GIF_ITEM_GAP == 0 && i + 1 < newsList.size()) {//把Gif放到newsList中
                        if (j < gifsList.size()) {
                            list1.add(gifsList.get(j++));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list1;
    }

    //下拉刷新数据
    @Override
    public void refreshData(final NewsCategory newsCategory, Long mLastNewsId) {
        // Without a connection, the user gets a toast and loading ends; the current list and state
        // are left untouched.
        if (!SystemUtil.isNetworkConnected()) {//判断是否有网络
            ToastUtil.shortShow(MyApplication.context.getResources().getString(R.string.net_not_connect));
            mView.endLoading();
        } else {
            // Each refresh draws a fresh random weather term, so the video results can change
            // between refreshes.
            String keyWord = getTypeFromMap(VideoKindLayout.ItemType.weather);
            if (keyWord == null) {
                mView.endLoading();
                return;
            }
            if (mNewsBeanList == null) {
                mNewsBeanList = new ArrayList<INewsBean>();
            }
            mNewsBeanList.clear();
            mParam.put("q", keyWord);
            // the new term starts from its first page
            mParam.remove("pageToken");
            // Asks the backend for news relative to mLastNewsId with isLast false. Unlike
            // initData, there is no DB fallback and no empty filter. An empty news list still goes
            // on to the video request, and "maxResults" keeps its previous value.
            addSubscribe(dataManager.getNews(new GetNewsParam(mToken, newsCategory.getId(), newsCategory.getLangId(), mLastNewsId, false, REQUEST_NEWS_COUNT))//获取后台新闻接口
                    .map(
                            new Function<BaseResposeBean<NewsBean>, List<NewsEntity>>() {
                                @Override
                                public List<NewsEntity> apply(@NonNull BaseResposeBean<NewsBean> newsBeanBaseResposeBean) throws Exception {
                                    List<NewsEntity> newsEntityList = DataAdapterUtil.toNewsEntityList(newsCategory, newsBeanBaseResposeBean);
                                    // The list is sorted with the shared comparator, then saved to
                                    // the DB before being passed on.
                                    Collections.sort(newsEntityList, newsEntityComparator);
                                    dataManager.saveNewsEntityListInDB(newsEntityList).subscribe();
                                    return newsEntityList;
                                }
                            })
                    .flatMap(
                            new Function<List<NewsEntity>, Observable<List<YouTubeVideoEntity>>>() {
                                @Override
                                public Observable<List<YouTubeVideoEntity>> apply(@NonNull List<NewsEntity> newsEntity) throws Exception {
                                    mNewsBeanList.addAll(newsEntity);
                                    if (newsEntity != null && newsEntity.size() > 0) {
                                        mParam.put("maxResults", String.valueOf(newsEntity.size() / 2));
                                    }
                                    // If no videos come back, nothing reaches firstOrError, which
                                    // then fails, and the error consumer shows the collected news.
                                    return getVideoFromNetObservable(mParam, !isYouTubeInstalled);
                                }
                            })
                    .flatMap(
                            new Function<List<YouTubeVideoEntity>, Observable<List<GifsEntity>>>() {
                                @Override
                                public Observable<List<GifsEntity>> apply(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                                    // GIFs are fetched only from the network, relative to
                                    // maxGifId, with isLast null. They are converted as type 1 and
                                    // saved before merging.
                                    mNewsBeanList = addVideoListToNews(mNewsBeanList, youTubeVideoEntities);
                                    //加载比当前更新的Gif数据
                                    return dataManager.getGifs(new GetGifsParam(mToken, mCatId, maxGifId, null))
                                            .map(//存储
                                                    new Function<BaseResposeBean<GifsBean>, List<GifsEntity>>() {
                                                        @Override
                                                        public List<GifsEntity> apply(@NonNull BaseResposeBean<GifsBean> gifsBeanBaseResposeBean) throws Exception {
                                                            List<GifsEntity> gifsEntityList = DataAdapterUtil.toGifsEntityList(1, gifsBeanBaseResposeBean);
                                                            // A new comparator instance is created per response;
                                                            // GifsEntityComparator defines the order that the
                                                            // first/last id bounds rely on.
                                                            Collections.sort(gifsEntityList, new GifsEntityComparator());
                                                            dataManager.saveGifsEntityListInDB(gifsEntityList).subscribe();
                                                            return gifsEntityList;
                                                        }
                                                    });
                                }
                            }).firstOrError()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new Consumer<List<GifsEntity>>() {
                                @Override
                                public void accept(@NonNull List<GifsEntity> gifsEntity) throws Exception {
                                    mView.endLoading();
                                    List<INewsBean> listAll = addDoubleGifListToNews(mNewsBeanList, gifsEntity);
                                    // The new batch's first and last GIF ids become the bounds for
                                    // later refresh and load-more calls.
                                    if (gifsEntity.size() > 0) {
                                        maxGifId = gifsEntity.get(0).getId();
                                        minGifId = gifsEntity.get(gifsEntity.size() - 1).getId();
                                    }
                                    // Delivered through the view's refreshData, not addData.
                                    mView.refreshData(listAll);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    mView.endLoading();
                                    if (mNewsBeanList != null && mNewsBeanList.size() > 0) {
                                        // On failure the newer news collected so far goes on top,
                                        // through refreshData as on success.
                                        mView.refreshData(mNewsBeanList);
                                    }
                                }
                            }));
        }
    }

    //上拉加载更多
    @Override
    public void loadMoreData(final NewsCategory newsCategory, final Long mLastNewsId) {
        // Carries on the YouTube paging from the last video response. The "q" term is not changed
        // here, so it stays the term chosen by the last initData or refreshData.
        if (!TextUtils.isEmpty(nextPageToken)) {//有分页的情况加分页参数
            mParam.put("pageToken", nextPageToken);
        } else {
            mParam.remove("pageToken");
        }
        if (mNewsBeanList == null) {
            mNewsBeanList = new ArrayList<INewsBean>();
        }
        // Only the new page is assembled; the view appends it through addData.
        mNewsBeanList.clear();
        // Network news relative to mLastNewsId with isLast true comes first. DB news from the same
        // index with isLast true is used when the network returns nothing.
        addSubscribe(Observable.concat(getNewsFromNetObservable(newsCategory, mLastNewsId, true, REQUEST_NEWS_COUNT), getNewsFromDBObservable(newsCategory, REQUEST_NEWS_COUNT, mLastNewsId, true))
                .filter(
                        new Predicate<List<NewsEntity>>() {
                            @Override
                            public boolean test(@NonNull List<NewsEntity> newsEntities) throws Exception {
                                LogUtil.printDLog("====过滤=======newsEntities::" + newsEntities);
                                return !(newsEntities == null || newsEntities.size() <= 0);
                            }
                        })
                .flatMap(
                        new Function<List<NewsEntity>, Observable<List<YouTubeVideoEntity>>>() {
                            @Override
                            public Observable<List<YouTubeVideoEntity>> apply(@NonNull List<NewsEntity> newsEntity) throws Exception {
                                mNewsBeanList.addAll(newsEntity);
                                if (newsEntity != null && newsEntity.size() > 0) {
                                    mParam.put("maxResults", String.valueOf(newsEntity.size() / 2));
                                }
                                return getVideoFromNetObservable(mParam, !isYouTubeInstalled);
                            }
                        })
                .flatMap(
                        new Function<List<YouTubeVideoEntity>, Observable<List<GifsEntity>>>() {
                            @Override
                            public Observable<List<GifsEntity>> apply(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                                // The videos are merged first, so the GIF gap below counts news
                                // and videos together.
                                mNewsBeanList = addVideoListToNews(mNewsBeanList, youTubeVideoEntities);
                                // At most 5 GIFs come from the DB before minGifId, else the
                                // network's GIFs of mCatId older than minGifId.
                                return Observable.concat(getGifsFromDBObservable(mCatId, 5, minGifId, true), getGifsFromNetObservable(mCatId, minGifId, true));
                            }
                        }).firstOrError()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<List<GifsEntity>>() {
                            @Override
                            public void accept(@NonNull List<GifsEntity> gifsEntity) throws Exception {
                                mView.endLoading();
                                List<INewsBean> listAll = addDoubleGifListToNews(mNewsBeanList, gifsEntity);
                                if (gifsEntity.size() > 0) {
                                    // maxGifId is also moved to this older page's first id, so a
                                    // later refresh asks for GIFs relative to it.
                                    maxGifId = gifsEntity.get(0).getId();
                                    minGifId = gifsEntity.get(gifsEntity.size() - 1).getId();
                                }
                                mView.addData(listAll);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Errors fall back to appending whatever news and videos were
                                // gathered; an empty batch adds nothing.
                                mView.endLoading();
                                if (mNewsBeanList != null && mNewsBeanList.size() > 0) {
                                    mView.addData(mNewsBeanList);
                                }
                            }
                        }));
    }

    //从DB读取新闻数据
    private Observable<List<NewsEntity>> getNewsFromDBObservable(NewsCategory newsCategory, int count) {
        // Reads up to count rows for the category and its language id. Empty or null results are
        // filtered out, so the Observable can complete without emitting.
        System.out.println("HomeNewsItemPresenter.getNewsFromDBObservable--->" + newsCategory.getId() + " | " + newsCategory.getLangId());
        return dataManager.queryNewsEntityForNumInDB(newsCategory.getId(), newsCategory.getLangId(), count).filter(
                new Predicate<List<NewsEntity>>() {//过滤
                    @Override
                    public boolean test(@NonNull List<NewsEntity> newsEntities) throws Exception {
                        return !(newsEntities == null || newsEntities.size() <= 0);
                    }
                });
    }

    //从DB读取新闻数据,返回是否最新
    private Observable<List<NewsEntity>> getNewsFromDBObservable(NewsCategory newsCategory, int count, Long newId, boolean isLaster) {
        // Index-based DB read: newId and isLaster are passed through to the query with count as
        // its row limit, and empty results are filtered out as in the overload above.
        return dataManager.queryNewsEntityForNumAndIndexInDB(newsCategory.getId(), newsCategory.getLangId(), count, newId, isLaster).filter(
                new Predicate<List<NewsEntity>>() {//过滤
                    @Override
                    public boolean test(@NonNull List<NewsEntity> newsEntities) throws Exception {
                        return !(newsEntities == null || newsEntities.size() <= 0);
                    }
                });
    }

    //从网络获取数据
    private Observable<List<NewsEntity>> getNewsFromNetObservable(final NewsCategory newsCategory, long maxid, Boolean isLast, int count) {
        // Requests news with the given maxid, isLast (which may be null) and count. The response
        // is converted to entities for the category and sorted, then saved to the DB in a separate
        // io subscription whose result is not awaited. Empty lists are emitted here; the callers
        // filter them.
        return
                dataManager.getNews(new GetNewsParam(mToken, newsCategory.getId(), newsCategory.getLangId(), maxid, isLast, count))//获取后台新闻接口
                        .map(
                                new Function<BaseResposeBean<NewsBean>, List<NewsEntity>>() {
                                    @Override
                                    public List<NewsEntity> apply(@NonNull BaseResposeBean<NewsBean> newsBeanBaseResposeBean) throws Exception {
                                        LogUtil.printDLog("===========执行网络的getNews==============");
                                        List<NewsEntity> newsEntityList = DataAdapterUtil.toNewsEntityList(newsCategory, newsBeanBaseResposeBean);
                                        Collections.sort(newsEntityList, newsEntityComparator);
                                        return newsEntityList;
                                    }
                                })
                        .doOnNext(//存储
                                new Consumer<List<NewsEntity>>() {
                                    @Override
                                    public void accept(@NonNull List<NewsEntity> newsEntityList) throws Exception {
                                        dataManager.saveNewsEntityListInDB(newsEntityList).subscribeOn(Schedulers.io()).subscribe();
                                    }
                                });
    }

    //初始化请求youTube的参数
    private void initParamMap() {
        if (mParam == null) {
            mParam = new HashMap<>();
        }
        // The YouTube response is limited to these item fields plus nextPageToken, which
        // getVideoFromNetObservable reads.
        mParam.put("fields", "items(id/kind,id/videoId,snippet/title,snippet/description,snippet/publishedAt,snippet/thumbnails),nextPageToken");
        // This default only applies until a news batch arrives; each fetch then sets it to half
        // the news count.
        mParam.put("maxResults", "25");
        mParam.put("part", "id,snippet");
        // This default query is replaced by a kind term before every request in initData and
        // refreshData.
        mParam.put("q", "news,funny");
        mParam.put("type", "video");
        // Results are biased toward the device language at the time the presenter is built.
        mParam.put("relevanceLanguage", Locale.getDefault().getLanguage());
        // Embeddable-only videos are requested exactly when isWebViewLoad is true in the video
        // conversion.
        if (!isYouTubeInstalled) {// YouTube APP 未安装的情况
            mParam.put("videoEmbeddable", "true");
        }
    }

    /**
     * Returns null when the kind is not mapped or its array is null or empty. A single term is
     * returned directly; otherwise nextInt(length) picks an index uniformly, for example 0 to 3
     * for four terms.
     */
    private String getTypeFromMap(VideoKindLayout.ItemType itemType) {
        String keyWord = null;
        if (mQueryMap.containsKey(itemType)) {
            String[] keys = mQueryMap.get(itemType);
            if (keys != null && keys.length > 0) {
                if (keys.length == 1) {
                    keyWord = keys[0];
                } else {
                    keyWord = keys[mRandom.nextInt(keys.length)];
                }
            }
        }
        return keyWord;
    }

    /**
     * Registers the six term arrays loaded by the field initializers. The HashMap is sized to the
     * number of ItemType constants.
     */
    private void initKindMap() {
        if (mQueryMap == null) {
            mQueryMap = new HashMap<VideoKindLayout.ItemType, String[]>(VideoKindLayout.ItemType.values().length);
        }
        mQueryMap.put(VideoKindLayout.ItemType.hot, mHotQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.comedy, mComedyQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.curious, mCuriousQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.match, mMatchQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.news, mNewsQueryTerm);
        mQueryMap.put(VideoKindLayout.ItemType.weather, mWeatherQueryTerm);
    }

    //从DB读取视频数据
    private Observable<List<YouTubeVideoEntity>> getVideoFromDBObservable() {
        // Reads PAGE_COUNT videos from the DB with the flag true, and filters out empty results.
        return dataManager.queryYouTubeVideoEntityListForCountInDB(PAGE_COUNT, true).filter(//过滤无用的视频
                new Predicate<List<YouTubeVideoEntity>>() {
                    @Override
                    public boolean test(@NonNull List<YouTubeVideoEntity> youTubeVideoEntity) throws Exception {
                        return !(youTubeVideoEntity == null || youTubeVideoEntity.size() <= 0);
                    }
                });
    }

    //从DB读取限定范围内的视频数据
    private Observable<List<YouTubeVideoEntity>> getLastVideoForLimitFromDBObservable(Long limitId) {
        // Reads PAGE_COUNT videos from the DB bounded by limitId, and filters out empty results.
        return dataManager.queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(PAGE_COUNT, limitId).filter(//过滤无用的视频
                new Predicate<List<YouTubeVideoEntity>>() {
                    @Override
                    public boolean test(@NonNull List<YouTubeVideoEntity> youTubeVideoEntity) throws Exception {
                        return !(youTubeVideoEntity == null || youTubeVideoEntity.size() <= 0);
                    }
                });
    }

    //获取YouTube数据
    private Observable<List<YouTubeVideoEntity>> getVideoFromNetObservable(Map<String, String> param, final boolean isWebViewLoad) {
        // Fetches a YouTube search page with the given parameters, converts it (isWebViewLoad is
        // passed to the converter), sorts it, drops empty lists, and saves the rest to the DB on
        // io without waiting.
        return dataManager.getVedioBean(param).map(//获取YouTube后台视频接口
                new Function<YouTubeVedioBean, List<YouTubeVideoEntity>>() {
                    @Override
                    public List<YouTubeVideoEntity> apply(@NonNull YouTubeVedioBean youTubeVedioBean) throws Exception {
                        LogUtil.printDLog("===========执行网络的getVideo==============");
                        // Stored before the empty-list filter, so even a page without usable
                        // videos moves the paging token.
                        nextPageToken = youTubeVedioBean.getNextPageToken();
                        List<YouTubeVideoEntity> youTubeVideoEntityList = DataAdapterUtil.toYouTubeVedioBeanList(youTubeVedioBean, isWebViewLoad);
                        Collections.sort(youTubeVideoEntityList, new YouTubeVideoEntityComparator());
                        return youTubeVideoEntityList;
                    }
                }).filter(//过滤
                new Predicate<List<YouTubeVideoEntity>>() {
                    @Override
                    public boolean test(@NonNull List<YouTubeVideoEntity> youTubeVideoEntities) throws Exception {
                        return !(youTubeVideoEntities == null || youTubeVideoEntities.size() <= 0);
                    }
                }).doOnNext(//存储
                new Consumer<List<YouTubeVideoEntity>>() {
                    @Override
                    public void accept(@NonNull List<YouTubeVideoEntity> youTubeVideoEntityList) throws Exception {
                        dataManager.saveYouTubeVideoEntityListInDB(youTubeVideoEntityList).subscribeOn(Schedulers.io()).subscribe();
                    }
                });
    }

    //gifs 数据，包装成可用的view需要的实体
    private Observable<List<GifsEntity>> getGifsFromDBObservable(final int gifType) {
        // Reads GIFs of gifType from the DB with PAGE_COUNT (20) as the count; an empty result
        // completes without emitting, so a following concat source takes over.
        LogUtil.printDLog("-----------GifPresenter.getGifsFromDBObservable");
        return dataManager
                .queryGifsEntityForNumInDB(gifType, PAGE_COUNT).filter(//过滤空数据
                        new Predicate<List<GifsEntity>>() {
                            @Override
                            public boolean test(@NonNull List<GifsEntity> gifsEntities) throws Exception {
                                LogUtil.printDLog("打印gif------->" + gifsEntities);
                                return !(gifsEntities == null || gifsEntities.size() <= 0);
                            }
                        });
    }

    /**
     * Index-based GIF DB read: newId and isNow pick the range and limitSize caps it. Empty results
     * are filtered out.
     */
    private Observable<List<GifsEntity>> getGifsFromDBObservable(final int gifType, int limitSize, Long newId, boolean isNow) {
        System.out.println("---------------GifPresenter.getGifsFromDBObservable");
        return dataManager
                .queryGifsEntityForNumAndIndexInDB(gifType, limitSize, newId, isNow).filter(//过滤空数据
                        new Predicate<List<GifsEntity>>() {
                            @Override
                            public boolean test(@NonNull List<GifsEntity> gifsEntities) throws Exception {
                                return !(gifsEntities == null || gifsEntities.size() <= 0);
                            }
                        });
    }

    //网络获取gifs 数据，包装成可用的view需要的实体
    private Observable<List<GifsEntity>> getGifsFromNetObservable(final int gifType, long maxId, Boolean isLast) {
        // Requests GIFs of gifType relative to maxId with isLast (which may be null), converts
        // them, sorts them, and saves them on io without waiting.
        return dataManager.getGifs(new GetGifsParam(mToken, gifType, maxId, isLast))
                .map(//转换并排序
                        new Function<BaseResposeBean<GifsBean>, List<GifsEntity>>() {
                            @Override
                            public List<GifsEntity> apply(@NonNull BaseResposeBean<GifsBean> gifsBeanBaseResposeBean) throws Exception {
                                LogUtil.printDLog("===========执行网络的getNews==============");
                                List<GifsEntity> gifsEntityList = DataAdapterUtil.toGifsEntityList(gifType, gifsBeanBaseResposeBean);
                                // A null conversion becomes an empty list rather than an error.
                                // That list is not filtered, so it still reaches the subscriber,
                                // which then shows news without GIFs and keeps the old id bounds.
                                if (gifsEntityList == null) {
                                    gifsEntityList = new ArrayList<GifsEntity>();
                                } else {
                                    Collections.sort(gifsEntityList, new GifsEntityComparator());
                                }
                                return gifsEntityList;
                            }
                        }).doOnNext(//存储
                        new Consumer<List<GifsEntity>>() {
                            @Override
                            public void accept(@NonNull List<GifsEntity> gifsEntityList) throws Exception {
                                // Runs as its own subscription, so a save failure does not reach
                                // the feed chain.
                                dataManager.saveGifsEntityListInDB(gifsEntityList).subscribeOn(Schedulers.io()).subscribe();
                            }
                        });
    }
}
