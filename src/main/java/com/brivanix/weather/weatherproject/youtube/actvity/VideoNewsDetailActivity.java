/*
 * Shows a video detail screen that plays the video through a VideoFragment and lists related
 * videos below it. initEventAndData reads the video entity from the intent, sets the title, places
 * the fragment through initVedioView, wires up the related-video adapter and requests related
 * videos from the presenter. The presenter delivers them to setRelatedVideoList. Clicking a
 * related item tells the same fragment to play the new video id and updates the title. The back
 * key leaves full screen before it leaves the screen.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.adapter.VedioNewsDetailRecyclerAdapter;
import com.brivanix.weather.weatherproject.youtube.base.BaseActivity;
import com.brivanix.weather.weatherproject.youtube.contract.VedioNewsDetailContract;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioNewsDetailPresenter;
import com.brivanix.weather.weatherproject.youtube.widget.VideoFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.VideoNewsFragment;

import app.notification.AdEventTracker;

import java.util.ArrayList;
import java.util.List;

public class VideoNewsDetailActivity extends BaseActivity<VedioNewsDetailPresenter> implements VedioNewsDetailContract.View {

    @BindView(R.id.video_layout)
    FrameLayout mVedioLayout;
    @BindView(R.id.video_title)
    TextView mVedioTitleView;
    @BindView(R.id.related_vedio_recycler_view)
    RecyclerView mRelatedVedioRecyclerView;

    private YouTubeVideoEntity mYouTubeVideoEntity;
    private List<YouTubeVideoEntity> mRelatedYouTubeVideoEntities;
    private VedioNewsDetailRecyclerAdapter mDetailRecyclerAdapter;

    private FragmentManager mFragmentManager;
    private VideoFragment mVideoFragment;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_video_news_detail;
    }

    @Override
    protected void initEventAndData() {
        mYouTubeVideoEntity = getIntent().getParcelableExtra(VideoNewsFragment.EXTRA_YOUTUBE_NEWS_ENTITY_DETAIL);
        // finish() does not end this method, so the return keeps the later steps from using a null
        // entity.
        if (mYouTubeVideoEntity == null) {
            finish();
            return;
        }
        AdEventTracker.getInstance(mContext).sendEvent("页面展示", "视频详情页面", "安装Youtube情况");
        if (!TextUtils.isEmpty(mYouTubeVideoEntity.getTitle()))
            mVedioTitleView.setText(mYouTubeVideoEntity.getTitle());
        // This list is shared with the adapter, which is built from it and sees every item
        // setRelatedVideoList adds.
        mRelatedYouTubeVideoEntities = new ArrayList<>();
        // Must be assigned before initVedioView, which commits the fragment transaction through
        // it.
        mFragmentManager = getSupportFragmentManager();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        initVedioView();
        mDetailRecyclerAdapter = new VedioNewsDetailRecyclerAdapter(mContext, mRelatedYouTubeVideoEntities);
        mDetailRecyclerAdapter.setOnItemClickListener(new VedioNewsDetailRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, YouTubeVideoEntity youTubeVideoEntity) {
                // mVideoFragment is set in initVedioView before this listener exists; the check
                // also drops clicks that carry no entity.
                if (mVideoFragment != null && youTubeVideoEntity != null){
                    AdEventTracker.getInstance(mContext).sendEvent("相关视频点击", "种类", youTubeVideoEntity.getKind());
                    AdEventTracker.getInstance(mContext).sendEvent("相关视频点击", "标题", youTubeVideoEntity.getTitle());
                    mVideoFragment.playVideo(youTubeVideoEntity.getVideoId());
                    mVedioTitleView.setText(youTubeVideoEntity.getTitle());
                }
            }
        });
        mRelatedVedioRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRelatedVedioRecyclerView.setAdapter(mDetailRecyclerAdapter);
        mPresenter.getRelatedVideoList(null, mYouTubeVideoEntity.getVideoId());
    }

    private void initVedioView() {
        AdEventTracker.getInstance(mContext).sendEvent("视频播放", "Youtube方式");
        AdEventTracker.getInstance(mContext).sendEvent("视频播放", "播放种类"+mYouTubeVideoEntity.getKind()+":播放id"+mYouTubeVideoEntity.getVideoId());
        mVideoFragment = VideoFragment.newInstance(mYouTubeVideoEntity.getVideoId());
        // The fragment replaces anything in the video container and is tagged with the entity id
        // converted to a string.
        mFragmentManager.beginTransaction().replace(R.id.video_layout, mVideoFragment, mYouTubeVideoEntity.getId() + "").commit();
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
        // Appends to the shared list, so repeated deliveries accumulate; the adapter is set again
        // and notified so it redraws.
        mRelatedYouTubeVideoEntities.addAll(list);
        mRelatedVedioRecyclerView.setAdapter(mDetailRecyclerAdapter);
        mDetailRecyclerAdapter.notifyDataSetChanged();
    }
    @Override
    public void onBackPressed() {
        // While the player is full screen, back minimizes it instead of closing the screen; the
        // default back handling runs only otherwise.
        if (VideoFragment.isFullScreen())
            mVideoFragment.minimize();
        else
            super.onBackPressed();
    }

}
