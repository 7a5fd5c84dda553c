package com.brivanix.weather.weatherproject.youtube.model.bean;

/**
 * An item of the news list: a news item, a video, a gif or a pair of gifs.
 */
public interface INewsBean {
}
