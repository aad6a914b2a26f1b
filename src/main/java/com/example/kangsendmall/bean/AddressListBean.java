/*
 * Wraps the address-list reply in two layers: the outer data is a DataBeanX holding a count and
 * the real list, and each list entry is a DataBean with contact fields and an is_default flag.
 * Callers reach the entries through getData().getData().
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/shipping_address_list 的返回
 */
public class AddressListBean {
    private String code;
    private String msg;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * count is an int, so it reads 0 when the reply leaves it out; nothing here derives it
         * from the list size, so the two can differ.
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String consignee;
            private String phone;
            private String address;
            private String address_desc;
            /**
             * is_default is an int flag rather than a boolean, so callers compare it with a
             * number.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getAddress_desc() {
                return address_desc;
            }

            public int getIs_default() {
                return is_default;
            }
        }
    }
}
