/*
 * Read-only holder for an upload reply whose data holds a single url string, null when unset,
 * beside the status code.
 */
package com.example.kangsendmall.bean;

/**
 * api/file_upload 的返回
 */
public class PostImageUrlBean {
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
