/*
 * Each getInstance call inflates the layout, wraps it in a full-width popup, shows it at the
 * bottom of the activity's window and stores both popup and view in static fields. findViewById
 * and popView read the view stored by the latest call, so they must come after getInstance and
 * only reach the newest popup.
 */
package com.example.kangsendmall.custome_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗：加载布局，立即显示在页面底部，并记住当前弹窗供 findViewById / popView 使用
 */
public class PopUtils {
    private static PopupWindow popupWindow;
    private static View popView;

    public static PopupWindow getInstance(Context context, int layoutId, Activity activity) {
        return getInstance(context, layoutId, activity, false);
    }

    /**
     * @param focusable true：弹窗可获得焦点（带输入框的弹窗需要弹出键盘）
     */
    public static PopupWindow getInstance(Context context, int layoutId, Activity activity, boolean focusable) {
        popView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        // A transparent background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    public static <T extends View> T findViewById(int id) {
        return popView.findViewById(id);
    }

    public static View popView() {
        return popView;
    }
}
