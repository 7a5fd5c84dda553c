/*
 * Declares the news backend's HTTP contract for Retrofit, which builds the implementation from
 * these annotations. Each method is a POST whose body is the param object, serialized by the
 * converter configured on the Retrofit instance. Each response is deserialized into
 * BaseResposeBean, with the payload type given as its type argument. RetrofitHttpHelper forwards
 * to these methods one-to-one. The two host constants hold the production and debug roots, and
 * this interface does not choose between them itself.
 */
package com.brivanix.weather.weatherproject.youtube.model.http.api;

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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewsApi {
    /**
     * Every path below starts with a slash. Retrofit therefore resolves each one from the root of
     * whichever base URL is configured and drops any path segment that base URL carries.
     */
    String HOST = "https://backend.newsfeed.example";
    String DEBUG_HOST = "https://devbackend.newsfeed.example";

    @POST("/login")
    Observable<BaseResposeBean<TokenBean>> login(@Body LoginParam param);

    @POST("/logout")
    Observable<BaseResposeBean<String>> logout(@Body SingleTokenParam param);

    @POST("/get_language_list")
    Observable<BaseResposeBean<LangNameBean>> getLanguageList(@Body SingleTokenParam param);

    @POST("/get_category_list")
    Observable<BaseResposeBean<CategoryBean>> getCategoryList(@Body GetCategoryListParam param);

    @POST("/get_news")
    Observable<BaseResposeBean<NewsBean>> getNews(@Body GetNewsParam param);

    /**
     * The Java name getNewsDetail maps to the view_detail path. Renaming the method does not
     * change the request; only the annotation value does.
     */
    @POST("/view_detail")
    Observable<BaseResposeBean<NewsDetailContentBean>> getNewsDetail(@Body GetNewsDetailParam param);

    @POST("/get_gifs")
    Observable<BaseResposeBean<GifsBean>> getGifs(@Body GetGifsParam param);

    @POST("/get_related_gifs")
    Observable<BaseResposeBean<GifsBean>> getRelatedGifs(@Body GetRelatedGifsParam param);
}
