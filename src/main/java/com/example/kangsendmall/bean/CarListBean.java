/*
 * Models the cart reply as a flat list of DataBean rows, each with its own row id, the good_id it
 * refers to, a quantity, String prices and display fields.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/order/cart_list 的返回
 */
public class CarListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int good_id;
        private int counts;
        /**
         * price and buy_pi_value are Strings, so totals need parsing first:
         * Double.parseDouble("12.5") times counts 2 gives 25.0, and a null price throws.
         */
        private String price;
        private String buy_pi_value;
        private String image;
        private String good_name;
        private String format;
        /**
         * checked has a setter, so selection state lives on these row objects; it starts false
         * unless something sets it.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public int getGood_id() {
            return good_id;
        }

        public int getCounts() {
            return counts;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy_pi_value() {
            return buy_pi_value;
        }

        public String getImage() {
            return image;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getFormat() {
            return format;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
