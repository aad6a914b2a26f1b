/*
 * Shows long toasts through the application context, so callers need no activity. Toast.makeText
 * needs a thread with a Looper, normally the main thread.
 */
package com.example.kangsendmall.util;

import android.view.Gravity;
import android.widget.Toast;

import com.example.kangsendmall.base.BaseApplication;

public class ToastUtil {
    public static void showLongToast(String msg) {
        Toast.makeText(BaseApplication.getmContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 居中显示
     */
    public static void showLongCenterToast(String msg) {
        Toast toast = Toast.makeText(BaseApplication.getmContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
