/*
 * Describes the order-list reply: data wraps order_list, and each OrderListBean has an int id, an
 * int order_status with its ready-made order_status_desc text, and an order_info list of item
 * image, name and price.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/order/orderList 的返回
 */
public class OrderOutListBean {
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
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {
            private int id;
            /**
             * order_status_desc comes as text alongside the int order_status, so showing the
             * status needs no mapping from the int here.
             */
            private String order_status_desc;
            private int order_status;
            private List<OrderInfoBean> order_info;

            public int getId() {
                return id;
            }

            public String getOrder_status_desc() {
                return order_status_desc;
            }

            public int getOrder_status() {
                return order_status;
            }

            public List<OrderInfoBean> getOrder_info() {
                return order_info;
            }

            /**
             * This OrderInfoBean carries only image, name and price, a subset of
             * OrderDetailsBean's item fields, and is a separate type.
             */
            public static class OrderInfoBean {
                private String good_image;
                private String good_name;
                private String good_price;

                public String getGood_image() {
                    return good_image;
                }

                public String getGood_name() {
                    return good_name;
                }

                public String getGood_price() {
                    return good_price;
                }
            }
        }
    }
}
