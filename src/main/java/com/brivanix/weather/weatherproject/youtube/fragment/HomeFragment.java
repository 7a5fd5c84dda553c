/*
 * Shows news categories as swipeable tabs, with one HomeNewsItemFragment per category. On setup it
 * asks the presenter for the category list and shows a spinner. The presenter answers through
 * setNewsCatList or getDataError, which switch between the content layout and an empty layout with
 * a refresh button. The refresh button repeats the same request.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.adapter.HomeFragmentPagerAdapter;
import com.brivanix.weather.weatherproject.youtube.base.BaseFragment;
import com.brivanix.weather.weatherproject.youtube.contract.HomeContract;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.refresh_btn)
    Button mRefreshBtn;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.loading_progress_bar)
    ProgressBar mProgressBar;

    private List<Fragment> homeNewsItemFragments;
    private HomeFragmentPagerAdapter mAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The flag is set before the base onViewCreated call, so that call already sees this
        // fragment as visible.
        setIsVisibleToUser(true);
        super.onViewCreated(view, savedInstanceState);
    }

    public HomeFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        System.out.println("-------------------HomeFragment.initEventAndData-------------------");
        // The request goes out first and then the spinner is shown; only setNewsCatList or
        // getDataError hide the spinner again.
        mPresenter.getNewsCatList();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void setNewsCatList(List<NewsCategory> categoryList) {
        mProgressBar.setVisibility(View.GONE);
        // A null or empty list shows the empty layout with its refresh button, as an error does.
        if (categoryList != null && categoryList.size() > 0) {
            mContentLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            // A fresh fragment list and adapter are built on every successful load, replacing the
            // pages from any earlier load.
            homeNewsItemFragments = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); i++) {
                // Passing true as the order flag means each page skips marking itself visible in
                // its own onViewCreated.
                homeNewsItemFragments.add(HomeNewsItemFragment.newInstance(categoryList.get(i), true));
            }
            mAdapter = new HomeFragmentPagerAdapter(getFragmentManager(), categoryList, homeNewsItemFragments);
            viewPager.setAdapter(mAdapter);
            // The offscreen limit equals the category count, so every page stays alive once
            // created. For example, with 5 categories the farthest page is 4 away, which is within
            // the limit.
            viewPager.setOffscreenPageLimit(categoryList.size());
            // Tabs are built from the pager's adapter, so the adapter must be set first.
            tabLayout.setupWithViewPager(viewPager);
        } else {
            getDataError();
        }
    }

    @Override
    public void getDataError() {
        mProgressBar.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.refresh_btn)
    public void onViewClicked() {
        // The empty layout is hidden and the spinner shown while the request is pending; the
        // content layout stays as it was until the presenter answers.
        mPresenter.getNewsCatList();
        mProgressBar.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }
}
