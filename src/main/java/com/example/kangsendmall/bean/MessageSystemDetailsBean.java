/*
 * Returns one notice's detail reply: a title, a created_at String and the content body. created_at
 * stays a String, so any date formatting or sorting has to parse it first.
 */
package com.example.kangsendmall.bean;

/**
 * api/notices_show 的返回
 */
public class MessageSystemDetailsBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String created_at;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }
    }
}
