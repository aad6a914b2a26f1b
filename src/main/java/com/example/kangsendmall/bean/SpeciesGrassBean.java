/*
 * Read-only holder: data wraps articles_list, and each article ties an int good_id to its image,
 * title, created_at, price, two value strings and image_arr. price and both values stay strings,
 * so any sum or comparison needs parsing first.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/plant_grass/articlesList 的返回
 */
public class SpeciesGrassBean {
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
        private List<ArticlesListBean> articles_list;

        public List<ArticlesListBean> getArticles_list() {
            return articles_list;
        }

        public static class ArticlesListBean {
            /**
             * good_id is an int, so it reads 0 when the reply sets none.
             */
            private int good_id;
            private String goods_image;
            private String title;
            private String created_at;
            private String price;
            private String buy_pi_value;
            private String share_pi_value;
            /**
             * image_arr is a list of strings held alongside the single goods_image; it is null,
             * not empty, when unset.
             */
            private List<String> image_arr;

            public int getGood_id() {
                return good_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getPrice() {
                return price;
            }

            public String getBuy_pi_value() {
                return buy_pi_value;
            }

            public String getShare_pi_value() {
                return share_pi_value;
            }

            public List<String> getImage_arr() {
                return image_arr;
            }
        }
    }
}
