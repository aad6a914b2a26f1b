/*
 * Recolors a range of a TextView's current text by wrapping it in a SpannableString. Spans the
 * text already had are kept, and a range outside the text makes setSpan throw.
 */
package com.example.kangsendmall.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字部分变色
 */
public class SpannableStringUtils {
    /**
     * 把 TextView 当前文字中 [start, end) 的字符设为 color
     */
    public static void setPartColor(TextView textView, int start, int end, int color) {
        SpannableString span = new SpannableString(textView.getText());
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
