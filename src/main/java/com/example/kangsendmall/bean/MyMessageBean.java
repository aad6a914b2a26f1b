/*
 * Declares an empty type with no fields or methods.
 */
package com.example.kangsendmall.bean;

public class MyMessageBean {
}
