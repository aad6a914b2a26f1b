/*
 * Lists the user's shipping addresses a page at a time in a pull-to-refresh ListView. From there
 * the user can pick one to hand back to the calling screen or delete one. initView wires the
 * refresh layout and adapter, and onResume loads page 1. onRefresh and onLoadMore load again, with
 * the isRefresh and isLoadMore flags marking which kind of load is in flight. Replies arrive in
 * RequestSuccess, RequestErrorBean or RequestError, which tell list loads from deletes by URL.
 * They use the flags to decide whether to replace, refresh or append the adapter's rows, and which
 * refresh-layout animation to end.
 */
package com.example.kangsendmall.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.AddressListBean;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.ui.adapter.AdapterReceivingAddress;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//收货地址
public class AddressListActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnLoadMoreListener {


    /**
     * Filled in by AddressListActivity_ViewBinding; this activity registers itself as both its
     * refresh and its load-more listener.
     */
    SmartRefreshLayout addressRecyclerviewRefresh;
    /**
     * RequestSuccess replaces this field with each response's list. The click and delete handlers
     * read the row the adapter shows, which after a load-more holds every page.
     */
    private List<AddressListBean.DataBeanX.DataBean> dataBeanList;
    private AdapterReceivingAddress adapterReceivingAddress;
    ListView addressListView;
    /**
     * isLoadMore and isRefresh are set only by onLoadMore and onRefresh and cleared once the reply
     * or failure is handled; RequestSuccess checks isLoadMore first.
     */
    private boolean isLoadMore;
    private boolean isRefresh;

    @Override
    protected void presenter() {

    }

    @Override
    protected void initView() {
        // Both registrations point back to this activity, so pulling down calls onRefresh and
        // pulling up calls onLoadMore.
        addressRecyclerviewRefresh.setOnLoadMoreListener(this);
        addressRecyclerviewRefresh.setOnRefreshListener(this);
        addressListView.setDivider(new ColorDrawable(Color.parseColor("#F4F5F7")));
        // Divider height is in pixels, giving a 20-pixel gap between rows.
        addressListView.setDividerHeight(20);
        addressRecyclerviewRefresh.setRefreshHeader(new DeliveryHeader(this));
        dataBeanList = new ArrayList<>();
        // The adapter starts with this empty list; rows appear only after a list request succeeds.
        adapterReceivingAddress = new AdapterReceivingAddress(this, dataBeanList);
        addressListView.setAdapter(adapterReceivingAddress);
        adapterReceivingAddress.setOnItemClick(new AdapterReceivingAddress.OnItemAddClick() {
            @Override
            public void onItemAddClick(int position) {
                AddressListBean.DataBeanX.DataBean item = (AddressListBean.DataBeanX.DataBean) adapterReceivingAddress.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("address_id", item.getId());
                intent.putExtra("name", item.getConsignee());
                intent.putExtra("phone", item.getPhone());
                intent.putExtra("address", item.getAddress());
                intent.putExtra("address_desc", item.getAddress_desc());
                intent.putExtra("is_default", item.getIs_default());
                // The screen that started this one receives result code 3 with these six extras in
                // onActivityResult, and finish() returns to it straight away.
                setResult(3, intent);
                finish();

            }
        });
        //删除数据
        adapterReceivingAddress.setOnDeleteData(new AdapterReceivingAddress.OnDeleteData() {
            @Override
            public void onDeleteData(int position) {
                // The loading bar stays up until a callback handles the delete reply.
                showLoadingBar();
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("id", ((AddressListBean.DataBeanX.DataBean) adapterReceivingAddress.getItem(position)).getId());
                mPresenter.OndeleteRequest("api/users/shipping_address_del", null, map, null, MsgCodeBean.class);
            }
        });

    }


    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_address_list;
    }

    /**
     * Reached through the view binding for the back and add-address views; back closes this screen
     * through AppManager.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.newly_added_address:
                // Coming back from the add screen runs onResume, which reloads page 1.
                IntentUtil.overlay(this, NewlyAddedAddressActivity.class);
                break;
        }
    }

    /**
     * Reloading here means an address added in NewlyAddedAddressActivity shows up on return. The
     * list is loaded again from its first page, as it replaces what is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        //获取地址列表
        requestAddressList();
    }

    //获取地址列表
    private void requestAddressList() {
        // page and limit are read when the request is built, so callers set them first: onResume
        // sets page 1, onRefresh sets page 1 and limit 20, and onLoadMore adds one to page.
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("page", page);
        map.put("limit", limit);
        mPresenter.OnGetRequest("api/users/shipping_address_list", null, map, AddressListBean.class);
    }

    @Override
    public void RequestSuccess(Object object, String url) {
        // Replies are matched by their type and by the URL string passed to the presenter; any
        // other reply is ignored here.
        if (object instanceof AddressListBean && url == "api/users/shipping_address_list") {
            AddressListBean addressListBean = (AddressListBean) object;
            // Only code "200" updates the list.
            if (addressListBean.getCode().equals("200")) {
                dismissLoadingBar();
                dataBeanList = addressListBean.getData().getData();
                //上拉加载成功
                if (isLoadMore) {
                    // A non-empty page is appended to the rows already shown. An empty page shows
                    // a toast instead. Both end the load-more animation as a success, so the user
                    // can pull up again.
                    if (dataBeanList.size() != 0 && dataBeanList != null) {
                        adapterReceivingAddress.addData(dataBeanList);
                        addressRecyclerviewRefresh.finishLoadMore(true);
                        isLoadMore = false;
                    } else {
                        ToastUtil.showLongToast("\u6ca1\u6709\u66f4\u591a\u4e86");
                        addressRecyclerviewRefresh.finishLoadMore(true);
                        isLoadMore = false;
                    }
                    //下拉刷新成功
                } else if (isRefresh) {
                    // A pull-down refresh gives page 1 to setRefreshData and ends the refresh
                    // animation.
                    adapterReceivingAddress.setRefreshData(dataBeanList);
                    addressRecyclerviewRefresh.finishRefresh(true);
                    isRefresh = false;
                } else {
                    // With neither flag set the load came from onResume, so page 1 goes to
                    // setData.
                    adapterReceivingAddress.setData(dataBeanList);
                }
            }
        } else if (object instanceof MsgCodeBean && url == "api/users/shipping_address_del") {
            // On code 200 the loading bar is dismissed and a toast is shown.
            if (((MsgCodeBean) object).getCode().equals("200")) {
                //删除数据成功
                dismissLoadingBar();
                ToastUtil.showLongToast("\u5220\u9664\u6210\u529f");

            }
        }
    }

    @Override
    public void RequestErrorBean(Object object, String url) {
        if (object instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) object;
            // Code "4011" blanks the stored user_token, calls finishAllActivity and opens
            // LoginActivity; any other code shows the server's message.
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
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
        // A failed load-more asks for the same page next time.
        if (isLoadMore) {
            page--;
        }
        // Both animations are ended as failed and both flags cleared, whichever request failed, so
        // the next pull begins from a clean state.
        addressRecyclerviewRefresh.finishLoadMore(false);
        addressRecyclerviewRefresh.finishRefresh(false);
        isLoadMore = false;
        isRefresh = false;
    }

    /**
     * Each load-more asks for the next page of the same size. After a refresh (page 1, limit 20),
     * one load-more sends page 2, limit 20.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        page++;
        //获取地址列表
        requestAddressList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Because isRefresh is set, RequestSuccess will hand the reply to setRefreshData instead
        // of appending it.
        isRefresh = true;
        page = 1;
        limit = 20;
        //获取地址列表
        requestAddressList();

    }
}
