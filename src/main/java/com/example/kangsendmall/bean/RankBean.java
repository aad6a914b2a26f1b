/*
 * Read-only holder for a leaderboard reply: data is a list of entries, each with an avatar, a
 * nickname and a value string.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/currency/leaderboard 的返回
 */
public class RankBean {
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
         * avatar and nickname have no default, so an entry made without a reply reads null for
         * both while val reads "0.00".
         */
        private String avatar;
        private String nickname;
        /** "0.00" for an empty place of the top three, which no reply fills */
        private String val = "0.00";

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVal() {
            return val;
        }
    }
}
