package com.brivanix.weather.weatherproject.youtube.utils.comparator;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;

import java.util.Comparator;

/** Newest first: by Id descending. */
public class NewsEntityComparator implements Comparator<NewsEntity> {
    @Override
    public int compare(NewsEntity a, NewsEntity b) {
        // Long.compareTo avoids the overflow of subtracting ids; a null id throws.
        return b.getId().compareTo(a.getId());
    }
}
