/*
 * Each banner page is one ImageView that createView builds and onBind fills from an image URL
 * through GlideUtil.
 */
package com.example.kangsendmall.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.kangsendmall.util.GlideUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 轮播图的一页：显示图片地址对应的图片
 */
public class BannerViewHolder implements MZViewHolder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // onBind reuses this field, so createView must run before onBind.
        imageView = new ImageView(context);
        // CENTER_CROP fills the page and crops any overflow instead of letterboxing.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        GlideUtil.GlideImageDefault(data, imageView);
    }
}
