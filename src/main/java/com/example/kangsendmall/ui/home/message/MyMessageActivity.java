/*
 * Shows the user's messages in two tabs, system notices and profit records, each in its own
 * RecyclerView. Every onResume shows the loading bar and requests "api/notices_list". Only after
 * that request returns "200" does RequestSuccess request "api/new_log_lists", so the two loads
 * always run in sequence. The loading bar is dismissed when the second list arrives or on any
 * error. Tapping a system notice whose ups is 1 opens MessageDetailsActivity with that notice's
 * genre and id. Clicks on the tab headers swap which list and which indicator image are visible.
 */
package com.example.kangsendmall.ui.home.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MyMessageBean;
import com.example.kangsendmall.bean.SystemMessageBean;
import com.example.kangsendmall.ui.adapter.AdapterMyMessage;
import com.example.kangsendmall.ui.adapter.AdapterMyProfitMessage;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class MyMessageActivity extends BaseActivity {


    @BindView(R.id.system_style)
    ImageView systemStyle;
    @BindView(R.id.profit_style)
    ImageView profitStyle;
    @BindView(R.id.system_message_recyclerview)
    RecyclerView messageRecyclerview;
    @BindView(R.id.profit_message_recyclerview)
    RecyclerView profitMessageRecyclerview;


    /**
     * Each list has its own adapter. They are created in initView, and RequestSuccess replaces
     * their data.
     */
    private AdapterMyMessage adapterMyMessage;
    private AdapterMyProfitMessage adapterProfitMessage;

    private List<MyMessageBean> list;
    /**
     * The request map is rebuilt before each request, with the token and the inherited page and
     * limit.
     */
    private Map<String, Object> map;

    /**
     * This is the last system notice list received. The item click indexes it by adapter position,
     * so it must be the same list passed to adapterMyMessage. It is null until the first "200"
     * response.
     */
    private List<SystemMessageBean.DataBean> systemDataBeanList;


    @Override
    protected void initView() {
        initMessageRecyclerview();
        initMessageProfitRecyclerview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the requests are made on every resume, both lists reload after returning from
        // MessageDetailsActivity.
        showLoadingBar();
        map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("page", page);
        map.put("limit", limit);
        mPresenter.OnGetRequest("api/notices_list", null, map, SystemMessageBean.class);
    }

    @Override
    protected void initData() {

    }

    private void initMessageRecyclerview() {
        initRecyclerview(messageRecyclerview, true, null);
        // 创建adapter对象
        adapterMyMessage = new AdapterMyMessage(R.layout.my_message_item, this);
        // 设置adapter
        messageRecyclerview.setAdapter(adapterMyMessage);

        //注册item点击事件
        adapterMyMessage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose ups is not 1 ignore taps. For example, an item at position 2 with
                // genre 3 and id 57 opens details with a Bundle of genRe=3 and message_id=57.
                if (systemDataBeanList.get(position).getUps() == 1) {
                    int genre = systemDataBeanList.get(position).getGenre();
                    int id = systemDataBeanList.get(position).getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("genRe", genre);
                    bundle.putInt("message_id", id);
                    IntentUtil.overlay(MyMessageActivity.this, MessageDetailsActivity.class, bundle);
                }
            }
        });

    }

    private void initMessageProfitRecyclerview() {
        initRecyclerview(profitMessageRecyclerview, true, null);
        // 创建adapter对象
        adapterProfitMessage = new AdapterMyProfitMessage(R.layout.my_message_profit_item, this);
        // 设置adapter
        profitMessageRecyclerview.setAdapter(adapterProfitMessage);

    }

    /**
     * The tab views, the system_message and profit_message ids, differ from the list ids. Each
     * tab's indicator image uses INVISIBLE, so it keeps its layout space. Each list uses GONE, so
     * it gives its space to the other list.
     */
    @OnClick({
            R.id.system_message,
            R.id.profit_message,
            R.id.back
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.system_message:
                systemStyle.setVisibility(View.VISIBLE);
                profitStyle.setVisibility(View.INVISIBLE);
                profitMessageRecyclerview.setVisibility(View.GONE);
                messageRecyclerview.setVisibility(View.VISIBLE);
                break;
            case R.id.profit_message:
                profitMessageRecyclerview.setVisibility(View.VISIBLE);
                messageRecyclerview.setVisibility(View.GONE);
                systemStyle.setVisibility(View.INVISIBLE);
                profitStyle.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void RequestSuccess(Object result, String tag) {
        // This is the first step of the chain. Here the loading bar stays up, because it is
        // dismissed only when the profit list arrives.
        if (result instanceof SystemMessageBean && tag == "api/notices_list") {
            SystemMessageBean bean = (SystemMessageBean) result;
            if (bean.getCode().equals("200")) {
                systemDataBeanList = bean.getData();
                adapterMyMessage.setNewData(systemDataBeanList);
                adapterMyMessage.notifyDataSetChanged();

                // The profit request is sent only after the system list succeeds. It is parsed
                // into SystemMessageBean as well.
                map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("page", page);
                map.put("limit", limit);
                mPresenter.OnGetRequest("api/new_log_lists", null, map, SystemMessageBean.class);
            }
        } else if (result instanceof SystemMessageBean && tag == "api/new_log_lists") {
            SystemMessageBean bean = (SystemMessageBean) result;
            if (bean.getCode().equals("200")) {
                adapterProfitMessage.setNewData(bean.getData());
                adapterProfitMessage.notifyDataSetChanged();
                dismissLoadingBar();
            }
        }
    }

    @Override
    public void RequestErrorBean(Object result, String tag) {
        if (result instanceof ErrorBean) {
            ErrorBean bean = (ErrorBean) result;
            // As in MessageDetailsActivity, "4011" empties "user_token", finishes all activities
            // and opens LoginActivity. Other codes show the server's message.
            if (bean.getCode().equals("4011")) {
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(bean.getMsg());
            }
        }
    }

    @Override
    public void RequestError(String message, String tag) {
        // This handler applies to both requests in the chain, so a failure at either step
        // dismisses the bar.
        dismissLoadingBar();
        ToastUtil.showLongToast(message);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void presenter() {

    }
}
