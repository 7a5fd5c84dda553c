/*
 * Turns each synchronous call on an injected GreenDBHelper into a deferred RxJava 2 Observable for
 * languages, news categories, news, gifs, YouTube videos, saved news and offline news. A caller
 * gets an Observable back at once; only when it subscribes does the subscribe body run on the
 * subscribing thread, call the helper, and push the outcome to the emitter. Write wrappers signal
 * only completion, except the offline delete-all, which also emits one placeholder item. Query
 * wrappers emit the helper's result as one item and then complete; the max-id and offline queries
 * treat a null result specially. The single helper field is the only state, shared by every
 * Observable an instance builds.
 */
package com.brivanix.weather.weatherproject.youtube.model.db;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.Language;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.OfflineNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.SaveNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


import java.util.List;

import javax.inject.Inject;

/**
 * Adapter from DBHelper onto GreenDBHelper. Every method wraps exactly one GreenDBHelper call in
 * an ObservableOnSubscribe whose subscribe body does the work, so no database access happens when these methods are
 * called, only when subscribe runs. Each subscription repeats the work, so subscribing twice
 * writes or deletes twice.
 */
public class RxGreenDBHelper implements DBHelper {
    /**
     * The subscribe bodies reach this field through the enclosing instance when they run, not when
     * the Observable is built. It is assigned only in the constructor, so every Observable from
     * one instance works against the same helper.
     */
    private GreenDBHelper greenDBHelper;

    /**
     * The injector calls this constructor and supplies the helper. Nothing checks it for null; a
     * null helper would first fail inside a subscribe body, and Observable.create would pass that
     * NullPointerException to onError instead of throwing it to the caller.
     */
    @Inject
    public RxGreenDBHelper(GreenDBHelper greenDBHelper) {
        this.greenDBHelper = greenDBHelper;
    }

    /**
     * Subscribers get no onNext from this Observable<Object>, so they must act in onComplete or
     * onError. No scheduler is chosen here; subscribing on the main thread runs the database write
     * there unless the caller adds subscribeOn.
     */
    @Override
    public Observable<Object> saveLangInDB(final Language language) {
        // Write pattern shared by the save, update and delete methods: run the helper call, then
        // onComplete. If the helper throws, subscribe declares Exception, so the throw leaves
        // subscribe before onComplete runs.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Observable.create catches an exception thrown from this call and routes it to
                // onError, so the subscriber sees a failed write as an error signal rather than as
                // a crash on its own thread.
                greenDBHelper.saveLang(language);
                emitter.onComplete();
            }
        });

    }

    /**
     * The list reference is captured, not a copy: entries added or removed after this call but
     * before subscription are what the helper receives. An empty list is forwarded unchanged, and
     * what it does is left to the helper.
     */
    @Override
    public Observable<Object> saveLangListInDB(final List<Language> languageList) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveLangList(languageList);
                emitter.onComplete();
            }
        });
    }

    /**
     * The language object is captured and read at subscribe time, so field changes made to it
     * after this call but before subscribing are part of the update. This wrapper adds no logic of
     * its own to the helper's update.
     */
    @Override
    public Observable<Object> updateLangInDB(final Language language) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateLang(language);
                emitter.onComplete();
            }
        });
    }

    /**
     * As with the save-list wrapper, the list is read at subscribe time; re-subscribing sends the
     * same list object again, with whatever entries it holds at that moment.
     */
    @Override
    public Observable<Object> updateLangListInDB(final List<Language> languages) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateLangList(languages);
                emitter.onComplete();
            }
        });
    }

    /**
     * These two overloads differ only in parameter type, so delLangInDB(null) does not compile:
     * Language and Long both match and neither is more specific. A null key has to be passed as a
     * typed variable or cast, such as (Long) null.
     */
    @Override
    public Observable<Object> delLangInDB(final Language language) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delLang(language);
                emitter.onComplete();
            }
        });
    }

    /**
     * The key form deletes by id without needing a loaded entity. Key is a boxed Long and is
     * forwarded even when null, so any null handling belongs to the helper.
     */
    @Override
    public Observable<Object> delLangInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delLang(key);
                emitter.onComplete();
            }
        });
    }

    /**
     * In RxJava 2 the create emitter rejects a null item: onNext(null) becomes a
     * NullPointerException delivered to onError, and the following onComplete is then ignored. So
     * a helper returning null here reaches subscribers as an error, not as an empty stream.
     */
    @Override
    public Observable<List<Language>> queryAllLangInDB() {
        // Read pattern shared by the query methods: hand the helper's result to onNext, then call
        // onComplete. The result is passed as is, with no null check, unlike the
        // two offline-news queries at the end.
        return Observable.create(new ObservableOnSubscribe<List<Language>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Language>> emitter) throws Exception {
                // Keep this call before onComplete below; the queried value must reach
                // the emitter first.
                emitter.onNext(greenDBHelper.queryAllLang());
                emitter.onComplete();
            }
        });
    }

    /**
     * One lookup per subscription and at most one item. A key with no matching row gives an error
     * if the helper returns null, unlike the max-id queries below, which complete empty instead.
     */
    @Override
    public Observable<Language> queryLangInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<Language>() {
            @Override
            public void subscribe(ObservableEmitter<Language> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryLang(key));
                emitter.onComplete();
            }
        });
    }

    /**
     * Like every wrapper here, this runs on the thread that subscribes. Chaining it with
     * concatWith before another write makes the second start only after this one completes, which
     * is how an order of writes can be kept.
     */
    @Override
    public Observable<Object> saveNewsCategoryInDB(final NewsCategory newsCategory) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveNewsCategory(newsCategory);
                emitter.onComplete();
            }
        });
    }

    /**
     * The category list is captured by reference and passed whole in one helper call; any
     * per-entry handling, such as skipping duplicates, is left entirely to the helper.
     */
    @Override
    public Observable<Object> saveNewsCategoryListInDB(final List<NewsCategory> newsCategoryList) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveNewsCategoryList(newsCategoryList);
                emitter.onComplete();
            }
        });
    }

    /**
     * The category is captured as given; edits to the object before subscription are included, and
     * nothing is validated here before the helper's update runs.
     */
    @Override
    public Observable<Object> updateNewsCategoryInDB(final NewsCategory newsCategory) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateNewsCategory(newsCategory);
                emitter.onComplete();
            }
        });
    }

    /**
     * The list update is one helper call per subscription; subscribing twice applies the same list
     * twice.
     */
    @Override
    public Observable<Object> updateNewsCategoryListInDB(final List<NewsCategory> newsCategoryList) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateNewsCategoryList(newsCategoryList);
                emitter.onComplete();
            }
        });
    }

    /**
     * Same overload pairing as the language deletes: a bare null argument is ambiguous between
     * NewsCategory and Long and will not compile.
     */
    @Override
    public Observable<Object> delNewsCategoryInDB(final NewsCategory newsCategory) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delNewsCategory(newsCategory);
                emitter.onComplete();
            }
        });
    }

    /**
     * Deletes by the boxed key as given; a null key is forwarded to the helper.
     */
    @Override
    public Observable<Object> delNewsCategoryInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delNewsCategory(key);
                emitter.onComplete();
            }
        });
    }

    /**
     * The language id is a Long here but an int in queryAllNewsCategoryByLangIdInDB, so the same
     * id travels as two types. For example 3000000000L fits this parameter but cannot be passed to
     * the int query without overflow.
     */
    @Override
    public Observable<Object> delNewsCategoryByLangIdInDB(final Long id) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delNewsCategoryByLangId(id);
                emitter.onComplete();
            }
        });
    }

    /**
     * No filter and no arguments: one subscription makes one helper call that clears the category
     * table. Following it with concatWith(saveNewsCategoryListInDB(list)) starts the save only
     * after this delete completes.
     */
    @Override
    public Observable<Object> delAllNewsCategory() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delAllNewsCategory();
                emitter.onComplete();
            }
        });
    }

    /**
     * langId is a primitive int, so it cannot be null and is widened nowhere here; a call with 2
     * reaches the helper as 2. The whole matching list arrives as a single item.
     */
    @Override
    public Observable<List<NewsCategory>> queryAllNewsCategoryByLangIdInDB(final int langId) {
        return Observable.create(new ObservableOnSubscribe<List<NewsCategory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewsCategory>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryAllNewsCategoryByLangId(langId));
                emitter.onComplete();
            }
        });
    }

    /**
     * The complete category list is one item, not one item per category; subscribers that want
     * separate items can apply flatMapIterable.
     */
    @Override
    public Observable<List<NewsCategory>> queryAllNewsCategoryInDB() {
        return Observable.create(new ObservableOnSubscribe<List<NewsCategory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewsCategory>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryAllNewsCategory());
                emitter.onComplete();
            }
        });
    }

    /**
     * A key lookup like queryLangInDB: a null result from the helper surfaces as onError, not as
     * an empty completion.
     */
    @Override
    public Observable<NewsCategory> queryNewsCategoryInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<NewsCategory>() {
            @Override
            public void subscribe(ObservableEmitter<NewsCategory> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryNewsCategory(key));
                emitter.onComplete();
            }
        });
    }

    /**
     * The entity is read at subscribe time; this wrapper neither assigns ids nor checks fields
     * before the helper's save.
     */
    @Override
    public Observable<Object> saveNewsEntityInDB(final NewsEntity newsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveNewsEntity(newsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * The list is forwarded by reference in one helper call; changes to it before subscription are
     * what gets written.
     */
    @Override
    public Observable<Object> saveNewsEntityListInDB(final List<NewsEntity> newsEntities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveNewsEntityList(newsEntities);
                emitter.onComplete();
            }
        });
    }

    /**
     * Single-entity update; edits to the object made before subscription are part of what the
     * helper writes.
     */
    @Override
    public Observable<Object> updateNewsEntityInDB(final NewsEntity newsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateNewsEntity(newsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * One helper call for the whole list per subscription; resubscribing repeats the update with
     * the list's current contents.
     */
    @Override
    public Observable<Object> updateNewsEntityListInDB(final List<NewsEntity> newsEntities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateNewsEntityList(newsEntities);
                emitter.onComplete();
            }
        });
    }

    /**
     * Overload by entity versus boxed key; a bare null argument does not compile, as with the
     * other delete pairs.
     */
    @Override
    public Observable<Object> delNewsEntityInDB(final NewsEntity newsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delNewsEntity(newsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * The key is forwarded as given, including null, with no lookup here first.
     */
    @Override
    public Observable<Object> delNewsEntityInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delNewsEntity(key);
                emitter.onComplete();
            }
        });
    }

    /**
     * The full table comes back as one List item. A large table is held in memory at once, since
     * nothing here pages the result.
     */
    @Override
    public Observable<List<NewsEntity>> queryAllNewsEntityInDB() {
        return Observable.create(new ObservableOnSubscribe<List<NewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryAllNewsEntity());
                emitter.onComplete();
            }
        });
    }

    /**
     * catId and langId are both Long, so swapped arguments compile without warning; the order must
     * match the helper's (catId, langId) order.
     */
    @Override
    public Observable<List<NewsEntity>> queryNewsEntityByCatAndLanguageInDB(final Long catId, final Long langId) {
        return Observable.create(new ObservableOnSubscribe<List<NewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryNewsEntityByCatAndLanguage(catId, langId));
                emitter.onComplete();
            }
        });
    }

    /**
     * One item when found; a null result from the helper becomes an error through RxJava's null
     * check.
     */
    @Override
    public Observable<NewsEntity> queryNewsEntityInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<NewsEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NewsEntity> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryNewsEntity(key));
                emitter.onComplete();
            }
        });
    }

    /**
     * count is forwarded unchecked; a call with 20 reaches the helper as 20, and zero or a
     * negative value also pass through as is.
     */
    @Override
    public Observable<List<NewsEntity>> queryNewsEntityForNumInDB(final Long catId, final Long langId, final int count) {
        return Observable.create(new ObservableOnSubscribe<List<NewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryNewsEntityForNum(catId, langId, count));
                emitter.onComplete();
            }
        });
    }

    /**
     * All five arguments reach the helper in the same order. indexId is boxed and may be null, and
     * the forOld flag is passed unchanged, so its effect on the result is decided only by the
     * helper.
     */
    @Override
    public Observable<List<NewsEntity>> queryNewsEntityForNumAndIndexInDB(final Long catId, final Long langId, final int count, final Long indexId, final boolean forOld) {
        return Observable.create(new ObservableOnSubscribe<List<NewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NewsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryNewsEntityForNumAndIndex(catId, langId, count, indexId, forOld));
                emitter.onComplete();
            }
        });
    }

    /**
     * catId is a primitive long, so it can never be null here, while langId is a Long and can be.
     * Without stored rows there is no id, and the stream completes without a value.
     */
    @Override
    public Observable<Long> queryMaxIdOfNewsEntityInDB(final long catId, final Long langId) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                Long maxId = greenDBHelper.queryMaxIdOfNewsEntityInDB(catId, langId);
                // Skipping onNext here avoids RxJava's error for a null item. Callers that need a
                // value must handle an empty completion, for example with defaultIfEmpty(0L),
                // while firstOrError would fail with NoSuchElementException.
                if (maxId != null) emitter.onNext(maxId);
                emitter.onComplete();
            }
        });
    }

    /**
     * The gif entity is captured and passed unchanged at subscribe time; nothing here fills in or
     * checks its category.
     */
    @Override
    public Observable<Object> saveGifsEntityInDB(final GifsEntity gifsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveGifsEntity(gifsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * The list is captured by reference; entries changed between this call and subscription are
     * what the helper stores.
     */
    @Override
    public Observable<Object> saveGifsEntityListInDB(final List<GifsEntity> gifsEntities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveGifsEntityList(gifsEntities);
                emitter.onComplete();
            }
        });
    }

    /**
     * A single-entity update; changes made to the object before subscribing are included.
     */
    @Override
    public Observable<Object> updateGifsEntityInDB(final GifsEntity gifsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateGifsEntity(gifsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * One helper call per subscription for the whole list.
     */
    @Override
    public Observable<Object> updateGifsEntityListInDB(final List<GifsEntity> gifsEntities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateGifsEntityList(gifsEntities);
                emitter.onComplete();
            }
        });
    }

    /**
     * The entity-versus-key overload pair here also makes a bare null argument a compile error.
     */
    @Override
    public Observable<Object> delGifsEntityInDB(final GifsEntity gifsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delGifsEntity(gifsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * The boxed key is passed to the helper even when null.
     */
    @Override
    public Observable<Object> delGifsEntityInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delGifsEntity(key);
                emitter.onComplete();
            }
        });
    }

    /**
     * The whole gif table arrives as one List item.
     */
    @Override
    public Observable<List<GifsEntity>> queryAllGifsEntityInDB() {
        return Observable.create(new ObservableOnSubscribe<List<GifsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GifsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryAllGifsEntity());
                emitter.onComplete();
            }
        });
    }

    /**
     * catId is an int here, while news queries use Long, so a gif category id cannot be null.
     */
    @Override
    public Observable<List<GifsEntity>> queryGifsEntityByCatInDB(final int catId) {
        return Observable.create(new ObservableOnSubscribe<List<GifsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GifsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryGifsEntityByCat(catId));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GifsEntity> queryGifsEntityInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<GifsEntity>() {
            @Override
            public void subscribe(ObservableEmitter<GifsEntity> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryGifsEntity(key));
                emitter.onComplete();
            }
        });
    }

    /**
     * Both parameters are int, so swapping them compiles silently; queryGifsEntityForNumInDB(3,
     * 10) sends category 3 and count 10 to the helper in that order.
     */
    @Override
    public Observable<List<GifsEntity>> queryGifsEntityForNumInDB(final int catId, final int count) {
        return Observable.create(new ObservableOnSubscribe<List<GifsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GifsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryGifsEntityForNum(catId, count));
                emitter.onComplete();
            }
        });
    }

    /**
     * indexId is a boxed Long and may be null; it, count and forOld are forwarded unchanged in the
     * helper's argument order.
     */
    @Override
    public Observable<List<GifsEntity>> queryGifsEntityForNumAndIndexInDB(final int catId, final int count, final Long indexId, final boolean forOld) {
        return Observable.create(new ObservableOnSubscribe<List<GifsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GifsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryGifsEntityForNumAndIndex(catId, count, indexId, forOld));
                emitter.onComplete();
            }
        });
    }

    /**
     * Gif queries use an int category id and have no language filter, unlike the news-entity
     * queries. As for news, no stored gif gives no id.
     */
    @Override
    public Observable<Long> queryMaxIdOfGifsEntityInDB(final int catId) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                Long maxId = greenDBHelper.queryMaxIdOfGifsEntityInDB(catId);
                // As in the news variant, subscribers must expect completion with no onNext when
                // no gif row exists.
                if (maxId != null) emitter.onNext(maxId);
                emitter.onComplete();
            }
        });
    }

    /**
     * The video entity is read at subscribe time and handed to the helper unchanged.
     */
    @Override
    public Observable<Object> saveYouTubeVideoEntityInDB(final YouTubeVideoEntity entity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveYouTubeVideoEntityInDB(entity);
                emitter.onComplete();
            }
        });
    }

    /**
     * Video lists are captured by reference, so later changes to the list before subscription are
     * what gets saved.
     */
    @Override
    public Observable<Object> saveYouTubeVideoEntityListInDB(final List<YouTubeVideoEntity> entities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveYouTubeVideoEntityListInDB(entities);
                emitter.onComplete();
            }
        });
    }

    /**
     * A single-entity update; the helper receives the object as it is when subscription runs.
     */
    @Override
    public Observable<Object> updateYouTubeVideoEntityInDB(final YouTubeVideoEntity entity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateYouTubeVideoEntityInDB(entity);
                emitter.onComplete();
            }
        });
    }

    /**
     * One helper call updates the whole list per subscription.
     */
    @Override
    public Observable<Object> updateYouTubeVideoEntityListInDB(final List<YouTubeVideoEntity> entities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateYouTubeVideoEntityListInDB(entities);
                emitter.onComplete();
            }
        });
    }

    /**
     * Entity and key overloads again make a bare null argument ambiguous.
     */
    @Override
    public Observable<Object> delYouTubeVideoEntityInDB(final YouTubeVideoEntity entity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delYouTubeVideoEntityInDB(entity);
                emitter.onComplete();
            }
        });
    }

    /**
     * The key is forwarded even when null.
     */
    @Override
    public Observable<Object> delYouTubeVideoEntityInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delYouTubeVideoEntityInDB(key);
                emitter.onComplete();
            }
        });
    }

    /**
     * Among the groups here, only YouTube videos have a list delete; the list is passed by
     * reference in one helper call.
     */
    @Override
    public Observable<Object> delYouTubeVideoEntityListInDB(final List<YouTubeVideoEntity> entities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delYouTubeVideoEntityListInDB(entities);
                emitter.onComplete();
            }
        });
    }

    /**
     * A null result from the helper becomes an error, not an empty stream.
     */
    @Override
    public Observable<YouTubeVideoEntity> queryYouTubeVideoEntityInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<YouTubeVideoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<YouTubeVideoEntity> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryYouTubeVideoEntityInDB(key));
                emitter.onComplete();
            }
        });
    }

    /**
     * Every stored video arrives as one List item.
     */
    @Override
    public Observable<List<YouTubeVideoEntity>> queryAllYouTubeVideoEntityListInDB() {
        return Observable.create(new ObservableOnSubscribe<List<YouTubeVideoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YouTubeVideoEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryAllYouTubeVideoEntityListInDB());
                emitter.onComplete();
            }
        });
    }

    /**
     * count and isLast are forwarded unchanged; a call with 10 and true reaches the helper as (10,
     * true), and the meaning of isLast rests with the helper.
     */
    @Override
    public Observable<List<YouTubeVideoEntity>> queryYouTubeVideoEntityListForCountInDB(final int count, final boolean isLast) {
        return Observable.create(new ObservableOnSubscribe<List<YouTubeVideoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YouTubeVideoEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryYouTubeVideoEntityListForCountInDB(count, isLast));
                emitter.onComplete();
            }
        });
    }

    /**
     * count and offset are both int, so swapping them compiles; count 10 with offset 20 reaches
     * the helper as (10, 20, isLast) exactly.
     */
    @Override
    public Observable<List<YouTubeVideoEntity>> queryYouTubeVideoEntityListForCountAndOffsetInDB(final int count, final int offset, final boolean isLast) {
        return Observable.create(new ObservableOnSubscribe<List<YouTubeVideoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YouTubeVideoEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryYouTubeVideoEntityListForCountAndOffsetInDB(count, offset, isLast));
                emitter.onComplete();
            }
        });
    }

    /**
     * limitData is a boxed Long and is forwarded even when null; no bound check happens here.
     */
    @Override
    public Observable<List<YouTubeVideoEntity>> queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(final int count, final Long limitData) {
        return Observable.create(new ObservableOnSubscribe<List<YouTubeVideoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YouTubeVideoEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(count, limitData));
                emitter.onComplete();
            }
        });
    }

    /**
     * The saved-news entity is captured and passed unchanged at subscribe time.
     */
    @Override
    public Observable<Object> saveSaveNewsEntityInDB(final SaveNewsEntity saveNewsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveSaveNewsEntity(saveNewsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * The list is passed by reference in one helper call per subscription.
     */
    @Override
    public Observable<Object> saveSaveNewsEntityListInDB(final List<SaveNewsEntity> saveNewsEntities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveSaveNewsEntityList(saveNewsEntities);
                emitter.onComplete();
            }
        });
    }

    /**
     * Edits made to the object before subscription are included in the update.
     */
    @Override
    public Observable<Object> updateSaveNewsEntityInDB(final SaveNewsEntity saveNewsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateSaveNewsEntity(saveNewsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * One helper call updates the whole list; resubscribing repeats it.
     */
    @Override
    public Observable<Object> updateSaveNewsEntityListInDB(final List<SaveNewsEntity> saveNewsEntities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.updateSaveNewsEntityList(saveNewsEntities);
                emitter.onComplete();
            }
        });
    }

    /**
     * Entity and key overloads make a bare null argument a compile error here too.
     */
    @Override
    public Observable<Object> delSaveNewsEntityInDB(final SaveNewsEntity saveNewsEntity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delSaveNewsEntity(saveNewsEntity);
                emitter.onComplete();
            }
        });
    }

    /**
     * The boxed key is forwarded as given.
     */
    @Override
    public Observable<Object> delSaveNewsEntityInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delSaveNewsEntity(key);
                emitter.onComplete();
            }
        });
    }

    /**
     * All saved news arrives as one List item, in whatever order the helper returns.
     */
    @Override
    public Observable<List<SaveNewsEntity>> queryAllSaveNewsEntityInDB() {
        return Observable.create(new ObservableOnSubscribe<List<SaveNewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SaveNewsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryAllSaveNewsEntity());
                emitter.onComplete();
            }
        });
    }

    /**
     * Any ordering comes from the helper; this wrapper emits the list exactly as returned, without
     * sorting again.
     */
    @Override
    public Observable<List<SaveNewsEntity>> queryAllSaveNewsEntityOrderByTime() {
        return Observable.create(new ObservableOnSubscribe<List<SaveNewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SaveNewsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.queryAllSaveNewsEntityOrderByTime());
                emitter.onComplete();
            }
        });
    }

    /**
     * Although it looks up by one news id, the result is a list, so zero, one or several matches
     * all arrive as a single item.
     */
    @Override
    public Observable<List<SaveNewsEntity>> querySaveNewsEntityByNewsIdInDB(final Long newsId) {
        return Observable.create(new ObservableOnSubscribe<List<SaveNewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SaveNewsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.querySaveNewsEntityByNewsId(newsId));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<SaveNewsEntity> querySaveNewsEntityInDB(final Long key) {
        return Observable.create(new ObservableOnSubscribe<SaveNewsEntity>() {
            @Override
            public void subscribe(ObservableEmitter<SaveNewsEntity> emitter) throws Exception {
                emitter.onNext(greenDBHelper.querySaveNewsEntity(key));
                emitter.onComplete();
            }
        });
    }

    /**
     * count is forwarded unchecked, so 0 or a negative number reaches the helper as given.
     */
    @Override
    public Observable<List<SaveNewsEntity>> querySaveNewsEntityForNumInDB(final int count) {
        return Observable.create(new ObservableOnSubscribe<List<SaveNewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SaveNewsEntity>> emitter) throws Exception {
                emitter.onNext(greenDBHelper.querySaveNewsEntityForNum(count));
                emitter.onComplete();
            }
        });
    }

    /**
     * One count per subscription; since it is emitted as a Long object, a null from the helper
     * would surface as onError.
     */
    @Override
    public Observable<Long> getAllSaveNewsEntityCountInDB() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext(greenDBHelper.getAllSaveNewsEntityCount());
                emitter.onComplete();
            }
        });
    }

    /**
     * The offline-news entity has only this list save, a delete-all and two queries here; the list
     * is captured by reference.
     */
    @Override
    public Observable<Object> saveOfflineNewsEntityListInDB(final List<OfflineNewsEntity> offlineNewsEntities) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.saveOfflineNewsEntityList(offlineNewsEntities);
                emitter.onComplete();
            }
        });
    }

    /**
     * Unlike every other write method here, this one hands the emitter a new Object before
     * onComplete. Changing it to match the others would change what subscribers receive.
     */
    @Override
    public Observable<Object> delAllOfflineNewsEntityListInDB() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                greenDBHelper.delAllOfflineNewsEntityList();
                // The item is emitted only after the delete returned without throwing, so
                // receiving it means the helper's delete call finished.
                emitter.onNext(new Object());
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<OfflineNewsEntity>> queryAllOfflineNewsEntityListInDB() {
        return Observable.create(new ObservableOnSubscribe<List<OfflineNewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OfflineNewsEntity>> emitter) throws Exception {
                // The result is stored in a local so it is fetched once and then tested before
                // anything is emitted.
                List<OfflineNewsEntity> list = greenDBHelper.queryAllOfflineNewsEntityList();
                // On null, only the exception is handed to the emitter, and onComplete is
                // skipped. An empty list is not null, so it takes the else branch and is
                // emitted as a value.
                if(list == null) {
                    // Building the exception here gives subscribers this message instead of
                    // RxJava's generic one for a null item.
                    emitter.onError(new NullPointerException("offline news entity is null"));
                } else {
                    emitter.onNext(list);
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<OfflineNewsEntity>> queryAllOfflineNewsEntityListOrderByIdInDB() {
        return Observable.create(new ObservableOnSubscribe<List<OfflineNewsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OfflineNewsEntity>> emitter) throws Exception {
                // Ordering by id is done by the helper; the list is emitted unchanged.
                List<OfflineNewsEntity> list = greenDBHelper.queryAllOfflineNewsEntityListOrderById();
                // The two branches are exclusive: a null result gives the exception and nothing
                // else, and a non-null result gives the value followed by onComplete.
                if(list == null) {
                    emitter.onError(new NullPointerException("offline news entity is null"));
                } else {
                    emitter.onNext(list);
                    emitter.onComplete();
                }
            }
        });
    }
}
