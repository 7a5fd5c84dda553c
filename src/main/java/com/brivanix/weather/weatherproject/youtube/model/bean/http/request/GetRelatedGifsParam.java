/*
 * Parcelable holder for a related-gif request: a token, an int category id and an int gif id.
 * writeToParcel flattens the three fields, and CREATOR rebuilds an instance through the protected
 * Parcel constructor, which must read them back in the same order.
 */
package com.brivanix.weather.weatherproject.youtube.model.bean.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetRelatedGifsParam implements Parcelable {

    private String token;
    private int cat_id;
    private int gif_id;

    public GetRelatedGifsParam() {
    }

    public GetRelatedGifsParam(String token, int cat_id, int gif_id) {
        this.token = token;
        this.cat_id = cat_id;
        this.gif_id = gif_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getGif_id() {
        return gif_id;
    }

    public void setGif_id(int gif_id) {
        this.gif_id = gif_id;
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is string, int, int; the Parcel constructor reads in that order, so
        // reordering either side alone shifts every field read.
        dest.writeString(this.token);
        dest.writeInt(this.cat_id);
        dest.writeInt(this.gif_id);
    }

    protected GetRelatedGifsParam(Parcel in) {
        this.token = in.readString();
        this.cat_id = in.readInt();
        this.gif_id = in.readInt();
    }

    public static final Parcelable.Creator<GetRelatedGifsParam> CREATOR = new Parcelable.Creator<GetRelatedGifsParam>() {
        @Override
        public GetRelatedGifsParam createFromParcel(Parcel source) {
            return new GetRelatedGifsParam(source);
        }

        @Override
        public GetRelatedGifsParam[] newArray(int size) {
            return new GetRelatedGifsParam[size];
        }
    };
}
