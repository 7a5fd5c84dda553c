package com.brivanix.weather.weatherproject.youtube.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxUtil {
    private RxUtil() {
    }

    /** Does the work on the io threads and hands the results to the main thread. */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn puts the upstream work on io threads. observeOn moves only what
                // follows it to the main thread, so this transformer belongs last before
                // subscribe.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
