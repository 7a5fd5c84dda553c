package com.brivanix.weather.weatherproject.youtube.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.youtube.di.component.ActivityComponent;
import com.brivanix.weather.weatherproject.youtube.di.component.DaggerActivityComponent;
import com.brivanix.weather.weatherproject.youtube.utils.ToastUtil;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A news or video activity with its presenter: the layout is bound, the presenter injected and
 * attached, then initEventAndData runs; the presenter is detached when the activity ends.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Set only by initInject through the component's inject method, so it is null until onCreate
     * reaches initInject.
     */
    @Inject
    public T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // ButterKnife looks up views in the layout, so binding has to follow setContentView.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // Injection has to come before attachView, which would otherwise be called on a null
        // presenter.
        initInject();
        mPresenter.attachView(this);
        // Subclasses start with the views bound, mContext set and the presenter attached.
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        mUnBinder.unbind();
        super.onDestroy();
    }

    /**
     * Each call builds a new component. Its presenters share the DataManager that the application
     * component returns.
     */
    protected ActivityComponent getActivityComponent() {
        return new DaggerActivityComponent(MyApplication.getAppComponent());
    }

    /** The toolbar becomes the action bar, with the title and a back arrow that closes the activity. */
    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar was just given a toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initEventAndData();

    /**
     * No-op defaults. Subclasses override only the states they show.
     */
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

    /**
     * Unless a subclass overrides this, errors appear as a short toast.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.shortShow(msg);
    }
}
