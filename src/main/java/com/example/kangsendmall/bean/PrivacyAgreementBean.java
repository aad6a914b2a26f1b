/*
 * Read-only holder whose data holds one string field, privacy, next to the status code; privacy is
 * null when unset.
 */
package com.example.kangsendmall.bean;

/**
 * api/config_show（privacy） 的返回
 */
public class PrivacyAgreementBean {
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
        private String privacy;

        public String getPrivacy() {
            return privacy;
        }
    }
}
