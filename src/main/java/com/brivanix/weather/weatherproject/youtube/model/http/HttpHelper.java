/*
 * Declares the single network entry point the rest of the app calls. Eight methods send a request
 * object to the news backend and get back a response wrapped in BaseResposeBean. Three methods
 * query a video search endpoint and get a YouTubeVedioBean with no wrapper. Every method returns
 * an RxJava Observable, so the caller picks the threading and handles errors on subscription. The
 * video search comes in two forms with fixed arguments and one form that takes a map of arbitrary
 * query pairs.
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

import io.reactivex.Observable;

import java.util.Map;

/**
 * RetrofitHttpHelper is the implementation shown here, and it maps each method one-to-one onto
 * NewsApi or YouTubeVedioApi with the same arguments.
 */
public interface HttpHelper {
    Observable<BaseResposeBean<TokenBean>> login(LoginParam param);

    Observable<BaseResposeBean<String>> logout(SingleTokenParam param);

    Observable<BaseResposeBean<LangNameBean>> getLanguageList(SingleTokenParam param);

    Observable<BaseResposeBean<CategoryBean>> getCategoryList(GetCategoryListParam param);

    Observable<BaseResposeBean<NewsBean>> getNews(GetNewsParam param);

    Observable<BaseResposeBean<NewsDetailContentBean>> getNewsDetail(GetNewsDetailParam param);

    Observable<BaseResposeBean<GifsBean>> getGifs(GetGifsParam param);

    Observable<BaseResposeBean<GifsBean>> getRelatedGifs(GetRelatedGifsParam param);

    /**
     * All ten arguments are Strings, so a swapped pair still compiles. pageToken is sixth here but
     * eighth in getRelativeVedioBean, which makes it easy to pass it in the wrong place.
     */
    Observable<YouTubeVedioBean> getVedioBean(
            String fields,
            String maxResults,
            String part,
            String q,
            String type,
            String pageToken,
            String relevanceLanguage,
            String order,
            String regionCode,
            String device
    );

    Observable<YouTubeVedioBean> getRelativeVedioBean(
            String fields,
            String maxResults,
            String part,
            String type,
            String relatedToVideoId,
            String videoSyndicated,
            String order,
            String pageToken,
            String relevanceLanguage,
            String device
    );

    /**
     * Overloads getVedioBean by its parameter list. Each map key becomes a query parameter name,
     * so a caller can send any subset of parameters, including ones the fixed forms do not accept.
     */
    Observable<YouTubeVedioBean> getVedioBean(Map<String, String> queryMap);
}
