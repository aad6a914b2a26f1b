/*
 * Value of one bubble: the constructor sets value, desc and id, and no setter changes them
 * afterwards. WaterFlake shows value above desc.
 */
package com.example.kangsendmall.bean;

/**
 * WaterFlake 中的一个 π 值气泡
 */
public class WaterModel {
    private String value;
    private String desc;
    private int id;

    public WaterModel(String value, String desc, int id) {
        this.value = value;
        this.desc = desc;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }
}
