/*
 * Models one order's detail reply: data carries status ints, address and contact Strings, the
 * order number and times, several price Strings, a ship_desc list of AcceptStation steps and an
 * order_info list of purchased items. Callers read everything through getData(), which is null if
 * data was never set.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/order/orderShow 的返回
 */
public class OrderDetailsBean {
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
        /**
         * kdn_status and order_status are plain ints with no constants or enum here tying them to
         * states, and each reads 0 when absent.
         */
        private int kdn_status;
        private String address_desc;
        private List<ShipDescBean> ship_desc;
        private int order_status;
        /**
         * expire_date and created_at are Strings and must be parsed before any time comparison.
         */
        private String expire_date;
        /**
         * price, payment and total_price are three separate Strings; nothing here derives one from
         * another.
         */
        private String price;
        private String consignee;
        private String phone;
        private String order_sn;
        private String created_at;
        private String payment;
        private String total_price;
        private List<OrderInfoBean> order_info;

        public int getKdn_status() {
            return kdn_status;
        }

        public String getAddress_desc() {
            return address_desc;
        }

        public List<ShipDescBean> getShip_desc() {
            return ship_desc;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public String getPrice() {
            return price;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPayment() {
            return payment;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<OrderInfoBean> getOrder_info() {
            return order_info;
        }

        /**
         * ShipDescBean keeps only AcceptStation and has no time, unlike LogisticsBean's WlBean,
         * which also has AcceptTime.
         */
        public static class ShipDescBean {
            private String AcceptStation;

            public String getAcceptStation() {
                return AcceptStation;
            }
        }

        public static class OrderInfoBean {
            private String good_image;
            private String good_name;
            private String format_info;
            private int good_count;
            /**
             * Here the per-item value field is good_buy_pi_value, whereas the items in
             * OrdinaryCommodityBean and OrderCarBean name it buy_pi_value, so shared display code
             * cannot read both by one name.
             */
            private String good_buy_pi_value;
            private String good_price;

            public String getGood_image() {
                return good_image;
            }

            public String getGood_name() {
                return good_name;
            }

            public String getFormat_info() {
                return format_info;
            }

            public int getGood_count() {
                return good_count;
            }

            public String getGood_buy_pi_value() {
                return good_buy_pi_value;
            }

            public String getGood_price() {
                return good_price;
            }
        }
    }
}
