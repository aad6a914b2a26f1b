/*
 * Runs the login, sign-up and password-reset screens as a user would, against the test server.
 * getCode and passwordLogin are shared steps: the first requests an SMS code and reads it back
 * from the server, the second performs a full password login and checks that the main screen
 * opens. Tests end with passwordLogin to prove a newly registered or reset password actually
 * works.
 */
package com.example.kangsendmall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.ui.MainActivity;
import com.luck.picture.lib.tools.SPUtils;

import mallserver.MallServer;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginJobsTest extends AppTestBase {
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Get code: the button counts down, the user is told to look for the SMS. */
    static String getCode(Activity a, String phone) {
        type(a, R.id.phone_code, phone);
        tap(a.findViewById(R.id.get_verification_code));
        toasted("请注意查收验证码");
        assertTrue(((TextView) a.findViewById(R.id.get_verification_code)).getText().toString().endsWith("秒后可重发"));
        // The code reaches the user only by SMS, so the server is asked for the last code it
        // issued for this phone.
        return MallServer.lastCode(phone);
    }

    /** J4 as the user runs it; returns the screen after a good login. */
    static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.phone_code, phone);
        type(a, R.id.password, password);
        // The agreement box is ticked here because login otherwise stops with a toast.
        tap(a.findViewById(R.id.is_agree));
        tap(a.findViewById(R.id.login_lay));
        toasted("登录成功");
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return a;
    }

    @Test
    public void passwordLogin() {
        LoginActivity a = open(LoginActivity.class);
        tap(a.findViewById(R.id.login_lay));
        // Checks come in a fixed order, phone, then password, then the agreement, each reported by
        // its own toast before the wrong password is tried.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_code, PHONE);
        tap(a.findViewById(R.id.login_lay));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.password, "654321");
        tap(a.findViewById(R.id.login_lay));
        assertEquals("请点击同意阅读示例商城隐私协议", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.is_agree));
        tap(a.findViewById(R.id.login_lay));
        toasted("密码错误");
        // A refused login leaves no token stored.
        assertEquals("", SPUtils.getInstance().getString("user_token"));

        passwordLogin(PHONE, PASSWORD);
        // A good login stores a 32-character token.
        assertEquals(32, SPUtils.getInstance().getString("user_token").length());
    }

    @Test
    public void smsLogin() {
        VerificationLoginActivity a = open(VerificationLoginActivity.class);
        String code = getCode(a, PHONE);
        // The wrong code can never equal the real one: 000001 if the server sent 000000, otherwise
        // 000000.
        type(a, R.id.verification_code, code.equals("000000") ? "000001" : "000000");
        tap(a.findViewById(R.id.is_agree));
        tap(a.findViewById(R.id.login_lay));
        toasted("验证码错误或已过期");
        type(a, R.id.verification_code, code);
        tap(a.findViewById(R.id.login_lay));
        toasted("登录成功");
        assertEquals(32, SPUtils.getInstance().getString("user_token").length());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.verification_code, getCode(a, "13900000009"));
        type(a, R.id.password, "abc123");
        tap(a.findViewById(R.id.is_agree));
        tap(a.findViewById(R.id.login_lay));
        // The invitation code is required at sign-up, and a successful sign-up closes the screen.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.invitation_code, "KS8888");
        tap(a.findViewById(R.id.login_lay));
        toasted("注册成功");
        assertTrue(a.isFinishing());
        // The new phone and password must then log in.
        passwordLogin("13900000009", "abc123");
    }

    @Test
    public void resetPasswordThenLogIn() {
        RetrievePasswordActivity a = open(RetrievePasswordActivity.class);
        type(a, R.id.verification_code, getCode(a, PHONE));
        type(a, R.id.password, "newpass1");
        tap(a.findViewById(R.id.submit_lay));
        toasted("修改成功");
        assertTrue(a.isFinishing());
        passwordLogin(PHONE, "newpass1");
    }

    @Test
    public void refusalsCloseTheLoadingBarAndSayWhy() {
        // The server refuses a code for a phone already registered and a reset for one that is
        // not; each refusal must reach the user as a toast.
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.phone_code, PHONE);
        tap(register.findViewById(R.id.get_verification_code));
        toasted("该手机号已注册");
        settled();
        RetrievePasswordActivity reset = open(RetrievePasswordActivity.class);
        type(reset, R.id.phone_code, "13900000009");
        type(reset, R.id.verification_code, "123456");
        type(reset, R.id.password, "newpass1");
        tap(reset.findViewById(R.id.submit_lay));
        toasted("该手机号未注册");
        settled();
    }

    @Test
    public void offlineCodeRequestsCloseTheLoadingBarAndSayWhy() {
        // Going offline once covers all three screens; the toast is cleared before each tap so the
        // wait ends only on this screen's own offline message.
        offline();
        for (Class<? extends Activity> screen : Arrays.asList(RegisterActivity.class, VerificationLoginActivity.class,
                RetrievePasswordActivity.class)) {
            Activity a = open(screen);
            type(a, R.id.phone_code, PHONE);
            ShadowToast.reset();
            tap(a.findViewById(R.id.get_verification_code));
            waitUntil(() -> OFFLINE.equals(ShadowToast.getTextOfLatestToast()));
            settled();
        }
    }
}
