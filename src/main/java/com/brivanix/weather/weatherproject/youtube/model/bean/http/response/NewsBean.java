package com.brivanix.weather.weatherproject.youtube.model.bean.http.response;

import java.util.List;

/**
 * A page of news items of a category.
 */
public class NewsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One news item. DataAdapterUtil takes its category and language from the NewsCategory asked
     * for, not from the item.
     */
    public static class ListBean {
        /**
         * news_id becomes the entity's id, which NewsEntityComparator sorts descending.
         */
        private long news_id;
        private String title;
        private String source;
        private String source_url;
        private List<String> imgs;
        private long time;

        public long getNews_id() {
            return news_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getSource_url() {
            return source_url;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public long getTime() {
            return time;
        }
    }
}
