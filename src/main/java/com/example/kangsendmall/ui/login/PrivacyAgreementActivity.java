/*
 * Shows the privacy agreement. initData asks the presenter for the config key "privacy" from
 * "api/config_show". A reply with code "200" is rendered as HTML into a scrollable TextView. The
 * back button only finishes the screen, and any error reply is toasted.
 */
package com.example.kangsendmall.ui.login;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.PrivacyAgreementBean;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.ToastUtil;

/**
 * 隐私协议
 */
public class PrivacyAgreementActivity extends BaseActivity {


    @BindView(R.id.agreement_content)
    TextView agreementContent;

    @Override
    protected void presenter() {

    }

    /**
     * 加载布局文件
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_privacy_agreement;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
//        使TextView内容可滚动
        agreementContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
//        显示请求的进度条
        showLoadingBar();
        // The request takes an array of config keys. Here it holds only "privacy", which matches
        // the getPrivacy value read on success.
        String[] keys = new String[1];
        keys[0] = "privacy";
        mPresenter.OnGetKeyRequest("api/config_show", null, keys, null, PrivacyAgreementBean.class);

    }

    /**
     * 点击事件
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            //关闭界面
            AppManager.getManager().finishActivity(this);
        }
    }

    @Override
    public void RequestSuccess(Object object, String url) {
        if (object instanceof PrivacyAgreementBean && url == "api/config_show") {
            PrivacyAgreementBean bean = (PrivacyAgreementBean) object;
            if (bean.getCode().equals("200")) {

                // Html.fromHtml turns the server's markup into styled text. The loading bar shown
                // in initData is hidden only after the text is set.
                agreementContent.setText(Html.fromHtml(bean.getData().getPrivacy()));
                dismissLoadingBar();
            }


        }
    }

    @Override
    public void RequestError(String error, String url) {
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object object, String url) {
        // Unlike the success path, any ErrorBean is toasted regardless of url or code.
        if (object instanceof ErrorBean) {
            ErrorBean bean = (ErrorBean) object;
            ToastUtil.showLongToast(bean.getMsg());
            dismissLoadingBar();
        }
    }

}
