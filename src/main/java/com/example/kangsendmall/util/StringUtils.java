/*
 * A null-or-empty check and a division of a numeric string by 100.
 */
package com.example.kangsendmall.util;

public class StringUtils {
    /**
     * null 或空串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * π值字符串（如 "1200.00"）除以100取整后显示
     */
    public static int convertDivision(String value) {
        if (isEmpty(value)) {
            return 0;
        }
        // Truncates toward zero: "1250.00" gives 12 and "-150" gives -1. Text that is not a number
        // throws NumberFormatException.
        return (int) (Double.parseDouble(value) / 100);
    }
}
