/*
 * Password login screen. It validates the phone and password fields and the agreement toggle, then
 * posts them to "api/login" through the presenter inherited from BaseActivity. The reply is
 * handled in the Request* callbacks, which match it by url. A reply with code "200" stores the
 * token under "user_token", finishes every activity tracked by AppManager and opens MainActivity.
 * The other buttons only move to the register, password-recovery, code-login or main screens. The
 * agreement state lives in isAgreeVariable and isAgreement; onViewClicked updates them and
 * verificationLogin reads them before sending.
 */
package com.example.kangsendmall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.RegisteredBean;
import com.example.kangsendmall.ui.MainActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.example.kangsendmall.util.red_point.BadgeHelper;
import com.example.kangsendmall.util.red_point.CircleViewUtils;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号密码登录页面
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_title)
    TextView loginTitle;

    @BindView(R.id.phone_code)
    EditText phoneCode;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.is_agree)
    ImageView isAgree;

    @BindView(R.id.qq_login)
    ImageView qqLogin;

    //同意协议按钮的点击计数，偶数表示已同意
    private int isAgreeVariable = 1;
    //是否同意协议
    private boolean isAgreement = false;
    /**
     * Badge helper for the dot on the QQ login icon. It is created in initView and passed false
     * when the agreement text is tapped, so it must exist before any click reaches that branch.
     */
    private BadgeHelper helper;
    private BadgeHelper badgeHelper;

    @Override
    protected void presenter() {

    }

    /**
     * 加载布局文件
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Keeps the helper returned for qqLogin so the click handler can switch it off later.
        helper = CircleViewUtils.setPoint(qqLogin, this, true);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.login_title, R.id.register, R.id.agreement_content, R.id.go_register, R.id.forget_password,
            R.id.close_login, R.id.is_agree, R.id.login_lay, R.id.verification_code})
    public void onViewClicked(View view) {
        // One handler serves every id in the @OnClick list. login_title, register and go_register
        // all open the same register screen.
        switch (view.getId()) {
            case R.id.login_title:
                IntentUtil.overlay(LoginActivity.this, RegisterActivity.class);//登录
                break;

            case R.id.register: //注册
                IntentUtil.overlay(LoginActivity.this, RegisterActivity.class);
                break;

            case R.id.agreement_content: //协议
                ToastUtil.showLongToast("你好啊啊");
                helper.setBadgeEnable(false);

                break;

            case R.id.go_register: //去注册
                IntentUtil.overlay(LoginActivity.this, RegisterActivity.class);
                break;
            case R.id.forget_password: //忘记密码
                IntentUtil.overlay(LoginActivity.this, RetrievePasswordActivity.class);
                break;

            case R.id.close_login: //关闭Activity界面
                // This screen is finished first, then MainActivity is started from it in its
                // place.
                AppManager.getManager().finishActivity(this);
                IntentUtil.overlay(LoginActivity.this, MainActivity.class);
                break;

            case R.id.verification_code: //切换到验证码登录
                IntentUtil.overlay(LoginActivity.this, VerificationLoginActivity.class);
                AppManager.getManager().finishActivity(this);
                break;

            case R.id.login_lay: //登录
                verificationLogin();
                break;

            case R.id.is_agree: //是否要同意协议
                // The counter starts at 1. The first tap makes it 2 (even), which marks agreed and
                // shows the checked icon. The second tap makes it 3 (odd), which clears it again.
                // isAgreement mirrors the parity for verificationLogin.
                isAgreeVariable++;
                if (isAgreeVariable % 2 == 0) {
                    isAgreement = true;
                    isAgree.setImageResource(R.mipmap.agree_agreement);
                } else {
                    isAgreement = false;
                    isAgree.setImageResource(R.mipmap.circle);
                }
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private void verificationLogin() {
        // Phone and password are trimmed, so input made only of spaces counts as empty. It is
        // rejected with a toast before any loading bar or request.
        String inputPhone = phoneCode.getText().toString().trim();
        if (StringUtils.isEmpty(inputPhone)) {
            ToastUtil.showLongToast("请输入手机号");
            return;
        }

        String inputPassword = password.getText().toString().trim();
        if (StringUtils.isEmpty(inputPassword)) {
            ToastUtil.showLongToast("请输入密码");
            return;
        }

        // Checked last, so a missing field is reported before the agreement reminder.
        if (!isAgreement) {
            ToastUtil.showLongToast("请点击同意阅读示例商城隐私协议");
            return;
        }
        //        显示请求的进度条
        showLoadingBar();

        // The body carries the phone, a fixed type of 2 and the password. The reply is parsed into
        // RegisteredBean and comes back with url "api/login".
        Map<String, Object> map = new HashMap<>();
        map.put("phone", inputPhone);
        map.put("type", 2);
        map.put("password", inputPassword);
        mPresenter.OnPostNewsRequest("api/login", null, map, null, RegisteredBean.class);

    }

    @Override
    public void RequestSuccess(Object object, String url) {
        // Only a RegisteredBean for the login url is handled here, and the user counts as logged
        // in only when its code is the string "200".
        if (object instanceof RegisteredBean && url == "api/login") {
            RegisteredBean bean = (RegisteredBean) object;
            if (bean.getCode().equals("200")) {
                // The token is saved before any screen change. Then every activity tracked by
                // AppManager is finished and MainActivity is started from this one.
                SPUtils.getInstance().put("user_token", bean.getData().getToken());
                ToastUtil.showLongToast("登录成功");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(LoginActivity.this, MainActivity.class);
                dismissLoadingBar();
            }
        }
    }

    @Override
    public void RequestError(String error, String url) {
        // Transport-level failures show the error text and hide the loading bar, whatever the url.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object object, String url) {
        if (object instanceof ErrorBean && url == "api/login") {
            ErrorBean bean = (ErrorBean) object;
            // Codes 4009, 4008 and 4007 are handled alike: each shows the server message and hides
            // the loading bar. Any other code is not acted on here.
            if (bean.getCode().equals("4009")) {
                ToastUtil.showLongToast(bean.getMsg());
                dismissLoadingBar();
            } else if (bean.getCode().equals("4008")) {
                ToastUtil.showLongToast(bean.getMsg());
                dismissLoadingBar();
            } else if (bean.getCode().equals("4007")) {
                ToastUtil.showLongToast(bean.getMsg());
                dismissLoadingBar();
            }
        }
    }

}
