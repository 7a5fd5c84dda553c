/*
 * Shows a progress bar while the presenter decides which home page to show, then fills the content
 * frame with one of two child fragments or, on failure, an empty layout with a refresh button.
 * initEventAndData starts the request, and the presenter answers through showHomeCommonFragment,
 * showHomeSimpleFragment or initDataError. Each answer hides the progress bar and shows either the
 * frame or the empty layout. The refresh button sends the same request again and goes back to the
 * loading state.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.BaseFragment;
import com.brivanix.weather.weatherproject.youtube.contract.HomeSelectContract;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeSelectPresenter;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;

public class HomeSelectFragment extends BaseFragment<HomeSelectPresenter> implements HomeSelectContract.View {
    @BindView(R.id.content_frame_layout)
    FrameLayout contentFrameLayout;
    @BindView(R.id.refresh_btn)
    Button mRefreshBtn;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.load_progress_bar)
    ProgressBar mProgressBar;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The flag is set before super.onViewCreated runs, so anything that reads it during that
        // call already sees true.
        setIsVisibleToUser(true);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_select;
    }

    @Override
    protected void initEventAndData() {
        // Starts the choice; the result comes back later through one of the three view callbacks
        // below.
        mPresenter.selectFragment();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void showHomeCommonFragment() {
        mProgressBar.setVisibility(View.GONE);
        LogUtil.printDLog("显示HomeCommon");
        contentFrameLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        HomeFragment homeFragment = new HomeFragment();
        // Uses replace, so a child restored with the activity, or shown by an earlier answer, gives
        // way to this one instead of stacking under it.
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame_layout, homeFragment).commit();
    }

    @Override
    public void showHomeSimpleFragment(NewsCategory newsCategory) {
        mProgressBar.setVisibility(View.GONE);
        LogUtil.printDLog("显示HomeSimple");
        contentFrameLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        // Replace here too, so moving from the common layout to the simple one after a refresh
        // drops the earlier child.
        HomeNewsItemFragment homeNewsItemFragment = HomeNewsItemFragment.newInstance(newsCategory, false);
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame_layout, homeNewsItemFragment).commit();
    }

    @Override
    public void initDataError() {
        // Error state: the frame is hidden and the empty layout, which holds the refresh button,
        // is shown.
        mProgressBar.setVisibility(View.GONE);
        contentFrameLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.refresh_btn)
    public void onViewClicked() {
        // Sends the same request again and swaps the empty layout for the progress bar until a
        // callback answers.
        mPresenter.selectFragment();
        mEmptyLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);

    }
}
