/*
 * Describes a product-list reply: data wraps good_list, whose GoodListBean entries carry an id,
 * name, String price and buy_pi_value, and an image. Its shape is field for field the same as
 * GuesslikeBean's, yet the types are distinct, so one list cannot be passed where the other is
 * expected.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/good_list 的返回
 */
public class CommodityListBean {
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
        private List<GoodListBean> good_list;

        public List<GoodListBean> getGood_list() {
            return good_list;
        }

        public static class GoodListBean {
            private int id;
            private String name;
            private String price;
            private String buy_pi_value;
            private String image;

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

            public String getImage() {
                return image;
            }
        }
    }
}
