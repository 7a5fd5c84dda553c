package com.brivanix.weather.weatherproject.youtube.model;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.Wait;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetCategoryListParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetGifsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetNewsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.GetRelatedGifsParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.LoginParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.SingleTokenParam;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.BaseResposeBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.CategoryBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.LangNameBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.NewsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.youtube.YouTubeVedioBean;
import com.brivanix.weather.weatherproject.youtube.utils.DataAdapterUtil;
import com.brivanix.weather.weatherproject.youtube.utils.EncrypUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each test logs in again here, so the token that requestsNeedALiveToken logs out is never the one
 * another test uses.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDataTest {
    private Object[] servers;
    private DataManager data;
    private String token;

    @Before
    public void login() throws Exception {
        servers = Wait.newsServers();
        data = MyApplication.getAppComponent().getDataManager();
        // The password sent is the MD5 of the account name itself.
        token = data.login(new LoginParam(MyApplication.ACCOUNT, EncrypUtil.md5(MyApplication.ACCOUNT))).blockingFirst().getData().getToken();
    }

    @After
    public void stop() {
        Wait.stop(servers);
    }

    /**
     * Ids in list order, so one Arrays.toString comparison checks both content and order of two
     * lists.
     */
    private static long[] ids(List<NewsEntity> news) {
        long[] ids = new long[news.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = news.get(i).getId();
        }
        return ids;
    }

    @Test
    public void newsComesFromTheServerAndIsStoredAndReadBack() {
        LangNameBean languages = data.getLanguageList(new SingleTokenParam(token)).blockingFirst().getData();
        assertEquals("en", languages.getList().get(0).getLang_name());
        CategoryBean categories = data.getCategoryList(new GetCategoryListParam(token, 1)).blockingFirst().getData();
        assertEquals(4, categories.getList().size());
        // Category 2 in language 1: the same pair the news requests and database queries below
        // use.
        NewsCategory science = new NewsCategory(2L, 1L, "Science");

        // Index 0 with no direction asks for the newest page of 5; an id with true asks for
        // smaller ids, with false for larger ones.
        BaseResposeBean<NewsBean> first = data.getNews(new GetNewsParam(token, 2, 1, 0, null, 5)).blockingFirst();
        List<NewsEntity> newest = DataAdapterUtil.toNewsEntityList(science, first);
        assertEquals(5, newest.size());
        data.saveNewsEntityListInDB(newest).blockingSubscribe();
        // The page is in descending id order, so item 4 is the oldest shown.
        long oldestShown = newest.get(4).getId();
        List<NewsEntity> older = DataAdapterUtil.toNewsEntityList(science,
                data.getNews(new GetNewsParam(token, 2, 1, oldestShown, true, 5)).blockingFirst());
        assertTrue(older.get(0).getId() < oldestShown);
        data.saveNewsEntityListInDB(older).blockingSubscribe();
        // Nothing is newer than the newest item, so this page is empty.
        assertEquals(0, data.getNews(new GetNewsParam(token, 2, 1, newest.get(0).getId(), false, 5)).blockingFirst().getData().getList().size());

        List<NewsEntity> stored = data.queryNewsEntityForNumInDB(2L, 1L, 3).blockingFirst();
        // Both pages are stored, yet the top three by id are still the newest page's, because the
        // older page holds only smaller ids.
        assertEquals(Arrays.toString(Arrays.copyOf(ids(newest), 3)), Arrays.toString(ids(stored)));
        assertEquals(newest.get(0).getImgs(), stored.get(0).getImgs());
        assertEquals(newest.get(0).getId(), data.queryMaxIdOfNewsEntityInDB(2L, 1L).blockingFirst());
        // a category with nothing stored yet has no max id
        assertTrue(data.queryMaxIdOfNewsEntityInDB(3L, 1L).isEmpty().blockingGet());
        assertTrue(data.queryMaxIdOfGifsEntityInDB(9).isEmpty().blockingGet());
        // With true, rows start right below the index id, at the older page's first item; with
        // false, they start above it.
        List<NewsEntity> olderStored = data.queryNewsEntityForNumAndIndexInDB(2L, 1L, 3, oldestShown, true).blockingFirst();
        assertEquals(older.get(0).getId(), olderStored.get(0).getId());
        assertTrue(data.queryNewsEntityForNumAndIndexInDB(2L, 1L, 3, oldestShown, false).blockingFirst().get(0).getId() > oldestShown);

        data.saveNewsCategoryListInDB(Arrays.asList(science, new NewsCategory(11L, 2L, "Portada"))).blockingSubscribe();
        // Only Portada has language 2, so Science remains as the single category.
        data.delNewsCategoryByLangIdInDB(2L).blockingSubscribe();
        assertEquals(1, data.queryAllNewsCategoryInDB().blockingFirst().size());
        assertEquals("Science", data.queryAllNewsCategoryByLangIdInDB(1).blockingFirst().get(0).getName());
    }

    @Test
    public void gifsAndVideosPageByIdAndToken() {
        List<GifsEntity> gifs = DataAdapterUtil.toGifsEntityList(1, data.getGifs(new GetGifsParam(token, 1, 0, null)).blockingFirst());
        assertEquals(10, gifs.size());
        data.saveGifsEntityListInDB(gifs).blockingSubscribe();
        assertEquals(gifs.get(0).getId(), data.queryMaxIdOfGifsEntityInDB(1).blockingFirst());
        // Asking for two gifs older than the fifth gives the sixth first: gifs are paged by
        // descending id, and the index itself is excluded.
        assertEquals(gifs.get(5).getId(), data.queryGifsEntityForNumAndIndexInDB(1, 2, gifs.get(4).getId(), true).blockingFirst().get(0).getId());
        assertEquals(11, data.getRelatedGifs(new GetRelatedGifsParam(token, 1, gifs.get(0).getId().intValue())).blockingFirst().getData().getList().size());

        Map<String, String> query = new HashMap<>();
        query.put("q", "weather,storm");
        query.put("maxResults", "10");
        List<YouTubeVideoEntity> videos = new ArrayList<>();
        YouTubeVedioBean page;
        // Follows next-page tokens until the server sends none. With 27 videos at 10 per page,
        // that is 10 + 10 + 7, so the last page has 7.
        do {
            page = data.getVedioBean(query).blockingFirst();
            videos.addAll(DataAdapterUtil.toYouTubeVedioBeanList(page, true));
            query.put("pageToken", String.valueOf(page.getNextPageToken()));
        } while (page.getNextPageToken() != null);
        assertEquals(27, videos.size());
        assertEquals(7, page.getItems().size());
        // Videos are newest first across page boundaries, not just within each page.
        for (int i = 1; i < videos.size(); i++) {
            assertTrue(videos.get(i - 1).getPublishedAtTime() >= videos.get(i).getPublishedAtTime());
        }
        data.saveYouTubeVideoEntityListInDB(videos).blockingSubscribe();
        List<YouTubeVideoEntity> newestStored = data.queryYouTubeVideoEntityListForCountInDB(3, true).blockingFirst();
        assertEquals(videos.get(0).getVideoId(), newestStored.get(0).getVideoId());
        // The publish time of video 2 is an exclusive bound, so video 3 comes first.
        assertEquals(videos.get(3).getVideoId(),
                data.queryLastYouTubeVideoEntityListForCountAndLimitDataInDB(3, videos.get(2).getPublishedAtTime()).blockingFirst().get(0).getVideoId());

        Map<String, String> related = new HashMap<>();
        related.put("relatedToVideoId", videos.get(0).getVideoId());
        // A related search must not return the video it started from.
        for (YouTubeVedioBean.ItemsBean item : data.getVedioBean(related).blockingFirst().getItems()) {
            assertNotEquals(videos.get(0).getVideoId(), item.getId().getVideoId());
        }
    }

    @Test
    public void requestsNeedALiveToken() {
        // A forged token gets 401 and a wrong password gets 403, so the two failures can be told
        // apart.
        assertEquals(401, data.getLanguageList(new SingleTokenParam("forged")).blockingFirst().getCode());
        assertEquals(403, data.login(new LoginParam("weather", "wrong")).blockingFirst().getCode());
        // After logout, the token that just worked is refused.
        data.logout(new SingleTokenParam(token)).blockingFirst();
        assertEquals(401, data.getLanguageList(new SingleTokenParam(token)).blockingFirst().getCode());
    }
}
