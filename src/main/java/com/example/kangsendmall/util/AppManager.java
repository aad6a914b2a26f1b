/*
 * Keeps one app-wide list of activities that callers register with addActivity, and finishes them
 * one at a time, by class, or all at once. Removal from the list happens only here, so an activity
 * finished some other way stays listed.
 */
package com.example.kangsendmall.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理
 */
public class AppManager {
    private static final AppManager manager = new AppManager();
    private final List<Activity> activityList = new ArrayList<>();

    public static AppManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityList.remove(activity);
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from the list. Only exact class matches
        // are finished, not subclasses.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
