package com.example.kangsendmall.bean;

import java.util.List;

public class SpeciesGrassBean {

    public static class DataBean {

        public static class ArticlesListBean {
            private String goods_image;
            private String title;
            private String created_at;
            private String price;
            private String buy_pi_value;
            private String share_pi_value;
            private List<String> image_arr;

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
