/*
 * Prints reference comparisons of the literal "123": interned literals are the same object, a new
 * String copy is not, so XOR prints true.
 */
package com.example.kangsendmall;

public class Test {
    public static void main(String[] args) {
        Basics();
    }

    protected static void Basics() {
        System.out.println("例一：" + ("123" == "123"));
        String data = new String("123");
        System.out.println("例二：" + ("123" == data));
        System.out.println("亦或运 算：" + (("123" == "123")^("123" == data)));
        System.out.println("条件运算：" + (("123" == "123") ? "成立" : "不成立"));
    }

}
