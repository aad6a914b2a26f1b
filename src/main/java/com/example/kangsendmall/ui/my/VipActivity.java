/*
 * Shows the member levels and their rights in a list. initView attaches an adapter to the list,
 * and initData shows the loading bar and asks the server for api/users/member_list with the stored
 * token. The presenter then answers through one of the three Request callbacks. A reply with code
 * 200 fills the adapter. A transport failure or an error reply closes the bar and shows a toast,
 * except code 4011, which logs the user out.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.VIPBean;
import com.example.kangsendmall.ui.adapter.AdapterVipRightsAndInterests;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员等级及其权益
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.vip_recycler)
    RecyclerView vipRecycler;
    private AdapterVipRightsAndInterests adapterVip;

    @Override
    protected int initLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void initView() {
        initRecyclerview(vipRecycler, true, null);
        // Each row is built from the vip_item layout, and the list stays empty until the reply
        // arrives.
        adapterVip = new AdapterVipRightsAndInterests(R.layout.vip_item);
        vipRecycler.setAdapter(adapterVip);
    }

    @Override
    protected void initData() {
        //会员等级
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        // VIPBean.class tells the presenter what type to parse the reply into, and RequestSuccess
        // checks for that type before casting.
        mPresenter.OnGetRequest("api/users/member_list", null, map, VIPBean.class);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Finishing through AppManager also drops this screen from the manager's list.
        AppManager.getManager().finishActivity(this);
    }

    @Override
    public void RequestSuccess(Object bean, String url) {
        if (bean instanceof VIPBean && url == "api/users/member_list") {
            VIPBean vipBean = (VIPBean) bean;
            if (vipBean.getCode().equals("200")) {
                dismissLoadingBar();
                adapterVip.setNewData(vipBean.getData().getMember_list());
            }
        }
    }

    @Override
    public void RequestError(String error, String url) {
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object bean, String url) {
        if (bean instanceof ErrorBean) {
            ErrorBean error = (ErrorBean) bean;
            // "4011" 登录失效：清除 token，关闭所有页面并打开登录页
            if (error.getCode().equals("4011")) {
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                // From an activity context, overlay adds no new-task flag, so the login screen
                // starts in the current task.
                IntentUtil.overlay(this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(error.getMsg());
            }
        }
    }
}
