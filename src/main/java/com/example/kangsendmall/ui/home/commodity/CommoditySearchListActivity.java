/*
 * Shows a refreshable grid of commodities for one type value taken from the launching intent, and
 * lets the user narrow it by keyword. Each resume asks the presenter for the list with an empty
 * keyword, and clicking the search field asks again with its trimmed text. Results come back
 * through RequestSuccess, which replaces the adapter's items. The two error callbacks show a toast
 * and close the loading bar. Tapping an item opens CommodityDetailsActivity with that item's id.
 */
package com.example.kangsendmall.ui.home.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.CommodityListBean;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.ui.adapter.AdapterGoodsThing;
import com.example.kangsendmall.ui.home.message.MyMessageActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品
 * 更多查看列表
 */
public class CommoditySearchListActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * These four views are filled by CommoditySearchListActivity_ViewBinding and set back to null
     * by its unbind.
     */
    ImageView systemNoRead;
    RecyclerView commodityRecyclerview;
    SmartRefreshLayout commodityRecyclerviewRefresh;
    EditText searchCommodity;
    private AdapterGoodsThing adapterGoodsThing;
    /**
     * Replaced on every "200" response, even by a null or empty list, while the adapter then keeps
     * its previous items.
     */
    private List<CommodityListBean.DataBean.GoodListBean> goodListBeanList;
    /**
     * Read once in initView and sent as the "type" parameter of every list request.
     */
    private int type;
    private Bundle bundle;

    @Override
    protected void presenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_commodity_search_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Bundle.getInt returns 0 when "type" is absent, so the request then carries type 0.
        bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        initCurrentRecyclerview();
    }

    private void initCurrentRecyclerview() {
        initGirdRecyclerview(commodityRecyclerview, 2, false, commodityRecyclerviewRefresh);
        // Both listeners are this activity, so pull and load-more gestures end in onRefresh and
        // onLoadMore.
        commodityRecyclerviewRefresh.setOnLoadMoreListener(this);
        commodityRecyclerviewRefresh.setOnRefreshListener(this);
        adapterGoodsThing = new AdapterGoodsThing(R.layout.guess_like_item);
        commodityRecyclerview.setAdapter(adapterGoodsThing);
        adapterGoodsThing.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Use the list the adapter is showing; goodListBeanList may have been replaced by an empty result
                bundle.putInt("commodity_id",
                        ((CommodityListBean.DataBean.GoodListBean) adapter.getData().get(position)).getId());
                IntentUtil.overlay(CommoditySearchListActivity.this, CommodityDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a details screen, so an earlier keyword
        // search is replaced by an unfiltered reload.
        requestCommodityData("");
    }

    /**
     * 获取商品
     */
    private void requestCommodityData(String title) {
        // Closed by RequestSuccess when the code is "200", or by either error callback.
        showLoadingBar();
        // For type 3 and keyword "tea" the query holds is_rec=0, type=3, keyword=tea, plus page
        // and limit, which this class does not declare.
        Map<String, Object> map = new HashMap<>();
        map.put("is_rec", 0);
        map.put("type", type);
        map.put("keyword", title);
        map.put("page", page);
        map.put("limit", limit);
        // The reply arrives later in RequestSuccess or an error callback, tagged with this same
        // url string.
        mPresenter.OnGetRequest("api/good_list", null, map, CommodityListBean.class);
    }

    /**
     * Bound to three views by the view binding class, and the branch is chosen by the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.system_no_read:
                IntentUtil.overlay(this, MyMessageActivity.class);
                break;
            case R.id.back_white:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.search_commodity:
                // Trimming makes a blank entry like "   " empty, so it only shows a toast and
                // sends no request.
                String title = searchCommodity.getText().toString().trim();
                if(StringUtils.isEmpty(title)) {
                    ToastUtil.showLongToast("请输入内容！");
                    return;
                }
                requestCommodityData(title);
                break;
        }
    }

    @Override
    public void RequestSuccess(Object data, String url) {
        if(data instanceof CommodityListBean && url == "api/good_list") {
            CommodityListBean bean = (CommodityListBean) data;
            // The list is applied only for code "200"; other codes change nothing here.
            if(bean.getCode().equals("200")) {
                dismissLoadingBar();
                goodListBeanList = bean.getData().getGood_list();
                // A null or empty list only shows a toast, and the grid stays on what it showed
                // before.
                if(goodListBeanList == null || goodListBeanList.size() == 0) {
                    ToastUtil.showLongToast("暂无商品");
                } else {
                    // setNewData swaps the adapter's backing list, which item clicks then read by
                    // position.
                    adapterGoodsThing.setNewData(goodListBeanList);
                    adapterGoodsThing.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void RequestError(String msg, String url) {
        ToastUtil.showLongToast(msg);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object bean, String url) {
        // Only ErrorBean replies are handled; any other object leaves the loading bar as it is.
        if (bean instanceof ErrorBean) {
            dismissLoadingBar();
            ToastUtil.showLongToast(((ErrorBean) bean).getMsg());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more gesture at once as successful; no further page is requested.
        commodityRecyclerviewRefresh.finishLoadMore(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh gesture at once as successful; reloading happens in onResume.
        commodityRecyclerviewRefresh.finishRefresh(true);
    }
}
