package com.brivanix.weather.weatherproject.youtube.model.bean.db;

/**
 * A news item kept for reading offline.
 */
public class OfflineNewsEntity {
    /**
     * Null until inserted.
     */
    private Long id;
    /**
     * Category id as a plain number. The table gives it no link to NEWS_CATEGORY rows.
     */
    private Long catId;
    private String title;
    private String content;

    public OfflineNewsEntity() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
