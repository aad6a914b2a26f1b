/*
 * Pairs one spec option name with a checked flag; the name is fixed at construction, while
 * setChecked lets a selection list toggle the option in place.
 */
package com.example.kangsendmall.bean;

/**
 * 规格选项（本地构建）
 */
public class CommodityClassificationBean {
    private String name;
    private boolean checked;

    public CommodityClassificationBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
