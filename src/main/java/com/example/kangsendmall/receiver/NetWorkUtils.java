/*
 * Static helpers that report whether a network is available, whether it is Wi-Fi, and how strong
 * the Wi-Fi signal is.
 */
package com.example.kangsendmall.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.example.kangsendmall.mvp.mvpUtils.RetrofitUtils;

public class NetWorkUtils {
    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        // The check itself is done by RetrofitUtils.checkNet.
        return RetrofitUtils.checkNet(context);
    }

    /**
     * 是否连着wifi
     */
    public static boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network gives false instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * wifi信号：1 正常，4 较弱，5 微弱
     */
    public static int checkWifiState(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int rssi = wifiManager.getConnectionInfo().getRssi();
        // RSSI is in dBm, so higher is stronger. For example, -60 gives 1; -70 is not above -70
        // but is above -85, so it gives 4; -85 or lower gives 5.
        if (rssi > -70) {
            return 1;
        }
        return rssi > -85 ? 4 : 5;
    }
}
