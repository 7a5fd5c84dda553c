/*
 * Base presenter that keeps the attached view and collects its RxJava disposables, so all of them
 * are cleared together when the view detaches.
 */
package com.brivanix.weather.weatherproject.youtube.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    public T mView;
    protected CompositeDisposable mCompositeDisposable;

    /**
     * clear disposes every held subscription but leaves the container usable, so subscriptions
     * added after a detach still work.
     */
    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    /**
     * Subscriptions are cleared before the view reference is nulled.
     */
    @Override
    public void detachView() {
        unSubscribe();
        this.mView = null;
    }
}
