/*
 * Provides one entry point for the app's data access by implementing the preferences, HTTP and
 * database helper interfaces together and forwarding every call to the matching injected helper. A
 * call takes one hop: the DataManager method receives it and passes the same arguments, in the
 * same order, to the helper that owns that interface, then returns that helper's result unchanged.
 * The three helper references are the only state and are set once in the constructor. No method
 * caches, transforms, merges or validates data, so sequencing, threading, error handling and
 * persistence rules live in the helpers and in whoever subscribes to the returned Observables.
 */
package com.brivanix.weather.weatherproject.youtube.model;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.Language;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.OfflineNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.SaveNewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetCategoryListParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetGifsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetNewsDetailParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetNewsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetRelatedGifsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.LoginParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.SingleTokenParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.BaseResposeBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.CategoryBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.GifsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.LangNameBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.NewsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.NewsDetailContentBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.TokenBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.youtube.YouTubeVedioBean;
import com.brivanix.weather.weatherproject.youtube.model.db.DBHelper;
import com.brivanix.weather.weatherproject.youtube.model.http.HttpHelper;
import com.brivanix.weather.weatherproject.youtube.model.prefs.PreferencesHelper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DataManager implements DBHelper, HttpHelper, PreferencesHelper {
    /**
     * Receives every network call. Being package-private and non-final, it can be reassigned from
     * within the package after construction, which would redirect all HTTP calls on this instance.
     */
    HttpHelper mHttpHelper;
    /**
     * Receives every local-storage call, all of which return Observables from this helper.
     */
    DBHelper mDBHelper;
    /**
     * Receives every stored-setting call; unlike the other two groups, these return plain values
     * synchronously.
     */
    PreferencesHelper mPreferencesHelper;

    /**
     * The helpers are stored without null checks. A null helper does not fail here; the
     * NullPointerException appears only when a method of that helper's group is first called,
     * which can be far from where the DataManager was built.
     */
    public DataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mDBHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * The preferences group is a straight pass-through: a value written with a setter here is read
     * back through the matching getter on the same helper, so any default for an unset key comes
     * from that helper.
     */
    @Override
    public void setToken(String token) {
        mPreferencesHelper.setToken(token);
    }

    @Override
    public String getToken() {
        return mPreferencesHelper.getToken();
    }

    @Override
    public void setLangId(int langId) {
        mPreferencesHelper.setLangId(langId);
    }

    @Override
    public int getLangId() {
        return mPreferencesHelper.getLangId();
    }

    @Override
    public void setCatId(int catId) {
        mPreferencesHelper.setCatId(catId);
    }

    @Override
    public int getCatId() {
        return mPreferencesHelper.getCatId();
    }

    /**
     * Getter and setter share the same helper, but the setter's parameter is named lastTime while
     * the pair is named for cache data. Whatever unit and meaning the stored long has is defined
     * by the preferences helper, not here.
     */
    @Override
    public long getCacheData() {
        return mPreferencesHelper.getCacheData();
    }

    @Override
    public void setCacheData(long lastTime) {
        mPreferencesHelper.setCacheData(lastTime);
    }

    @Override
    public void setShowScreenNotified(boolean showOrNot) {
        mPreferencesHelper.setShowScreenNotified(showOrNot);
    }

    @Override
    public boolean getShowScreenNotified() {
        return mPreferencesHelper.getShowScreenNotified();
    }

    /**
     * Stored as an int like the language and category ids, so callers that need a Long for the
     * database methods must convert it themselves.
     */
    @Override
    public void setLocateId(int locateId) {
        mPreferencesHelper.setLocateId(locateId);
    }

    @Override
    public int getLocateId() {
        return mPreferencesHelper.getLocateId();
    }

    @Override
    public void setUserName(String userName) {
        mPreferencesHelper.setUserName(userName);
    }

    @Override
    public String getUserName() {
        return mPreferencesHelper.getUserName();
    }

    /**
     * This pair is separate from setToken/getToken and goes to a different helper method, so
     * writing one value does not update the other.
     */
    @Override
    public void setUserToken(String userToken) {
        mPreferencesHelper.setUserToken(userToken);
    }

    @Override
    public String getUserToken() {
        return mPreferencesHelper.getUserToken();
    }

    /**
     * Kept apart from setCatId/getCatId, so the offline-reading category can differ from the
     * current category.
     */
    @Override
    public void setOfflineReadingCatId(int catId) {
        mPreferencesHelper.setOfflineReadingCatId(catId);
    }

    @Override
    public int getOfflineReadingCatId() {
        return mPreferencesHelper.getOfflineReadingCatId();
    }

    /**
     * The network group returns the helper's Observable as is. DataManager never subscribes, so
     * nothing here decides when a request is sent, on which thread, or how errors are delivered;
     * that depends on the helper and on the subscriber.
     */
    @Override
    public Observable<BaseResposeBean<TokenBean>> login(LoginParam loginParams) {
        return mHttpHelper.login(loginParams);
    }

    @Override
    public Observable<BaseResposeBean<String>> logout(SingleTokenParam logoutParams) {
        return mHttpHelper.logout(logoutParams);
    }

    @Override
    public Observable<BaseResposeBean<LangNameBean>> getLanguageList(SingleTokenParam getLangListParams) {
        return mHttpHelper.getLanguageList(getLangListParams);
    }

    @Override
    public Observable<BaseResposeBean<CategoryBean>> getCategoryList(GetCategoryListParam getCategoryListParams) {
        return mHttpHelper.getCategoryList(getCategoryListParams);
    }

    @Override
    public Observable<BaseResposeBean<NewsBean>> getNews(GetNewsParam newsParams) {
        return mHttpHelper.getNews(newsParams);
    }

    @Override
    public Observable<BaseResposeBean<NewsDetailContentBean>> getNewsDetail(GetNewsDetailParam params) {
        return mHttpHelper.getNewsDetail(params);
    }

    @Override
    public Observable<BaseResposeBean<GifsBean>> getGifs(GetGifsParam gifsParams) {
        return mHttpHelper.getGifs(gifsParams);
    }

    @Override
    public Observable<BaseResposeBean<GifsBean>> getRelatedGifs(GetRelatedGifsParam getRelatedGifsParam) {
        return mHttpHelper.getRelatedGifs(getRelatedGifsParam);
    }

    /**
     * All ten parameters are Strings forwarded in positional order, so swapping two of them at a
     * call site still compiles but sends the wrong value. For example, passing q and type in
     * reverse puts the search text into the type slot.
     */
    @Override
    public Observable<YouTubeVedioBean> getVedioBean(String fields, String maxResults, String part, String q, String type, String pageToken, String relevanceLanguage, String order, String regionCode, String device) {
        return mHttpHelper.getVedioBean(fields, maxResults, part, q, type, pageToken, relevanceLanguage, order, regionCode, device);
    }

    /**
     * The order differs from the search overload above: type comes before relatedToVideoId, and
     * order comes before pageToken. Code that is copied from one call to the other must be
     * reordered by hand, because the compiler cannot catch a mistake among String parameters.
     */
    @Override
    public Observable<YouTubeVedioBean> getRelativeVedioBean(String fields, String maxResults, String part, String type, String relatedToVideoId, String videoSyndicated, String order, String pageToken, String relevanceLanguage, String device) {
        return mHttpHelper.getRelativeVedioBean(fields, maxResults, part, type, relatedToVideoId, videoSyndicated, order, pageToken, relevanceLanguage, device);
    }

    /**
     * The same map is handed through unchanged, so the keys it must contain are defined by the
     * HTTP helper.
     */
    @Override
    public Observable<YouTubeVedioBean> getVedioBean(Map<String, String> params) {
        return mHttpHelper.getVedioBean(params);
    }

    /**
     * The database group returns Observable<Object> for writes. The emitted value carries no
     * result the caller can use, and completion or error is the only signal, as produced by the
     * database helper.
     */
    @Override
    public Observable<Object> saveLangInDB(Language language) {
        return mDBHelper.saveLangInDB(language);
    }

    @Override
    public Observable<Object> saveLangListInDB(List<Language> list) {
        return mDBHelper.saveLangListInDB(list);
    }

    @Override
    public Observable<Object> updateLangInDB(Language language) {
        return mDBHelper.updateLangInDB(language);
    }

    @Override
    public Observable<Object> updateLangListInDB(List<Language> list) {
        return mDBHelper.updateLangListInDB(list);
    }

    @Override
    public Observable<Object> delLangInDB(Language language) {
        return mDBHelper.delLangInDB(language);
    }

    /**
     * This overload and the one taking a Language are chosen at compile time by the argument's
     * static type. A bare null literal matches both and will not compile, so a null key must be
     * typed, for example (Long) null.
     */
    @Override
    public Observable<Object> delLangInDB(Long key) {
        return mDBHelper.delLangInDB(key);
    }

    @Override
    public Observable<List<Language>> queryAllLangInDB() {
        return mDBHelper.queryAllLangInDB();
    }

    @Override
    public Observable<Language> queryLangInDB(Long key) {
        return mDBHelper.queryLangInDB(key);
    }

    @Override
    public Observable<Object> saveNewsCategoryInDB(NewsCategory newsCategory) {
        return mDBHelper.saveNewsCategoryInDB(newsCategory);
    }

    @Override
    public Observable<Object> saveNewsCategoryListInDB(List<NewsCategory> list) {
        return mDBHelper.saveNewsCategoryListInDB(list);
    }

    @Override
    public Observable<Object> updateNewsCategoryInDB(NewsCategory newsCategory) {
        return mDBHelper.updateNewsCategoryInDB(newsCategory);
    }

    @Override
    public Observable<Object> updateNewsCategoryListInDB(List<NewsCategory> list) {
        return mDBHelper.updateNewsCategoryListInDB(list);
    }

    @Override
    public Observable<Object> delNewsCategoryInDB(NewsCategory newsCategory) {
        return mDBHelper.delNewsCategoryInDB(newsCategory);
    }

    @Override
    public Observable<Object> delNewsCategoryInDB(Long key) {
        return mDBHelper.delNewsCategoryInDB(key);
    }

    /**
     * Takes a Long, while queryAllNewsCategoryByLangIdInDB takes an int and getLangId returns an
     * int. Java will not box an int straight to Long, so passing getLangId() here needs an
     * explicit long conversion, for example (long) getLangId().
     */
    @Override
    public Observable<Object> delNewsCategoryByLangIdInDB(Long langId) {
        return mDBHelper.delNewsCategoryByLangIdInDB(langId);
    }

    /**
     * Forwards a delete with no filter, so it clears categories for every language rather than
     * only the current one.
     */
    @Override
    public Observable<Object> delAllNewsCategory() {
        return mDBHelper.delAllNewsCategory();
    }

    /**
     * The int language id goes through unboxed, so a stored id from getLangId can be passed
     * directly without conversion.
     */
    @Override
    public Observable<List<NewsCategory>> queryAllNewsCategoryByLangIdInDB(int langId) {
        return mDBHelper.queryAllNewsCategoryByLangIdInDB(langId);
    }

    @Override
    public Observable<List<NewsCategory>> queryAllNewsCategoryInDB() {
        return mDBHelper.queryAllNewsCategoryInDB();
    }

    @Override
    public Observable<NewsCategory> queryNewsCategoryInDB(Long key) {
        return mDBHelper.queryNewsCategoryInDB(key);
    }

    @Override
    public Observable<Object> saveNewsEntityInDB(NewsEntity newsEntity) {
        return mDBHelper.saveNewsEntityInDB(newsEntity);
    }

    @Override
    public Observable<Object> saveNewsEntityListInDB(List<NewsEntity> list) {
        return mDBHelper.saveNewsEntityListInDB(list);
    }

    @Override
    public Observable<Object> updateNewsEntityInDB(NewsEntity newsEntity) {
        return mDBHelper.updateNewsEntityInDB(newsEntity);
    }

    @Override
    public Observable<Object> updateNewsEntityListInDB(List<NewsEntity> list) {
        return mDBHelper.updateNewsEntityListInDB(list);
    }

    @Override
    public Observable<Object> delNewsEntityInDB(NewsEntity newsEntity) {
        return mDBHelper.delNewsEntityInDB(newsEntity);
    }

    @Override
    public Observable<Object> delNewsEntityInDB(Long key) {
        return mDBHelper.delNewsEntityInDB(key);
    }

    @Override
    public Observable<List<NewsEntity>> queryAllNewsEntityInDB() {
        return mDBHelper.queryAllNewsEntityInDB();
    }

    /**
     * Both filters are Long objects forwarded as references. How a null cat or language is
     * treated, as no filter or as a match on null, depends on the database helper.
     */
    @Override
    public Observable<List<NewsEntity>> queryNewsEntityByCatAndLanguageInDB(Long cat, Long language) {
        return mDBHelper.queryNewsEntityByCatAndLanguageInDB(cat, language);
    }

    @Override
    public Observable<NewsEntity> queryNewsEntityInDB(Long key) {
        return mDBHelper.queryNewsEntityInDB(key);
    }

    /**
     * The count is an int while the filters are Long. The three values are passed positionally, so
     * catId and languageId must not be swapped, because both are Long and the compiler cannot
     * catch it.
     */
    @Override
    public Observable<List<NewsEntity>> queryNewsEntityForNumInDB(Long catId, Long languageId, int num) {
        return mDBHelper.queryNewsEntityForNumInDB(catId, languageId, num);
    }

    /**
     * The third argument is named offset here but takes the same position as num in the method
     * above. It is forwarded in that position, and together with indexId and isBefore the helper
     * decides which side of indexId the rows come from.
     */
    @Override
    public Observable<List<NewsEntity>> queryNewsEntityForNumAndIndexInDB(Long catId, Long languageId, int offset, Long indexId, boolean isBefore) {
        return mDBHelper.queryNewsEntityForNumAndIndexInDB(catId, languageId, offset, indexId, isBefore);
    }

    /**
     * catId is a primitive long. If a caller passes a Long that holds null, it is unboxed at the
     * call site and throws a NullPointerException before this method runs, unlike languageId,
     * which is passed as a reference.
     */
    @Override
    public Observable<Long> queryMaxIdOfNewsEntityInDB(long catId, Long languageId) {
        return mDBHelper.queryMaxIdOfNewsEntityInDB(catId, languageId);
    }

    @Override
    public Observable<Object> saveGifsEntityInDB(GifsEntity src) {
        return mDBHelper.saveGifsEntityInDB(src);
    }

    @Override
    public Observable<Object> saveGifsEntityListInDB(List<GifsEntity> list) {
        return mDBHelper.saveGifsEntityListInDB(list);
    }

    @Override
    public Observable<Object> updateGifsEntityInDB(GifsEntity src) {
        return mDBHelper.updateGifsEntityInDB(src);
    }

    @Override
    public Observable<Object> updateGifsEntityListInDB(List<GifsEntity> src) {
        return mDBHelper.updateGifsEntityListInDB(src);
    }

    @Override
    public Observable<Object> delGifsEntityInDB(GifsEntity src) {
        return mDBHelper.delGifsEntityInDB(src);
    }

    @Override
    public Observable<Object> delGifsEntityInDB(Long key) {
        return mDBHelper.delGifsEntityInDB(key);
    }

    @Override
    public Observable<List<GifsEntity>> queryAllGifsEntityInDB() {
        return mDBHelper.queryAllGifsEntityInDB();
    }

    /**
     * The GIF queries filter by an int category, unlike the Long ids used by the news queries, so
     * the two kinds of category id are not interchangeable without conversion.
     */
    @Override
    public Observable<List<GifsEntity>> queryGifsEntityByCatInDB(int catId) {
        return mDBHelper.queryGifsEntityByCatInDB(catId);
    }

    @Override
    public Observable<GifsEntity> queryGifsEntityInDB(Long id) {
        return mDBHelper.queryGifsEntityInDB(id);
    }

    @Override
    public Observable<List<GifsEntity>> queryGifsEntityForNumInDB(int catId, int num) {
        return mDBHelper.queryGifsEntityForNumInDB(catId, num);
    }

    /**
     * Has the same paging shape as the news variant but no language filter: num, an anchor id and
     * the isBefore direction are forwarded to the helper in that order.
     */
    @Override
    public Observable<List<GifsEntity>> queryGifsEntityForNumAndIndexInDB(int catId, int num, Long indexId, boolean isBefore) {
        return mDBHelper.queryGifsEntityForNumAndIndexInDB(catId, num, indexId, isBefore);
    }

    /**
     * An int catId is widened to the parameter type without boxing, so this call cannot throw on
     * unboxing.
     */
    @Override
    public Observable<Long> queryMaxIdOfGifsEntityInDB(int catId) {
        return mDBHelper.queryMaxIdOfGifsEntityInDB(catId);
    }

    @Override
    public Observable<Object> saveYouTubeVideoEntityInDB(YouTubeVideoEntity video) {
        return mDBHelper.saveYouTubeVideoEntityInDB(video);
    }

    @Override
    public Observable<Object> saveYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> list) {
        return mDBHelper.saveYouTubeVideoEntityListInDB(list);
    }

    @Override
    public Observable<Object> updateYouTubeVideoEntityInDB(YouTubeVideoEntity src) {
        return mDBHelper.updateYouTubeVideoEntityInDB(src);
    }

    @Override
    public Observable<Object> updateYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> list) {
        return mDBHelper.updateYouTubeVideoEntityListInDB(list);
    }

    @Override
    public Observable<Object> delYouTubeVideoEntityInDB(YouTubeVideoEntity src) {
        return mDBHelper.delYouTubeVideoEntityInDB(src);
    }

    @Override
    public Observable<Object> delYouTubeVideoEntityInDB(Long id) {
        return mDBHelper.delYouTubeVideoEntityInDB(id);
    }

    /**
     * Deleting a list of videos is available here but has no counterpart in the GIF or news
     * groups, so bulk removal of those must loop over single deletes or use other helper methods.
     */
    @Override
    public Observable<Object> delYouTubeVideoEntityListInDB(List<YouTubeVideoEntity> list) {
        return mDBHelper.delYouTubeVideoEntityListInDB(list);
    }

    @Override
    public Observable<YouTubeVideoEntity> queryYouTubeVideoEntityInDB(Long id) {
        return mDBHelper.queryYouTubeVideoEntityInDB(id);
    }

    @Override
    public Observable<List<YouTubeVideoEntity>> queryAllYouTubeVideoEntityListInDB() {
        return mDBHelper.queryAllYouTubeVideoEntityListInDB();
    }

    /**
     * The isHome flag is forwarded with the count, so the same stored videos can be read through
     * two different views chosen by the helper.
     */
    @Override
    public Observable<List<YouTubeVideoEntity>> queryYouTubeVideoEntityListForCountInDB(int count, boolean isHome) {
        return mDBHelper.queryYouTubeVideoEntityListForCountInDB(count, isHome);
    }

    /**
     * count and offset are adjacent ints forwarded positionally. Swapping them compiles but asks
     * for offset rows starting at position count.
     */
    @Override
    public Observable<List<YouTubeVideoEntity>> queryYouTubeVideoEntityListForCountAndOffsetInDB(int count, int offset, boolean isHome) {
        return mDBHelper.queryYouTubeVideoEntityListForCountAndOffsetInDB(count, offset, isHome);
    }

    /**
     * The Long lastId is passed as an object, so a null anchor reaches the helper, which decides
     * what a null means.
     */
    @Override
    public Observable<List<YouTubeVideoEntity>> queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(int count, Long lastId) {
        return mDBHelper.queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(count, lastId);
    }

    /**
     * The doubled word comes from the entity type SaveNewsEntity. This saves one SaveNewsEntity, a
     * different type from NewsEntity.
     */
    @Override
    public Observable<Object> saveSaveNewsEntityInDB(SaveNewsEntity src) {
        return mDBHelper.saveSaveNewsEntityInDB(src);
    }

    @Override
    public Observable<Object> saveSaveNewsEntityListInDB(List<SaveNewsEntity> list) {
        return mDBHelper.saveSaveNewsEntityListInDB(list);
    }

    @Override
    public Observable<Object> updateSaveNewsEntityInDB(SaveNewsEntity src) {
        return mDBHelper.updateSaveNewsEntityInDB(src);
    }

    @Override
    public Observable<Object> updateSaveNewsEntityListInDB(List<SaveNewsEntity> src) {
        return mDBHelper.updateSaveNewsEntityListInDB(src);
    }

    @Override
    public Observable<Object> delSaveNewsEntityInDB(SaveNewsEntity src) {
        return mDBHelper.delSaveNewsEntityInDB(src);
    }

    @Override
    public Observable<Object> delSaveNewsEntityInDB(Long key) {
        return mDBHelper.delSaveNewsEntityInDB(key);
    }

    @Override
    public Observable<List<SaveNewsEntity>> queryAllSaveNewsEntityInDB() {
        return mDBHelper.queryAllSaveNewsEntityInDB();
    }

    @Override
    public Observable<List<SaveNewsEntity>> queryAllSaveNewsEntityOrderByTime() {
        return mDBHelper.queryAllSaveNewsEntityOrderByTime();
    }

    /**
     * Returns a list rather than a single entity, so the same news id can match zero, one or
     * several saved rows, depending on what the helper stores.
     */
    @Override
    public Observable<List<SaveNewsEntity>> querySaveNewsEntityByNewsIdInDB(Long newsId) {
        return mDBHelper.querySaveNewsEntityByNewsIdInDB(newsId);
    }

    @Override
    public Observable<SaveNewsEntity> querySaveNewsEntityInDB(Long id) {
        return mDBHelper.querySaveNewsEntityInDB(id);
    }

    /**
     * Takes only a count with no category or language filter, unlike the paging queries above.
     */
    @Override
    public Observable<List<SaveNewsEntity>> querySaveNewsEntityForNumInDB(int num) {
        return mDBHelper.querySaveNewsEntityForNumInDB(num);
    }

    /**
     * The count comes back as a Long inside an Observable; it is not read from any local value here.
     */
    @Override
    public Observable<Long> getAllSaveNewsEntityCountInDB() {
        return mDBHelper.getAllSaveNewsEntityCountInDB();
    }

    /**
     * The offline group offers only a bulk save, a delete of everything and two full reads, with
     * no single-item update or delete, so replacing offline content means deleting all rows and
     * saving a new list.
     */
    @Override
    public Observable<Object> saveOfflineNewsEntityListInDB(List<OfflineNewsEntity> objs) {
        return mDBHelper.saveOfflineNewsEntityListInDB(objs);
    }

    @Override
    public Observable<Object> delAllOfflineNewsEntityListInDB() {
        return mDBHelper.delAllOfflineNewsEntityListInDB();
    }

    @Override
    public Observable<List<OfflineNewsEntity>> queryAllOfflineNewsEntityListInDB() {
        return mDBHelper.queryAllOfflineNewsEntityListInDB();
    }

    /**
     * Same rows as queryAllOfflineNewsEntityListInDB; this variant asks the helper to sort them by
     * id.
     */
    @Override
    public Observable<List<OfflineNewsEntity>> queryAllOfflineNewsEntityListOrderByIdInDB() {
        return mDBHelper.queryAllOfflineNewsEntityListOrderByIdInDB();
    }
}
