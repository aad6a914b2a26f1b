package com.example.kangsendmall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;

import csy.menu.satellitemenulib.view.SatelliteMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J82, J83 the web page and its bridge (the shadow WebView fetches nothing), J84 the satellite-menu screen. */
public class TestScreensJobsTest extends AppTestBase {
    @Test
    public void webPageLoadsWithTheAndroidBridge() {
        WebView web = open(TestAcitivity.class).findViewById(R.id.text);
        assertEquals("https://shop.example/vues", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof JavaScriptinterface);
    }

    @Test
    public void pageCallingShowToastToastsAndSharesToWeChat() {
        ShadowWebView web = shadowOf((WebView) open(TestAcitivity.class).findViewById(R.id.text));
        ShadowLog.clear();
        // window.Android.showToast("...") as the page calls it
        ((JavaScriptinterface) web.getJavascriptInterface("Android")).showToast("欢迎来到健康商城");
        assertEquals("欢迎来到健康商城", ShadowToast.getTextOfLatestToast());
        // the WeChat SDK got the share request and, with no WeChat here, turned it down
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }

    @Test
    public void satelliteMenuScreenOpensWithItsMenu() {
        SatelliteMenu menu = open(TestActivity.class).findViewById(R.id.top_left);
        assertTrue(menu.isShown());
    }
}
