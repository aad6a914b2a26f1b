/*
 * Shows the user's integral balances and records for one of two tabs, and lets the user pledge
 * integrals or release pledged ones. onResume and tab taps call requestMyIntegral. Its reply sets
 * the balances, stores integrals and releaseIntegral for the input checks, and replaces the record
 * list. Pledge and release both post pledge_integrals, with type 1 or 2, and a success reloads the
 * current tab. Leaving by the back view or the back key posts a refresh EventUtil on EventBus.
 */
package com.example.kangsendmall.ui.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.MyIntegralsBean;
import com.example.kangsendmall.ui.adapter.AdapterIntegral;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyIntegralActivity extends BaseActivity {
    RecyclerView integralDetailsRecycler;
    SmartRefreshLayout integralDetailsRefresh;
    TextView circulationCount;
    TextView pledgeCount;
    ImageView directBg;
    ImageView indirectBg;
    TextView count;
    TextView cumulative;
    TextView releaseCount;
    private AdapterIntegral adapterCurrentRecord;
    /**
     * Genre sent to my_integrals: 0 or 1 from the two tabs. It is -1 only until the first
     * onResume, which starts on the first tab.
     */
    private int type = -1;
    /**
     * Circulating balance from the last my_integrals reply. Pledge input is checked against it,
     * and it is passed to TransferActivity.
     */
    private double integrals;
    /**
     * Whole-number part of the pledged balance from the last reply. Release input may not exceed
     * it.
     */
    private int releaseIntegral;

    @Override
    protected void presenter() {

    }


    @Override
    protected void initView() {
        initCurrentRecord();

    }

    private void initCurrentRecord() {
        initRecyclerview(integralDetailsRecycler,
                true, integralDetailsRefresh);
        // This adapter lasts for the whole screen, and each my_integrals reply swaps its data.
        adapterCurrentRecord = new AdapterIntegral(R.layout.synthesis_pai_item);
        integralDetailsRecycler.setAdapter(adapterCurrentRecord);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post(new EventUtil("refresh"));
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.release_integral:
                // Checks run in order: empty, above releaseIntegral, then zero. With
                // releaseIntegral 1500, "2000" and "0" are refused and "300" is posted as type 2.
                // The input must be a whole number, since it goes through Integer.parseInt.
                String release_integral = releaseCount.getText().toString().trim();
                if (StringUtils.isEmpty(release_integral)) {
                    ToastUtil.showLongToast("请输入解押数量！");
                    return;
                } else if (Integer.parseInt(release_integral) > releaseIntegral) {
                    ToastUtil.showLongToast("不能大于流通数量");
                    return;
                } else if (Integer.parseInt(release_integral) == 0) {
                    ToastUtil.showLongToast("请输入正确的数量");
                    return;
                }
                pledgeIntegrals(2, release_integral);
                break;
            case R.id.release:
                Bundle bundle = new Bundle();
                // Passes the circulating balance to TransferActivity under the key "integrals".
                bundle.putDouble("integrals", integrals);
                IntentUtil.overlay(this, TransferActivity.class, bundle);
                break;
            case R.id.pledge:
                // The regex allows digits with at most one dot, such as "12", "12." or ".5". With
                // integrals at 100.0, "100.5" and "0.0" are refused, and "50.25" is posted as type
                // 1 exactly as typed.
                String countPledge = count.getText().toString().trim();
                if (StringUtils.isEmpty(countPledge)) {
                    ToastUtil.showLongToast("请输入质押数量！");
                    return;
                } else if (!countPledge.matches("\\d+\\.?\\d*|\\.\\d+")) {
                    // Not a number, such as a lone "."
                    ToastUtil.showLongToast("请输入正确的数量");
                    return;
                } else if (Double.parseDouble(countPledge) > integrals) {
                    ToastUtil.showLongToast("不能大于流通数量");
                    return;
                } else if (Double.parseDouble(countPledge) <= 0) {
                    ToastUtil.showLongToast("请输入正确的数量");
                    return;
                }
                pledgeIntegrals(1, countPledge);
                break;

            case R.id.direct_team_lay:
                // type is set before the request, so the reply and later resumes use the tapped
                // tab. The two backgrounds mark which tab is active.
                type = 0;
                requestMyIntegral();
                directBg.setVisibility(View.VISIBLE);
                indirectBg.setVisibility(View.GONE);
                break;
            case R.id.indirect_team_lay:
                type = 1;
                requestMyIntegral();
                directBg.setVisibility(View.GONE);
                indirectBg.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the tab shown, so the list stays on it after returning from
        // another screen.
        if (type == -1) {
            type = 0;
        }
        requestMyIntegral();
    }

    private void requestMyIntegral() {
        // Sends the current type as genre. A 200 reply or any error reply closes the bar shown
        // here.
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("genre", type);
        map.put("page", page);
        map.put("limit", limit);
        mPresenter.OnGetRequest("api/users/my_integrals", null, map, MyIntegralsBean.class);
    }

    @Override
    public void RequestSuccess(Object data, String requestUrl) {
        if (data instanceof MyIntegralsBean && requestUrl == "api/users/my_integrals") {
            MyIntegralsBean myIntegralsBean = (MyIntegralsBean) data;
            if (myIntegralsBean.getCode().equals("200")) {
                dismissLoadingBar();

                MyIntegralsBean.DataBean.UserShowBean userShowBeans = myIntegralsBean.getData().getUser_show();
                integrals = Double.parseDouble(userShowBeans.getIntegrals());
                circulationCount.setText(userShowBeans.getIntegrals());
                pledgeCount.setText(userShowBeans.getPledge_integrals());
                // The last three characters are cut off before parsing, so "1500.00" gives 1500.
                // This holds only while the value ends in a dot and two decimals.
                releaseIntegral = Integer.parseInt(userShowBeans.getPledge_integrals().toString().substring(0, userShowBeans.getPledge_integrals().toString().length() - 3));
                cumulative.setText("累计合成康π积分数量:" + userShowBeans.getTotal_integrals());
                List<MyIntegralsBean.DataBean.CurrencyRecordsBean> recordsBeans = myIntegralsBean.getData().getCurrency_records();
                // setNewData replaces the records instead of appending, so a tab switch or reload
                // shows only the latest page.
                adapterCurrentRecord.setNewData(recordsBeans);
                adapterCurrentRecord.notifyDataSetChanged();
            }

        } else if (data instanceof MsgCodeBean && requestUrl == "api/users/pledge_integrals") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) data;
            if (msgCodeBean.getCode().equals("200")) {
                // The bar is dismissed and then shown again by the reload, whose own reply
                // dismisses it.
                dismissLoadingBar();
                requestMyIntegral();
                ToastUtil.showLongToast("提交成功");
            }
        }
    }

    @Override
    public void RequestErrorBean(Object object, String requestUrl) {
        if (object instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) object;
            // Code 4011 clears the stored user_token, finishes all activities and opens
            // LoginActivity. Any other code only shows the message.
            if (errorBean.getCode().equals("4011")) {
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token","");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());

            }
        }

    }

    @Override
    public void RequestError(String error, String requestUrl) {
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The refresh event is posted before super handles the key. Returning super's result keeps
        // the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventUtil("refresh"));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * types is 1 for pledge and 2 for release. The amount is sent as the typed string, and this
     * parameter hides the integrals field.
     */
    private void pledgeIntegrals(int types, String integrals) {
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("type", types);
        map.put("integrals", integrals);
        mPresenter.OnPostNewsRequest("api/users/pledge_integrals", null, map, null, MsgCodeBean.class);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main_integral;
    }
}
