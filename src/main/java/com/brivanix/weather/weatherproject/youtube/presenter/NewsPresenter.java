/*
 * Maps the device locale to a numeric language id and stores it in DataManager when initData is
 * called. English, and any language not found in LANGUAGE_MARK_CODE, give id 1. Any exception
 * during the mapping is logged and swallowed.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import com.brivanix.weather.weatherproject.youtube.app.Constants;
import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.NewsContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;

import java.util.Locale;

import javax.inject.Inject;

public class NewsPresenter extends RxPresenter<NewsContract.View> implements NewsContract.Presenter {

    private DataManager dataManager;

    @Inject
    public NewsPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void initData() {
        // A failure in the lookup or in setLangId is logged and does not reach the caller; in that
        // case the lang id may not be updated.
        try {
            initLanguage();
        }catch (Exception e){
            LogUtil.printExp(e);
        }
    }

    /**
     * "en_US" does not equal Locale.ENGLISH, so it goes to the code lookup. Position 0 there gives
     * id 1, the same as English, and position n gives n + 1, so position 4 gives 5.
     */
    public void initLanguage(){
        Locale locale = Locale.getDefault();
        if (locale.equals(Locale.ENGLISH))
            dataManager.setLangId(1);
        else {
            if (!Constants.LANGUAGE_MARK_CODE.contains(locale.getLanguage())) {
                dataManager.setLangId(1);
            } else {
                if (Constants.LANGUAGE_MARK_CODE.indexOf(locale.getLanguage()) == 0) {
                    dataManager.setLangId(1);
                } else {
                    dataManager.setLangId(Constants.LANGUAGE_MARK_CODE.indexOf(locale.getLanguage()) + 1);
                }
            }
        }
    }
}
