package com.example.kangsendmall.custome_view;

/**
 * 未读红点，与 util.red_point.CircleViewUtils 同一实现（setPoint 继承自它）
 */
public class CircleViewUtils extends com.example.kangsendmall.util.red_point.CircleViewUtils {
}
