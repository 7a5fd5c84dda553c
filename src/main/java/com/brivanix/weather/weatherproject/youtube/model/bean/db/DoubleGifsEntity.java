package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import com.brivanix.weather.weatherproject.youtube.model.bean.INewsBean;

/**
 * Two gifs shown side by side in the news list; the second may be missing.
 */
public class DoubleGifsEntity implements INewsBean {
    /**
     * No DAO is registered for this class.
     */
    private GifsEntity oneGifsEntity;
    /**
     * May be null. Check before reading.
     */
    private GifsEntity secondGifsEntity;

    public GifsEntity getOneGifsEntity() {
        return oneGifsEntity;
    }

    public void setOneGifsEntity(GifsEntity oneGifsEntity) {
        this.oneGifsEntity = oneGifsEntity;
    }

    public GifsEntity getSecondGifsEntity() {
        return secondGifsEntity;
    }

    public void setSecondGifsEntity(GifsEntity secondGifsEntity) {
        this.secondGifsEntity = secondGifsEntity;
    }
}
