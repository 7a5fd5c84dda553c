package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import java.util.List;

import com.brivanix.weather.weatherproject.youtube.model.bean.INewsBean;

/**
 * One news item of a category and language; imgs are its picture URLs.
 */
public class NewsEntity implements INewsBean {
    /**
     * Null until inserted.
     */
    private Long id;
    /**
     * Ids of the category and language this item belongs to, held as plain numbers with no
     * database link.
     */
    private Long catId;
    private Long langId;
    private String title;
    private String source;
    private String source_url;
    /**
     * Picture URLs, stored as one newline-joined text column, so a URL must not contain a newline.
     */
    private List<String> imgs;
    private Long time;

    public NewsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCatId() {
        return catId;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public Long getLangId() {
        return langId;
    }

    public void setLangId(Long langId) {
        this.langId = langId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
