/*
 * Holds one config reply as a String code plus a DataBean whose single about_points text is read
 * through getData().getAbout_points().
 */
package com.example.kangsendmall.bean;

/**
 * api/config_show（about_points） 的返回
 */
public class AboutIntegralBean {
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
        private String about_points;

        public String getAbout_points() {
            return about_points;
        }
    }
}
