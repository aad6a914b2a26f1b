/*
 * Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent), which no registry serves:
 * only the members the app calls. There is no QQ on this side, so a share request reaches nobody:
 * shareToQQ logs the link it was given and tells the caller's listener so through onError.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.share.QQShare;

public class Tencent {
    private static final int ERROR_QQ_NOT_AVAILABLE = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.w("Tencent", "shareToQQ " + params.getString(QQShare.SHARE_TO_QQ_TARGET_URL) + ": QQ is not available");
        listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ is not available"));
    }
}
