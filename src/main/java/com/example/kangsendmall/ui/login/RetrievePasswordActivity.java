/*
 * Lets a user reset a forgotten password by phone. A click on the get-code view sends the phone
 * number to api/send_code, and a click on the submit layout posts the phone, code and new password
 * to api/forget. Both requests go through the inherited presenter. Replies come back through
 * RequestSuccess, RequestError or RequestErrorBean, which tell the two calls apart by the url
 * argument. The input fields are filled in by RetrievePasswordActivity_ViewBinding, so they must
 * be bound before onViewClicked runs.
 */
package com.example.kangsendmall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.CountDownTimerUtils;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RetrievePasswordActivity extends BaseActivity {
    /**
     * The view fields are set by the binding from the layout and become null again after unbind.
     */
    EditText phoneCode;
    EditText verificationCode;
    EditText password;
    TextView getVerificationCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_retrieve_password;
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
        // A send_code reply with code "200" starts a countdown on the get-code view (arguments
        // 60000 and 1000), shows a prompt and hides the loading bar. Nothing in this branch runs
        // for any other code.
        if (obj instanceof MsgCodeBean && url == "api/send_code") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) obj;
            if (msgCodeBean.getCode().equals("200")) {
                //获取验证码成功
                CountDownTimerUtils.countDown(getVerificationCode, 60000, 1000);
                ToastUtil.showLongToast("请注意查收验证码");
                dismissLoadingBar();
            }
        } else if (obj instanceof MsgCodeBean && url == "api/forget") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) obj;
            // A forget reply with code "200" hides the loading bar, shows a toast and then closes
            // this screen through AppManager.
            if (msgCodeBean.getCode().equals("200")) {
                dismissLoadingBar();
                ToastUtil.showLongToast("修改成功");
                AppManager.getManager().finishActivity(this);
            }

        }

    }

    @Override
    public void RequestError(String error, String url) {
        // Shows the error text and hides the loading bar, whichever of the two requests failed.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object obj, String url) {
        // Only ErrorBean replies are handled; their msg text is shown as the toast.
        if (obj instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) obj;
            dismissLoadingBar();
            ToastUtil.showLongToast(errorBean.getMsg());
        }
    }

    /**
     * Called by the binding for the three clickable views; the view id decides the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verification_code:
                //获取验证码
                String phone = phoneCode.getText().toString().trim();
                // An empty phone number stops here with a toast, before any loading bar or
                // request.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showLongToast("请输入手机号");
                    return;
                }
                requestVerificationCode(phone);
                break;
            case R.id.close:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.submit_lay:
                //提交数据
                submitRetrievePassword();
                break;
        }
    }

    /**
     * Checks the phone, then the code, then the password, stopping at the first empty one with its
     * own toast. For example, a filled phone with a blank code shows the code prompt and sends
     * nothing. Only when all three are non-empty does it show the loading bar and post.
     */
    private void submitRetrievePassword() {
        String phone = phoneCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入手机号");
            return;
        }
        String msgCode = verificationCode.getText().toString().trim();
        if (StringUtils.isEmpty(msgCode)) {
            ToastUtil.showLongToast("请输入验证码");
            return;
        }
        String pwd = password.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtil.showLongToast("请输入新密码");
            return;
        }
        showLoadingBar();
        //提交修改密码请求
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", msgCode);
        map.put("password", pwd);
        // MsgCodeBean is the expected reply type, so RequestSuccess matches this reply in its
        // api/forget branch.
        mPresenter.OnPostNewsRequest("api/forget", null, map, null, MsgCodeBean.class);
    }


    /**
     * Sends the phone number with type 3 as a GET; the verification login screen calls the same
     * path with type 1.
     */
    private void requestVerificationCode(String userPhone) {
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", userPhone);
        map.put("type", 3);
        mPresenter.OnGetRequest("api/send_code", null, map, MsgCodeBean.class);
    }

}
