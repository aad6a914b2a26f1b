/*
 * Read-only holder for an order reply that adds a payment payload to the order id. The string body
 * sits three levels down, under data, pay_info and a second data. Any of these levels is null when
 * unset, so each step of getData().getPay_info().getData().getBody() needs a null check.
 */
package com.example.kangsendmall.bean;

/**
 * 下单/支付的返回（支付宝）
 */
public class PayAlipayResultBean {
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
        private PayInfoBean pay_info;

        public int getOrder_id() {
            return order_id;
        }

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public static class PayInfoBean {
            private DataBeanX data;

            public DataBeanX getData() {
                return data;
            }

            public static class DataBeanX {
                private String body;

                public String getBody() {
                    return body;
                }
            }
        }
    }
}
