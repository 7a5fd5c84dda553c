/*
 * Base RecyclerView adapter holding a context, its list of items and a LayoutInflater that
 * subclasses use to build their view holders.
 */
package com.brivanix.weather.weatherproject.youtube.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context mContext;
    public List<T> mListData;

    public LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context, List<T> listData) {
        this.mListData = listData;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    public List<T> getListData() {
        return mListData;
    }


    /**
     * Replaces only the list reference and makes no notify call, so the caller must notify the
     * adapter for the change to show.
     */
    public void setListData(List<T> listData) {
        this.mListData = listData;
    }
}
