/*
 * Checks that invite posters show the stored invitation code, and that the link and poster popups
 * hand the code's link to QQ and WeChat or save the poster to the gallery. The WeChat SDK's own
 * log lines are counted to tell how many share requests it received.
 */
package com.example.kangsendmall.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.provider.MediaStore;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.PopUtils;
import com.luck.picture.lib.tools.SPUtils;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class InviteFriendsJobsTest extends AppTestBase {
    /** Requests the real WeChat SDK was given (it finds no WeChat app and logs each one). */
    static long wechatRequests() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count();
    }

    @Test
    public void postersCarryTheCodeAndAreSharedOrSaved() {
        // Both the poster text and the shared link come from this stored code, so it is set before
        // the screen opens.
        SPUtils.getInstance().put("invitation_code", "KS8888"); // as the my page stores it
        InviteFriendsActivity a = open(InviteFriendsActivity.class);
        assertEquals("邀请码：KS8888", text(a.mzBannerView, R.id.invitation_code));
        a.findViewById(R.id.share_link_lay).performClick();
        PopUtils.findViewById(R.id.share_qq_lay).performClick();
        assertTrue(ShadowLog.getLogsForTag("Tencent").get(0).msg.contains("shareToQQ https://admin.mall.example/vues/#/KS8888"));
        PopUtils.findViewById(R.id.wx_personal_share).performClick();
        PopUtils.findViewById(R.id.wx_friends_lay).performClick();
        // One request from each of the two WeChat buttons in the link popup.
        assertEquals(2, wechatRequests());

        waitUntil(() -> true);
        a.findViewById(R.id.share_poster).performClick();
        ShadowContentResolver gallery = shadowOf(a.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registers a stream for the first image row the resolver would insert, so the saved
        // poster's bytes land in saved and can be measured.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        // In the poster popup this button saves the image; a non-empty stream and no deleted rows
        // show the gallery entry was written and kept.
        PopUtils.findViewById(R.id.wx_personal_share).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0 && gallery.getDeletedUris().isEmpty());
        PopUtils.findViewById(R.id.wx_friends_lay).performClick();
        // The friends button still shares from the poster popup, raising the count from two to
        // three.
        assertEquals(3, wechatRequests());
    }
}
