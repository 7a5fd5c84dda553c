package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivanix.weather.weatherproject.youtube.model.bean.INewsBean;

/**
 * One gif of a gif category, with its size in pixels.
 */
public class GifsEntity implements INewsBean, Parcelable {
    /**
     * A Long so that null can mean not yet inserted. Insertion sets it from the new row id.
     */
    private Long id;
    private int cat_id;
    private String title;
    private String url;
    private String source;
    /**
     * Width and height are in pixels and default to 0 when unset. Their columns are NOT NULL, so 0
     * is stored, not null.
     */
    private int width;
    private int height;

    public GifsEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must sit at the
     * same position in both.
     */
    protected GifsEntity(Parcel in) {
        // readValue is used because id may be null, which readLong cannot carry.
        id = (Long) in.readValue(Long.class.getClassLoader());
        cat_id = in.readInt();
        title = in.readString();
        url = in.readString();
        source = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(cat_id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(source);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public static final Creator<GifsEntity> CREATOR = new Creator<GifsEntity>() {
        @Override
        public GifsEntity createFromParcel(Parcel in) {
            return new GifsEntity(in);
        }

        @Override
        public GifsEntity[] newArray(int size) {
            return new GifsEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
