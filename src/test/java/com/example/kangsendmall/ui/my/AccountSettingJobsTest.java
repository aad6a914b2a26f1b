/*
 * Drives the account settings screen against the test server: showing the profile, editing fields
 * through popups and a date dialog, uploading an avatar, real-name checks, the privacy text,
 * logout and account cancellation. openSettings waits for the profile to load, confirm fills a
 * popup field and submits it, and next reads the screen the last tap started. Saved values are
 * checked by opening the screen again or by asking the server.
 */
package com.example.kangsendmall.ui.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.ui.login.PrivacyAgreementActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountSettingJobsTest extends AppTestBase {
    private static AccountNumberSettingActivity openSettings() {
        AccountNumberSettingActivity a = open(AccountNumberSettingActivity.class);
        // Waiting for the phone field to fill means the profile has loaded before any field is
        // read.
        waitUntil(() -> !text(a, R.id.my_phone).isEmpty());
        return a;
    }

    /** Types into the open popup's content and confirms; returns the toast. */
    private static String confirm(int field, String value) {
        ((EditText) PopUtils.findViewById(field)).setText(value);
        // Clearing first means the returned text comes from this submit, not an earlier one.
        ShadowToast.reset();
        tap(PopUtils.findViewById(R.id.determine));
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void profileShowsAndEachEditIsSaved() throws Exception {
        login();
        AccountNumberSettingActivity a = openSettings();
        assertEquals("康小满 未实名 男 1990-01-01 健康生活每一天 13800000000", text(a, R.id.nick_content) + " "
                + text(a, R.id.real_name) + " " + text(a, R.id.sex_content) + " " + text(a, R.id.birthday_content)
                + " " + text(a, R.id.personal_signature_content) + " " + text(a, R.id.my_phone));

        tap(a.findViewById(R.id.nick_lay));  // J61
        // A blank nickname and a nine-character one are both refused, the toast naming 8 as the
        // limit; 新名字 passes.
        assertEquals("请输入昵称!", confirm(R.id.content, " "));
        assertEquals("最多输入8位,请重新输入！", confirm(R.id.content, "一二三四五六七八九"));
        confirm(R.id.content, "新名字");
        toasted("提交成功");
        tap(a.findViewById(R.id.personal_signature_lay));  // J62
        confirm(R.id.content, "早睡早起");
        toasted("提交成功");
        tap(a.findViewById(R.id.sex_lay));  // J63
        // Confirming before a choice is refused; after choosing, the shown value changes to the
        // new sex.
        tap(PopUtils.findViewById(R.id.determine));
        assertEquals("请选择性别！", ShadowToast.getTextOfLatestToast());
        tap(PopUtils.findViewById(R.id.women_lay));
        tap(PopUtils.findViewById(R.id.determine));
        waitUntil(() -> text(a, R.id.sex_content).equals("女"));
        tap(a.findViewById(R.id.birthday_lay));  // J64
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(2000, 4, 20);
        ShadowToast.reset();
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        toasted("提交成功");

        // A fresh screen reloads the profile, proving the four edits were stored on the server and
        // not only shown.
        AccountNumberSettingActivity again = openSettings();
        assertEquals("新名字 女 2000-05-20 早睡早起", text(again, R.id.nick_content) + " "
                + text(again, R.id.sex_content) + " " + text(again, R.id.birthday_content) + " "
                + text(again, R.id.personal_signature_content));
    }

    @Test
    public void pickedAvatarIsUploadedAndSet() throws Exception {
        String token = login();
        AccountNumberSettingActivity a = openSettings();
        tap(a.findViewById(R.id.user_header_lay));
        // The avatar tap starts a picker; its result is fed back below as if the user had chosen
        // the temp file.
        Intent picker = next(a);
        File image = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(image.toPath(), bytes);
        LocalMedia picked = new LocalMedia();
        picked.setPath(image.getPath());
        // Both paths point to the same file, so whichever the screen reads, it uploads these
        // bytes.
        picked.setAndroidQToPath(image.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
        toasted("提交成功");
        String avatar = new JSONObject(call("api/users/user_info?token=" + token)).getJSONObject("data").getString("avatar");
        // The avatar URL the server now returns must serve exactly the bytes that were written.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void realNameVerification() throws Exception {
        login();
        AccountNumberSettingActivity a = openSettings();
        tap(a.findViewById(R.id.real_name_lay));
        assertEquals("请输入您有效的身份证号码", confirm(R.id.id_card, ""));
        assertEquals("请输入您的真实姓名", confirm(R.id.id_card, "11010519900307123X"));
        // The id number typed in the previous confirm stays in its field, so this step fills only
        // the name and both values are sent.
        confirm(R.id.real_name, "张三");
        toasted("提交成功");
        assertEquals("已实名", text(a, R.id.real_name));
    }

    @Test
    public void privacyAgreementShowsTheServersText() throws Exception {
        login();
        AccountNumberSettingActivity a = openSettings();
        tap(a.findViewById(R.id.privacy_agreement));
        PrivacyAgreementActivity p = Robolectric.buildActivity(PrivacyAgreementActivity.class, next(a)).setup().get();
        // The agreement text arrives from the server, so the test waits for it before checking its
        // content.
        waitUntil(() -> text(p, R.id.agreement_content).startsWith("隐私协议"));
        assertTrue(text(p, R.id.agreement_content).contains("未经您的同意"));
    }

    @Test
    public void offlineSettingsSayWhy() throws Exception {
        login();
        offline();
        open(AccountNumberSettingActivity.class);
        saidOffline();
    }

    @Test
    public void logOutIsLocal() throws Exception {
        String token = login();
        AccountNumberSettingActivity a = openSettings();
        tap(a.findViewById(R.id.login_out));
        assertEquals("", SPUtils.getInstance().getString("user_token"));
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        // Logout only clears the stored token and opens login; the server still answers the old
        // token with code 200.
        assertEquals("200", new JSONObject(call("api/users/user_info?token=" + token)).getString("code"));
    }

    @Test
    public void cancelledAccountsTokenIsRefused() throws Exception {
        login();
        AccountNumberSettingActivity a = openSettings();
        tap(a.findViewById(R.id.account_cancellation));
        tap(PopUtils.findViewById(R.id.determine));
        toasted("注销成功");
        assertTrue(a.isFinishing());
        AccountNumberSettingActivity again = open(AccountNumberSettingActivity.class);
        // After cancellation the old token is refused, and the reopened screen clears the stored
        // token and sends the user to login.
        waitUntil(() -> "".equals(SPUtils.getInstance().getString("user_token")));
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
    }
}
