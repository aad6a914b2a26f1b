/*
 * Draws a red dot of eight density-independent pixels as the view's foreground, for example 16
 * pixels at density 2.
 */
package com.example.kangsendmall.util.red_point;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

/**
 * 红点：作为前景画在 View 的右上角，同一个 View 上只有一个
 */
public class BadgeHelper {
    private final View view;
    private final GradientDrawable point = new GradientDrawable();

    public BadgeHelper(View view) {
        this.view = view;
        int size = (int) (8 * view.getResources().getDisplayMetrics().density);
        point.setShape(GradientDrawable.OVAL);
        point.setColor(Color.RED);
        point.setSize(size, size);
    }

    public void setBadgeEnable(boolean enable) {
        // Disabling sets the foreground to null, which also removes any foreground the view had
        // before.
        view.setForegroundGravity(Gravity.TOP | Gravity.END);
        view.setForeground(enable ? point : null);
    }
}
