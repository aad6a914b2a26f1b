/*
 * Builds a new BadgeHelper for the view on each call and returns it, so the dot can be toggled
 * later.
 */
package com.example.kangsendmall.util.red_point;

import android.content.Context;
import android.widget.ImageView;

/**
 * 未读红点
 */
public class CircleViewUtils {
    /**
     * @param show true 显示红点，false 去掉红点
     */
    public static BadgeHelper setPoint(ImageView view, Context context, boolean show) {
        BadgeHelper helper = new BadgeHelper(view);
        helper.setBadgeEnable(show);
        return helper;
    }
}
