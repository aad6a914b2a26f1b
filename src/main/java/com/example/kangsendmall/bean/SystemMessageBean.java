/*
 * Read-only holder used for two list replies: data is a list of messages, each with an id, title,
 * created_at and three int fields, is_read, ups and genre. The int fields read 0 when unset, so a
 * 0 cannot be told apart from a missing value.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/notices_list、api/new_log_lists 的返回
 */
public class SystemMessageBean {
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
        private int id;
        private String title;
        private String created_at;
        private int is_read;
        private int ups;
        private int genre;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getUps() {
            return ups;
        }

        public int getGenre() {
            return genre;
        }
    }
}
