package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivanix.weather.weatherproject.youtube.model.bean.INewsBean;

/**
 * One video found by the video search; kind is the kind of video it was found for.
 */
public class YouTubeVideoEntity implements INewsBean, Parcelable {
    /**
     * Local row id, null until inserted. videoId is a separate id that comes from the video
     * search.
     */
    private Long id;
    private String videoId;
    private String title;
    private String description;
    private String kind;
    private String thumbnailsHighUrl;
    private Long publishedAtTime;

    public YouTubeVideoEntity() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, videoId, title, description, kind,
     * thumbnailsHighUrl, publishedAtTime. A mismatch shifts every later field.
     */
    protected YouTubeVideoEntity(Parcel in) {
        // readValue pairs with writeValue, so a null id comes back as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        videoId = in.readString();
        title = in.readString();
        description = in.readString();
        kind = in.readString();
        thumbnailsHighUrl = in.readString();
        publishedAtTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null Longs, which writeLong could not. A new field must be added at the
        // same position in the Parcel constructor.
        dest.writeValue(id);
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(kind);
        dest.writeString(thumbnailsHighUrl);
        dest.writeValue(publishedAtTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YouTubeVideoEntity> CREATOR = new Creator<YouTubeVideoEntity>() {
        @Override
        public YouTubeVideoEntity createFromParcel(Parcel in) {
            return new YouTubeVideoEntity(in);
        }

        @Override
        public YouTubeVideoEntity[] newArray(int size) {
            return new YouTubeVideoEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getThumbnailsHighUrl() {
        return thumbnailsHighUrl;
    }

    public void setThumbnailsHighUrl(String thumbnailsHighUrl) {
        this.thumbnailsHighUrl = thumbnailsHighUrl;
    }

    public Long getPublishedAtTime() {
        return publishedAtTime;
    }

    public void setPublishedAtTime(Long publishedAtTime) {
        this.publishedAtTime = publishedAtTime;
    }
}
