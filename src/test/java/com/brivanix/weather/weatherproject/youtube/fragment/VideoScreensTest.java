package com.brivanix.weather.weatherproject.youtube.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.Wait;
import com.brivanix.weather.weatherproject.activity.MainAppActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetaiForWebViewActivity;
import com.brivanix.weather.weatherproject.youtube.actvity.VideoNewsDetailActivity;
import com.brivanix.weather.weatherproject.youtube.adapter.VedioNewsNoVedioRecyclerAdapter;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    private Object[] servers;

    @Before
    public void start() throws Exception {
        servers = Wait.newsServers();
    }

    @After
    public void stop() {
        Wait.stop(servers);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * The adapter's list is read as video entities without a checked cast.
     */
    @SuppressWarnings("unchecked")
    private static List<YouTubeVideoEntity> videos(RecyclerView list) {
        return ((VedioNewsNoVedioRecyclerAdapter) list.getAdapter()).getListData();
    }

    @Test
    public void videosOfAKindRefreshLoadTheNextPageAndOpenTheirDetail() throws Exception {
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_videos));
        shadowOf(Looper.getMainLooper()).idle();
        Wait.until(() -> activity.findViewById(R.id.vedio_recycler_view) != null && count((RecyclerView) activity.findViewById(R.id.vedio_recycler_view)) > 0);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.vedio_recycler_view);
        // The default kind shows comedy titles.
        assertTrue(videos(list).stream().anyMatch(v -> v.getTitle().toLowerCase().matches(".*(funny|comedy|stand up).*")));

        ViewGroup kinds = (ViewGroup) activity.findViewById(R.id.video_kind_layout);
        // Child 4 is the sports kind. Waiting until every title matches proves the old list was
        // replaced, not appended to.
        kinds.getChildAt(4).performClick();
        Wait.until(() -> videos(list).size() > 0 && videos(list).stream().allMatch(v -> v.getTitle().toLowerCase().matches(".*(football|basketball|tennis).*")));
        int firstPage = count(list);
        Wait.drag(list);
        Wait.until(() -> count(list) > firstPage);

        // a pull or another kind after the next page: the new search starts from its first page
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.bga_refresh_layout);
        Wait.pull(refresh);
        Wait.until(() -> !refresh.isRefreshing());
        // The network-error toast would mean the pull failed instead of restarting the search.
        assertNotEquals(activity.getString(R.string.net_state_exp), ShadowToast.getTextOfLatestToast());
        // After the pull the list holds only a first page again, so one drag must grow it past
        // firstPage.
        Wait.drag(list);
        Wait.until(() -> count(list) > firstPage);
        kinds.getChildAt(0).performClick();
        Wait.until(() -> videos(list).stream().allMatch(v -> v.getTitle().toLowerCase().matches(".*(funny|comedy|stand up).*")));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // No YouTube package is installed in this test, and the click opens the WebView detail.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoNewsDetaiForWebViewActivity.class.getName(), open.getComponent().getClassName());
        VideoNewsDetaiForWebViewActivity web = Robolectric.buildActivity(VideoNewsDetaiForWebViewActivity.class, open).setup().get();
        assertTrue(shadowOf((WebView) web.findViewById(R.id.video_layout)).getLastLoadDataWithBaseURL().data.contains("loadVideoById"));
        RecyclerView related = (RecyclerView) web.findViewById(R.id.related_vedio_recycler_view);
        Wait.until(() -> count(related) > 0);
    }

    /**
     * A 360dp-wide mdpi screen with native graphics makes text measurement real, so line counts
     * reflect actual wrapping.
     */
    @Test
    @Config(qualifiers = "w360dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachKindReadsInFullOnANarrowScreen() {
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_videos));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup kinds = (ViewGroup) activity.findViewById(R.id.video_kind_layout);
        for (int i = 0; i < kinds.getChildCount(); i++) {
            // Every kind label must fit on one line.
            assertEquals(1, ((TextView) kinds.getChildAt(i)).getLineCount());
        }
    }

    @Test
    public void withThePlayerAVideoPlaysAndARelatedVideoPlaysInPlace() throws Exception {
        // The YouTube package is installed so that the detail screen uses the player; here the
        // player shows as "▶ " plus the video id.
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youTube);
        YouTubeVideoEntity video = new YouTubeVideoEntity();
        video.setId(1L);
        video.setVideoId("vid136");
        video.setTitle("Weather Forecast Part 1");
        VideoNewsDetailActivity detail = Robolectric.buildActivity(VideoNewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoNewsDetailActivity.class).putExtra("extra_youtube_news_entity_detail", video)).setup().get();
        TextView player = (TextView) ((ViewGroup) detail.findViewById(R.id.video_layout)).getChildAt(0);
        assertEquals("▶ vid136", player.getText().toString());
        RecyclerView related = (RecyclerView) detail.findViewById(R.id.related_vedio_recycler_view);
        Wait.until(() -> count(related) > 0);
        YouTubeVideoEntity next = videos(related).get(0);
        // The related list must not start with the video already playing.
        assertNotEquals("vid136", next.getVideoId());
        // Measuring and laying out binds the related list's holders so the first item can be
        // clicked.
        related.measure(0, 0);
        related.layout(0, 0, 480, 2000);
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A related video replaces the playing one in the same activity, title included.
        assertEquals("▶ " + next.getVideoId(), player.getText().toString());
        assertEquals(next.getTitle(), ((TextView) detail.findViewById(R.id.video_title)).getText().toString());
    }
}
