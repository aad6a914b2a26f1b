/*
 * Holds one mutable static int shared across the app.
 */
package com.example.kangsendmall.mvp;

public class Contacts {
    /**
     * 启动时请求权限的标记
     */
    public static int JURISDICTION;
}
