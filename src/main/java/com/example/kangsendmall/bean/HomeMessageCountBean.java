/*
 * Returns the unread-message reply, whose only value is an int count read via
 * getData().getCount(); getData() is null if data was never set, so check it before reading the
 * count.
 */
package com.example.kangsendmall.bean;

/**
 * api/news_unread_count 的返回
 */
public class HomeMessageCountBean {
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
        private int count;

        public int getCount() {
            return count;
        }
    }
}
