/*
 * Reports Home presses to a listener by registering a receiver for ACTION_CLOSE_SYSTEM_DIALOGS
 * between startWatch and stopWatch. The watching flag keeps repeated calls from registering twice
 * or from unregistering a receiver that is not registered.
 */
package com.example.kangsendmall.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听Home键：系统关闭对话框的广播带着原因 homekey 或 recentapps
 */
public class HomeWatcher {
    private final Context mContext;
    private OnHomePressedListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // Broadcasts that arrive before a listener is set, or that carry no reason, are
            // dropped. Reasons other than the two below are ignored.
            if (mListener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                mListener.onHomePressed();
            } else if (reason.equals("recentapps")) {
                mListener.onHomeLongPressed();
            }
        }
    };
    private boolean watching;

    public HomeWatcher(Context context) {
        mContext = context;
    }

    /**
     * May be called before or after startWatch, since the receiver reads the field on each
     * broadcast.
     */
    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        if (!watching) {
            mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            watching = true;
        }
    }

    public void stopWatch() {
        if (watching) {
            mContext.unregisterReceiver(mReceiver);
            watching = false;
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }
}
