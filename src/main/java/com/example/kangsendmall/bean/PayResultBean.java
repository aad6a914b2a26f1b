/*
 * Read-only holder for an order reply that carries only the order id; order_id is an int, so it
 * reads 0 when unset.
 */
package com.example.kangsendmall.bean;

/**
 * 下单/支付的返回（余额）
 */
public class PayResultBean {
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
        private int order_id;

        public int getOrder_id() {
            return order_id;
        }
    }
}
