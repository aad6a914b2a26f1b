package com.example.kangsendmall.ui.adapter;

/**
 * 商品详情轮播图的一页，与首页轮播图相同
 */
public class BannerCommodityImgViewHolder extends BannerViewHolder {
}
