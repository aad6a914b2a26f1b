/*
 * Returns the result of placing an order from the cart; its only payload is the new order_id, read
 * as getData().getOrder_id(), which is 0 if absent.
 */
package com.example.kangsendmall.bean;

/**
 * api/order/cartGoodOrder 的返回
 */
public class CarOrderResultBean {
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
