/*
 * Implements HttpHelper by passing each call unchanged to one of two Retrofit service interfaces.
 * Login, logout, the language, category, news, detail and gif requests go to NewsApi, and the
 * three video searches go to YouTubeVedioApi. Both services come in through the injected
 * constructor and are held for the object's lifetime. No method adds headers, caching, retries or
 * mapping, so the caller gets exactly the Observable that Retrofit built. Error handling,
 * threading and unwrapping BaseResposeBean are left to the subscriber.
 */
package com.brivanix.weather.weatherproject.youtube.model.http;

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
import com.brivanix.weather.weatherproject.youtube.model.http.api.NewsApi;
import com.brivanix.weather.weatherproject.youtube.model.http.api.YouTubeVedioApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class RetrofitHttpHelper implements HttpHelper {
    /**
     * Handles every request whose response is wrapped in BaseResposeBean. It is assigned only in
     * the constructor.
     */
    private NewsApi newsApiService;
    private YouTubeVedioApi youTubeVedioApi;

    /**
     * Dependency injection supplies both services. The constructor only stores them, so a null
     * argument is not caught here and would show up as a NullPointerException on the first call
     * that uses that service.
     */
    @Inject
    public RetrofitHttpHelper(NewsApi newsApiService, YouTubeVedioApi youTubeVedioApi) {
        this.newsApiService = newsApiService;
        this.youTubeVedioApi = youTubeVedioApi;
    }

    /**
     * Like every NewsApi method, this builds a POST with param as the request body. Nothing is
     * sent until the returned Observable is subscribed.
     */
    @Override
    public Observable<BaseResposeBean<TokenBean>> login(LoginParam param) {
        return newsApiService.login(param);
    }

    @Override
    public Observable<BaseResposeBean<String>> logout(SingleTokenParam param) {
        return newsApiService.logout(param);
    }

    @Override
    public Observable<BaseResposeBean<LangNameBean>> getLanguageList(SingleTokenParam param) {
        return newsApiService.getLanguageList(param);
    }

    @Override
    public Observable<BaseResposeBean<CategoryBean>> getCategoryList(GetCategoryListParam param) {
        return newsApiService.getCategoryList(param);
    }

    @Override
    public Observable<BaseResposeBean<NewsBean>> getNews(GetNewsParam param) {
        return newsApiService.getNews(param);
    }

    @Override
    public Observable<BaseResposeBean<NewsDetailContentBean>> getNewsDetail(GetNewsDetailParam param) {
        return newsApiService.getNewsDetail(param);
    }

    @Override
    public Observable<BaseResposeBean<GifsBean>> getGifs(GetGifsParam param) {
        return newsApiService.getGifs(param);
    }

    @Override
    public Observable<BaseResposeBean<GifsBean>> getRelatedGifs(GetRelatedGifsParam param) {
        return newsApiService.getRelatedGifs(param);
    }

    /**
     * Passes the arguments through in the same order as YouTubeVedioApi.getVedioBean. Retrofit
     * leaves out any query parameter whose value is null, so a caller can pass null for pageToken
     * on the first page or for any filter it does not want sent.
     */
    @Override
    public Observable<YouTubeVedioBean> getVedioBean(String fields,
                                                      String maxResults,
                                                      String part,
                                                      String q,
                                                      String type,
                                                      String pageToken,
                                                      String relevanceLanguage,
                                                      String order,
                                                      String regionCode,
                                                      String device) {
        return youTubeVedioApi.getVedioBean(fields,maxResults,part,q,type,pageToken,relevanceLanguage,order,regionCode,device);
    }

    /**
     * The order differs from getVedioBean: relatedToVideoId and videoSyndicated come before order
     * and pageToken. There is no q or regionCode, so the search is driven by the related video id
     * rather than by a text query.
     */
    @Override
    public Observable<YouTubeVedioBean> getRelativeVedioBean(String fields,
                                                            String maxResults,
                                                            String part,
                                                            String type,
                                                            String relatedToVideoId,
                                                            String videoSyndicated,
                                                            String order,
                                                            String pageToken,
                                                            String relevanceLanguage,
                                                            String device) {
        return youTubeVedioApi.getRelativeVedioBean(fields,maxResults,part,type,relatedToVideoId,
                videoSyndicated,order,pageToken,relevanceLanguage,device);
    }

    /**
     * Hands the map straight to Retrofit, which appends one query pair per entry in the map's
     * iteration order. If the map is null or holds a null value, Retrofit makes the request fail
     * with an IllegalArgumentException.
     */
    @Override
    public Observable<YouTubeVedioBean> getVedioBean(Map<String, String> queryMap){
        return youTubeVedioApi.getVedioBean(queryMap);
    }
}
