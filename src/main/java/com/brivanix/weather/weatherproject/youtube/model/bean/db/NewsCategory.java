package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news category of one language.
 */
public class NewsCategory implements Parcelable {
    private Long id;
    /**
     * Id of the Language this category belongs to. Nothing in the table enforces the link.
     */
    private Long langId;
    private String name;

    public NewsCategory() {
    }

    public NewsCategory(Long id, Long langId, String name) {
        this.id = id;
        this.langId = langId;
        this.name = name;
    }

    /**
     * Reads fields in the order writeToParcel writes them. readValue brings back null ids.
     */
    protected NewsCategory(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        langId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeLong, so null ids survive. Keep this order in step with the
        // Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(langId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsCategory> CREATOR = new Creator<NewsCategory>() {
        @Override
        public NewsCategory createFromParcel(Parcel in) {
            return new NewsCategory(in);
        }

        @Override
        public NewsCategory[] newArray(int size) {
            return new NewsCategory[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLangId() {
        return langId;
    }

    public void setLangId(Long langId) {
        this.langId = langId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
