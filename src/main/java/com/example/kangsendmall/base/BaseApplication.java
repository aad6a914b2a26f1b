package com.example.kangsendmall.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the helpers that take none (RetrofitUtils, ToastUtil).
 */
public class BaseApplication extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getmContext() {
        return mContext;
    }
}
