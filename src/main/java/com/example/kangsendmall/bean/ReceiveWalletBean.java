/*
 * Read-only holder whose data holds one string, total_hd; it is kept as text rather than a number
 * and is null when unset.
 */
package com.example.kangsendmall.bean;

/**
 * api/users/receive_re 的返回
 */
public class ReceiveWalletBean {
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
        private String total_hd;

        public String getTotal_hd() {
            return total_hd;
        }
    }
}
