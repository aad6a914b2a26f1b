/*
 * Collects a withdrawal request and posts it to api/users/withdraws_add. initView shows the
 * balance passed in the starting intent. Tapping a channel row sets type to 1, 2 or 3, shows the
 * matching input rows and highlights that channel. Confirm sends the typed amount, while
 * withdraw-all sends the intent's balance text and skips the amount checks. One map field is
 * reused for every send, and a code-200 reply closes the screen.
 */
package com.example.kangsendmall.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

//申请提现
public class ApplicationForWithdrawalActivity extends BaseActivity {

    TextView nowSurplusMoney;
    RelativeLayout firstLay;
    RelativeLayout secondLay;
    RelativeLayout thirdLay;
    RelativeLayout fourLay;
    ImageView alipayLogo;
    ImageView wxLogo;
    ImageView bankCardLogo;
    TextView firstTitle;
    EditText withdrawalMoney;
    TextView firstContent;
    TextView secondContent;
    TextView thirdContent;
    TextView fourContent;

    //当前钱包余额
    private String balance;
    TextView alipayContent;
    TextView wxContent;
    TextView bankCardContent;
    //1微信，2支付宝,3银行卡
    private int type = 0;
    /**
     * Shared by every submit; each put overwrites the same key, so a repeated tap sends the newest
     * values.
     */
    private Map<String, Object> map = new HashMap<>();
    private double withMoney;
    private String cardNumber;

    @Override
    protected void presenter() {

    }

    @Override
    protected void initView() {
        // The starting intent must carry a "balance" string. It is shown in the header and later
        // sent unchanged by the withdraw-all button.
        Bundle bundle = getIntent().getExtras();
        balance = bundle.getString("balance");
        nowSurplusMoney.setText("\u5f53\u524d\u94b1\u5305\u4f59\u989d" + balance + "\u5143");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_application_for_withdrawal;
    }

    /**
     * Dispatches clicks by view ID: the channel cases only change type and the UI, while confirm
     * and more_withdrawal validate the inputs and send.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.wx_lay:
                //微信
                type = 1;
                firstTitle.setText("\u5fae\u4fe1\u5e10\u53f7");
                firstContent.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7");
                // WeChat and Alipay need only the account row, so the other three rows are hidden.
                // The chosen label gets #333333 and the others #666666, and only the chosen
                // channel's logo shows its checked image.
                firstLay.setVisibility(View.VISIBLE);
                secondLay.setVisibility(View.GONE);
                thirdLay.setVisibility(View.GONE);
                fourLay.setVisibility(View.GONE);
                alipayContent.setTextColor(Color.parseColor("#666666"));
                wxContent.setTextColor(Color.parseColor("#333333"));
                bankCardContent.setTextColor(Color.parseColor("#666666"));
                alipayLogo.setImageResource(R.mipmap.no_check_alipay);
                wxLogo.setImageResource(R.mipmap.wx_logo);
                bankCardLogo.setImageResource(R.mipmap.no_bank_card);
                break;
            case R.id.alipay_lay:
                //支付宝
                type = 2;
                firstTitle.setText("\u652f\u4ed8\u5b9d\u5e10\u53f7");
                firstContent.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7");
                firstLay.setVisibility(View.VISIBLE);
                secondLay.setVisibility(View.GONE);
                thirdLay.setVisibility(View.GONE);
                fourLay.setVisibility(View.GONE);
                alipayContent.setTextColor(Color.parseColor("#333333"));
                wxContent.setTextColor(Color.parseColor("#666666"));
                bankCardContent.setTextColor(Color.parseColor("#666666"));
                alipayLogo.setImageResource(R.mipmap.cash_out_alipay);
                wxLogo.setImageResource(R.mipmap.no_check_wx);
                bankCardLogo.setImageResource(R.mipmap.no_bank_card);
                break;
            case R.id.bank_card_lay:
                //银行卡
                type = 3;
                firstTitle.setText("\u94f6\u884c\u5361\u53f7");
                firstContent.setHint("\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u53f7");
                // A bank card also needs the bank, name and phone rows, so all four rows are
                // shown.
                firstLay.setVisibility(View.VISIBLE);
                secondLay.setVisibility(View.VISIBLE);
                thirdLay.setVisibility(View.VISIBLE);
                fourLay.setVisibility(View.VISIBLE);
                alipayContent.setTextColor(Color.parseColor("#666666"));
                wxContent.setTextColor(Color.parseColor("#666666"));
                bankCardContent.setTextColor(Color.parseColor("#333333"));
                alipayLogo.setImageResource(R.mipmap.no_check_alipay);
                wxLogo.setImageResource(R.mipmap.no_check_wx);
                bankCardLogo.setImageResource(R.mipmap.bank_card);
                break;
            case R.id.confirm:
                //确定
                String money = withdrawalMoney.getText().toString().trim();
                String accountNumber = firstContent.getText().toString().trim();
                if (StringUtils.isEmpty(money)) {
                    ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u91d1\u989d");
                    return;
                }
                // Text that is not a number, such as a lone ".", is refused before Double.parseDouble
                // reads it. Zero and negatives are refused, so "0.00" is rejected and "0.01" passes.
                if (!money.matches("\\d+\\.?\\d*|\\.\\d+") || Double.parseDouble(money) <= 0) {
                    ToastUtil.showLongToast("\u91d1\u989d\u8f93\u5165\u6709\u8bef");
                    return;
                }
                if (type == 0) {
                    ToastUtil.showLongToast("\u8bf7\u9009\u62e9\u63d0\u73b0\u6e20\u9053");
                    return;
                }
                // WeChat and Alipay send the same four keys (token, type, balance and account),
                // with the typed amount as balance.
                if (type == 1) {
                    //微信
                    if (StringUtils.isEmpty(accountNumber)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u8d26\u53f7");
                        return;
                    } else {
                        showLoadingBar();
                        map.put("token", TOKEN);
                        map.put("type", type);
                        map.put("balance", money);
                        map.put("account", accountNumber);
                        // The amount goes out as the trimmed text, not as a parsed number, so
                        // "12." is sent exactly as typed.
                        mPresenter.OnPostNewsRequest("api/users/withdraws_add", null, map, null, MsgCodeBean.class);
                    }

                } else if (type == 2) {
                    //支付宝
                    if (StringUtils.isEmpty(accountNumber)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u8d26\u53f7");
                        return;
                    } else {
                        showLoadingBar();
                        map.put("token", TOKEN);
                        map.put("type", type);
                        map.put("balance", money);
                        map.put("account", accountNumber);
                        mPresenter.OnPostNewsRequest("api/users/withdraws_add", null, map, null, MsgCodeBean.class);
                    }
                } else if (type == 3) {
                    //银行卡
                    if (StringUtils.isEmpty(accountNumber)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u53f7");
                        return;
                    }
                    //开户行
                    String accountBank = secondContent.getText().toString().trim();
                    if (StringUtils.isEmpty(accountBank)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u5f00\u6237\u884c");
                        return;
                    }
                    //姓名
                    String name = thirdContent.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u59d3\u540d");
                        return;
                    }
                    //手机号
                    String phone = fourContent.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                        return;
                    } else {
                        showLoadingBar();
                        map.put("token", TOKEN);
                        map.put("type", type);
                        map.put("balance", money);
                        map.put("account", accountNumber);
                        map.put("account_bank", accountBank);
                        map.put("name", name);
                        map.put("phone", phone);
                        mPresenter.OnPostNewsRequest("api/users/withdraws_add", null, map, null, MsgCodeBean.class);
                    }
                }
                break;
            case R.id.more_withdrawal:
                // Withdraw-all reads no amount field and sends the balance text from the intent,
                // so no amount check applies here; the channel and field checks match confirm's.
                String accountNumberTwo = firstContent.getText().toString().trim();
                //提现全部
                if (type == 0) {
                    ToastUtil.showLongToast("\u8bf7\u9009\u62e9\u63d0\u73b0\u6e20\u9053");
                    return;
                }
                if (type == 1) {
                    //微信
                    if (StringUtils.isEmpty(accountNumberTwo)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u8d26\u53f7");
                        return;
                    } else {
                        showLoadingBar();
                        map.put("token", TOKEN);
                        map.put("type", type);
                        map.put("balance", balance);
                        map.put("account", accountNumberTwo);
                        mPresenter.OnPostNewsRequest("api/users/withdraws_add", null, map, null, MsgCodeBean.class);
                    }

                } else if (type == 2) {
                    //支付宝
                    if (StringUtils.isEmpty(accountNumberTwo)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u8d26\u53f7");
                        return;
                    } else {
                        showLoadingBar();
                        map.put("token", TOKEN);
                        map.put("type", type);
                        map.put("balance", balance);
                        map.put("account", accountNumberTwo);
                        mPresenter.OnPostNewsRequest("api/users/withdraws_add", null, map, null, MsgCodeBean.class);
                    }
                } else if (type == 3) {
                    //银行卡
                    if (StringUtils.isEmpty(accountNumberTwo)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u53f7");
                        return;
                    }
                    //开户行
                    String accountBank = secondContent.getText().toString().trim();
                    if (StringUtils.isEmpty(accountBank)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u5f00\u6237\u884c");
                        return;
                    }
                    //姓名
                    String name = thirdContent.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u59d3\u540d");
                        return;
                    }
                    //手机号
                    String phone = fourContent.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtil.showLongToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                        return;
                    } else {
                        showLoadingBar();
                        map.put("token", TOKEN);
                        map.put("type", type);
                        map.put("balance", balance);
                        map.put("account", accountNumberTwo);
                        map.put("account_bank", accountBank);
                        map.put("name", name);
                        map.put("phone", phone);
                        mPresenter.OnPostNewsRequest("api/users/withdraws_add", null, map, null, MsgCodeBean.class);
                    }
                }
                break;

        }
    }

    @Override
    public void RequestSuccess(Object object, String url) {
        // Only a code-200 reply to the withdraw URL is acted on: a toast, the loading bar
        // dismissed, then the screen closes through AppManager.
        if (object instanceof MsgCodeBean && url == "api/users/withdraws_add") {
            //提现成功
            if (((MsgCodeBean) object).getCode().equals("200")) {
                ToastUtil.showLongToast("\u63d0\u4ea4\u6210\u529f");
                dismissLoadingBar();
                AppManager.getManager().finishActivity(this);
            }
        }
    }

    @Override
    public void RequestErrorBean(Object object, String url) {
        if (object instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) object;
            // Code "4011" blanks the saved user_token, calls finishAllActivity and opens
            // LoginActivity; other codes show the server's message.
            if (errorBean.getCode().equals("4011")) {
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());
            }
        }

    }

    @Override
    public void RequestError(String error, String url) {
        // A transport failure shows the error text and leaves the form and chosen channel as they
        // were, so the user can tap submit again.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }
}
