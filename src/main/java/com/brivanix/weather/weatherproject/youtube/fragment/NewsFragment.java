/*
 * Hosts HomeSelectFragment in its all_content container and starts the presenter's data load once
 * its view is set up. The presenter is supplied through injection from the fragment component.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.BaseFragment;
import com.brivanix.weather.weatherproject.youtube.contract.NewsContract;
import com.brivanix.weather.weatherproject.youtube.presenter.NewsPresenter;

public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setIsVisibleToUser(true);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        // The presenter load starts before the child is added; the child then runs its own
        // selection through its own presenter.
        mPresenter.initData();
        HomeSelectFragment homeSelectFragment = new HomeSelectFragment();
        // Replaces the child, so one restored with the activity does not stay under the new one.
        getChildFragmentManager().beginTransaction().replace(R.id.all_content, homeSelectFragment).commit();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
}
