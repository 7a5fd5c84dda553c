/*
 * Shows one GIF passed in through the intent, with a two-column staggered grid of related GIFs
 * below it. initEventAndData reads the entity and asks the presenter for related GIFs. It then
 * builds the dialog, the list, the layout manager and the adapter, and wires the toolbar. The
 * presenter answers through the view methods, chiefly setRelatedGifs, which refills the list the
 * adapter was given. Header download and share clicks go to the presenter with the entity this
 * screen shows, and tapping a related GIF opens another instance of this activity for it.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.adapter.GifDetailRecyclerViewAdapter;
import com.brivanix.weather.weatherproject.youtube.base.BaseActivity;
import com.brivanix.weather.weatherproject.youtube.contract.GifDetailContract;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.presenter.GifDetailPresenter;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;

import app.notification.AdEventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Gif详情界面
 */
public class GifDetailActivity extends BaseActivity<GifDetailPresenter> implements GifDetailContract.View {

    /**
     * Intent key holding the GifsEntity parcelable; the item click handler below puts the tapped
     * entity under this same key.
     */
    public static final String GIF_DETAIL_EXTRA = "gif_detail_extra";

    @BindView(R.id.iv_list) ImageView mIvList;
    @BindView(R.id.tool_bar) Toolbar toolBar;
    @BindView(R.id.center_title) TextView centerTitle;
    @BindView(R.id.top_layout) FrameLayout topLayout;
    @BindView(R.id.related_gifs_recycler_view) RecyclerView relatedGifsRecyclerView;

    private ProgressDialog mProgressDialog;
    /**
     * Entity shown on this screen, set once from the intent; the download and share handlers use
     * it regardless of the entity they are passed.
     */
    private GifsEntity gifsEntity;
    /**
     * Backing list handed to the adapter; setRelatedGifs clears and refills this same instance
     * rather than assigning a new list.
     */
    private List<GifsEntity> mRelatedGifListData;
    private GifDetailRecyclerViewAdapter mAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private int catId = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_gif_detail;
    }

    @Override
    protected void initEventAndData() {
        // An absent extra yields null, and the screen closes at once without building any views or
        // state, so the dialog and adapter stay null.
        gifsEntity = getIntent().getParcelableExtra(GIF_DETAIL_EXTRA);
        if (gifsEntity == null) {
            finish();
        } else {
            LogUtil.printDLog("显示gif-->" + gifsEntity.getId());
            LogUtil.printDLog("显示gif-->" + gifsEntity.getUrl());

            AdEventTracker.getInstance(this).sendEvent("进入界面", "Gif详情页面");

            mPresenter.getRelatedGifs(gifsEntity);
            mProgressDialog = new ProgressDialog(mContext);
            catId = 1;
            if (mRelatedGifListData == null) {
                mRelatedGifListData = new ArrayList<>();
            }
            // Two columns in a vertical stagger, so items of different heights pack without row
            // alignment.
            mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // The shown entity goes to the adapter along with the related list, and the header
            // click callbacks below receive an entity.
            mAdapter = new GifDetailRecyclerViewAdapter(mContext, mRelatedGifListData, gifsEntity);
            initRecyclerView();
            setToolBar(toolBar, "");
            centerTitle.setText(getResources().getString(R.string.gif_bottom_text));
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mIvList.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        mAdapter.setOnItemClickListener(new GifDetailRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GifsEntity gifsEntity) {
                if (gifsEntity != null) {
                    LogUtil.printDLog("点击gif---->" + gifsEntity.getId());
                    LogUtil.printDLog("点击gif---->" + gifsEntity.getUrl());
                    // Starts a fresh copy of this same screen for the tapped GIF, so browsing
                    // related GIFs stacks activities and Back returns through them one at a time.
                    Intent intent = new Intent(GifDetailActivity.this, GifDetailActivity.class);
                    intent.putExtra(GIF_DETAIL_EXTRA, gifsEntity);
                    startActivity(intent);
                }
            }

            @Override
            public void onHeaderImgDownloadClick(GifsEntity gifsEntity) {
                AdEventTracker.getInstance(GifDetailActivity.this).sendEvent("Gif详情界面点击", "下载按钮点击");

                // Uses the field, not the parameter, so the download is always for the GIF this
                // screen was opened with; sharing below does the same.
                mPresenter.downloadGif(GifDetailActivity.this.gifsEntity);
            }

            @Override
            public void onHeaderImgShareClick(GifsEntity gifsEntity) {
                AdEventTracker.getInstance(GifDetailActivity.this).sendEvent("Gif详情界面点击", "分享按钮点击");

                mPresenter.shareGif(GifDetailActivity.this.gifsEntity);
            }
        });
        relatedGifsRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        relatedGifsRecyclerView.setAdapter(mAdapter);
        relatedGifsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets are in pixels: every item gets 8 on the left, right and bottom, so two
                // neighbouring columns sit 16 apart. Only adapter position 0 also gets 8 on top,
                // so position 1 starts with a top offset of 0.
                int spacing = 8;
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing;

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing;
                }
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgressDialog() {
        // The null check covers a call after initEventAndData closed the screen before creating
        // the dialog.
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Override
    public void cancelProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void setRelatedGifs(List<GifsEntity> relatedGifs) {
        // A null result leaves the current list as it is, while an empty list clears it.
        if (relatedGifs != null) {
            mRelatedGifListData.clear();
            mRelatedGifListData.addAll(relatedGifs);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void useNightMode(boolean isNight) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
