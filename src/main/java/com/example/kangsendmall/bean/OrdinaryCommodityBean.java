/*
 * Holds the reply that previews an order for goods: data combines cr_list, the chosen address, a
 * good_info list and a String total_price. Its nested CrListBean is also the element type of
 * OrderCarBean's cr_list, so edits to it affect both previews.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/order/under_show 的返回
 */
public class OrdinaryCommodityBean {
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
        private List<CrListBean> cr_list;
        /**
         * address_data is a single object and stays null if never set, so check getAddress_data()
         * before reading the consignee or phone.
         */
        private AddressDataBean address_data;
        private List<GoodInfoBean> good_info;
        private String total_price;

        public List<CrListBean> getCr_list() {
            return cr_list;
        }

        public AddressDataBean getAddress_data() {
            return address_data;
        }

        public List<GoodInfoBean> getGood_info() {
            return good_info;
        }

        public String getTotal_price() {
            return total_price;
        }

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
            private String good_image;
            private String good_name;
            private String format_info;
            private String buy_pi_value;
            /**
             * good_price and buy_pi_value are Strings, so a line total needs parsing: new
             * BigDecimal("9.90") multiplied by a good_count of 3 gives 29.70.
             */
            private String good_price;
            /**
             * good_count is read-only here, unlike OrderCarBean's item, which has a setter.
             */
            private int good_count;

            public String getGood_image() {
                return good_image;
            }

            public String getGood_name() {
                return good_name;
            }

            public String getFormat_info() {
                return format_info;
            }

            public String getBuy_pi_value() {
                return buy_pi_value;
            }

            public String getGood_price() {
                return good_price;
            }

            public int getGood_count() {
                return good_count;
            }
        }

        public static class CrListBean {
            /**
             * id is a String here, unlike the int ids in the other beans, so compare it with
             * equals.
             */
            private String id;
            private String less;
            private String title;
            private String end_time;
            /**
             * checked starts false unless the reply sets it and changes only through setChecked;
             * nothing in this class limits how many entries are checked at once.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getLess() {
                return less;
            }

            public String getTitle() {
                return title;
            }

            public String getEnd_time() {
                return end_time;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
