/*
 * One holder serves both replies named above; data carries only a token string, null when unset,
 * and the status code sits beside it.
 */
package com.example.kangsendmall.bean;

/**
 * api/login、api/registered 的返回
 */
public class RegisteredBean {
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
        private String token;

        public String getToken() {
            return token;
        }
    }
}
