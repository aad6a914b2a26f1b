/*
 * Starts screens by class, optionally with extras, or for a result from an activity.
 */
package com.example.kangsendmall.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class IntentUtil {
    public static void overlay(Context context, Class<?> targetClazz) {
        overlay(context, targetClazz, null);
    }

    public static void overlay(Context context, Class<?> targetClazz, Bundle bundle) {
        Intent intent = new Intent(context, targetClazz);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, Class<?> targetClazz, int requestCode) {
        activity.startActivityForResult(new Intent(activity, targetClazz), requestCode);
    }
}
