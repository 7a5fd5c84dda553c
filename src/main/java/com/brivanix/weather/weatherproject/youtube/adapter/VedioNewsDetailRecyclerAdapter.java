package com.brivanix.weather.weatherproject.youtube.adapter;

import android.content.Context;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;

import java.util.List;

/**
 * The related videos under a playing video, shown like the video list.
 */
public class VedioNewsDetailRecyclerAdapter extends VedioNewsNoVedioRecyclerAdapter {
    /**
     * Adds nothing, so a listener of this type fits the parent's setOnItemClickListener.
     */
    public interface OnItemClickListener extends VedioNewsNoVedioRecyclerAdapter.OnItemClickListener {
    }

    /**
     * Uses the protected parent constructor, which needs no activity.
     */
    public VedioNewsDetailRecyclerAdapter(Context context, List<YouTubeVideoEntity> listData) {
        super(context, listData);
    }
}
