/*
 * Presenter for the video contract that only keeps the DataManager it receives through constructor
 * injection and declares no methods of its own.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.VedioContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;

import javax.inject.Inject;

public class VedioPresenter extends RxPresenter<VedioContract.View>
        implements VedioContract.Presenter {

    private DataManager dataManager;

    @Inject
    public VedioPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
