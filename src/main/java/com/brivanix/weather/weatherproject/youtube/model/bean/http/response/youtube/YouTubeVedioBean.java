package com.brivanix.weather.weatherproject.youtube.model.bean.http.response.youtube;

import java.util.List;

/**
 * A page of the video search: the videos found and the token of the next page.
 */
public class YouTubeVedioBean {
    /**
     * Passed back to ask for the following page; the last page carries none.
     */
    private String nextPageToken;
    private List<ItemsBean> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private IdBean id;
        private SnippetBean snippet;

        public IdBean getId() {
            return id;
        }

        public SnippetBean getSnippet() {
            return snippet;
        }
    }

    public static class IdBean {
        /**
         * kind tells the result's type; videoId is set only when the result is a video.
         */
        private String kind;
        private String videoId;

        public String getKind() {
            return kind;
        }

        public String getVideoId() {
            return videoId;
        }
    }

    public static class SnippetBean {
        private String title;
        private String description;
        /** ISO 8601, e.g. 2026-12-01T08:30:00Z */
        private String publishedAt;
        /**
         * Only the high thumbnail is read. DataAdapterUtil reads thumbnails.high.url of every
         * item, so each item must carry it.
         */
        private ThumbnailsBean thumbnails;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public ThumbnailsBean getThumbnails() {
            return thumbnails;
        }
    }

    public static class ThumbnailsBean {
        private ThumbnailBean high;

        public ThumbnailBean getHigh() {
            return high;
        }
    }

    public static class ThumbnailBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
