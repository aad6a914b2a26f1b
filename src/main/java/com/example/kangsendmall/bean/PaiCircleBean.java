/*
 * Read-only holder: data carries a value string for the user and a list of entries, each with a
 * value string, a text and an int id. The classes have only getters, so every field stays null, or
 * 0 for int, unless set from outside.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/currency/piValReceiveList 的返回
 */
public class PaiCircleBean {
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
        private String user_pi_val;
        private List<ReceiveListBean> receive_list;

        public String getUser_pi_val() {
            return user_pi_val;
        }

        public List<ReceiveListBean> getReceive_list() {
            return receive_list;
        }

        /**
         * Each entry carries the same three values, value, text and id, that the WaterModel
         * constructor takes.
         */
        public static class ReceiveListBean {
            private String pival;
            private String desc;
            private int id;

            public String getPival() {
                return pival;
            }

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }
        }
    }
}
