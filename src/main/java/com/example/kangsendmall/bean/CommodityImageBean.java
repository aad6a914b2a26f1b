/*
 * Wraps a single image URL String, set once in the constructor and with no setter, for building a
 * carousel list.
 */
package com.example.kangsendmall.bean;

/**
 * 商品轮播图（本地构建）
 */
public class CommodityImageBean {
    private String imageUrl;

    public CommodityImageBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
