/*
 * Runs a sign-in screen as a chain of requests through mPresenter: initData fetches
 * api/users/sign_list, whose success both fills a horizontal sign recycler and fetches
 * api/currency/taskList for the task recycler. Tapping any sign item posts api/users/sign_add, and
 * its success re-fetches sign_list, which in turn re-fetches the task list. The loading bar is
 * hidden only by a 200 task list reply, by RequestError or by an ErrorBean reply, so it stays up
 * across the whole chain. Task taps route by title keyword to other screens while the task is not
 * done.
 */
package com.example.kangsendmall.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.SingBean;
import com.example.kangsendmall.bean.TaskDetailsBean;
import com.example.kangsendmall.ui.adapter.AdapterSign;
import com.example.kangsendmall.ui.adapter.AdapterTask;
import com.example.kangsendmall.ui.home.InviteFriendsActivity;
import com.example.kangsendmall.ui.home.commodity.CommoditySearchListActivity;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.SpannableStringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity {

    TextView continuityDay;
    RecyclerView signRecycler;
    RecyclerView taskRecycler;
    private AdapterSign adapterSign;
    private AdapterTask adapterTask;
    /**
     * Set from a 200 task list reply and given as the same list to adapterTask, so a click
     * position indexes this list directly.
     */
    private List<TaskDetailsBean.DataBean.TaskListBean> taskListBeans;

    @Override
    protected void initView() {
        // Applies to the layout's initial text; the setText in RequestSuccess later replaces it
        // with a plain string.
        SpannableStringUtils.setPartColor(continuityDay, 5, 6, Color.parseColor("#E9160D"));
        baseInitHorizontalRecyclerview(signRecycler);
        initRecyclerview(taskRecycler, false, null);
        adapterTask = new AdapterTask(R.layout.task_item);
        taskRecycler.setAdapter(adapterTask);
        /**
         * recyclerview点击监听
         */
        adapterTask.setOnItemClickListener((adapter, view, position) -> {
            // An is_out of 0 routes by title below; any other value only toasts that the task is
            // already completed.
            int is_out = taskListBeans.get(position).getIs_out();
            String title = taskListBeans.get(position).getTitle();
            if(is_out==0){
                // The checks run in this order and the first matching keyword wins, so a title
                // containing both "邀请" and "商城" opens InviteFriendsActivity; a title matching none
                // does nothing.
                if(title.contains("实名认证")){
                    IntentUtil.overlay(SignInActivity.this, AccountNumberSettingActivity.class);
                }else if(title.contains("邀请")){
                    IntentUtil.overlay(SignInActivity.this, InviteFriendsActivity.class);
                }else if(title.contains("商城")){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",0);
                    IntentUtil.overlay(SignInActivity.this, CommoditySearchListActivity.class,bundle);
                }else if(title.contains("三方支付")){
                    // This branch closes the sign-in screen instead of opening another one.
                    AppManager.getManager().finishActivity(SignInActivity.this);
                }
            }else {
                ToastUtil.showLongToast("已完成该任务");
            }
        });
    }


    /**
     * Only back is wired to this method by the binding class; any other id falls through to
     * default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The bar shown here stays up through the sign_list reply and is hidden when the task list
        // reply arrives.
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        // TOKEN is inherited and sent as a query parameter; RequestSuccess recognises the reply by
        // this exact url string.
        mPresenter.OnGetRequest("api/users/sign_list", null, map, SingBean.class);
    }

    @Override
    protected void presenter() {

    }

    /**
     * 联网请求成功回调数据
     *
     * @param response
     */
    @Override
    public void RequestSuccess(Object response, String url) {
        if (response instanceof SingBean && url == "api/users/sign_list") {
            SingBean singBean = (SingBean) response;
            if (singBean.getCode().equals("200")) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                // The task list request goes out before the sign views are filled, and its reply,
                // not this one, hides the loading bar.
                mPresenter.OnGetRequest("api/currency/taskList", null, map, TaskDetailsBean.class);

                List<SingBean.DataBean.SignListBean> sign_list = singBean.getData().getSign_list();
                continuityDay.setText("连续签到" + singBean.getData().getContinuous() + "天");
                int continuous = singBean.getData().getContinuous();
                // A fresh adapter carrying the continuous count is built on every sign_list reply,
                // so after a sign-in the re-fetched list redraws with the new count.
                adapterSign = new AdapterSign(R.layout.sign_item, continuous);
                signRecycler.setAdapter(adapterSign);
                // Every item posts the same sign_add request; the tapped position is not sent.
                adapterSign.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        showLoadingBar();
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", TOKEN);
                        mPresenter.OnPostNewsRequest("api/users/sign_add", null, map, null, MsgCodeBean.class);
                    }
                });
                adapterSign.setNewData(sign_list);
            }
        } else if (response instanceof MsgCodeBean && url == "api/users/sign_add") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) response;
            // Only a 200 reply re-fetches sign_list; any other code leaves the bar shown by the
            // tap visible.
            if (msgCodeBean.getCode().equals("200")) {
                ToastUtil.showLongToast("签到成功");
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                // The re-fetch goes back through the sign_list branch above, which re-requests
                // taskList too, so both lists refresh and the bar is hidden at the end of that
                // chain.
                mPresenter.OnGetRequest("api/users/sign_list", null, map, SingBean.class);
            }
        } else if (response instanceof TaskDetailsBean && url == "api/currency/taskList") {
            TaskDetailsBean taskDetailsBean = (TaskDetailsBean) response;
            if (taskDetailsBean.getCode().equals("200")) {
                dismissLoadingBar();
                taskListBeans = taskDetailsBean.getData().getTask_list();
                adapterTask.setNewData(taskListBeans);
            }
        }


    }

    /**
     * 联网请求失败回调错误信息
     *
     * @param response
     */
    @Override
    public void RequestError(String error, String url) {
        // Hides the bar whichever request in the chain failed; the requests that would have
        // followed it are not sent.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }


    /**
     * 联网请求错误回调（4011 失效删除本地token）
     *
     * @param error
     */
    @Override
    public void RequestErrorBean(Object error, String url) {
        // A non-ErrorBean object is ignored and leaves the loading bar showing.
        if (error instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) error;
            if (errorBean.getCode().equals("4011")) {
                //token过期删除本地存储，清空退出所有页面跳转登陆页
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(SignInActivity.this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());
            }

        }
    }

    @Override
    protected int initLayout() {
        // This layout must hold continuity_day, sign_recycler, task_recycler and back, which the
        // binding class requires.
        return R.layout.activity_sign_in;
    }
}
