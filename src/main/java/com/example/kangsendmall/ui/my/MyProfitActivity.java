/*
 * Shows the user's income total and income records, loaded from api/users/income when the screen
 * starts. The activity is its own refresh and load-more listener on the SmartRefreshLayout. Both
 * of those callbacks only end the animation and send no request, so pulling does not reload the
 * data. The success callback either shows an empty-state image with a zero amount, or sets the
 * total and installs a new adapter holding the records.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MyProfitBean;
import com.example.kangsendmall.ui.adapter.AdapterMyProfit;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProfitActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnLoadMoreListener {


    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.wallet_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.wallet_recycler)
    RecyclerView walletRecycler;
    @BindView(R.id.is_visible)
    ImageView isVisible;


    @Override
    protected int initLayout() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void initView() {

        // Both listeners point at this activity and are registered before initRecyclerview
        // receives the same layout.
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        initRecyclerview(walletRecycler, true, smartRefreshLayout);
    }

    @Override
    protected void initData() {
        showLoadingBar();
        Map<String, Object> income = new HashMap<>();
        income.put("token", TOKEN);
        // page and limit come from BaseActivity; this screen never changes them.
        income.put("page", page);
        income.put("limit", limit);
        mPresenter.OnGetRequest("api/users/income", null, income, MyProfitBean.class);
    }

    @Override
    public void RequestSuccess(Object bean, String url) {
        // Only a MyProfitBean for this url with code "200" updates the screen; other codes change
        // nothing.
        if (bean instanceof MyProfitBean && url == "api/users/income") {
            MyProfitBean income = (MyProfitBean) bean;
            if (income.getCode().equals("200")) {
                dismissLoadingBar();
                List<MyProfitBean.DataBean.CurrencyRecordsBean> currency_records = income.getData().getCurrency_records();
                // A null or empty list shows the empty-state image and "￥0" instead of any total
                // the server sent.
                if (currency_records == null || currency_records.size()==0) {
                    isVisible.setVisibility(View.VISIBLE);
                    money.setText("￥" + 0);
                } else {
                    money.setText("￥" + income.getData().getTotal_money());
                    // A fresh adapter is built for each response and the records are added to it,
                    // so nothing from an earlier adapter carries over.
                    AdapterMyProfit adapter = new AdapterMyProfit(R.layout.wallet_item);
                    adapter.addData(income.getData().getCurrency_records());
                    walletRecycler.setAdapter(adapter);
                }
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
        if(bean instanceof ErrorBean){
            ErrorBean error = (ErrorBean)bean;
            // 4011 logs the user out: the stored user_token is set to empty, all activities finish
            // and LoginActivity opens. Other codes only toast the server message.
            if(error.getCode().equals("4011")){
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            }else{
                dismissLoadingBar();
                ToastUtil.showLongToast(error.getMsg());
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more animation at once and reports success; no further page is fetched.
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        smartRefreshLayout.finishRefresh(true);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
        }
    }
}
