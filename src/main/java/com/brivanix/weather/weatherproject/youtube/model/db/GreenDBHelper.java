/*
 * Wraps a greenDAO DaoSession with short create, update, delete and query calls for seven tables:
 * languages, news categories, news items, gifs, YouTube videos, saved news and offline news. Every
 * method reaches its table's DAO through the one injected session, so all of them share that
 * session's database and its cache of loaded entities. Paged reads for news and gifs sort by Id
 * descending and use a known id as a cursor. Video reads page by PublishedAtTime, through either
 * an offset or a timestamp bound. Each call runs synchronously on the calling thread.
 */
package com.brivanix.weather.weatherproject.youtube.model.db;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.DaoSession;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntityDao;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.Language;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.LanguageDao;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategoryDao;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntityDao;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.OfflineNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.OfflineNewsEntityDao;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.SaveNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.SaveNewsEntityDao;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntityDao;

import java.util.List;

import javax.inject.Inject;

public class GreenDBHelper {

    /**
     * The only state the helper holds; it is set once in the constructor, and every method borrows
     * its DAOs from it.
     */
    private DaoSession daoSession;

    /**
     * Marked for injection, so the dependency graph supplies the DaoSession; GreenDBHelper_Factory
     * shows how it is built.
     */
    @Inject
    public GreenDBHelper(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Writes with SQL INSERT OR REPLACE, so an existing row with the same primary key is
     * overwritten rather than causing a conflict.
     */
    public void saveLang(Language language) {
        daoSession.getLanguageDao().insertOrReplace(language);
    }

    /**
     * The whole list is written in one transaction, so a failure partway through rolls back the
     * rows already written from that list.
     */
    public void saveLangList(List<Language> languageList) {
        daoSession.getLanguageDao().insertOrReplaceInTx(languageList);
    }

    /**
     * Unlike saveLang, this only changes an existing row matched by its key; it never inserts a
     * missing row.
     */
    public void updateLang(Language language) {
        daoSession.getLanguageDao().update(language);
    }

    public void updateLangList(List<Language> languageList) {
        daoSession.getLanguageDao().updateInTx(languageList);
    }

    public void delLang(Language language) {
        daoSession.getLanguageDao().delete(language);
    }

    /**
     * Deletes by primary key without loading the row first; an id that matches no row removes
     * nothing.
     */
    public void delLang(Long id) {
        daoSession.getLanguageDao().deleteByKey(id);
    }

    public List<Language> queryAllLang() {
        return daoSession.getLanguageDao().loadAll();
    }

    /**
     * unique() returns null when no row has this id.
     */
    public Language queryLang(Long id) {
        return daoSession.getLanguageDao().queryBuilder().where(LanguageDao.Properties.Id.eq(id)).unique();
    }

    public void saveNewsCategory(NewsCategory newsCategory) {
        daoSession.getNewsCategoryDao().insertOrReplace(newsCategory);
    }

    public void saveNewsCategoryList(List<NewsCategory> newsCategoryList) {
        daoSession.getNewsCategoryDao().insertOrReplaceInTx(newsCategoryList);
    }

    public void updateNewsCategory(NewsCategory newsCategory) {
        daoSession.getNewsCategoryDao().update(newsCategory);
    }

    public void updateNewsCategoryList(List<NewsCategory> newsCategoryList) {
        daoSession.getNewsCategoryDao().updateInTx(newsCategoryList);
    }

    public void delNewsCategory(NewsCategory newsCategory) {
        daoSession.getNewsCategoryDao().delete(newsCategory);
    }

    /**
     * Issues one SQL DELETE covering every category of the language; entities the session has
     * already loaded are not detached, so cached copies can still be handed out afterwards.
     */
    public void delNewsCategoryByLangId(Long langId) {
        daoSession.getNewsCategoryDao().queryBuilder().where(NewsCategoryDao.Properties.LangId.eq(langId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void delNewsCategory(Long id) {
        daoSession.getNewsCategoryDao().deleteByKey(id);
    }

    /**
     * Empties the category table for every language at once.
     */
    public void delAllNewsCategory() {
        daoSession.getNewsCategoryDao().deleteAll();
    }

    /**
     * Takes the language id as an int, while delNewsCategoryByLangId takes a Long; both compare
     * against the LangId column.
     */
    public List<NewsCategory> queryAllNewsCategoryByLangId(int langId) {
        return daoSession.getNewsCategoryDao().queryBuilder().where(NewsCategoryDao.Properties.LangId.eq(langId)).list();
    }

    public List<NewsCategory> queryAllNewsCategory() {
        return daoSession.getNewsCategoryDao().loadAll();
    }

    public NewsCategory queryNewsCategory(Long id) {
        return daoSession.getNewsCategoryDao().queryBuilder().where(NewsCategoryDao.Properties.Id.eq(id)).unique();
    }

    public void saveNewsEntity(NewsEntity newsEntity) {
        daoSession.getNewsEntityDao().insertOrReplace(newsEntity);
    }

    public void saveNewsEntityList(List<NewsEntity> newsEntityList) {
        daoSession.getNewsEntityDao().insertOrReplaceInTx(newsEntityList);
    }

    public void updateNewsEntity(NewsEntity newsEntity) {
        daoSession.getNewsEntityDao().update(newsEntity);
    }

    public void updateNewsEntityList(List<NewsEntity> newsEntityList) {
        daoSession.getNewsEntityDao().updateInTx(newsEntityList);
    }

    public void delNewsEntity(NewsEntity newsEntity) {
        daoSession.getNewsEntityDao().delete(newsEntity);
    }

    public void delNewsEntity(Long id) {
        daoSession.getNewsEntityDao().deleteByKey(id);
    }

    public List<NewsEntity> queryAllNewsEntity() {
        return daoSession.getNewsEntityDao().loadAll();
    }

    /**
     * The two conditions are joined with AND, so only news matching both the category and the
     * language is returned, with no ordering applied.
     */
    public List<NewsEntity> queryNewsEntityByCatAndLanguage(Long catId, Long langId) {
        return daoSession.getNewsEntityDao()
                .queryBuilder()
                .where(NewsEntityDao.Properties.CatId.eq(catId), NewsEntityDao.Properties.LangId.eq(langId)).list();
    }

    public NewsEntity queryNewsEntity(Long id) {
        return daoSession.getNewsEntityDao().queryBuilder().where(NewsEntityDao.Properties.Id.eq(id)).unique();
    }

    /**
     * Returns the num highest ids for the category and language. For example, ids 1 to 50 with num
     * 10 give ids 50 down to 41.
     */
    public List<NewsEntity> queryNewsEntityForNum(Long CatId, Long langId, int num) {
        return daoSession.getNewsEntityDao().queryBuilder()
                .where(NewsEntityDao.Properties.CatId.eq(CatId), NewsEntityDao.Properties.LangId.eq(langId))
                .orderDesc(NewsEntityDao.Properties.Id).limit(num).list();
    }

    /**
     * Cursor paging over Id. When bigger is true it returns up to num rows with Id below newsId;
     * when false, rows with Id above it. Both branches sort by Id descending. Example: ids 1 to
     * 50, newsId 30 and num 5: true gives 29 down to 25; false gives 50 down to 46, the top of the
     * range rather than the ids nearest 30.
     */
    public List<NewsEntity> queryNewsEntityForNumAndIndex(Long CatId, Long langId, int num, Long newsId, boolean bigger) {
        List<NewsEntity> newsEntityList;

        if(bigger){
            newsEntityList = daoSession.getNewsEntityDao().queryBuilder()
                    .orderDesc(NewsEntityDao.Properties.Id)
                    .where(NewsEntityDao.Properties.CatId.eq(CatId), NewsEntityDao.Properties.LangId.eq(langId), NewsEntityDao.Properties.Id.lt(newsId))
                    .limit(num)
                    .list();
        }else {
            newsEntityList = daoSession.getNewsEntityDao().queryBuilder()
                    .orderDesc(NewsEntityDao.Properties.Id)
                    .where(NewsEntityDao.Properties.CatId.eq(CatId), NewsEntityDao.Properties.LangId.eq(langId), NewsEntityDao.Properties.Id.gt(newsId))
                    .limit(num)
                    .list();
        }
        return newsEntityList;
    }

    /**
     * Only one row is requested, and its id is returned, so the result depends on the ordering
     * applied to Id; null when there is no such row.
     */
    public Long queryMaxIdOfNewsEntityInDB(long CatId, Long langId){
        // Sorting by Id descending before limit(1) makes that one row the highest id for this
        // language and category; for example, ids 12, 40 and 7 give 40. The limit also means
        // unique() never sees more than one row.
        NewsEntity newsEntity = daoSession.getNewsEntityDao().queryBuilder()
                .orderDesc(NewsEntityDao.Properties.Id)
                .where(NewsEntityDao.Properties.LangId.eq(langId), NewsEntityDao.Properties.CatId.eq(CatId))
                .limit(1)
                .unique();
        // An empty category yields null rather than zero, so callers must check for null before
        // unboxing.
        return newsEntity == null ? null : newsEntity.getId();
    }

    public void saveGifsEntity(GifsEntity gifsEntity) {
        daoSession.getGifsEntityDao().insertOrReplace(gifsEntity);
    }

    public void saveGifsEntityList(List<GifsEntity> gifsEntityList) {
        daoSession.getGifsEntityDao().insertOrReplaceInTx(gifsEntityList);
    }

    public void updateGifsEntity(GifsEntity gifsEntity) {
        daoSession.getGifsEntityDao().update(gifsEntity);
    }

    public void updateGifsEntityList(List<GifsEntity> gifsEntityList) {
        daoSession.getGifsEntityDao().updateInTx(gifsEntityList);
    }

    public void delGifsEntity(GifsEntity gifsEntity) {
        daoSession.getGifsEntityDao().delete(gifsEntity);
    }

    public void delGifsEntity(Long id) {
        daoSession.getGifsEntityDao().deleteByKey(id);
    }

    public List<GifsEntity> queryAllGifsEntity() {
        return daoSession.getGifsEntityDao().loadAll();
    }

    /**
     * Gifs are filtered by the Cat_id column alone, with no language condition.
     */
    public List<GifsEntity> queryGifsEntityByCat(int cat) {
        return daoSession.getGifsEntityDao()
                .queryBuilder()
                .where(GifsEntityDao.Properties.Cat_id.eq(cat)).list();
    }

    public GifsEntity queryGifsEntity(Long id) {
        return daoSession.getGifsEntityDao().queryBuilder().where(GifsEntityDao.Properties.Id.eq(id)).unique();
    }

    public List<GifsEntity> queryGifsEntityForNum(int cat, int num) {
        return daoSession.getGifsEntityDao().queryBuilder()
                .where(GifsEntityDao.Properties.Cat_id.eq(cat))
                .orderDesc(GifsEntityDao.Properties.Id)
                .limit(num)
                .list();
    }

    /**
     * Uses the same cursor scheme as queryNewsEntityForNumAndIndex, restricted by category only.
     * The parameter named newsId is compared with gif ids.
     */
    public List<GifsEntity> queryGifsEntityForNumAndIndex(int cat, int num, Long newsId, boolean bigger) {
        List<GifsEntity> gifsEntityList;
        if (bigger){
             gifsEntityList = daoSession.getGifsEntityDao().queryBuilder()
                    .orderDesc(GifsEntityDao.Properties.Id)
                    .where(GifsEntityDao.Properties.Cat_id.eq(cat),GifsEntityDao.Properties.Id.lt(newsId))
                    .limit(num)
                    .list();
        }else {
             gifsEntityList = daoSession.getGifsEntityDao().queryBuilder()
                    .orderDesc(GifsEntityDao.Properties.Id)
                    .where(GifsEntityDao.Properties.Cat_id.eq(cat),GifsEntityDao.Properties.Id.gt(newsId))
                    .limit(num)
                    .list();
        }
        return gifsEntityList;
    }

    /**
     * Returns the highest gif Id in the category, or null when the category is empty, using the
     * same descending sort plus limit(1) as the news variant.
     */
    public Long queryMaxIdOfGifsEntityInDB(long CatId){
        GifsEntity gifsEntity = daoSession.getGifsEntityDao().queryBuilder()
                .orderDesc(GifsEntityDao.Properties.Id)
                .where(GifsEntityDao.Properties.Cat_id.eq(CatId))
                .limit(1)
                .unique();
        return gifsEntity == null ? null : gifsEntity.getId();
    }

    public void saveYouTubeVideoEntityInDB(YouTubeVideoEntity youTubeVideoEntity) {
        daoSession.getYouTubeVideoEntityDao().insertOrReplace(youTubeVideoEntity);
    }

    public void saveYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> YouTubeVideoEntityList) {
        daoSession.getYouTubeVideoEntityDao().insertOrReplaceInTx(YouTubeVideoEntityList);
    }

    public void updateYouTubeVideoEntityInDB(YouTubeVideoEntity youTubeVideoEntity) {
        daoSession.getYouTubeVideoEntityDao().update(youTubeVideoEntity);
    }

    public void updateYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> youTubeVideoEntityList) {
        daoSession.getYouTubeVideoEntityDao().updateInTx(youTubeVideoEntityList);
    }

    public void delYouTubeVideoEntityInDB(YouTubeVideoEntity youTubeVideoEntity) {
        daoSession.getYouTubeVideoEntityDao().delete(youTubeVideoEntity);
    }

    public void delYouTubeVideoEntityInDB(Long id) {
        daoSession.getYouTubeVideoEntityDao().deleteByKey(id);
    }

    /**
     * Deletes each listed entity by its key, all within one transaction.
     */
    public void delYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> youTubeVideoEntityList) {
        daoSession.getYouTubeVideoEntityDao().deleteInTx(youTubeVideoEntityList);
    }

    public YouTubeVideoEntity queryYouTubeVideoEntityInDB(Long id) {
        return daoSession.getYouTubeVideoEntityDao().queryBuilder().where(YouTubeVideoEntityDao.Properties.Id.eq(id)).unique();
    }

    public List<YouTubeVideoEntity> queryAllYouTubeVideoEntityListInDB() {
        // Sorted by PublishedAtTime descending, so the newest publication comes first.
        return daoSession.getYouTubeVideoEntityDao().queryBuilder().orderDesc(YouTubeVideoEntityDao.Properties.PublishedAtTime).list();
    }

    /**
     * When isAscOrder is true the rows are sorted by PublishedAtTime descending; when false,
     * ascending. Either way at most countNum rows come back. Example: times 100, 200 and 300 with
     * countNum 2: true gives 300, 200; false gives 100, 200.
     */
    public List<YouTubeVideoEntity> queryYouTubeVideoEntityListForCountInDB(int countNum, boolean isAscOrder) {
        List<YouTubeVideoEntity> YouTubeVideoEntityList;
        if (isAscOrder) {
            YouTubeVideoEntityList = daoSession.getYouTubeVideoEntityDao().queryBuilder().orderDesc(YouTubeVideoEntityDao.Properties.PublishedAtTime).limit(countNum).list();
        } else {
            YouTubeVideoEntityList = daoSession.getYouTubeVideoEntityDao().queryBuilder().orderAsc(YouTubeVideoEntityDao.Properties.PublishedAtTime).limit(countNum).list();
        }
        return YouTubeVideoEntityList;
    }

    /**
     * Offset paging: skips offset rows in the chosen order, then takes up to countNum. For
     * example, countNum 10 with offset 20 returns the 21st to the 30th rows of that order.
     */
    public List<YouTubeVideoEntity> queryYouTubeVideoEntityListForCountAndOffsetInDB(int countNum, int offset, boolean isAscOrder) {
        List<YouTubeVideoEntity> YouTubeVideoEntityList;
        if (isAscOrder) {
            YouTubeVideoEntityList = daoSession.getYouTubeVideoEntityDao().queryBuilder().orderDesc(YouTubeVideoEntityDao.Properties.PublishedAtTime).offset(offset).limit(countNum).list();
        } else {
            YouTubeVideoEntityList = daoSession.getYouTubeVideoEntityDao().queryBuilder().orderAsc(YouTubeVideoEntityDao.Properties.PublishedAtTime).offset(offset).limit(countNum).list();
        }
        return YouTubeVideoEntityList;
    }

    /**
     * Timestamp-bounded paging: returns up to countNum videos published strictly before limit,
     * newest first. Passing the oldest PublishedAtTime of the previous page fetches the next older
     * page. A video whose PublishedAtTime equals limit is excluded.
     */
    public List<YouTubeVideoEntity> queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(int countNum, Long limit) {
        List<YouTubeVideoEntity> YouTubeVideoEntityList;
        YouTubeVideoEntityList = daoSession.getYouTubeVideoEntityDao().queryBuilder().orderDesc(YouTubeVideoEntityDao.Properties.PublishedAtTime).where(YouTubeVideoEntityDao.Properties.PublishedAtTime.lt(limit)).limit(countNum).list();
        return YouTubeVideoEntityList;
    }

    public void saveSaveNewsEntity(SaveNewsEntity saveNewsEntity) {
        daoSession.getSaveNewsEntityDao().insertOrReplace(saveNewsEntity);
    }

    public void saveSaveNewsEntityList(List<SaveNewsEntity> saveNewsEntityList) {
        daoSession.getSaveNewsEntityDao().insertOrReplaceInTx(saveNewsEntityList);
    }

    public void updateSaveNewsEntity(SaveNewsEntity saveNewsEntity) {
        daoSession.getSaveNewsEntityDao().update(saveNewsEntity);
    }

    public void updateSaveNewsEntityList(List<SaveNewsEntity> saveNewsEntityList) {
        daoSession.getSaveNewsEntityDao().updateInTx(saveNewsEntityList);
    }

    public void delSaveNewsEntity(SaveNewsEntity saveNewsEntity) {
        daoSession.getSaveNewsEntityDao().delete(saveNewsEntity);
    }

    public void delSaveNewsEntity(Long id) {
        daoSession.getSaveNewsEntityDao().deleteByKey(id);
    }

    public List<SaveNewsEntity> queryAllSaveNewsEntity() {
        return daoSession.getSaveNewsEntityDao().loadAll();
    }


    /**
     * Sorted by SaveTime descending, so the most recently saved entries come first.
     */
    public List<SaveNewsEntity> queryAllSaveNewsEntityOrderByTime() {
        return daoSession.getSaveNewsEntityDao().queryBuilder().orderDesc(SaveNewsEntityDao.Properties.SaveTime).list();
    }

    public List<SaveNewsEntity> querySaveNewsEntityByNewsId(Long newsId) {
        return daoSession.getSaveNewsEntityDao()
                .queryBuilder()
                .where(SaveNewsEntityDao.Properties.NewsId.eq(newsId)).list();
    }

    /**
     * unique() throws a greenDAO exception if more than one saved row shares this NewsId, and
     * returns null if none does. querySaveNewsEntityByNewsId returns every match instead.
     */
    public SaveNewsEntity querySaveNewsEntity(Long newsId) {
        return daoSession.getSaveNewsEntityDao().queryBuilder().where(SaveNewsEntityDao.Properties.NewsId.eq(newsId)).unique();
    }

    /**
     * Returns the num most recently saved entries, ordered by SaveTime descending.
     */
    public List<SaveNewsEntity> querySaveNewsEntityForNum(int num) {
        return daoSession.getSaveNewsEntityDao().queryBuilder()
                .orderDesc(SaveNewsEntityDao.Properties.SaveTime)
                .limit(num)
                .list();
    }

    /**
     * Counts rows with SQL COUNT without loading any entities.
     */
    public long getAllSaveNewsEntityCount(){
        return daoSession.getSaveNewsEntityDao().queryBuilder().count();
    }

    /**
     * Replaces rows whose keys match in one transaction. Rows absent from the list stay in the
     * table unless delAllOfflineNewsEntityList runs first.
     */
    public void saveOfflineNewsEntityList(List<OfflineNewsEntity> offlineNewsEntityList) {
        daoSession.getOfflineNewsEntityDao().insertOrReplaceInTx(offlineNewsEntityList);
    }

    public void delAllOfflineNewsEntityList(){
        daoSession.getOfflineNewsEntityDao().deleteAll();
    }

    public List<OfflineNewsEntity> queryAllOfflineNewsEntityList(){
        return daoSession.getOfflineNewsEntityDao().loadAll();
    }

    /**
     * Sorted by Id descending, whereas queryAllOfflineNewsEntityList returns loadAll's result with
     * no ordering applied.
     */
    public List<OfflineNewsEntity> queryAllOfflineNewsEntityListOrderById(){
        return daoSession.getOfflineNewsEntityDao().queryBuilder().orderDesc(OfflineNewsEntityDao.Properties.Id).list();
    }

}
