package com.brivanix.weather.weatherproject.youtube.model.bean.db;

/**
 * A news item the user saved, with the time it was saved.
 */
public class SaveNewsEntity {
    private Long id;
    /**
     * Id of the saved news item, held as a plain number with no link to NEWS_ENTITY in the table.
     */
    private Long newsId;
    private Long saveTime;

    public SaveNewsEntity() {
    }

    public SaveNewsEntity(Long id, Long newsId, Long saveTime) {
        this.id = id;
        this.newsId = newsId;
        this.saveTime = saveTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public Long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Long saveTime) {
        this.saveTime = saveTime;
    }
}
