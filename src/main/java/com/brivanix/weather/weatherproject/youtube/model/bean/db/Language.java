package com.brivanix.weather.weatherproject.youtube.model.bean.db;

/**
 * A news language as the news server lists it.
 */
public class Language {
    /**
     * Null until the row is inserted; the DAO then writes the row id SQLite assigned back here.
     */
    private Long id;
    private String name;

    public Language() {
    }

    public Language(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
