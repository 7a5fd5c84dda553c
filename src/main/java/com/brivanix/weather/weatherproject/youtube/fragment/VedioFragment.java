/*
 * Holds VideoNewsFragment as its only child in all_content. It is marked visible before the base
 * class handles the view, and its presenter is supplied by the fragment component.
 */
package com.brivanix.weather.weatherproject.youtube.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.BaseFragment;
import com.brivanix.weather.weatherproject.youtube.contract.VedioContract;
import com.brivanix.weather.weatherproject.youtube.presenter.VedioPresenter;

public class VedioFragment extends BaseFragment<VedioPresenter> implements VedioContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vedio;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setIsVisibleToUser(true);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected void initEventAndData() {

        VideoNewsFragment videoNewsFragment = new VideoNewsFragment();
        // Uses replace rather than add, so a child that the fragment manager restores after
        // recreation is swapped out instead of doubled.
        getChildFragmentManager().beginTransaction().replace(R.id.all_content, videoNewsFragment).commit();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
}
