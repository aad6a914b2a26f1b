/*
 * Non-cancelable spinner dialog kept in one static field and rebuilt whenever a different Context
 * asks for it, so calls from the same page share one dialog.
 */
package com.example.kangsendmall.custome_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载框：同一页面共用一个
 */
public class LoadingDialog extends Dialog {
    private static LoadingDialog loadingDialog;
    private final Context owner;

    private LoadingDialog(Context context) {
        super(context);
        owner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    public static LoadingDialog getInstance(Context context) {
        // != compares instances, so a recreated Activity gets a new dialog.
        if (loadingDialog == null || loadingDialog.owner != context) {
            loadingDialog = new LoadingDialog(context);
        }
        return loadingDialog;
    }
}
