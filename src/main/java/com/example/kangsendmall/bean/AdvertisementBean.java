/*
 * Carries an advertisement reply whose data is a flat list of DataBean entries, each an image plus
 * key_word and parat Strings. The layout matches HomeBannerBean's, but the two are separate types
 * and cannot be swapped.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/adv_list 的返回
 */
public class AdvertisementBean {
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
        private String image;
        private String key_word;
        private String parat;

        public String getImage() {
            return image;
        }

        public String getKey_word() {
            return key_word;
        }

        public String getParat() {
            return parat;
        }
    }
}
