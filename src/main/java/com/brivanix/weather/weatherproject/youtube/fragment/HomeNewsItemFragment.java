/*
 * Shows one news category as a scrolling list that mixes news articles, YouTube videos and GIFs,
 * with pull-to-refresh and load-more paging. newInstance puts the category and an order flag into
 * the argument bundle. initEventAndData reads them, wires up the list, adapter and listeners, and
 * asks the presenter for the first page. The presenter sends results back through addData, which
 * appends, and refreshData, which prepends, both into newsEntities. Paging and refresh use the IDs
 * of the last and first NewsEntity in that list, skipping videos and GIFs. A tap opens a detail
 * screen chosen by the item's type.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.actvity.GifDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.HomeNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetaiForWebViewActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.adapter.HomeNewsComplexAdapter;
import com.brivanix.weather.weatherproject.youtube.base.BaseFragment;
import com.brivanix.weather.weatherproject.youtube.contract.HomeNewsItemContract;
import com.brivanix.weather.weatherproject.youtube.model.bean.INewsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeNewsItemPresenter;
import com.brivanix.weather.weatherproject.youtube.utils.DividerLine;
import com.brivanix.weather.weatherproject.youtube.utils.EndlessRecyclerOnScrollListener;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.utils.SystemUtil;
import com.brivanix.weather.weatherproject.youtube.app.Constants;

import app.notification.AdEventTracker;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsItemFragment extends BaseFragment<HomeNewsItemPresenter> implements SwipeRefreshLayout.OnRefreshListener, HomeNewsItemContract.View {

    /**
     * Bundle keys for the category and the order flag; newInstance writes both, and onViewCreated
     * and initEventAndData read them back.
     */
    private static final String ARG_BEAN = "news_cat";
    public static final String ARG_ORDER_FLAG = "order_flag";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bga_refresh_layout)
    SwipeRefreshLayout swipRefreshLayout;
    private NewsCategory newsCategory;
    private HomeNewsComplexAdapter homeNewsRecyclerAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Backing list handed to the adapter; it is created once in initEventAndData, and the data
     * methods change it in place before notifying the adapter.
     */
    private List<INewsBean> newsEntities;
    /**
     * Set once in initEventAndData; it decides whether a video tap opens VideoNewsDetailActivity
     * or VideoNewsDetaiForWebViewActivity.
     */
    private boolean isInstallYoutube = false;
    /**
     * 是否是 order 界面的Fragment 默认是false
     */
    private boolean isOrderFragment = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.printDLog("------------>HomeNewsItemFragment::arg-->" + getArguments());
        // Pages built with the flag false mark themselves visible before the base setup runs;
        // HomeFragment passes true, so its pages skip this step.
        isOrderFragment = getArguments().getBoolean(ARG_ORDER_FLAG, false);
        if (!isOrderFragment) {
            //默认 首先显示在这个界面
            setIsVisibleToUser(true);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // re-render the item at position 2 once the page becomes visible
        System.out.println("--------HomeNewsItemFragment.setUserVisibleHint---------->" + isVisibleToUser);
        // The null check skips the redraw when the visibility hint arrives before initEventAndData
        // has built the adapter.
        if (isVisibleToUser && homeNewsRecyclerAdapter != null
                ) {
            homeNewsRecyclerAdapter.notifyItemChanged(2);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public HomeNewsItemFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the category as a Parcelable and the order flag in the arguments, so both survive
     * when the framework recreates the fragment through the empty constructor.
     */
    public static HomeNewsItemFragment newInstance(NewsCategory bean, boolean isOrderFlag) {
        HomeNewsItemFragment fragment = new HomeNewsItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BEAN, bean);
        args.putBoolean(ARG_ORDER_FLAG, isOrderFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item;
    }

    @Override
    protected void initEventAndData() {
        newsCategory = getArguments().getParcelable(ARG_BEAN);
        newsEntities = new ArrayList<>();
        // The adapter is built before the presenter is asked for data, so results delivered
        // through addData find it in place.
        homeNewsRecyclerAdapter = new HomeNewsComplexAdapter(mContext, newsEntities, true);
        homeNewsRecyclerAdapter.setListData(this.newsEntities);
        isInstallYoutube = SystemUtil.isAppInstalled(mContext, Constants.YOUTUBE_PCK_NAME);
        //使用适配器
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);


        //设置分割线
        DividerLine  line = new DividerLine(1);
        line.setSize(1);
        line.setColor(0xff080808);
        recyclerView.addItemDecoration(line);

        recyclerView.setAdapter(homeNewsRecyclerAdapter);
        mPresenter.initData(newsCategory);
        swipRefreshLayout.setOnRefreshListener(this);
        swipRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        homeNewsRecyclerAdapter.setOnItemClickListener(new HomeNewsComplexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, INewsBean bean) {
                Intent intent;
                // Each item type sends its analytics events and then opens its own detail screen.
                // News passes only its ID, while videos and GIFs pass the whole entity. Items of
                // any other type do nothing.
                if (bean instanceof NewsEntity) {
                    NewsEntity newsEntity = (NewsEntity) bean;
                    AdEventTracker.getInstance(mContext).sendEvent("新闻浏览", "新闻种类", newsEntity.getCatId());
                    AdEventTracker.getInstance(mContext).sendEvent("新闻浏览", "新闻来源", newsEntity.getSource());

                    intent = new Intent(mContext, HomeNewsDetailActivity.class);
                    intent.putExtra(HomeNewsDetailActivity.INTENT_ARG_NEWS_ID, newsEntity.getId());
                    startActivity(intent);
                }else if(bean instanceof YouTubeVideoEntity){
                    YouTubeVideoEntity youTubeVideoEntity = (YouTubeVideoEntity) bean;
                    //视频种类
                    AdEventTracker.getInstance(mContext).sendEvent("新闻中的视频浏览" , "视频种类" , youTubeVideoEntity.getKind());
                    if(isInstallYoutube){
                        intent = new Intent(mActivity, VideoNewsDetailActivity.class);
                    }else {
                        intent = new Intent(mActivity, VideoNewsDetaiForWebViewActivity.class);
                    }
                    intent.putExtra(VideoNewsFragment.EXTRA_YOUTUBE_NEWS_ENTITY_DETAIL,youTubeVideoEntity);
                    startActivity(intent);
                }else if(bean instanceof GifsEntity){
                    GifsEntity gifsEntity = (GifsEntity) bean;
                    AdEventTracker.getInstance(mContext).sendEvent("新闻中的Gif浏览" ,"来源" , gifsEntity.getSource());
                    intent = new Intent(mActivity , GifDetailActivity.class);
                    intent.putExtra(GifDetailActivity.GIF_DETAIL_EXTRA ,gifsEntity);
                    startActivity(intent);
                }

            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {

                // Load-more runs only when the list holds at least one NewsEntity, whose ID serves
                // as the paging cursor; a list of only videos and GIFs never pages. For example,
                // with [news 10, video, news 7, gif] the cursor is 7.
                if (newsEntities.size() > 0) {
                    NewsEntity newsEntity = getEndNewsEntity();
                    if (newsEntity != null) {
                        mPresenter.loadMoreData(newsCategory, newsEntity.getId());
                        AdEventTracker.getInstance(mContext).sendEvent("news页面" , "数据加载更多");
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void addData(List<INewsBean> newsList) {
        // Appends the new page after the existing items, then redraws the whole list.
        this.newsEntities.addAll(newsList);
        homeNewsRecyclerAdapter.notifyDataSetChanged();
        System.out.println(newsCategory.getId()+"------更新后的数据------>" + this.newsEntities);
    }

    @Override
    public void refreshData(List<INewsBean> newsList) {
        // Inserting at index 0 puts newer items above the current ones; with [A, B] and a refresh
        // of [X], the list becomes [X, A, B].
        this.newsEntities.addAll(0, newsList);
        homeNewsRecyclerAdapter.notifyDataSetChanged();
        System.out.println("更新后的数据------>" + this.newsEntities);
    }


    @Override
    public void showLoading() {
        // Called by the presenter; it only controls the swipe layout's spinner.
        swipRefreshLayout.setRefreshing(true);
    }

    @Override
    public void endLoading() {
        swipRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // With no NewsEntity in the list yet, refresh falls back to a full initial load; otherwise
        // the first article's ID is the cursor for fetching newer items.
        NewsEntity newsEntity = getFirstNewsEntity();
        if (newsEntity == null) {
            mPresenter.initData(newsCategory);
        } else {
            mPresenter.refreshData(newsCategory, newsEntity.getId());
        }
        AdEventTracker.getInstance(mContext).sendEvent("news页面" , "数据刷新");
    }

    /**
     * Scans from the front and returns the first NewsEntity, or null if there is none; an
     * exception during the scan is printed and also yields null.
     */
    private NewsEntity getFirstNewsEntity() {

        try {
            for (INewsBean newsBean : newsEntities) {
                if (newsBean instanceof NewsEntity) {
                    return (NewsEntity) newsBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scans from the back for the last NewsEntity, which serves as the load-more cursor; returns
     * null when none is found or the scan throws.
     */
    private NewsEntity getEndNewsEntity() {
        try {
            for (int i = newsEntities.size() - 1; i >= 0; i--) {
                if (newsEntities.get(i) instanceof NewsEntity) {
                    return (NewsEntity) newsEntities.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
