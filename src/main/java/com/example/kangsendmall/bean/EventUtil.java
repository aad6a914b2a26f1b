/*
 * Carries a single message String, fixed at construction, as the payload of an EventBus event.
 */
package com.example.kangsendmall.bean;

/**
 * EventBus 消息
 */
public class EventUtil {
    private String msg;

    public EventUtil(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
