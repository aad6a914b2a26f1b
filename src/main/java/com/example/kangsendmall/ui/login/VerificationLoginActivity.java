/*
 * Logs a user in with a phone number and SMS code. The get-code view requests a code from
 * api/send_code, and the login layout posts the phone, code and type 1 to api/login, but only once
 * the agreement toggle is on. Replies return through the presenter callbacks, which pick a handler
 * by the url. A successful login stores the token under "user_token" with SPUtils, opens
 * MainActivity and closes this screen. The toggle state lives in isAgreeVariable and isAgreement,
 * and only onViewClicked changes them.
 */
package com.example.kangsendmall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.RegisteredBean;
import com.example.kangsendmall.ui.MainActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.CountDownTimerUtils;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class VerificationLoginActivity extends BaseActivity {
    EditText phoneCode;
    EditText verificationCode;
    ImageView isAgree;
    TextView getVerificationCode;
    /**
     * This is a click counter for the agreement toggle, and its parity sets the state. It starts
     * at 1, so the first click makes it even and turns agreement on.
     */
    private int isAgreeVariable = 1;
    /**
     * goLogin reads this flag and refuses to log in while it is false.
     */
    private boolean isAgreement = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_verification_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void presenter() {

    }

    @Override
    public void RequestSuccess(Object obj, String url) {
        if (obj instanceof RegisteredBean && url == "api/login") {
            //登录成功
            RegisteredBean registeredBean = (RegisteredBean) obj;
            // Only code "200" counts as success; the token comes from the reply's data object.
            if (registeredBean.getCode().equals("200")) {
                ToastUtil.showLongToast("登录成功");
                //保存登录token
                SPUtils.getInstance().put("user_token", registeredBean.getData().getToken());
                IntentUtil.overlay(this, MainActivity.class);
                AppManager.getManager().finishActivity(this);
                dismissLoadingBar();
            }
        } else if (obj instanceof MsgCodeBean && url == "api/send_code") {
            //获取验证码成功
            MsgCodeBean msgCodeBean = (MsgCodeBean) obj;
            // Starts the resend countdown on the get-code view, then shows a prompt and hides the
            // loading bar.
            if (msgCodeBean.getCode().equals("200")) {
                CountDownTimerUtils.countDown(getVerificationCode, 60000, 1000);
                ToastUtil.showLongToast("请注意查收验证码");
                dismissLoadingBar();
            }
        }

    }

    @Override
    public void RequestError(String error, String url) {
        // Hides the loading bar first, then shows the error text, for either request.
        dismissLoadingBar();
        ToastUtil.showLongToast(error);
    }

    @Override
    public void RequestErrorBean(Object obj, String url) {
        // Ignores replies that are not ErrorBean; otherwise it shows their msg.
        if (obj instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) obj;
            dismissLoadingBar();
            ToastUtil.showLongToast(errorBean.getMsg());
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing this screen also opens MainActivity, so leaving login lands on the main
            // screen.
            case R.id.close_login:
                AppManager.getManager().finishActivity(this);
                IntentUtil.overlay(this, MainActivity.class);
                break;
            case R.id.is_agree:
                // Pre-increment, then test parity: 1 becomes 2 (even, agreed, tick image), then 3
                // (odd, not agreed, circle image), and so on, alternating on each click.
                if ((++isAgreeVariable % 2) == 0) {
                    isAgreement = true;
                    isAgree.setImageResource(R.mipmap.agree_agreement);
                } else {
                    isAgreement = false;
                    isAgree.setImageResource(R.mipmap.circle);
                }
                break;
            case R.id.get_verification_code:
                String phone = phoneCode.getText().toString().trim();
                // An empty phone number stops with a toast, before any request is sent.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showLongToast("请输入手机号");
                    return;
                }
                requestVerificationCode(phone);
                break;
            case R.id.login_lay:
                //登录
                goLogin();
                break;
            case R.id.go_register:
                //跳转到注册页面
                AppManager.getManager().finishActivity(this);
                IntentUtil.overlay(this, RegisterActivity.class);
                break;
        }
    }

    /**
     * Checks the phone, the code and then the agreement flag in that order, returning at the first
     * failure with its own toast. Only then does it show the loading bar and post.
     */
    private void goLogin() {
        String phone = phoneCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入手机号");
            return;
        }
        String code = verificationCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showLongToast("请输入验证码");
            return;
        }
        if (!isAgreement) {
            ToastUtil.showLongToast("请点击阅读同意Sample App隐私协议");
            return;
        }
        showLoadingBar();
        //提交登录请求
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Type 1 goes with the login post here and with the send_code request below.
        map.put("type", 1);
        map.put("code", code);
        mPresenter.OnPostNewsRequest("api/login", null, map, null, RegisteredBean.class);
    }

    /**
     * Sends the phone number with type 1 as a GET; the reply is parsed as MsgCodeBean and handled
     * in RequestSuccess.
     */
    private void requestVerificationCode(String userPhone) {
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", userPhone);
        map.put("type", 1);
        mPresenter.OnGetRequest("api/send_code", null, map, MsgCodeBean.class);
    }

}
