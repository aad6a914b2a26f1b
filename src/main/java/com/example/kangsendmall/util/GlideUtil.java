/*
 * Wraps Glide loads of a URL, a resource id or a file into an ImageView, plus one load of a
 * resource into a RelativeLayout's background. Each request is tied to the view's context through
 * Glide.with. The URL and file loads fall back to R.drawable.error when they fail.
 */
package com.example.kangsendmall.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.kangsendmall.R;

import java.io.File;

/**
 * Glide 图片加载
 */
public class GlideUtil {
    public static void GlideImageDefault(String url, ImageView imageView) {
        // The same drawable shows while loading and after a failure, so a failed load ends on it.
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.error).error(R.drawable.error).into(imageView);
    }

    /**
     * 圆形图片（头像）
     */
    public static void GlideCircularImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).error(R.drawable.error)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void GlideLocalImg(int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public static void GlideFileImg(File file, ImageView imageView) {
        Glide.with(imageView.getContext()).load(file).error(R.drawable.error).into(imageView);
    }

    /**
     * 加载图片作为布局背景
     */
    public static void GlideLayoutBg(int resId, RelativeLayout layout) {
        // A custom target is needed because into(ImageView) would set an image, not a background.
        Glide.with(layout.getContext()).load(resId).into(new CustomViewTarget<RelativeLayout, Drawable>(layout) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            // On failure, and when the request is cleared, the layout's background is left as it
            // is.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
