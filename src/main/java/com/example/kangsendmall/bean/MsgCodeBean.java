/*
 * Keeps a reply's String code while accepting any data payload as a plain Object.
 */
package com.example.kangsendmall.bean;

/**
 * 只看 code 的返回
 */
public class MsgCodeBean {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }
}
