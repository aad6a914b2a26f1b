/*
 * Shows the signed-in user's wallet balance and currency records, and opens the withdrawal screen
 * with the last balance that was loaded. Every onResume sends a GET with token, page and limit
 * through mPresenter. The reply returns to RequestSuccess, which sets the balance text, toggles
 * the empty-state image and installs a fresh list adapter. In RequestErrorBean, error code "4011"
 * clears the stored token, closes all activities and opens login; any other error code shows its
 * message. Pull-to-refresh and load-more only close their indicators, so data changes only when
 * the screen resumes.
 */
package com.example.kangsendmall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MyWalletBean;
import com.example.kangsendmall.ui.adapter.AdapterMyWallet;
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

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.wallet_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.wallet_recycler)
    RecyclerView walletRecycler;
    @BindView(R.id.is_visible)
    ImageView isVisible;
    /**
     * Holds the balance string from the most recent wallet response. It stays null until the first
     * successful load, so tapping withdrawal before then passes a null "balance" extra.
     */
    private String balance;

    @Override
    protected void presenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //初始化列表
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // The layout gets listeners for both refresh and load-more, but neither handler requests
        // data.
        initRecyclerview(walletRecycler, true, smartRefreshLayout);
    }

    @OnClick({R.id.back, R.id.withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.withdrawal://申请提现
                Bundle bundle = new Bundle();
                bundle.putString("balance", balance);
                // ApplicationForWithdrawalActivity receives the balance under the key "balance".
                // Returning from it triggers onResume again, which reloads the wallet.
                IntentUtil.overlay(this, ApplicationForWithdrawalActivity.class, bundle);
                break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        //我的钱包
        showLoadingBar();
        // Runs on every resume, not only the first, so the balance and records are always
        // refetched. page and limit are not declared here and come from BaseActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("page", page);
        map.put("limit", limit);
        mPresenter.OnGetRequest("api/users/my_wallet", null, map, MyWalletBean.class);

    }

    @Override
    public void RequestSuccess(Object object, String url) {
        // The url is matched with == against the same literal passed in onResume, not with equals.
        if (object instanceof MyWalletBean && url == "api/users/my_wallet") {
            MyWalletBean walletBean = (MyWalletBean) object;
            // Only code "200" changes the screen or hides the loading bar.
            if (walletBean.getCode().equals("200")) {
                dismissLoadingBar();
                List<MyWalletBean.DataBean.CurrencyRecordsBean> currencyRecords = walletBean.getData().getCurrency_records();
                // A missing or empty record list shows the empty-state image; records hide it.
                if (currencyRecords == null || currencyRecords.size() == 0) {
                    isVisible.setVisibility(View.VISIBLE);
                } else {
                    isVisible.setVisibility(View.GONE);
                }
                // The raw balance string is kept for the withdrawal screen, while the label adds a
                // "￥" prefix. For example, "12.50" is shown as ￥12.50.
                balance = walletBean.getData().getUser_show().getBalance();//余额
                money.setText("￥" + walletBean.getData().getUser_show().getBalance());
                // A new adapter replaces the old one on each response, so the records are swapped
                // out rather than appended.
                AdapterMyWallet adapterMyWallet = new AdapterMyWallet(R.layout.wallet_item);
                adapterMyWallet.addData(walletBean.getData().getCurrency_records());
                walletRecycler.setAdapter(adapterMyWallet);

            }

        }
    }

    @Override
    public void RequestErrorBean(Object object, String url) {
        if (object instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) object;
            // Code "4011" ends the session: the saved user_token is blanked, every activity is
            // finished and LoginActivity is opened.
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
        // Transport failures carry only a message string, which is shown before the loading bar is
        // closed.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    /**
     * Reports load-more as finished without fetching a further page.
     */
    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        //加载更多
        smartRefreshLayout.finishLoadMore(true);
    }

    /**
     * Reports the refresh as finished without refetching; the wallet reloads only in onResume.
     */
    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        //刷新
        smartRefreshLayout.finishRefresh(true);
    }

}
