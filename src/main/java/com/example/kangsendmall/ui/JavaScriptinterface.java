/*
 * Exposes a method to page JavaScript that shows a toast and then shares a web page link to WeChat
 * through the WeChat open SDK. The constructor creates and registers the SDK handle, which
 * wechatShare reuses for each request.
 */
package com.example.kangsendmall.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.example.kangsendmall.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class JavaScriptinterface {

    /**
     * Used for the toast and for loading the share thumbnail from resources.
     */
    Context context;
    private IWXAPI api;

    public JavaScriptinterface(Context c) {
        context = c;
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Annotated so a WebView can call it from script; each call shows the text and then starts a
     * share to a chat session, because flag 0 is passed.
     */
    @JavascriptInterface
    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        wechatShare(0,"https://www.baidu.com/",context);
    }

    private void wechatShare(int flag, String pageUrl, Context context) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = pageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "垂直健康领域 共享平台价值";
        msg.description = "";
        // The app icon is decoded from resources and attached as the link's thumbnail.
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of this share request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 picks a chat session; any other value picks the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }
}
