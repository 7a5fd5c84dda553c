package com.brivanix.weather.weatherproject.youtube.utils.comparator;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;

import java.util.Comparator;

/** Newest first: by PublishedAtTime descending. */
public class YouTubeVideoEntityComparator implements Comparator<YouTubeVideoEntity> {
    @Override
    public int compare(YouTubeVideoEntity a, YouTubeVideoEntity b) {
        // Sorts by time, not by id, so videos whose time failed to parse (0) sort last.
        return b.getPublishedAtTime().compareTo(a.getPublishedAtTime());
    }
}
