package com.brivanix.weather.weatherproject.youtube.utils;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsCategory;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.BaseResposeBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.GifsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.NewsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.youtube.YouTubeVedioBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the servers' answers into the entities the news database keeps.
 */
public final class DataAdapterUtil {
    private DataAdapterUtil() {
    }

    /**
     * Items keep the server's order. The category asked for gives every entity its catId and
     * langId. response.getData() and its list must be non-null.
     */
    public static List<NewsEntity> toNewsEntityList(NewsCategory category, BaseResposeBean<NewsBean> response) {
        List<NewsEntity> list = new ArrayList<>();
        for (NewsBean.ListBean item : response.getData().getList()) {
            NewsEntity entity = new NewsEntity();
            entity.setId(item.getNews_id());
            entity.setCatId(category.getId());
            entity.setLangId(category.getLangId());
            entity.setTitle(item.getTitle());
            entity.setSource(item.getSource());
            entity.setSource_url(item.getSource_url());
            entity.setImgs(item.getImgs());
            entity.setTime(item.getTime());
            list.add(entity);
        }
        return list;
    }

    /**
     * catId comes from the caller, not from each gif's cat_id.
     */
    public static List<GifsEntity> toGifsEntityList(int catId, BaseResposeBean<GifsBean> response) {
        List<GifsEntity> list = new ArrayList<>();
        for (GifsBean.ListBean item : response.getData().getList()) {
            GifsEntity entity = new GifsEntity();
            entity.setId(item.getId());
            entity.setCat_id(catId);
            entity.setTitle(item.getTitle());
            entity.setUrl(item.getUrl());
            entity.setSource(item.getSource());
            entity.setWidth(item.getWidth());
            entity.setHeight(item.getHeight());
            list.add(entity);
        }
        return list;
    }

    /**
     * The videos of a search page; their ids follow their publishing time, so newer videos sort
     * first. isWebViewLoad is true when the videos will play in a web view rather than the player.
     */
    public static List<YouTubeVideoEntity> toYouTubeVedioBeanList(YouTubeVedioBean bean, boolean isWebViewLoad) {
        List<YouTubeVideoEntity> list = new ArrayList<>();
        // This matches only whole-second UTC times like 2026-12-01T08:30:00Z. A time with
        // fractions or an offset fails to parse, and that item gets a time of 0.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // The Z is a literal in the pattern, not a zone, so UTC must be set here; left at the
        // device's zone, every time would shift by its offset.
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // bean.getItems() must be non-null, and every item needs its id, snippet and high
        // thumbnail.
        for (YouTubeVedioBean.ItemsBean item : bean.getItems()) {
            YouTubeVideoEntity entity = new YouTubeVideoEntity();
            entity.setVideoId(item.getId().getVideoId());
            entity.setKind(item.getId().getKind());
            entity.setTitle(item.getSnippet().getTitle());
            entity.setDescription(item.getSnippet().getDescription());
            entity.setThumbnailsHighUrl(item.getSnippet().getThumbnails().getHigh().getUrl());
            try {
                entity.setPublishedAtTime(iso.parse(item.getSnippet().getPublishedAt()).getTime());
            } catch (ParseException e) {
                entity.setPublishedAtTime(0L);
            }
            // The id is the time in ms × 1000 plus 0..999 from the video id's hash, so newer
            // videos get larger ids. For example, 1,700,000,000,000 ms and a hash remainder of 456
            // give 1,700,000,000,000,456, which fits easily in a long. Videos of the same second
            // are told apart only by those last three digits. A failed parse gives an id of
            // 0..999. The remainder is taken before Math.abs, so it lies in -999..999 and Math.abs
            // never sees Integer.MIN_VALUE.
            entity.setId(entity.getPublishedAtTime() * 1000 + Math.abs(entity.getVideoId().hashCode() % 1000));
            list.add(entity);
        }
        return list;
    }
}
