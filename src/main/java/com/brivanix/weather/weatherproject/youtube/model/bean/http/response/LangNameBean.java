package com.brivanix.weather.weatherproject.youtube.model.bean.http.response;

import java.util.List;

/**
 * The news server's languages.
 */
public class LangNameBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One language: lang_id identifies it, and lang_name is the name shown for it.
     */
    public static class ListBean {
        private int lang_id;
        private String lang_name;

        public int getLang_id() {
            return lang_id;
        }

        public String getLang_name() {
            return lang_name;
        }
    }
}
