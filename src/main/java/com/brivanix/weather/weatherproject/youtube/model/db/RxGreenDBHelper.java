package com.brivanix.weather.weatherproject.youtube.model.db;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.Language;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.OfflineNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.SaveNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;

import app.notification.mo;
import app.notification.mp;
import app.notification.mq;

import io.reactivex.BackpressureStrategy;

import java.util.List;

import javax.inject.Inject;

/**
 * Adapter from DBHelper onto GreenDBHelper. Every method wraps exactly one GreenDBHelper call in
 * an mq whose subscribe body does the work, so no database access happens when these methods are
 * called, only when subscribe runs. Each subscription repeats the work, so subscribing twice
 * writes or deletes twice. Every wrapper is built with BackpressureStrategy.BUFFER.
 */
public class RxGreenDBHelper implements DBHelper {
    /**
     * The only collaborator. It is injected and set once in the constructor; every wrapper below
     * reads it when subscribe runs, not when the wrapper is built.
     */
    private GreenDBHelper greenDBHelper;

    /**
     * Built by injection. No null check is made here, so a null helper only fails when a returned
     * wrapper is first subscribed.
     */
    @Inject
    public RxGreenDBHelper(GreenDBHelper greenDBHelper) {
        this.greenDBHelper = greenDBHelper;
    }

    @Override
    public mo<Object> saveLangInDB(final Language language) {
        // Write pattern shared by the save, update and delete methods: run the helper call, then
        // the no-argument emitter call. If the helper throws, subscribe declares Exception, so the
        // throw leaves subscribe before the no-argument call runs.
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveLang(language);
                // Comes after the save so it is reached only when saveLang returned normally.
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);

    }

    @Override
    public mo<Object> saveLangListInDB(final List<Language> languageList) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveLangList(languageList);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateLangInDB(final Language language) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateLang(language);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateLangListInDB(final List<Language> languages) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateLangList(languages);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delLangInDB(final Language language) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delLang(language);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Overload that deletes by key rather than by entity. It passes the Long unchanged, so what
     * happens on a null key is up to GreenDBHelper.
     */
    @Override
    public mo<Object> delLangInDB(final Long key) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delLang(key);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<Language>> queryAllLangInDB() {
        // Read pattern shared by the query methods: hand the helper's result to the emitter, then
        // make the no-argument call. The result is passed as is, with no null check, unlike the
        // two offline-news queries at the end.
        return mo.a(new mq<List<Language>>() {
            @Override
            public void subscribe(mp<List<Language>> emitter) throws Exception {
                // Keep this call before the no-argument call below; the queried value must reach
                // the emitter first.
                emitter.a(greenDBHelper.queryAllLang());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Language> queryLangInDB(final Long key) {
        // The key goes to the helper unchanged. If no row matches, whatever queryLang returns is
        // handed to the emitter without a check.
        return mo.a(new mq<Language>() {
            @Override
            public void subscribe(mp<Language> emitter) throws Exception {
                emitter.a(greenDBHelper.queryLang(key));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> saveNewsCategoryInDB(final NewsCategory newsCategory) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveNewsCategory(newsCategory);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> saveNewsCategoryListInDB(final List<NewsCategory> newsCategoryList) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveNewsCategoryList(newsCategoryList);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateNewsCategoryInDB(final NewsCategory newsCategory) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateNewsCategory(newsCategory);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateNewsCategoryListInDB(final List<NewsCategory> newsCategoryList) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateNewsCategoryList(newsCategoryList);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delNewsCategoryInDB(final NewsCategory newsCategory) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delNewsCategory(newsCategory);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delNewsCategoryInDB(final Long key) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delNewsCategory(key);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Deletes categories by language id, not by category key. The id is passed on as given.
     */
    @Override
    public mo<Object> delNewsCategoryByLangIdInDB(final Long id) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delNewsCategoryByLangId(id);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Takes no argument. Every subscription runs delAllNewsCategory again.
     */
    @Override
    public mo<Object> delAllNewsCategory() {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delAllNewsCategory();
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * langId is an int here, while the news-entity queries take Long ids. Callers convert between
     * the two types themselves.
     */
    @Override
    public mo<List<NewsCategory>> queryAllNewsCategoryByLangIdInDB(final int langId) {
        return mo.a(new mq<List<NewsCategory>>() {
            @Override
            public void subscribe(mp<List<NewsCategory>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryAllNewsCategoryByLangId(langId));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<NewsCategory>> queryAllNewsCategoryInDB() {
        return mo.a(new mq<List<NewsCategory>>() {
            @Override
            public void subscribe(mp<List<NewsCategory>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryAllNewsCategory());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<NewsCategory> queryNewsCategoryInDB(final Long key) {
        return mo.a(new mq<NewsCategory>() {
            @Override
            public void subscribe(mp<NewsCategory> emitter) throws Exception {
                emitter.a(greenDBHelper.queryNewsCategory(key));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> saveNewsEntityInDB(final NewsEntity newsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveNewsEntity(newsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> saveNewsEntityListInDB(final List<NewsEntity> newsEntities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveNewsEntityList(newsEntities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateNewsEntityInDB(final NewsEntity newsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateNewsEntity(newsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateNewsEntityListInDB(final List<NewsEntity> newsEntities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateNewsEntityList(newsEntities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delNewsEntityInDB(final NewsEntity newsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delNewsEntity(newsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delNewsEntityInDB(final Long key) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delNewsEntity(key);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<NewsEntity>> queryAllNewsEntityInDB() {
        return mo.a(new mq<List<NewsEntity>>() {
            @Override
            public void subscribe(mp<List<NewsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryAllNewsEntity());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<NewsEntity>> queryNewsEntityByCatAndLanguageInDB(final Long catId, final Long langId) {
        return mo.a(new mq<List<NewsEntity>>() {
            @Override
            public void subscribe(mp<List<NewsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryNewsEntityByCatAndLanguage(catId, langId));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<NewsEntity> queryNewsEntityInDB(final Long key) {
        return mo.a(new mq<NewsEntity>() {
            @Override
            public void subscribe(mp<NewsEntity> emitter) throws Exception {
                emitter.a(greenDBHelper.queryNewsEntity(key));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * count is passed straight to the helper. No range check is made here for zero or negative
     * values.
     */
    @Override
    public mo<List<NewsEntity>> queryNewsEntityForNumInDB(final Long catId, final Long langId, final int count) {
        return mo.a(new mq<List<NewsEntity>>() {
            @Override
            public void subscribe(mp<List<NewsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryNewsEntityForNum(catId, langId, count));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * indexId and forOld are passed through unchanged. Any paging direction chosen by forOld is
     * decided inside GreenDBHelper.
     */
    @Override
    public mo<List<NewsEntity>> queryNewsEntityForNumAndIndexInDB(final Long catId, final Long langId, final int count, final Long indexId, final boolean forOld) {
        return mo.a(new mq<List<NewsEntity>>() {
            @Override
            public void subscribe(mp<List<NewsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryNewsEntityForNumAndIndex(catId, langId, count, indexId, forOld));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * catId is a primitive long, so it can never be null here, while langId is a Long and can be.
     * The Long from the helper goes to the emitter unchecked.
     */
    @Override
    public mo<Long> queryMaxIdOfNewsEntityInDB(final long catId, final Long langId) {
        return mo.a(new mq<Long>() {
            @Override
            public void subscribe(mp<Long> emitter) throws Exception {
                emitter.a(greenDBHelper.queryMaxIdOfNewsEntityInDB(catId, langId));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> saveGifsEntityInDB(final GifsEntity gifsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveGifsEntity(gifsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> saveGifsEntityListInDB(final List<GifsEntity> gifsEntities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveGifsEntityList(gifsEntities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateGifsEntityInDB(final GifsEntity gifsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateGifsEntity(gifsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateGifsEntityListInDB(final List<GifsEntity> gifsEntities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateGifsEntityList(gifsEntities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delGifsEntityInDB(final GifsEntity gifsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delGifsEntity(gifsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delGifsEntityInDB(final Long key) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delGifsEntity(key);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<GifsEntity>> queryAllGifsEntityInDB() {
        return mo.a(new mq<List<GifsEntity>>() {
            @Override
            public void subscribe(mp<List<GifsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryAllGifsEntity());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<GifsEntity>> queryGifsEntityByCatInDB(final int catId) {
        return mo.a(new mq<List<GifsEntity>>() {
            @Override
            public void subscribe(mp<List<GifsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryGifsEntityByCat(catId));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<GifsEntity> queryGifsEntityInDB(final Long key) {
        return mo.a(new mq<GifsEntity>() {
            @Override
            public void subscribe(mp<GifsEntity> emitter) throws Exception {
                emitter.a(greenDBHelper.queryGifsEntity(key));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<GifsEntity>> queryGifsEntityForNumInDB(final int catId, final int count) {
        return mo.a(new mq<List<GifsEntity>>() {
            @Override
            public void subscribe(mp<List<GifsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryGifsEntityForNum(catId, count));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<GifsEntity>> queryGifsEntityForNumAndIndexInDB(final int catId, final int count, final Long indexId, final boolean forOld) {
        return mo.a(new mq<List<GifsEntity>>() {
            @Override
            public void subscribe(mp<List<GifsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryGifsEntityForNumAndIndex(catId, count, indexId, forOld));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Gif queries use an int category id and have no language filter, unlike the news-entity
     * queries.
     */
    @Override
    public mo<Long> queryMaxIdOfGifsEntityInDB(final int catId) {
        return mo.a(new mq<Long>() {
            @Override
            public void subscribe(mp<Long> emitter) throws Exception {
                emitter.a(greenDBHelper.queryMaxIdOfGifsEntityInDB(catId));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * The YouTube methods call helper methods that already end in InDB, unlike the other entity
     * groups. The wrapping is the same as elsewhere.
     */
    @Override
    public mo<Object> saveYouTubeVideoEntityInDB(final YouTubeVideoEntity entity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveYouTubeVideoEntityInDB(entity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> saveYouTubeVideoEntityListInDB(final List<YouTubeVideoEntity> entities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveYouTubeVideoEntityListInDB(entities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateYouTubeVideoEntityInDB(final YouTubeVideoEntity entity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateYouTubeVideoEntityInDB(entity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateYouTubeVideoEntityListInDB(final List<YouTubeVideoEntity> entities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateYouTubeVideoEntityListInDB(entities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delYouTubeVideoEntityInDB(final YouTubeVideoEntity entity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delYouTubeVideoEntityInDB(entity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delYouTubeVideoEntityInDB(final Long key) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delYouTubeVideoEntityInDB(key);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * This is the only list delete in this class. Other entity groups delete one entity or one key
     * at a time.
     */
    @Override
    public mo<Object> delYouTubeVideoEntityListInDB(final List<YouTubeVideoEntity> entities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delYouTubeVideoEntityListInDB(entities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<YouTubeVideoEntity> queryYouTubeVideoEntityInDB(final Long key) {
        return mo.a(new mq<YouTubeVideoEntity>() {
            @Override
            public void subscribe(mp<YouTubeVideoEntity> emitter) throws Exception {
                emitter.a(greenDBHelper.queryYouTubeVideoEntityInDB(key));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<YouTubeVideoEntity>> queryAllYouTubeVideoEntityListInDB() {
        return mo.a(new mq<List<YouTubeVideoEntity>>() {
            @Override
            public void subscribe(mp<List<YouTubeVideoEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryAllYouTubeVideoEntityListInDB());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * count and isLast go to the helper unchanged; isLast is not read in this class.
     */
    @Override
    public mo<List<YouTubeVideoEntity>> queryYouTubeVideoEntityListForCountInDB(final int count, final boolean isLast) {
        return mo.a(new mq<List<YouTubeVideoEntity>>() {
            @Override
            public void subscribe(mp<List<YouTubeVideoEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryYouTubeVideoEntityListForCountInDB(count, isLast));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * offset is forwarded as given. No check is made here that it is non-negative.
     */
    @Override
    public mo<List<YouTubeVideoEntity>> queryYouTubeVideoEntityListForCountAndOffsetInDB(final int count, final int offset, final boolean isLast) {
        return mo.a(new mq<List<YouTubeVideoEntity>>() {
            @Override
            public void subscribe(mp<List<YouTubeVideoEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryYouTubeVideoEntityListForCountAndOffsetInDB(count, offset, isLast));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * limitData is a Long and may be null when it reaches the helper. This class does not check
     * it.
     */
    @Override
    public mo<List<YouTubeVideoEntity>> queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(final int count, final Long limitData) {
        return mo.a(new mq<List<YouTubeVideoEntity>>() {
            @Override
            public void subscribe(mp<List<YouTubeVideoEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(count, limitData));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * The name doubles "save" because the entity type itself is SaveNewsEntity. This method stores
     * one such row.
     */
    @Override
    public mo<Object> saveSaveNewsEntityInDB(final SaveNewsEntity saveNewsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveSaveNewsEntity(saveNewsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> saveSaveNewsEntityListInDB(final List<SaveNewsEntity> saveNewsEntities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveSaveNewsEntityList(saveNewsEntities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateSaveNewsEntityInDB(final SaveNewsEntity saveNewsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateSaveNewsEntity(saveNewsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> updateSaveNewsEntityListInDB(final List<SaveNewsEntity> saveNewsEntities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.updateSaveNewsEntityList(saveNewsEntities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delSaveNewsEntityInDB(final SaveNewsEntity saveNewsEntity) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delSaveNewsEntity(saveNewsEntity);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<Object> delSaveNewsEntityInDB(final Long key) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delSaveNewsEntity(key);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<SaveNewsEntity>> queryAllSaveNewsEntityInDB() {
        return mo.a(new mq<List<SaveNewsEntity>>() {
            @Override
            public void subscribe(mp<List<SaveNewsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryAllSaveNewsEntity());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<SaveNewsEntity>> queryAllSaveNewsEntityOrderByTime() {
        return mo.a(new mq<List<SaveNewsEntity>>() {
            @Override
            public void subscribe(mp<List<SaveNewsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.queryAllSaveNewsEntityOrderByTime());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<SaveNewsEntity>> querySaveNewsEntityByNewsIdInDB(final Long newsId) {
        return mo.a(new mq<List<SaveNewsEntity>>() {
            @Override
            public void subscribe(mp<List<SaveNewsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.querySaveNewsEntityByNewsId(newsId));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<SaveNewsEntity> querySaveNewsEntityInDB(final Long key) {
        return mo.a(new mq<SaveNewsEntity>() {
            @Override
            public void subscribe(mp<SaveNewsEntity> emitter) throws Exception {
                emitter.a(greenDBHelper.querySaveNewsEntity(key));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public mo<List<SaveNewsEntity>> querySaveNewsEntityForNumInDB(final int count) {
        return mo.a(new mq<List<SaveNewsEntity>>() {
            @Override
            public void subscribe(mp<List<SaveNewsEntity>> emitter) throws Exception {
                emitter.a(greenDBHelper.querySaveNewsEntityForNum(count));
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * The count comes back as a Long and is handed to the emitter without a null check.
     */
    @Override
    public mo<Long> getAllSaveNewsEntityCountInDB() {
        return mo.a(new mq<Long>() {
            @Override
            public void subscribe(mp<Long> emitter) throws Exception {
                emitter.a(greenDBHelper.getAllSaveNewsEntityCount());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * There is only a list save and a delete-all for offline news; no single-entity write exists
     * in this class.
     */
    @Override
    public mo<Object> saveOfflineNewsEntityListInDB(final List<OfflineNewsEntity> offlineNewsEntities) {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.saveOfflineNewsEntityList(offlineNewsEntities);
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Unlike every other write method here, this one hands the emitter a new Object before the
     * no-argument call. Changing it to match the others would change what subscribers receive.
     */
    @Override
    public mo<Object> delAllOfflineNewsEntityListInDB() {
        return mo.a(new mq<Object>() {
            @Override
            public void subscribe(mp<Object> emitter) throws Exception {
                greenDBHelper.delAllOfflineNewsEntityList();
                // A fresh Object is created each time. It carries no data and is never read in
                // this class.
                emitter.a(new Object());
                emitter.a();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Unlike the other queries, a null list is turned into an error here and is not passed on as a
     * value.
     */
    @Override
    public mo<List<OfflineNewsEntity>> queryAllOfflineNewsEntityListInDB() {
        return mo.a(new mq<List<OfflineNewsEntity>>() {
            @Override
            public void subscribe(mp<List<OfflineNewsEntity>> emitter) throws Exception {
                // Read into a local so the same result is checked and then emitted; calling the
                // helper twice could give two different answers.
                List<OfflineNewsEntity> list = greenDBHelper.queryAllOfflineNewsEntityList();
                // On null, only the exception is handed to the emitter, and the no-argument call
                // is skipped. An empty list is not null, so it takes the else branch and is
                // emitted as a value.
                if(list == null) {
                    emitter.a(new NullPointerException("offline news entity is null"));
                } else {
                    emitter.a(list);
                    emitter.a();
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Same null handling as the unordered query above; only the helper method differs. The message
     * text is the same in both, so it does not show which query failed.
     */
    @Override
    public mo<List<OfflineNewsEntity>> queryAllOfflineNewsEntityListOrderByIdInDB() {
        return mo.a(new mq<List<OfflineNewsEntity>>() {
            @Override
            public void subscribe(mp<List<OfflineNewsEntity>> emitter) throws Exception {
                // Kept in a local for the same reason as above.
                List<OfflineNewsEntity> list = greenDBHelper.queryAllOfflineNewsEntityListOrderById();
                // The two branches are exclusive: a null result gives the exception and nothing
                // else, and a non-null result gives the value followed by the no-argument call.
                if(list == null) {
                    emitter.a(new NullPointerException("offline news entity is null"));
                } else {
                    emitter.a(list);
                    emitter.a();
                }
            }
        }, BackpressureStrategy.BUFFER);
    }
}
