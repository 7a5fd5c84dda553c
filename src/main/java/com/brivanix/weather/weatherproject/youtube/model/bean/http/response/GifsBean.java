package com.brivanix.weather.weatherproject.youtube.model.bean.http.response;

import java.util.List;

/**
 * A page of gifs.
 */
public class GifsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One gif of the page. DataAdapterUtil ignores its cat_id and takes the category from its
     * caller instead.
     */
    public static class ListBean {
        /**
         * This id becomes the entity's id, which GifsEntityComparator sorts descending.
         */
        private long id;
        private int cat_id;
        private String title;
        private String url;
        private String source;
        private int width;
        private int height;

        public long getId() {
            return id;
        }

        public int getCat_id() {
            return cat_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getSource() {
            return source;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
