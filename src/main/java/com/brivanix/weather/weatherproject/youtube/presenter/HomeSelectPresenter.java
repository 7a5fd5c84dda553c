/*
 * Runs the startup chain for the home screen and then picks which home fragment the view shows.
 * The chain logs in with MyApplication.ACCOUNT and its MD5 hash, then stores the token and fetches
 * the language list. It saves that list, reads langId from DataManager, fetches the categories for
 * that language, saves them, and records the first category id. Later steps read mToken and
 * langId, which earlier steps set, so the flatMap order matters. mIsIniting stops a second chain
 * from starting while one is pending. On success showSelectedFragment decides between the common
 * and the simple fragment, and on any failure the view gets initDataError.
 */
package com.brivanix.weather.weatherproject.youtube.presenter;

import android.text.TextUtils;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.youtube.app.Constants;
import com.brivanix.weather.weatherproject.youtube.app.LangMap;
import com.brivanix.weather.weatherproject.youtube.base.RxPresenter;
import com.brivanix.weather.weatherproject.youtube.contract.HomeSelectContract;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.Language;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetCategoryListParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.LoginParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.SingleTokenParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.BaseResposeBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.CategoryBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.LangNameBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.TokenBean;
import com.brivanix.weather.weatherproject.youtube.utils.EncrypUtil;
import com.brivanix.weather.weatherproject.youtube.utils.RxUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class HomeSelectPresenter extends RxPresenter<HomeSelectContract.View> implements HomeSelectContract.Presenter {

    private DataManager dataManager;
    /**
     * Set by the login step and reused as the token of the category request in the next step.
     */
    private String mToken;
    /**
     * Read from DataManager after the language list is saved; it keys the category request and is
     * stamped on every NewsCategory that saveCategoryListToDB writes.
     */
    private int langId;
    /**
     * The cat_id of the first category in the response, also pushed to DataManager.
     */
    private int catId;
    /**
     * One instance reused for every call; showSelectedFragment only changes its lang id before
     * handing it to showHomeSimpleFragment, so the view receives the same object each time.
     */
    private NewsCategory newsCategory;
    /**
     * True from the start of a chain until its success or error consumer runs; both consumers
     * clear it, so a failed chain does not block later calls.
     */
    private boolean mIsIniting = false;

    @Inject
    public HomeSelectPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        // Default category id 1, lang id 1 and name "en"; only the lang id is overwritten later.
        newsCategory = new NewsCategory(1L, 1L, "en");
        mIsIniting = false;
    }

    @Override
    public void selectFragment() {
        // A call made while a chain is pending is ignored, not queued.
        if (!mIsIniting) {
            mIsIniting = true;
            addSubscribe(
                    dataManager.login(new LoginParam(MyApplication.ACCOUNT, EncrypUtil.md5(MyApplication.ACCOUNT)))
                            .flatMap(new Function<BaseResposeBean<TokenBean>, ObservableSource<BaseResposeBean<LangNameBean>>>() {
                                @Override
                                public ObservableSource<BaseResposeBean<LangNameBean>> apply(@NonNull BaseResposeBean<TokenBean> tokenBeanBaseResposeBean) throws Exception {
                                    // A response with null data throws here as well, and RxJava
                                    // routes that exception to the error consumer like the
                                    // explicit check below.
                                    mToken = tokenBeanBaseResposeBean.getData().getToken();
                                    // A null or empty token ends the chain, so the view gets
                                    // initDataError.
                                    if (TextUtils.isEmpty(mToken)) {
                                        throw new NullPointerException("token is not allowed null");
                                    }
                                    dataManager.setToken(mToken);
                                    return dataManager.getLanguageList(new SingleTokenParam(mToken));
                                }
                            })
                            .flatMap(new Function<BaseResposeBean<LangNameBean>, ObservableSource<BaseResposeBean<CategoryBean>>>() {
                                @Override
                                public ObservableSource<BaseResposeBean<CategoryBean>> apply(@NonNull BaseResposeBean<LangNameBean> langNameBeanBaseResposeBean) throws Exception {
                                    // A null response, null data, null list or empty list all fail
                                    // the chain before anything is saved.
                                    if (langNameBeanBaseResposeBean == null || langNameBeanBaseResposeBean.getData() == null || langNameBeanBaseResposeBean.getData().getList() == null || langNameBeanBaseResposeBean.getData().getList().size() <= 0) {
                                        throw new NullPointerException("langNameBeanBaseResposeBean is not allow is " + langNameBeanBaseResposeBean);
                                    }
                                    // The languages are saved before langId is read and before the
                                    // category request is built.
                                    saveLangListToDB(langNameBeanBaseResposeBean);
                                    langId = dataManager.getLangId();
                                    return dataManager.getCategoryList(new GetCategoryListParam(mToken, langId));
                                }
                            })
                            .map(new Function<BaseResposeBean<CategoryBean>, String>() {

                                @Override
                                public String apply(@NonNull BaseResposeBean<CategoryBean> categoryBeanBaseResposeBean) throws Exception {
                                    // The category response is held to the same rules: it must not
                                    // be null and must have a non-empty list.
                                    if (categoryBeanBaseResposeBean == null || categoryBeanBaseResposeBean.getData() == null || categoryBeanBaseResposeBean.getData().getList() == null || categoryBeanBaseResposeBean.getData().getList().size() <= 0) {
                                        throw new NullPointerException("categoryBeanBaseResposeBean is not allow is " + categoryBeanBaseResposeBean);
                                    }
                                    // Must run after langId is set above, because the saved
                                    // categories take the field's current value.
                                    saveCategoryListToDB(categoryBeanBaseResposeBean);
                                    // For a list with cat ids [5, 9], catId becomes 5.
                                    catId = categoryBeanBaseResposeBean.getData().getList().get(0).getCat_id();
                                    dataManager.setCatId(catId);
                                    // The string only signals success; the consumer ignores its
                                    // value.
                                    return "ok";
                                }
                            })
                            .compose(RxUtil.<String>rxSchedulerHelper())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(@NonNull String s) throws Exception {
                                    // The flag is cleared only after the fragment choice has been
                                    // made.
                                    showSelectedFragment();
                                    mIsIniting = false;
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    mIsIniting = false;
                                    // The view may already be detached when the error arrives.
                                    if (mView != null) {
                                        mView.initDataError();
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Chooses the fragment in order of precedence: first a stored locate id found in LangMap, then
     * the device locale. For a locale whose language sits at LANGUAGE_MARK_CODE.indexOf position
     * 2, lang id 3 is stored and the simple fragment is shown; position 0 shows the common
     * fragment.
     */
    private void showSelectedFragment() {
        if (null != mView){
            int locateId = dataManager.getLocateId();
            Locale locale = Locale.getDefault();
            // In this branch only newsCategory gets the lang id; DataManager's lang id is left as
            // it is.
            if (LangMap.getInstance().mLangMap.containsKey(locateId)){
                if (LangMap.getInstance().mLangMap.get(locateId).equals(LangMap.LANG_ENGLISH)){
                    mView.showHomeCommonFragment();
                }else{
                    newsCategory.setLangId((long)locateId);
                    mView.showHomeSimpleFragment(newsCategory);
                }
            }else{
                // Locale.equals compares every field, so "en_US" does not match Locale.ENGLISH and
                // falls through to the code lookup below.
                if (locale.equals(Locale.ENGLISH)){
                    mView.showHomeCommonFragment();
                }else{
                    // A language that LANGUAGE_MARK_CODE does not contain falls back to the common
                    // fragment.
                    if (!Constants.LANGUAGE_MARK_CODE.contains(locale.getLanguage())){
                        mView.showHomeCommonFragment();
                    }else{
                        if (Constants.LANGUAGE_MARK_CODE.indexOf(locale.getLanguage()) == 0) {
                            mView.showHomeCommonFragment();
                        } else {
                            // The lookup position plus one becomes the lang id, stored both in
                            // DataManager and on newsCategory.
                            dataManager.setLangId(Constants.LANGUAGE_MARK_CODE.indexOf(locale.getLanguage()) + 1);
                            newsCategory.setLangId(Constants.LANGUAGE_MARK_CODE.indexOf(locale.getLanguage()) + 1L);
                            mView.showHomeSimpleFragment(newsCategory);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each item to Language(lang_id, lang_name); the save stream is subscribed here and is
     * not tracked through addSubscribe.
     */
    private void saveLangListToDB(BaseResposeBean<LangNameBean> langNameBeanBaseResposeBean) {
        List<Language> languageList = new ArrayList<>();
        for (LangNameBean.ListBean item : langNameBeanBaseResposeBean.getData().getList()) {
            languageList.add(new Language((long) item.getLang_id(), item.getLang_name()));
        }
        dataManager.saveLangListInDB(languageList).subscribe();
    }

    /**
     * Each category is stamped with the current langId field. The old categories for that langId
     * are deleted, and then the new list is saved; both streams are subscribed here without
     * tracking.
     */
    private void saveCategoryListToDB(BaseResposeBean<CategoryBean> categoryBeanBaseResposeBean) {
        List<NewsCategory> newsCategoryList = new ArrayList<>();
        for (CategoryBean.ListBean item : categoryBeanBaseResposeBean.getData().getList()) {
            newsCategoryList.add(new NewsCategory((long) item.getCat_id(), (long) langId, item.getCat_name()));
        }
        // With an empty list no deletion is issued, so old categories for this langId remain, and
        // an empty save still runs.
        if (newsCategoryList != null && newsCategoryList.size() > 0) {
            dataManager.delNewsCategoryByLangIdInDB((long) langId).subscribe();
        }
        dataManager.saveNewsCategoryListInDB(newsCategoryList).subscribe();
    }
}
