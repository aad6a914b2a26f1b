/*
 * Registration screen with two requests. Tapping get_verification_code sends the phone to
 * "api/send_code", and a "200" reply starts a 60-second countdown on that button. Tapping
 * login_lay checks the phone, code, password, invitation code and agreement toggle, posts them to
 * "api/registered" and finishes the screen on success. RequestSuccess tells the two replies apart
 * by bean type and url, and failures of either are toasted. The agreement state lives in
 * isAgreeVariable and isAgreement, and only goRegister reads it.
 */
package com.example.kangsendmall.ui.login;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.RegisteredBean;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.CountDownTimerUtils;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.SpannableStringUtils;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {
    //去登录
    @BindView(R.id.login)
    TextView login;
    //是否同意协议
    @BindView(R.id.is_agree)
    ImageView isAgree;
    //获取验证码
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    //手机号
    @BindView(R.id.phone_code)
    EditText phoneCode;
    //验证码
    @BindView(R.id.verification_code)
    EditText verificationCode;
    //输入密码
    @BindView(R.id.password)
    EditText password;
    //邀请码
    @BindView(R.id.invitation_code)
    EditText invitationCode;

    //同意协议按钮的点击计数，偶数表示已同意
    private int isAgreeVariable = 1;
    //是否点击同意阅读协议
    private boolean isAgreement;

    //初始化P层接口
    @Override
    protected void presenter() {

    }

    /**
     * 加载布局文件
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Recolors the part of the login label selected by the offsets 5 and 7.
        SpannableStringUtils.setPartColor(login, 5, 7, Color.parseColor("#7C55FF"));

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
    @OnClick({R.id.login, R.id.is_agree, R.id.get_verification_code, R.id.login_lay, R.id.close_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.login: //登录
                // This screen is finished before LoginActivity is started from it.
                AppManager.getManager().finishActivity(this);
                IntentUtil.overlay(RegisterActivity.this, LoginActivity.class);
                break;
            case R.id.is_agree: //同意协议
                // Parity toggle: going from 1 to 2 marks agreed and going from 2 to 3 clears it.
                // The icon and isAgreement always change together.
                isAgreeVariable++;
                if (isAgreeVariable % 2 == 0) {
                    isAgreement = true;
                    isAgree.setImageResource(R.mipmap.agree_agreement);
                } else {
                    isAgreement = false;
                    isAgree.setImageResource(R.mipmap.circle);
                }
                break;
            case R.id.get_verification_code: //获取验证码

                // Only the phone is needed to ask for a code. An empty one returns from
                // onViewClicked before any loading bar or request.
                String phone = phoneCode.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showLongToast("请输入手机号");
                    return;
                }

                requestVerificationCode(phone);
                break;
            case R.id.login_lay:  //去注册
                goRegister();
                break;

            case R.id.close_login: //关闭Activity页面
                AppManager.getManager().finishActivity(this);

                break;

        }
    }

    /**
     * 去注册
     */
    private void goRegister() {
        String inputPhone = phoneCode.getText().toString().trim();
        if (StringUtils.isEmpty(inputPhone)) {
            ToastUtil.showLongToast("请输入手机号");
            return;
        }

        String inputCode = verificationCode.getText().toString().trim();
        if (StringUtils.isEmpty(inputCode)) {
            ToastUtil.showLongToast("请输入验证码");
            return;
        }

        // Unlike the other fields, the password is not trimmed, so spaces typed at either end are
        // sent as part of it.
        String inputPassword = password.getText().toString();
        if (StringUtils.isEmpty(inputPassword)) {
            ToastUtil.showLongToast("请输入密码");
            return;
        }

        String inputInvitation = invitationCode.getText().toString().trim();
        if (StringUtils.isEmpty(inputInvitation)) {
            ToastUtil.showLongToast("请输入邀请码");
            return;
        }

        // The agreement check comes after all four fields, so missing input is reported first.
        if (!isAgreement) {
            ToastUtil.showLongToast("请点击同意阅读示例商城隐私协议");
            return;
        }

//        显示请求的进度条
        showLoadingBar();

        // No type is sent here, unlike the code request. The reply is parsed into RegisteredBean
        // and matched in RequestSuccess by the "api/registered" url.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", inputPhone);
        map.put("code", inputCode);
        map.put("password", inputPassword);
        map.put("invite", inputInvitation);
        mPresenter.OnPostNewsRequest("api/registered", null, map, null, RegisteredBean.class);


    }

    @Override
    public void RequestSuccess(Object object, String url) {
        // A MsgCodeBean from "api/send_code" is the code request's reply, and the countdown starts
        // only when its code is "200".
        if (object instanceof MsgCodeBean && url == "api/send_code") {
            MsgCodeBean bean = (MsgCodeBean) object;
            if (bean.getCode().equals("200")) {
                // The arguments are 60000 and 1000 milliseconds, a 60-second span in one-second
                // steps, shown on getVerificationCode.
                CountDownTimerUtils.countDown(getVerificationCode, 60000L, 1000L);
                ToastUtil.showLongToast("请注意查收验证码");
                dismissLoadingBar();
            }

        } else if (object instanceof RegisteredBean && url == "api/registered") {
            RegisteredBean bean = (RegisteredBean) object;
            if (bean.getCode().equals("200")) {
                dismissLoadingBar();

                ToastUtil.showLongToast("注册成功");
                // Registration does not log in: no token is stored, and the screen just finishes.
                AppManager.getManager().finishActivity(this);

            }
        }
    }

    @Override
    public void RequestError(String error, String url) {
        // Network failures of either request land here regardless of url.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }


    @Override
    public void RequestErrorBean(Object object, String url) {
        // Errors of both requests are shown; any server message is toasted whatever its code.
        if (object instanceof ErrorBean) {
            ErrorBean bean = (ErrorBean) object;
            ToastUtil.showLongToast(bean.getMsg());
            dismissLoadingBar();
        }
    }


    /**
     * 请求验证码
     *
     * @param phone 手机号
     */
    private void requestVerificationCode(String phone) {
        //        显示请求的进度条
        showLoadingBar();

        // Type 2 is sent with the phone, the same value the password login posts. This request
        // goes as a GET and is parsed into MsgCodeBean.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", 2);
        mPresenter.OnGetRequest("api/send_code", null, map, MsgCodeBean.class);

    }
}
