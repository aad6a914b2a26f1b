/*
 * Describes one product's detail reply: id, name, a String price and three pi_value Strings, an
 * int buy_count, a desc, and two lists of plain strings for images and formats.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/good_show 的返回
 */
public class CommodityDetailsBean {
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
        private int id;
        private String name;
        private String price;
        private String buy_pi_value;
        private String extra_pi_value;
        private String share_pi_value;
        /**
         * buy_count is an int and reads 0 when absent; the price-like fields above are Strings and
         * need parsing before any arithmetic.
         */
        private int buy_count;
        private String desc;
        /**
         * image_arr and format_arr are lists of plain Strings and stay null if never set, so check
         * them before iterating or calling size().
         */
        private List<String> image_arr;
        private List<String> format_arr;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy_pi_value() {
            return buy_pi_value;
        }

        public String getExtra_pi_value() {
            return extra_pi_value;
        }

        public String getShare_pi_value() {
            return share_pi_value;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getImage_arr() {
            return image_arr;
        }

        public List<String> getFormat_arr() {
            return format_arr;
        }
    }
}
