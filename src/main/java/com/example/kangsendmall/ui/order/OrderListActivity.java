/*
 * Lists the user's orders by status and handles the buttons on each order row. A tab tap, or
 * onResume using the starting tab from the intent, sets type, sends it to the server through
 * requestOrderList and highlights the matching tab with setStyleTop. RequestSuccess stores the
 * returned list in orderListBeans and hands it to the adapter, and the row click handlers index
 * that list by position. Confirming receipt posts to the server and, on success, reloads the list
 * for the current type from page 1. A loading bar is shown before each request and is dismissed by
 * a successful list response or by an error callback.
 */
package com.example.kangsendmall.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.OrderOutListBean;
import com.example.kangsendmall.ui.adapter.AdapterOrderList;
import com.example.kangsendmall.ui.home.message.MyMessageActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers as both refresh and load-more listener, but the two handlers at the end only stop the
 * pull animation; neither requests data.
 */
public class OrderListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {


    /**
     * Six tab indicators; setStyleTop shows exactly one of them for a known type.
     */
    @BindView(R.id.to_be_paid) ImageView toBePaid;
    @BindView(R.id.to_be_delivered) ImageView toBeDelivered;
    @BindView(R.id.to_be_received) ImageView toBeReceived;
    @BindView(R.id.to_be_finish) ImageView toBeFinish;
    @BindView(R.id.to_be_cancel) ImageView toBeCancel;
    @BindView(R.id.more) ImageView more;
    @BindView(R.id.order_smart_refresh) SmartRefreshLayout orderSmartRefresh;
    @BindView(R.id.order_recyclerview) RecyclerView orderRecyclerview;


    /**
     * Sent as order_status in every list request, and also read by setStyleTop to pick the visible
     * indicator.
     */
    private int type;//-1:全部  0:待付款  10:待发货  20:待收货  30:已完成  50:已取消

    /**
     * Read once from the intent extras. onResume switches back to this starting tab every time the
     * activity returns to the foreground; a value outside 1 to 5 sends no request at all.
     */
    private int isWhere;//1:全部  2:待付款  3:待发货  4：待收货  5：已完成


    private AdapterOrderList adapterOrderList;

    /**
     * The same list object the adapter shows, so a click position indexes the matching row. It
     * stays null until the first list response with code 200 arrives.
     */
    private List<OrderOutListBean.DataBean.OrderListBean> orderListBeans;

    @Override
    protected void presenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        // Both listeners are this activity; see onRefresh and onLoadMore for what they actually
        // do.
        orderSmartRefresh.setOnRefreshListener(this);
        orderSmartRefresh.setOnLoadMoreListener(this);

        initRecyclerview(orderRecyclerview, false, orderSmartRefresh);

        // getExtras() is called directly, so this screen expects to be opened with a Bundle that
        // holds "is_where".
        isWhere = getIntent().getExtras().getInt("is_where");

        adapterOrderList = new AdapterOrderList(R.layout.order_item, this);
        orderRecyclerview.setAdapter(adapterOrderList);


        //recyclerview的item点击事件(跳转订单详情)
        adapterOrderList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the details screen, passing the order's id under "order_id".
                int orderID = orderListBeans.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", orderID);
                IntentUtil.overlay(OrderListActivity.this, OrderDetailsActivity.class, bundle);
            }
        });

        //recyclerview的item条目中控件点击事件
        adapterOrderList.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Fields of the anonymous listener, so they are overwritten on each click and not
            // shared with the activity's own map.
            private int orderId;
            private Map<String, Object> map;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // findViewById returns the view itself when its own id matches. In each case
                // below, only the TextView named by that case is the one that was tapped.
                TextView executableFirst = view.findViewById(R.id.executable_first);
                TextView executableSecond = view.findViewById(R.id.executable_second);

                switch (view.getId()) {

                    case R.id.executable_second:
                        // The action depends on the button's displayed text, which the adapter
                        // sets per row. A text that matches none of the checks does nothing.
                        if (executableSecond.getText().toString().equals("查看物流")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", orderListBeans.get(position).getId());
                            // The order's status description is passed under the key "address" to
                            // the logistics screen.
                            bundle.putString("address", orderListBeans.get(position).getOrder_status_desc());
                            IntentUtil.overlay(OrderListActivity.this, OrderLogisticsActivity.class, bundle);
                        }

                        break;
                    case R.id.executable_first:
                        if (executableFirst.getText().toString().equals("确认收货")) {
                            // The loading bar stays up until the reloaded order list comes back,
                            // or a refusal or failure comes back instead.
                            showLoadingBar();
                            orderId = orderListBeans.get(position).getId();
                            map = new HashMap<>();
                            map.put("token", TOKEN);
                            map.put("order_id", orderId);
                            // The reply reaches RequestSuccess under this link, and that path
                            // reloads the list for the current type.
                            mPresenter.OnPostNewsRequest("api/order/confirmReceipt", null, map, null, MsgCodeBean.class);
                        } else if(executableFirst.getText().toString().equals("查看物流")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", orderListBeans.get(position).getId());
                            bundle.putString("address", orderListBeans.get(position).getOrder_status_desc());
                            IntentUtil.overlay(OrderListActivity.this, OrderLogisticsActivity.class, bundle);
                        } else if (executableFirst.getText().toString().equals("去支付")) {
                            Bundle bundle = new Bundle();
                            orderId = orderListBeans.get(position).getId();
                            bundle.putInt("order_id", orderId);
                            IntentUtil.overlay(OrderListActivity.this, OrderDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Each status tab sets type, requests that status, then highlights its indicator.
     * requestOrderList reads type, so type has to be set first.
     */
    @OnClick({R.id.back, R.id.system_no_read, R.id.more_lay, R.id.to_be_cancel_lay, R.id.to_be_delivered_lay, R.id.to_be_finish_lay, R.id.to_be_paid_lay, R.id.to_be_received_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes this screen through the app's activity manager.
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.system_no_read:
                IntentUtil.overlay(OrderListActivity.this, MyMessageActivity.class);
                break;
            case R.id.more_lay://全部
                type = -1;
                requestOrderList();
                setStyleTop(type);
                break;
            case R.id.to_be_paid_lay://待付款
                type = 0;
                requestOrderList();
                setStyleTop(type);
                break;
            case R.id.to_be_delivered_lay://待发货
                type = 10;
                requestOrderList();
                setStyleTop(type);
                break;
            case R.id.to_be_received_lay://待收货
                type = 20;
                requestOrderList();
                setStyleTop(type);
                break;
            case R.id.to_be_finish_lay://已完成
                type = 30;
                requestOrderList();
                setStyleTop(type);
                break;
            case R.id.to_be_cancel_lay://已取消
                type = 50;
                requestOrderList();
                setStyleTop(type);
                break;
        }
    }


    /**
     * Makes exactly one indicator visible for the codes -1, 0, 10, 20, 30 and 50. Any other value
     * leaves every indicator as it is.
     */
    private void setStyleTop(int type) {
        if (type == -1) {
            more.setVisibility(View.VISIBLE);
            toBePaid.setVisibility(View.GONE);
            toBeDelivered.setVisibility(View.GONE);
            toBeReceived.setVisibility(View.GONE);
            toBeFinish.setVisibility(View.GONE);
            toBeCancel.setVisibility(View.GONE);
        } else if (type == 0) {
            more.setVisibility(View.GONE);
            toBePaid.setVisibility(View.VISIBLE);
            toBeDelivered.setVisibility(View.GONE);
            toBeReceived.setVisibility(View.GONE);
            toBeFinish.setVisibility(View.GONE);
            toBeCancel.setVisibility(View.GONE);
        } else if (type == 10) {
            more.setVisibility(View.GONE);
            toBePaid.setVisibility(View.GONE);
            toBeDelivered.setVisibility(View.VISIBLE);
            toBeReceived.setVisibility(View.GONE);
            toBeFinish.setVisibility(View.GONE);
            toBeCancel.setVisibility(View.GONE);
        } else if (type == 20) {
            more.setVisibility(View.GONE);
            toBePaid.setVisibility(View.GONE);
            toBeDelivered.setVisibility(View.GONE);
            toBeReceived.setVisibility(View.VISIBLE);
            toBeFinish.setVisibility(View.GONE);
            toBeCancel.setVisibility(View.GONE);
        } else if (type == 30) {
            more.setVisibility(View.GONE);
            toBePaid.setVisibility(View.GONE);
            toBeDelivered.setVisibility(View.GONE);
            toBeReceived.setVisibility(View.GONE);
            toBeFinish.setVisibility(View.VISIBLE);
            toBeCancel.setVisibility(View.GONE);
        } else if (type == 50) {
            more.setVisibility(View.GONE);
            toBePaid.setVisibility(View.GONE);
            toBeDelivered.setVisibility(View.GONE);
            toBeReceived.setVisibility(View.GONE);
            toBeFinish.setVisibility(View.GONE);
            toBeCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the details or logistics screen reloads the
        // list. It also resets the tab to isWhere even if the user had picked another tab. The
        // cancelled status (50) can only be reached by tapping its tab.
        switch (isWhere) {

            case 1:
                more.setVisibility(View.VISIBLE);
                type = -1;
                requestOrderList();
                setStyleTop(type);
                break;
            case 2:
                toBePaid.setVisibility(View.VISIBLE);
                type = 0;
                requestOrderList();
                setStyleTop(type);
                break;
            case 3:
                toBeDelivered.setVisibility(View.VISIBLE);
                type = 10;
                requestOrderList();
                setStyleTop(type);
                break;
            case 4:
                toBeReceived.setVisibility(View.VISIBLE);
                type = 20;
                requestOrderList();
                setStyleTop(type);
                break;
            case 5:
                toBeFinish.setVisibility(View.VISIBLE);
                type = 30;
                requestOrderList();
                setStyleTop(type);
                break;
        }
    }


    /*
    * 请求订单列表
    * */
    private void requestOrderList() {
        // Dismissed when the list response comes back, or in RequestErrorBean or RequestError.
        showLoadingBar();

        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("keyword", "");
        // "All orders" (-1) is sent as an empty order_status instead of a number.
        if (type == -1) {
            map.put("order_status", "");
        } else {
            map.put("order_status", type);
        }
        // page and limit are fields this class does not declare, and this method never resets
        // them. Only the reload after confirming receipt sets them, to 1 and 20.
        map.put("page", page);
        map.put("limit", limit);

        // The GET reply arrives in RequestSuccess with this link string, which is used there to
        // pick the handling branch.
        mPresenter.OnGetRequest("api/order/orderList", null, map, OrderOutListBean.class);
    }

    @Override
    public void RequestErrorBean(Object o, String link) {
        // Only an ErrorBean dismisses the bar and shows its message; any other object is ignored
        // and the bar stays up.
        if (o instanceof ErrorBean) {
            dismissLoadingBar();
            ToastUtil.showLongToast(((ErrorBean) o).getMsg());
        }
    }

    @Override
    public void RequestSuccess(Object t, String link) {
        // Replies are told apart by their class together with the link they were requested on.
        if (t instanceof OrderOutListBean && link == "api/order/orderList") {
            OrderOutListBean orderOutListBean = (OrderOutListBean) t;
            // The code is compared as the string "200". Any other code leaves the bar shown and
            // the list unchanged.
            if (orderOutListBean.getCode().equals("200")) {
                dismissLoadingBar();
                // The new list replaces the adapter's whole data set, and orderListBeans is
                // updated together with it so that click positions stay aligned.
                orderListBeans = orderOutListBean.getData().getOrder_list();
                adapterOrderList.setNewData(orderListBeans);
            }
        } else if (t instanceof MsgCodeBean && link == "api/order/confirmReceipt") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) t;
            // The loading bar shown when receipt was confirmed is still up here, so no new one is
            // opened. The list response that comes back dismisses it.
            if (msgCodeBean.getCode().equals("200")) {
                //交易成功，重新请求一次订单列表
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("keyword", "");
                if (type == -1) {
                    map.put("order_status", "");
                } else {
                    map.put("order_status", type);
                }
                // These assignments change the shared paging fields, so later requestOrderList
                // calls also send page 1 and limit 20.
                page = 1;
                limit = 20;
                map.put("page", page);
                map.put("limit", limit);

                mPresenter.OnGetRequest("api/order/orderList", null, map, OrderOutListBean.class);
            }
        }
    }

    @Override
    public void RequestError(String msg, String link) {
        // Applies to any link, so a failed confirm or a failed list request both end the loading
        // bar.
        ToastUtil.showLongToast(msg);
        dismissLoadingBar();
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only ends the load-more animation; no next page is requested and page is unchanged.
        orderSmartRefresh.finishLoadMore(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only ends the refresh animation; the list is not requested again.
        orderSmartRefresh.finishRefresh(true);
    }
}
