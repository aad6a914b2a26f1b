package com.example.kangsendmall.bean;

/**
 * Any reply whose code is not "200".
 */
public class ErrorBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
