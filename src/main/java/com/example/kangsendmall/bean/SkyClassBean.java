/*
 * Read-only holder whose data is a list of groups, each holding its own list of items. Every item
 * has cover, title, speaker, created_at and play_url, all strings. created_at is kept as the
 * reply's text and is not parsed as a date.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/plant_grass/homeKzkt 的返回
 */
public class SkyClassBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * lists belongs to a single group, so showing every item means walking both list levels.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String cover;
            private String title;
            private String speaker;
            private String created_at;
            private String play_url;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getSpeaker() {
                return speaker;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getPlay_url() {
                return play_url;
            }
        }
    }
}
