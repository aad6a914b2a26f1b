/*
 * Holds the reply that previews an order built from cart items: data combines the chosen address,
 * a good_info list of items, a String total_price, an int total_pi_val and a cr_list. The cr_list
 * element type is borrowed from OrdinaryCommodityBean, so a change to that nested class changes
 * this list as well. Everything is read through getData().
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/order/cart_under_show 的返回
 */
public class OrderCarBean {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AddressDataBean address_data;
        private List<GoodInfoBean> good_info;
        private String total_price;
        /**
         * total_pi_val is an int here while each item's buy_pi_value is a String, so checking the
         * total against the items needs parsing: items of "3" times 2 and "4" times 1 give 10.
         */
        private int total_pi_val;
        private List<OrdinaryCommodityBean.DataBean.CrListBean> cr_list;

        public AddressDataBean getAddress_data() {
            return address_data;
        }

        public List<GoodInfoBean> getGood_info() {
            return good_info;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getTotal_pi_val() {
            return total_pi_val;
        }

        public List<OrdinaryCommodityBean.DataBean.CrListBean> getCr_list() {
            return cr_list;
        }

        /**
         * AddressDataBean repeats OrdinaryCommodityBean's address fields but is its own type, so
         * an address cannot be passed between the two without copying.
         */
        public static class AddressDataBean {
            private int id;
            private String address_desc;
            private String address;
            private String consignee;
            private String phone;

            public int getId() {
                return id;
            }

            public String getAddress_desc() {
                return address_desc;
            }

            public String getAddress() {
                return address;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class GoodInfoBean {
            private int cid;
            private int good_count;
            private String good_price;
            private String buy_pi_value;
            private String good_image;
            private String good_name;
            private String format_info;

            public int getCid() {
                return cid;
            }

            public int getGood_count() {
                return good_count;
            }

            /**
             * good_count has a setter, so a quantity edited in the preview is written back into
             * this object; setting it leaves total_price and total_pi_val unchanged, and any new
             * total must be worked out separately.
             */
            public void setGood_count(int good_count) {
                this.good_count = good_count;
            }

            public String getGood_price() {
                return good_price;
            }

            public String getBuy_pi_value() {
                return buy_pi_value;
            }

            public String getGood_image() {
                return good_image;
            }

            public String getGood_name() {
                return good_name;
            }

            public String getFormat_info() {
                return format_info;
            }
        }
    }
}
