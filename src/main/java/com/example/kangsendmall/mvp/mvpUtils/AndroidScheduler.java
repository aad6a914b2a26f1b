/*
 * Hands callers RxJava's Android main-thread scheduler, so results can be observed on the UI
 * thread.
 */
package com.example.kangsendmall.mvp.mvpUtils;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class AndroidScheduler {
    /**
     * 主线程调度器
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
