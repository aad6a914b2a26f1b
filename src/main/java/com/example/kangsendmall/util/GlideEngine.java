/*
 * Implements the picture library's ImageEngine on top of Glide. Plain and GIF loads go straight to
 * Glide, while folder and grid thumbnails go through GlideUtil.GlideImageDefault. The overload
 * that takes a long-image view decodes a bitmap first and, based on its size, shows it either in a
 * zoomable subsampling view or in the ordinary ImageView, hiding the other. createGlideEngine
 * hands out one shared instance.
 */
package com.example.kangsendmall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideEngine implements ImageEngine {

    /**
     * Private, so createGlideEngine is the only way to obtain an instance.
     */
    private GlideEngine() {
    }

    private static GlideEngine instance;

    /**
     * Checks once without the lock so later calls skip synchronizing, and again inside it so two
     * threads racing on the first call do not each create an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Delegates to the four-argument overload below.
        loadImage(context, url, imageView, longImageView);
    }

    /**
     * 加载图片，长图用长图控件显示
     *
     * @param context
     * @param url
     * @param imageView
     * @param longImageView
     */
    @Override
    public void loadImage(@NonNull Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Decoded as a Bitmap so its width and height are known before choosing which view shows
        // it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null bitmap leaves both views as they were.
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Afterwards exactly one of the two views is visible.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图
                            if (eqLongImage) {
                                // 加载长图时支持双击、双击缩放、拖动等功能
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                // Sets the bitmap with a starting view state centred on the
                                // image's (0, 0) point, with orientation 0.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载相册目录
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // The context argument is not passed on; GlideUtil.GlideImageDefault receives only the url
        // and the view.
        GlideUtil.GlideImageDefault(url, imageView);
    }

    /**
     * 加载gif
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif decodes the source as an animated GIF.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 加载网格图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        GlideUtil.GlideImageDefault(url, imageView);
    }
}
