/*
 * Shows a video detail screen that plays a video inside a WebView and lists related videos below
 * it. initEventAndData reads the video entity from the launching intent, sets the title, prepares
 * the player through initVedioView, wires up the related-video adapter and asks the presenter for
 * related videos. The presenter answers through setRelatedVideoList. The pageFinished flag links
 * the WebViewClient callbacks and the item click handler. Before the page has finished loading, a
 * clicked video is queued by swapping in a new client; afterwards it plays at once through a
 * JavaScript call.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.adapter.VedioNewsDetailRecyclerAdapter;
import com.brivanix.weather.weatherproject.youtube.base.BaseActivity;
import com.brivanix.weather.weatherproject.youtube.contract.VedioNewsDetailContract;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioNewsDetailPresenter;
import com.brivanix.weather.weatherproject.youtube.utils.WebViewUtil;
import com.brivanix.weather.weatherproject.youtube.fragment.VideoNewsFragment;

import app.notification.AdEventTracker;

import java.util.ArrayList;
import java.util.List;

public class VideoNewsDetaiForWebViewActivity extends BaseActivity<VedioNewsDetailPresenter> implements VedioNewsDetailContract.View {
    @BindView(R.id.video_layout)
    WebView mVideoLayout;
    @BindView(R.id.video_load_progress)
    ProgressBar mVideoProgressBar;
    @BindView(R.id.video_title)
    TextView mVideoTitleView;
    @BindView(R.id.related_vedio_recycler_view)
    RecyclerView mRelatedVideoRecyclerView;

    private YouTubeVideoEntity mYouTubeVideoEntity;
    private List<YouTubeVideoEntity> mRelatedYouTubeVideoEntities;
    private VedioNewsDetailRecyclerAdapter mDetailRecyclerAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Either WebViewClient sets this to true once the page has loaded, and nothing resets it, so
     * after the first load every related-video click plays at once.
     */
    boolean pageFinished = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_video_news_detai_for_web_view;
    }

    @Override
    protected void initEventAndData() {
        mYouTubeVideoEntity = getIntent().getParcelableExtra(VideoNewsFragment.EXTRA_YOUTUBE_NEWS_ENTITY_DETAIL);
        // finish() does not stop this method, so the return is needed; every later step
        // dereferences mYouTubeVideoEntity.
        if (mYouTubeVideoEntity == null) {
            finish();
            return;
        }
        AdEventTracker.getInstance(mContext).sendEvent("页面展示", "视频详情页面", "未安装Youtube情况");
        // An empty or null title leaves the title view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(mYouTubeVideoEntity.getTitle()))
            mVideoTitleView.setText(mYouTubeVideoEntity.getTitle());
        // The adapter keeps this same list, so it must exist before the adapter is built, and
        // setRelatedVideoList fills it in place.
        mRelatedYouTubeVideoEntities = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        initVedioView();
        mDetailRecyclerAdapter = new VedioNewsDetailRecyclerAdapter(mContext, mRelatedYouTubeVideoEntities);
        mDetailRecyclerAdapter.setOnItemClickListener(new VedioNewsDetailRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, final YouTubeVideoEntity youTubeVideoEntity) {
                if (youTubeVideoEntity != null) {
                    // If the page is not ready yet, the client is replaced so that when loading
                    // ends the clicked video plays instead of the one initVedioView queued.
                    if (!pageFinished){
                        WebViewUtil.setWebView(mVideoLayout);
                        mVideoProgressBar.setVisibility(View.VISIBLE);
                        mVideoLayout.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                pageFinished = true;
                                mVideoProgressBar.setVisibility(View.GONE);
                                mVideoLayout.loadUrl("javascript:loadVideoById('" + youTubeVideoEntity.getVideoId() + "','1','small')");
                            }
                        });
                    } else {
                        mVideoProgressBar.setVisibility(View.GONE);
                        // The page has already loaded, so its loadVideoById function is called
                        // directly to switch videos without reloading.
                        mVideoLayout.loadUrl("javascript:loadVideoById('" + youTubeVideoEntity.getVideoId() + "','1','small')");
                    }
                    AdEventTracker.getInstance(mContext).sendEvent("相关视频点击", "种类", youTubeVideoEntity.getKind());
                    AdEventTracker.getInstance(mContext).sendEvent("相关视频点击", "标题", youTubeVideoEntity.getTitle());
                    mVideoTitleView.setText(youTubeVideoEntity.getTitle());
                }
            }
        });
        mRelatedVideoRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRelatedVideoRecyclerView.setAdapter(mDetailRecyclerAdapter);
        // The request is made last so the list, adapter and recycler view are all in place when
        // setRelatedVideoList delivers results.
        mPresenter.getRelatedVideoList(null, mYouTubeVideoEntity.getVideoId());
    }

    /**
     * Needs mYouTubeVideoEntity to be set already. It sends playback analytics, configures the
     * WebView and shows the progress bar until the page reports that it has finished.
     */
    private void initVedioView() {
        AdEventTracker.getInstance(mContext).sendEvent("视频播放", "WebView方式");
        AdEventTracker.getInstance(mContext).sendEvent("视频播放", "播放种类"+mYouTubeVideoEntity.getKind()+":播放id"+mYouTubeVideoEntity.getVideoId());
        WebViewUtil.setWebView(mVideoLayout);
        mVideoProgressBar.setVisibility(View.VISIBLE);
        mVideoLayout.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished = true;
                // Guards against the callback arriving after the bound views have been cleared.
                if (mVideoLayout != null) {
                    mVideoProgressBar.setVisibility(View.GONE);
                    mVideoLayout.loadUrl("javascript:loadVideoById('" + mYouTubeVideoEntity.getVideoId() + "','1','small')");
                }
            }
        });
    }

    @Override
    public void useNightMode(boolean isNight) {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setRelatedVideoList(List<YouTubeVideoEntity> list) {
        // Appends rather than replaces, so a second delivery adds to the existing entries. Setting
        // the adapter again and notifying it redraws the whole list.
        mRelatedYouTubeVideoEntities.addAll(list);
        mRelatedVideoRecyclerView.setAdapter(mDetailRecyclerAdapter);
        mDetailRecyclerAdapter.notifyDataSetChanged();
    }

}
