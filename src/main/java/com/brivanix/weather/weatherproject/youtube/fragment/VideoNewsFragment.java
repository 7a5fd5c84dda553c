/*
 * Lists YouTube videos of one kind in a pull-to-refresh RecyclerView, with a VideoKindLayout bar
 * above it for picking the kind. The presenter is asked for the current kind on start, on pull and
 * on a kind click. It answers through refreshData, which replaces the list, or addData, which
 * appends a page. Each answer stores the page token that the endless scroll listener passes back
 * when the end of the list is reached. Scroll callbacks slide the bar out on downward scrolls away
 * from the top and back in on upward ones, and image loading pauses during a fling. Tapping a
 * video opens a native player screen or a web view screen.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetaiForWebViewActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.adapter.VedioNewsNoVedioRecyclerAdapter;
import com.brivanix.weather.weatherproject.youtube.base.BaseFragment;
import com.brivanix.weather.weatherproject.youtube.contract.VedioNewsContract;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioNewsPresenter;
import com.brivanix.weather.weatherproject.youtube.utils.EndlessRecyclerOnScrollListener;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.utils.OnVerticalScrollListener;
import com.brivanix.weather.weatherproject.youtube.utils.SystemUtil;
import com.brivanix.weather.weatherproject.youtube.widget.VideoKindLayout;
import com.brivanix.weather.weatherproject.youtube.app.Constants;
import com.bumptech.glide.Glide;

import app.notification.AdEventTracker;

import java.util.ArrayList;
import java.util.List;

public class VideoNewsFragment extends BaseFragment<VedioNewsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, VedioNewsContract.View,VideoKindLayout.OnItemClickListener {
    @BindView(R.id.vedio_recycler_view)
    RecyclerView vedioRecyclerView;
    @BindView(R.id.bga_refresh_layout)
    SwipeRefreshLayout swipRefreshLayout;
    @BindView(R.id.video_kind_layout)
    VideoKindLayout mVideoKindLayout;
    /**
     * Read at tap time to pick the detail screen; it is set at the end of initEventAndData.
     */
    private boolean isInstallYoutube=false;
    public static final String EXTRA_YOUTUBE_NEWS_ENTITY_DETAIL = "extra_youtube_news_entity_detail";
    /**
     * Passed to the adapter in initRecyclerView; addData and refreshData change its contents and
     * then call notifyDataSetChanged.
     */
    private List<YouTubeVideoEntity> mListData;
    private VedioNewsNoVedioRecyclerAdapter mVedioNewsRecyclerAdapter;
    /**
     * Token from the last answer; loadMoreData gets it to fetch the following page.
     */
    private String mPageToken;
    private LinearLayoutManager mLinearLayoutManager;
    public static final int REQUEST_SEARCH = 427;
    /**
     * Kind used for every request; it starts as comedy and changes when an item in the bar is
     * clicked.
     */
    private VideoKindLayout.ItemType mItemType= VideoKindLayout.ItemType.comedy;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setIsVisibleToUser(true);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_news;
    }
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;

    @Override
    protected void initEventAndData() {

        // Created only once, so if this runs again for a new view the earlier list is kept.
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        // Show animation: the bar starts one of its own heights above its place (-1.0 on Y) and
        // slides down to it over 300 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bar stays GONE while it slides and becomes VISIBLE only when the slide ends.
                mVideoKindLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mVideoKindLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Hide animation: the bar slides up by its own height over 300 ms and is then set to GONE.
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(300);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mVideoKindLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mVideoKindLayout.setVisibility(View.GONE);
                // If the list is back at its first item when the hide ends, the bar is shown and
                // slid in again, so it is not left hidden at the top.
                if(mLinearLayoutManager.findFirstVisibleItemPosition()==0) {
                    mVideoKindLayout.setVisibility(View.VISIBLE);
                    mVideoKindLayout.startAnimation(mShowAction);
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // Built before initRecyclerView, which attaches it, and before the scroll listeners that
        // query it.
        mLinearLayoutManager = new LinearLayoutManager(mContext);

        initRefreshLayout();
        initRecyclerView();
        mVideoKindLayout.setOnItemClickListener(this);
        // First request, for the default kind; the answer fills mListData through refreshData or
        // addData.
        mPresenter.initData(mItemType);
        // Checked after initRecyclerView, which does its own check for the adapter; the tap
        // handler reads this copy.
        isInstallYoutube= SystemUtil.isAppInstalled(mContext,Constants.YOUTUBE_PCK_NAME);

    }



    private void initRefreshLayout() {
        swipRefreshLayout.setEnabled(true);
        swipRefreshLayout.setOnRefreshListener(this);
        swipRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }


    private void initRecyclerView() {
        vedioRecyclerView.setLayoutManager(mLinearLayoutManager);
        vedioRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mVedioNewsRecyclerAdapter = new VedioNewsNoVedioRecyclerAdapter(mActivity, mContext, mListData,SystemUtil.isAppInstalled(mContext, Constants.YOUTUBE_PCK_NAME));
        mVedioNewsRecyclerAdapter.setOnItemClickListener(new VedioNewsNoVedioRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, YouTubeVideoEntity youTubeVideoEntity) {
                Intent intent = null;
                // The native player screen needs YouTube installed and the app-wide player flag
                // on; otherwise the web view screen opens. Both get the entity under
                // EXTRA_YOUTUBE_NEWS_ENTITY_DETAIL.
                if(isInstallYoutube&& MyApplication.isVedioPlayerEnabled){
                    intent = new Intent(mActivity, VideoNewsDetailActivity.class);

                }else {
                    intent = new Intent(mActivity, VideoNewsDetaiForWebViewActivity.class);
                }
                intent.putExtra(EXTRA_YOUTUBE_NEWS_ENTITY_DETAIL, youTubeVideoEntity);
                startActivity(intent);

            }
        });
        vedioRecyclerView.setAdapter(mVedioNewsRecyclerAdapter);
        vedioRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Nothing more is requested while the list is empty, so no page load starts before
                // the first answer has arrived.
                if (mListData.size() > 0) {
                    mPresenter.loadMoreData(mPageToken);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {

                    // 当屏幕停止滚动或手指拖动，恢复加载图片
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Any exception from Glide is printed and ignored, so a scroll callback
                        // never stops the list.
                        try {
                            Glide.with(mContext).resumeRequests();
                            LogUtil.printDLog("==========恢复加载===========");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // 当屏幕惯性滚动，暂停加载
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            Glide.with(mContext).pauseRequests();
                            LogUtil.printDLog("==========暂停加载===========");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }


            }
        });
        vedioRecyclerView.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledUp() {

                // Upward scroll: if the bar is hidden, it simply appears when the first item is
                // visible and slides in anywhere else.
                if(mVideoKindLayout.getVisibility()!=View.VISIBLE) {
                    if(mLinearLayoutManager.findFirstVisibleItemPosition()==0){
                        mVideoKindLayout.setVisibility(View.VISIBLE);
                    }else {
                        mVideoKindLayout.startAnimation(mShowAction);
                    }
                }

            }

            @Override
            public void onScrolledDown() {
                // Downward scroll: the bar stays while the first item is visible; past that, a bar
                // that is not GONE slides out.
                if(mLinearLayoutManager.findFirstVisibleItemPosition()==0){
                }else {
                    if(mVideoKindLayout.getVisibility()!=View.GONE) {
                        mVideoKindLayout.startAnimation(mHiddenAction);
                    }
                }


            }

            @Override
            public void onScrolledToTop() {
                // Reaching the top follows the same rule as an upward scroll.
                if(mVideoKindLayout.getVisibility()!=View.VISIBLE) {
                    if(mLinearLayoutManager.findFirstVisibleItemPosition()==0){
                        mVideoKindLayout.setVisibility(View.VISIBLE);
                    }else{
                        mVideoKindLayout.startAnimation(mShowAction);
                    }
                }

            }

            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void scroll(int dy) {

            }
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void addData(String token, List<YouTubeVideoEntity> list) {
        // The token is replaced before the page is appended, so the next onLoadMore asks for the
        // page after this one.
        mPageToken = token;
        LogUtil.printDLog("==========addData============" + list);
        // Appends to the existing list; initEventAndData makes sure the list exists by this point.
        mListData.addAll(list);
        mVedioNewsRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(String token, List<YouTubeVideoEntity> list) {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        // The list is cleared first and then filled, so the adapter shows only the new first page.
        mListData.clear();
        mPageToken = token;
        mListData.addAll(list);
        mVedioNewsRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoading() {
        swipRefreshLayout.setRefreshing(true);
    }

    @Override
    public void endLoad() {
        swipRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        AdEventTracker.getInstance(mContext).sendEvent("视频页面", "更新视频");
        // Refreshing keeps the current kind; the event is logged before the request is sent.
        mPresenter.refreshData(mItemType);
    }

    @Override
    public void onItemClick(VideoKindLayout.ItemType itemType) {
        LogUtil.printDLog("------------>"+itemType);
        // The kind is stored before the request, so later refreshes and page loads use it too. The
        // new list arrives through the same callbacks as at start.
        mItemType=itemType;
        mPresenter.initData(mItemType);
        AdEventTracker.getInstance(mContext).sendEvent("视频种类点击","点击种类",itemType.toString());


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
