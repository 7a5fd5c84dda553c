package com.brivanix.weather.weatherproject.youtube.utils.comparator;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;

import java.util.Comparator;

/** Newest first: by Id descending. */
public class GifsEntityComparator implements Comparator<GifsEntity> {
    @Override
    public int compare(GifsEntity a, GifsEntity b) {
        // Long.compareTo avoids the overflow of subtracting ids; a null id throws.
        return b.getId().compareTo(a.getId());
    }
}
