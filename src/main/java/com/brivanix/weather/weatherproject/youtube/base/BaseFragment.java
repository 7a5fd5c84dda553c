package com.brivanix.weather.weatherproject.youtube.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.youtube.di.component.DaggerFragmentComponent;
import com.brivanix.weather.weatherproject.youtube.di.component.FragmentComponent;
import com.brivanix.weather.weatherproject.youtube.utils.ToastUtil;

import javax.inject.Inject;

/**
 * A news or video fragment with its presenter: injected and attached when the view is created,
 * detached when it is destroyed. SimpleFragment runs initEventAndData once the fragment is visible.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {
    /**
     * Null until initInject runs in onCreateView.
     */
    @Inject
    public T mPresenter;

    /**
     * Builds a new component on every call, so all its provider chains are rebuilt for each
     * injection.
     */
    protected FragmentComponent getFragmentComponent() {
        return new DaggerFragmentComponent(MyApplication.getAppComponent());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every onCreateView, so a fragment whose view is recreated gets a new presenter.
        // Inject and attach come before SimpleFragment builds the view.
        initInject();
        mPresenter.attachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attach in onCreateView. A recreated view attaches a fresh presenter.
        mPresenter.detachView();
        super.onDestroyView();
    }

    protected abstract void initInject();

    @Override
    public void useNightMode(boolean isNight) {
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.shortShow(msg);
    }
}
