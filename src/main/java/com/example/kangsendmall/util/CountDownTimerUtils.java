/*
 * Starts a countdown that disables a text view and shows the seconds left on each tick, then
 * re-enables it and sets the 获取验证码 prompt when time runs out; the running timer is returned so the
 * caller can cancel it.
 */
package com.example.kangsendmall.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils {

    public static CountDownTimer countDown(final TextView textView, long millisInFuture, long countDownInterval) {
        CountDownTimer mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {

                //防止计时过程中重复点击
                textView.setEnabled(false);

                // Integer division truncates, so 59,600 ms left shows 59.
                textView.setText(millisUntilFinished / 1000 + "秒后可重发");


            }

            @Override
            public void onFinish() {

                textView.setEnabled(true);
                textView.setText("获取验证码");

            }
        };
        mCountDownTimer.start();
        return mCountDownTimer;
    }

}
