/*
 * Declares three GET requests to the same search path of a video search service. They differ only
 * in how the query parameters are supplied: two take fixed lists of @Query strings and one takes a
 * free-form map. Responses are deserialized directly into YouTubeVedioBean with no BaseResposeBean
 * wrapper.
 */
package com.brivanix.weather.weatherproject.youtube.model.http.api;

import com.brivanix.weather.weatherproject.youtube.model.bean.http.response.youtube.YouTubeVedioBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface YouTubeVedioApi {
    String HOST = "https://video.searchproxy.example";
    /**
     * A field selector in partial-response syntax. For each item it keeps the id kind and video
     * id, plus the snippet title, description, publish time and thumbnails. At the top level it
     * keeps nextPageToken, which is passed as pageToken to request the following page.
     */
    String DEFAULT_FIELDS = "items(id/kind,id/videoId,snippet/title,snippet/description,snippet/publishedAt,snippet/thumbnails),nextPageToken";

    @GET("/v1/search.php")
    Observable<YouTubeVedioBean> getVedioBean(
            @Query("fields") String fields,
            @Query("maxResults") String maxResults,
            @Query("part") String part,
            @Query("q") String q,
            @Query("type") String type,
            @Query("pageToken") String pageToken,
            @Query("relevanceLanguage") String relevanceLanguage,
            @Query("order") String order,
            @Query("regionCode") String regionCode,
            @Query("device") String device
    );

    @GET("/v1/search.php")
    Observable<YouTubeVedioBean> getRelativeVedioBean(
            @Query("fields") String fields,
            @Query("maxResults") String maxResults,
            @Query("part") String part,
            @Query("type") String type,
            @Query("relatedToVideoId") String relatedToVideoId,
            @Query("videoSyndicated") String videoSyndicated,
            @Query("order") String order,
            @Query("pageToken") String pageToken,
            @Query("relevanceLanguage") String relevanceLanguage,
            @Query("device") String device
    );

    @GET("/v1/search.php")
    Observable<YouTubeVedioBean> getVedioBean(@QueryMap Map<String, String> queryMap);
}
