/*
 * Turns each received broadcast into state codes for the listener set through OnGetState: 0 when
 * neither a network nor wifi is reported, 1 when a network is, and the result of
 * NetWorkUtils.checkWifiState when wifi is. The checks are independent, so one broadcast can
 * deliver two codes, 1 and then the wifi state.
 */
package com.example.kangsendmall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetWorkReceiver extends BroadcastReceiver {

    private NetState netState;
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean networkAvailable = NetWorkUtils.isNetworkConnected(context);
        boolean wifiAvailable = NetWorkUtils.isWifiConnect(context);
        /**
         * 没网络 没wifi
         */
        if (!networkAvailable && !wifiAvailable) {
            netState.state(0);
        }
        /**
         * 有网络
         */
        if (networkAvailable) {
            netState.state(1);
        }
        /**
         * 有wifi
         */
        if (wifiAvailable) {
            netState.state(NetWorkUtils.checkWifiState(context));
        }
    }

    /**
     * Must be set before a broadcast arrives, since onReceive calls the listener without a null
     * check.
     */
    public void OnGetState(NetState netState) {
        this.netState = netState;
    }

    public interface NetState {
        void state(int code);
    }
}
