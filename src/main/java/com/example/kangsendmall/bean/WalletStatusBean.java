/*
 * Read-only holder whose data holds an int is_lq and a money string; is_lq reads 0 when unset, the
 * same as a 0 that was sent.
 */
package com.example.kangsendmall.bean;

/**
 * api/users/isReceiveStatus 的返回
 */
public class WalletStatusBean {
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
        private int is_lq;
        private String money;

        public int getIs_lq() {
            return is_lq;
        }

        public String getMoney() {
            return money;
        }
    }
}
