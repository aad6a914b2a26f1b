/*
 * Loads the user's friend list, lets exactly one friend be checked, and submits a transfer amount
 * for that friend. The amount is checked step by step on submit, and the first failing check shows
 * a toast and stops. Replies are told apart by type and url string: the friend list fills the
 * adapter, while a transfer success posts a refresh event and closes the screen. Error code "4011"
 * clears the saved token and opens the login screen.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.MyTransferPersonalBean;
import com.example.kangsendmall.ui.adapter.AdapterMyFriends;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分转让：选一位好友（直推团队），输入数量后提交
 */
public class TransferActivity extends BaseActivity {

    @BindView(R.id.friend_recycler)
    RecyclerView friendRecycler;
    @BindView(R.id.transfer_count)
    EditText transferCount;
    private AdapterMyFriends adapterMyFriends;
    /**
     * 流通积分，由 MyIntegralActivity 以 "integrals" 传入，是转让数量的上限
     */
    private double integrals;

    @Override
    protected int initLayout() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void initView() {
        // getExtras() must not be null. A missing "integrals" key yields 0.0, and then any
        // positive amount fails the upper-limit check.
        integrals = getIntent().getExtras().getDouble("integrals");
        initRecyclerview(friendRecycler, true, null);
        adapterMyFriends = new AdapterMyFriends(R.layout.my_friends_item);
        friendRecycler.setAdapter(adapterMyFriends);
        // 单选：只有点中的好友被勾选
        adapterMyFriends.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every row before checking the tapped one keeps at most one friend
                // checked.
                for (MyTransferPersonalBean.DataBean.UserShowBean bean : adapterMyFriends.getData()) {
                    bean.setChecked(false);
                }
                adapterMyFriends.getData().get(position).setChecked(true);
                // The whole list is redrawn so the old check mark disappears.
                adapterMyFriends.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        //好友列表
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        // The token travels in the third argument of OnGetRequest.
        map.put("token", TOKEN);
        mPresenter.OnGetRequest("api/users/my_friends", null, map, MyTransferPersonalBean.class);
    }

    @OnClick({R.id.back, R.id.transfer_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.transfer_submit:
                MyTransferPersonalBean.DataBean.UserShowBean friend = null;
                // The loop keeps the last checked row; the single-select click handler makes that
                // the only one.
                for (MyTransferPersonalBean.DataBean.UserShowBean bean : adapterMyFriends.getData()) {
                    if (bean.isChecked()) {
                        friend = bean;
                    }
                }
                String count = transferCount.getText().toString().trim();
                if (friend == null) {
                    ToastUtil.showLongToast("请选择好友");
                    return;
                } else if (StringUtils.isEmpty(count)) {
                    ToastUtil.showLongToast("请输入转让数量！");
                    return;
                } else if (!count.matches("\\d+\\.?\\d*|\\.\\d+")) {
                    // 不是数字，如单独的 "."
                    ToastUtil.showLongToast("请输入正确的数量");
                    return;
                } else if (Double.parseDouble(count) > integrals) {
                    ToastUtil.showLongToast("不能大于流通数量");
                    return;
                } else if (Double.parseDouble(count) <= 0) {
                    ToastUtil.showLongToast("请输入正确的数量");
                    return;
                }
                showLoadingBar();
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("uid", friend.getId());
                // The amount is sent as the trimmed text the user typed, not as the parsed double.
                map.put("integrals", count);
                mPresenter.OnPostNewsRequest("api/users/transfer_integrals", null, map, null, MsgCodeBean.class);
                break;
        }
    }

    @Override
    public void RequestSuccess(Object bean, String url) {
        // The url is compared with ==, so it must be the same literal used in the request.
        if (bean instanceof MyTransferPersonalBean && url == "api/users/my_friends") {
            MyTransferPersonalBean personalBean = (MyTransferPersonalBean) bean;
            if (personalBean.getCode().equals("200")) {
                dismissLoadingBar();
                adapterMyFriends.setNewData(personalBean.getData().getUser_show());
            }
        } else if (bean instanceof MsgCodeBean && url == "api/users/transfer_integrals") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) bean;
            if (msgCodeBean.getCode().equals("200")) {
                dismissLoadingBar();
                ToastUtil.showLongToast("转让成功");
                // An EventUtil "refresh" is posted on the default EventBus before this screen
                // closes.
                EventBus.getDefault().post(new EventUtil("refresh"));
                AppManager.getManager().finishActivity(this);
            }
        }
    }

    @Override
    public void RequestError(String error, String url) {
        // The toast is shown before the loading bar is dismissed.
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
                IntentUtil.overlay(this, LoginActivity.class);
            } else {
                // Any other error code only dismisses the bar and shows the server's message.
                dismissLoadingBar();
                ToastUtil.showLongToast(error.getMsg());
            }
        }
    }
}
