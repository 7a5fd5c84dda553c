package com.brivanix.weather.weatherproject.youtube.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.Wait;
import com.brivanix.weather.weatherproject.activity.MainAppActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.GifDetailActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.HomeNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.model.DataManager;
import com.brivanix.weather.weatherproject.youtube.adapter.HomeNewsComplexAdapter;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.DoubleGifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.request.LoginParam;
import com.brivanix.weather.weatherproject.youtube.utils.EncrypUtil;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import standin.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts the news servers from Wait.newsServers() and stops them afterwards, so every
 * test starts with the same server data.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    private Object[] servers;

    @Before
    public void start() throws Exception {
        servers = Wait.newsServers();
    }

    @After
    public void stop() {
        Wait.stop(servers);
    }

    /**
     * Selecting the news menu item schedules fragment work. Idling the main looper lets it attach
     * before the caller waits on views.
     */
    private MainAppActivity openNews() {
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_news));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the news tab's tab per category. */
    private static void waitForTabs(MainAppActivity activity) throws Exception {
        // Four categories are expected. The fourth, at pager index 3, is the one with no news.
        Wait.until(() -> activity.findViewById(R.id.tab_layout) != null
                && ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount() == 4);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * A DoubleGifsEntity row holds up to two gifs, and its second slot may be empty, hence the
     * null filter.
     */
    private static List<Long> gifIds(RecyclerView list) {
        return ((HomeNewsComplexAdapter) list.getAdapter()).getListData().stream().filter(row -> row instanceof DoubleGifsEntity)
                .flatMap(row -> Stream.of(((DoubleGifsEntity) row).getOneGifsEntity(), ((DoubleGifsEntity) row).getSecondGifsEntity()))
                .filter(gif -> gif != null).map(GifsEntity::getId).collect(Collectors.toList());
    }

    /**
     * Ids come in list order, so element 0 is the article shown on top.
     */
    private static List<Long> newsIds(RecyclerView list) {
        return ((HomeNewsComplexAdapter) list.getAdapter()).getListData().stream()
                .filter(row -> row instanceof NewsEntity).map(row -> ((NewsEntity) row).getId()).collect(Collectors.toList());
    }

    @Test
    public void newsLogsInShowsATabPerCategoryRefreshesAndLoadsMore() throws Exception {
        MainAppActivity activity = openNews();
        waitForTabs(activity);
        assertEquals("Top", ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        Wait.until(() -> activity.findViewById(R.id.recycler_view) != null && count((RecyclerView) activity.findViewById(R.id.recycler_view)) > 5);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        boolean news = false, video = false, gifs = false;
        for (int i = 0; i < count(list); i++) {
            int type = list.getAdapter().getItemViewType(i);
            // These are the adapter's view types: three news layouts, 608 for videos and 121 for
            // gifs. The first page must mix all three kinds.
            news |= type == 491 || type == 379 || type == 918;
            video |= type == 608;
            gifs |= type == 121;
        }
        assertTrue(news && video && gifs);

        int before = count(list);
        Wait.drag(list);
        Wait.until(() -> count(list) > before);
        // Extra idle time lets a late duplicate delivery of the older page land before uniqueness
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // the older page came once, with the category's older gifs
        assertEquals(newsIds(list).size(), newsIds(list).stream().distinct().count());
        assertTrue(gifIds(list).contains(590L));

        // the newest article as if it came out after the list loaded: a pull puts it on top, also
        // when the pull's term (picked at random) is not the one whose next page was loaded
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.bga_refresh_layout);
        // Three pulls make it likely that at least one picks a term other than the one whose next
        // page was loaded.
        for (int pull = 0; pull < 3; pull++) {
            Long newest = newsIds(list).get(0);
            ((HomeNewsComplexAdapter) list.getAdapter()).getListData().removeIf(row -> row instanceof NewsEntity && ((NewsEntity) row).getId().equals(newest));
            Wait.pull(refresh);
            Wait.until(() -> !refresh.isRefreshing());
            assertEquals(newest, newsIds(list).get(0));
        }
    }

    @Test
    public void aCategoryWithoutNewsEndsItsLoading() throws Exception {
        MainAppActivity activity = openNews();
        waitForTabs(activity);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The page's own views are looked up in the visible page, because the activity-wide lookup
        // could find the first page's list instead.
        View travel = Wait.shown((ViewPager) activity.findViewById(R.id.view_pager));
        Wait.until(() -> !((SwipeRefreshLayout) travel.findViewById(R.id.bga_refresh_layout)).isRefreshing());
        assertEquals(0, newsIds((RecyclerView) travel.findViewById(R.id.recycler_view)).size());
    }

    @Test
    public void aServerErrorShowsTheRefreshButtonThatRecovers() throws Exception {
        NewsServer news = (NewsServer) servers[0];
        // Stopping the news server before the screen opens makes the first load fail and shows the
        // empty layout.
        news.stop();
        MainAppActivity activity = openNews();
        Wait.until(() -> activity.findViewById(R.id.empty_layout) != null && activity.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        news.start(Integer.parseInt(System.getProperty("news.url").replaceAll(".*:", "")));
        activity.findViewById(R.id.refresh_btn).performClick();
        waitForTabs(activity);

        // the tabs' own refresh button, after their categories failed to load and then came back empty
        Fragment select = activity.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().findFragmentById(R.id.all_content);
        HomeFragment home = (HomeFragment) select.getChildFragmentManager().findFragmentById(R.id.content_frame_layout);
        // The error state is forced directly. The stored categories for language 1 are then
        // deleted, blocking until done, so the retry comes back empty.
        home.getDataError();
        MyApplication.getAppComponent().getDataManager().delNewsCategoryByLangIdInDB(1L).blockingSubscribe();
        home.getView().findViewById(R.id.refresh_btn).performClick();
        Wait.until(() -> home.getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRecreatedNewsTabShowsItsPartsOnce() throws Exception {
        // Recreating after the tabs are up checks that restored fragments are not added a second
        // time. Each container must hold exactly one child.
        ActivityController<MainAppActivity> controller = Robolectric.buildActivity(MainAppActivity.class).setup();
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_news));
        shadowOf(Looper.getMainLooper()).idle();
        waitForTabs(controller.get());
        controller.recreate();
        MainAppActivity again = controller.get();
        Wait.until(() -> again.findViewById(R.id.load_progress_bar).getVisibility() == View.GONE);
        waitForTabs(again);
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.all_content)).getChildCount());
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.content_frame_layout)).getChildCount());
    }

    /** What the news tab does first: log in and keep the token. */
    private static void logIn() {
        DataManager data = MyApplication.getAppComponent().getDataManager();
        // The password is the md5 of the account. blockingFirst waits, so the token is set before
        // any request that needs it.
        data.setToken(data.login(new LoginParam(MyApplication.ACCOUNT, EncrypUtil.md5(MyApplication.ACCOUNT))).blockingFirst().getData().getToken());
    }

    @Test
    public void newsDetailLoadsTheArticleFitsItsImagesOpensTheSourceAndShares() throws Exception {
        logIn();
        // before an article is there, and for one the server does not have, the link opens nothing
        HomeNewsDetailActivity missing = Robolectric.buildActivity(HomeNewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeNewsDetailActivity.class).putExtra("news_id", 9999L)).setup().get();
        missing.findViewById(R.id.link_tv).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        HomeNewsDetailActivity detail = Robolectric.buildActivity(HomeNewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeNewsDetailActivity.class).putExtra("news_id", 1007L)).setup().get();
        WebView content = (WebView) detail.findViewById(R.id.content_webview);
        Wait.until(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(content).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("City council: the full story."));
        // Article images are widened to the page width and lose their fixed heights.
        assertTrue(html.contains("width=\"100%\""));
        assertFalse(html.contains("height="));
        assertEquals("https://news.example/articles/1007", ((android.widget.TextView) detail.findViewById(R.id.center_title)).getText().toString());

        detail.findViewById(R.id.link_tv).performClick();
        Intent source = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://news.example/articles/1007", source.getDataString());
        // Idling after the link click keeps the share click below from being dropped as a repeat
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_share).performClick();
        // butterknife's click debouncing stays off until the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // The share goes through a chooser, and the actual share intent is carried in
        // EXTRA_INTENT.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://news.example/articles/1007", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void gifDetailShowsRelatedGifsSharesAndDownloads() throws Exception {
        logIn();
        GifsEntity gif = new GifsEntity();
        gif.setId(603L);
        gif.setCat_id(2);
        gif.setUrl(System.getProperty("news.url") + "/files/g0.gif");
        GifDetailActivity detail = Robolectric.buildActivity(GifDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GifDetailActivity.class).putExtra("gif_detail_extra", gif)).setup().get();
        RecyclerView related = (RecyclerView) detail.findViewById(R.id.related_gifs_recycler_view);
        // The stub server returns 12 related gifs for this category.
        Wait.until(() -> count(related) == 12);

        detail.mPresenter.downloadGif(gif);
        Wait.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Saved to"));
        // The toast reads "Saved to <path>". The saved file must be exactly as long as the served
        // stub file.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("Saved to ".length()));
        assertEquals(new File("stubs/data/news/files/g0.gif").length(), saved.length());

        detail.mPresenter.shareGif(gif);
        // peek leaves the started activity queued, so getNextStartedActivity below still returns
        // it.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", share.getType());
    }

    @Test
    public void aGifShownInTheListShowsInItsDetail() throws Exception {
        MainAppActivity activity = openNews();
        Wait.until(() -> activity.findViewById(R.id.recycler_view) != null && count((RecyclerView) activity.findViewById(R.id.recycler_view)) > 5);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        int row = 0;
        // Scans for the first gif row. The first page must contain one, or this runs past the
        // adapter's end.
        while (list.getAdapter().getItemViewType(row) != 121) {
            row++;
        }
        // Scrolling and idling binds a view holder for that row; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView shown = (ImageView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.gif_one);
        Wait.until(() -> shown.getDrawable() instanceof GifDrawable);
        shown.performClick();
        GifDetailActivity detail = Robolectric.buildActivity(GifDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView related = (RecyclerView) detail.findViewById(R.id.related_gifs_recycler_view);
        Wait.until(() -> count(related) > 1);
        // Unspecified measure followed by a 480 × 2000 layout makes the list bind holders, so
        // position 0 has a view to inspect.
        related.measure(0, 0);
        related.layout(0, 0, 480, 2000);
        Wait.until(() -> ((ImageView) related.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gif_image)).getDrawable() instanceof GifDrawable);
    }
}
