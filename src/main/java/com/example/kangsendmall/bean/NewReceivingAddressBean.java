/*
 * Models the reply to adding a shipping address; callers can read only its code, not msg or data.
 */
package com.example.kangsendmall.bean;

/**
 * api/users/shipping_address_add 的返回
 */
public class NewReceivingAddressBean {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }
}
