/*
 * Declares the local database contract for languages, news, news categories, gifs, YouTube videos,
 * offline news and saved news. Every method returns an RxJava Observable: lookups emit an entity,
 * a list or a Long, and writes emit Object, so callers learn of success or failure through the
 * stream rather than from a typed result. Entity types sit in blocks, most with query, save,
 * update and delete operations; the offline block has no update.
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

import java.util.List;

public interface DBHelper {
    //Language
    Observable<List<Language>> queryAllLangInDB();

    /**
     * RxJava 2 Observables cannot emit null, so a single-row lookup like this one has no null item
     * for a missing row; callers must handle an empty or error signal instead.
     */
    Observable<Language> queryLangInDB(Long id);

    Observable<Object> saveLangListInDB(List<Language> list);

    Observable<Object> saveLangInDB(Language lang);

    Observable<Object> updateLangListInDB(List<Language> list);

    Observable<Object> updateLangInDB(Language lang);

    Observable<Object> delLangInDB(Long id);

    /**
     * Overloaded with the Long version above; a bare null argument matches both and fails to
     * compile, so cast it to the intended type.
     */
    Observable<Object> delLangInDB(Language lang);

    /**
     * News
     */
    Observable<List<NewsEntity>> queryAllNewsEntityInDB();

    Observable<NewsEntity> queryNewsEntityInDB(Long id);

    Observable<Object> saveNewsEntityListInDB(List<NewsEntity> list);

    Observable<Object> saveNewsEntityInDB(NewsEntity newsEntity);

    Observable<Object> updateNewsEntityListInDB(List<NewsEntity> list);

    Observable<Object> updateNewsEntityInDB(NewsEntity newsEntity);

    Observable<Object> delNewsEntityInDB(Long id);

    Observable<Object> delNewsEntityInDB(NewsEntity newsEntity);

    /**
     * NewsCategory
     */
    Observable<List<NewsCategory>> queryAllNewsCategoryInDB();

    /**
     * Takes an int language id while delNewsCategoryByLangIdInDB and the news queries take a Long,
     * so callers convert between the types.
     */
    Observable<List<NewsCategory>> queryAllNewsCategoryByLangIdInDB(int langId);

    Observable<NewsCategory> queryNewsCategoryInDB(Long id);

    Observable<List<NewsEntity>> queryNewsEntityForNumInDB(Long catId, Long langId,int count);

    /**
     * Extends the count-limited query with a boxed lastNewsId and a reverse flag; count and
     * reverse are primitives and cannot be null, while the boxed ids can.
     */
    Observable<List<NewsEntity>> queryNewsEntityForNumAndIndexInDB(Long catId, Long langId,int count,Long lastNewsId,boolean reverse);

    /**
     * Gif queries key on an int catId, unlike the Long category ids of the news queries.
     */
    Observable<List<GifsEntity>> queryGifsEntityForNumInDB(int catId, int count);

    /**
     * Same paging idea for gifs within one category.
     */
    Observable<List<GifsEntity>> queryGifsEntityForNumAndIndexInDB(int catId, int count,Long lastGifId,boolean reverse);

    Observable<List<NewsEntity>> queryNewsEntityByCatAndLanguageInDB(Long catId, Long langId);

    Observable<Object> saveNewsCategoryListInDB(List<NewsCategory> list);

    Observable<Object> saveNewsCategoryInDB(NewsCategory newsCategory);

    Observable<Object> updateNewsCategoryListInDB(List<NewsCategory>list);

    Observable<Object> updateNewsCategoryInDB(NewsCategory newsCategory);

    Observable<Object> delNewsCategoryInDB(Long id);

    Observable<Object> delNewsCategoryInDB(NewsCategory newsCategory);

    Observable<Object> delAllNewsCategory();

    Observable<Object> delNewsCategoryByLangIdInDB(Long langId);

    /**
     * The language id is a primitive long but the category id a boxed Long, so only the latter can
     * be passed as null.
     */
    Observable<Long> queryMaxIdOfNewsEntityInDB(long langId, Long newsCategoryId);

    /**
     * GifsEntity
     */

    Observable<List<GifsEntity>> queryAllGifsEntityInDB();

    Observable<GifsEntity> queryGifsEntityInDB(Long id);

    Observable<Object> saveGifsEntityListInDB(List<GifsEntity> list);

    Observable<Object> saveGifsEntityInDB(GifsEntity gifsEntity);

    Observable<Object> updateGifsEntityListInDB(List<GifsEntity> list);

    Observable<Object> updateGifsEntityInDB(GifsEntity gifsEntity);

    Observable<Object> delGifsEntityInDB(Long id);

    Observable<Object> delGifsEntityInDB(GifsEntity gifsEntity);

    Observable<List<GifsEntity>> queryGifsEntityByCatInDB(int catId);

    Observable<Long> queryMaxIdOfGifsEntityInDB(int catId);

    /**
     * YouTubeVideoEntity
     */
    Observable<List<YouTubeVideoEntity>> queryAllYouTubeVideoEntityListInDB();

    Observable<YouTubeVideoEntity> queryYouTubeVideoEntityInDB(Long id);
    Observable<List<YouTubeVideoEntity>> queryYouTubeVideoEntityListForCountInDB(int count,boolean isAsc);
    /**
     * count and offset are primitive ints, so paging through this method always passes explicit
     * numbers.
     */
    Observable<List<YouTubeVideoEntity>> queryYouTubeVideoEntityListForCountAndOffsetInDB(int count, int offset,boolean isAsc);
    /**
     * Takes a count and a boxed Long id, with no ordering flag unlike the two methods above.
     */
    Observable<List<YouTubeVideoEntity>> queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(int count,Long id);


    Observable<Object> saveYouTubeVideoEntityInDB(YouTubeVideoEntity youTubeVideoEntity);
    Observable<Object> saveYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> list);

    Observable<Object> updateYouTubeVideoEntityInDB(YouTubeVideoEntity youTubeVideoEntity);
    Observable<Object> updateYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> list);

    Observable<Object> delYouTubeVideoEntityInDB(Long id);
    Observable<Object> delYouTubeVideoEntityInDB(YouTubeVideoEntity youTubeVideoEntity);
    /**
     * The only delete in the interface that accepts a list of entities.
     */
    Observable<Object> delYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> list);

    /**
     * OFFLINE
     */
    Observable<List<OfflineNewsEntity>> queryAllOfflineNewsEntityListInDB();
    Observable<List<OfflineNewsEntity>> queryAllOfflineNewsEntityListOrderByIdInDB();
    Observable<Object> saveOfflineNewsEntityListInDB(List<OfflineNewsEntity> list);
    /**
     * The offline block offers list saving and deleting everything, with no update or single-item
     * delete.
     */
    Observable<Object> delAllOfflineNewsEntityListInDB();

    //for save
    Observable<List<SaveNewsEntity>> queryAllSaveNewsEntityInDB();
    Observable<SaveNewsEntity> querySaveNewsEntityInDB(Long id);
    Observable<List<SaveNewsEntity>> querySaveNewsEntityForNumInDB(int num);
    Observable<Object> saveSaveNewsEntityListInDB(List<SaveNewsEntity> list);
    Observable<Object> saveSaveNewsEntityInDB(SaveNewsEntity first);
    Observable<Object> updateSaveNewsEntityInDB(SaveNewsEntity first);
    Observable<Object> updateSaveNewsEntityListInDB(List<SaveNewsEntity> list);
    Observable<Object> delSaveNewsEntityInDB(Long id);
    Observable<Object> delSaveNewsEntityInDB(SaveNewsEntity news);
    /**
     * Emits a single Long count, separate from the list queries above it.
     */
    Observable<Long> getAllSaveNewsEntityCountInDB();
    /**
     * Returns a list rather than one entity, so callers must allow for zero or several matches for
     * a news id.
     */
    Observable<List<SaveNewsEntity>> querySaveNewsEntityByNewsIdInDB(Long newsId);
    Observable<List<SaveNewsEntity>> queryAllSaveNewsEntityOrderByTime();
}
