package com.brivanix.weather.weatherproject.youtube.base;

import app.notification.SubscriptionGroup;
import app.notification.Subscription;

/**
 * Keeps every added subscription so that detaching the view cancels them all.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    public T mView;
    protected SubscriptionGroup mCompositeDisposable;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void addSubscribe(Subscription subscription) {
        // The group is created lazily on the first subscription.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new SubscriptionGroup();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Subscriptions are cleared before the view is dropped, so pending results cannot reach a
        // detached view.
        unSubscribe();
        this.mView = null;
    }
}
