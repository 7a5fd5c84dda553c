package com.brivanix.weather.weatherproject.youtube.model.bean.http.response;

import java.util.List;

/**
 * The news categories of a language.
 */
public class CategoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One category: cat_id identifies it, and cat_name is the name shown for it.
     */
    public static class ListBean {
        private int cat_id;
        private String cat_name;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }
    }
}
