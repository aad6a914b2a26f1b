/*
 * Shows tracking for one order: initView reads the delivery address and order id from the
 * launching intent, shows the address and sets up the step list. initData then sends a GET with
 * the token and order id through mPresenter. On a LogisticsBean whose code is "200",
 * RequestSuccess fills in the carrier name and waybill number and hands the tracking steps to the
 * adapter. The back view closes the screen through AppManager, and the copy view puts the shown
 * waybill number on the clipboard.
 */
package com.example.kangsendmall.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.LogisticsBean;
import com.example.kangsendmall.ui.adapter.AdapterLogistics;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderLogisticsActivity extends BaseActivity {


    /**
     * Package-private so OrderLogisticsActivity_ViewBinding can assign these four views; in the
     * shown code nothing else sets them.
     */
    TextView companyName;
    TextView waybill;
    TextView collectAddress;
    RecyclerView logisticsRecycler;
    private String address;
    private int orderId;

    private AdapterLogistics adapterLogistics;
    private List<LogisticsBean.DataBean.WlBean> wlBeanList;

    @Override
    protected void presenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected void initView() {
        initRecyclerview(logisticsRecycler,false,null);
        adapterLogistics = new AdapterLogistics(R.layout.logistics_item);
        logisticsRecycler.setAdapter(adapterLogistics);
        // Both extras are expected on the intent; getInt falls back to 0 when order_id is absent.
        address = getIntent().getExtras().getString("address");
        orderId = getIntent().getExtras().getInt("order_id");
        collectAddress.setText(address);
    }

    /**
     * Reached only through the debounced click listeners that the binding class sets on the back
     * and copy views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.copy:
                copy(waybill.getText().toString());
                ToastUtil.showLongToast("复制成功");
                break;
        }
    }

    /**
     * Uses orderId as read in initView, so it must run after initView or the request carries
     * order_id 0.
     */
    @Override
    protected void initData() {
        showLoadingBar();
        final Map<String, Object> params = new HashMap<>();
        params.put("token", TOKEN);
        params.put("order_id",orderId);
        mPresenter.OnGetRequest("api/order/kdnLogisticsDesc", null, params,
                LogisticsBean.class);
    }

    @Override
    public void RequestSuccess(Object bean, String requestAction) {
        if (bean instanceof LogisticsBean){
            // Matches the path string passed to OnGetRequest in initData.
            if (requestAction == "api/order/kdnLogisticsDesc"){
                LogisticsBean logisticsBean = (LogisticsBean) bean;
                if (logisticsBean.getCode().equals("200")){
                    // The loading bar is dismissed here, on a reply whose code is "200", or in
                    // RequestErrorBean or RequestError.
                    dismissLoadingBar();
                    companyName.setText(logisticsBean.getData().getOrder().getExpress_name());
                    waybill.setText(logisticsBean.getData().getOrder().getExpress_number());
                    // The step list is kept in wlBeanList as well as handed to the adapter.
                    wlBeanList = logisticsBean.getData().getWl();
                    adapterLogistics.setNewData(wlBeanList);
                }

            }

        }

    }

    @Override
    public void RequestError(String msg, String tag) {
        ToastUtil.showLongToast(msg);
        dismissLoadingBar();
    }
    /**
     * Sets a plain-text clip with no label as the primary clip, replacing whatever the clipboard
     * held.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));

    }
    @Override
    public void RequestErrorBean(Object errorBean, String requestAction) {
        if (errorBean instanceof ErrorBean) {
            dismissLoadingBar();
            ToastUtil.showLongToast(((ErrorBean) errorBean).getMsg());
        }
    }
}
