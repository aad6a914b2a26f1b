/*
 * Builds each order-list row from its status and goods. The numeric order status picks up to two
 * action buttons, and a nested RecyclerView lists the order's goods through
 * AdapterOrderListCenter. Taps on the action buttons go out through the base adapter's child-click
 * mechanism. Tapping any nested goods line opens OrderDetailsActivity with the order id in a
 * Bundle.
 */
package com.example.kangsendmall.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.OrderOutListBean;
import com.example.kangsendmall.ui.order.OrderDetailsActivity;
import com.example.kangsendmall.util.IntentUtil;

import java.util.List;

public class AdapterOrderList extends BaseQuickAdapter<OrderOutListBean.DataBean.OrderListBean, BaseViewHolder> {

    /**
     * Only the (int, Context) constructor sets this. convert hands it to each nested
     * LinearLayoutManager and to IntentUtil.overlay.
     */
    private Context context;

    public AdapterOrderList(int layoutResId, List<OrderOutListBean.DataBean.OrderListBean> data) {
        super(layoutResId, data);

    }


    public AdapterOrderList(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOutListBean.DataBean.OrderListBean item) {

        TextView executable_first = helper.getView(R.id.executable_first);
        TextView executable_second = helper.getView(R.id.executable_second);

        helper.setText(R.id.commodity_status,item.getOrder_status_desc());
        // Status 0 shows a single "go pay" button, 10 and 30 show "view logistics", 20 shows
        // "confirm receipt" plus "view logistics", and 50 and 60 hide both. Any other code changes
        // neither visibility nor text, so a recycled row keeps what its previous binding set.
        switch (item.getOrder_status()){
            case 0:
                executable_first.setVisibility(View.VISIBLE);
                executable_second.setVisibility(View.GONE);
                executable_first.setText("去支付");
                break;
            case 10:
                executable_first.setVisibility(View.VISIBLE);
                executable_second.setVisibility(View.GONE);
                executable_first.setText("查看物流");
                break;
            case 20:
                executable_first.setVisibility(View.VISIBLE);
                executable_second.setVisibility(View.VISIBLE);
                executable_first.setText("确认收货");
                executable_second.setText("查看物流");
                break;
            case 30:
                executable_first.setVisibility(View.VISIBLE);
                executable_second.setVisibility(View.GONE);
                executable_first.setText("查看物流");
                break;
            case 50:
                executable_first.setVisibility(View.GONE);
                executable_second.setVisibility(View.GONE);
                break;
            case 60:
                executable_first.setVisibility(View.GONE);
                executable_second.setVisibility(View.GONE);
                break;
        }

        helper.addOnClickListener(R.id.executable_first);
        helper.addOnClickListener(R.id.executable_second);

        List<OrderOutListBean.DataBean.OrderListBean.OrderInfoBean> orderInfoBeans = item.getOrder_info();

        RecyclerView commodityRecyclerview = helper.getView(R.id.commodity_recyclerview);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // shows another order's goods. Turning off nested scrolling and focus stops the inner list
        // from scrolling or taking focus away from the outer list.
        commodityRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        commodityRecyclerview.setNestedScrollingEnabled(false);
        commodityRecyclerview.setHasFixedSize(true);
        commodityRecyclerview.setFocusable(false);
        //绑定订单里面的订单适配器
        AdapterOrderListCenter adapter = new AdapterOrderListCenter(R.layout.order_center_item);
        commodityRecyclerview.setAdapter(adapter);
        adapter.setNewData(orderInfoBeans);

        // The listener captures this row's item, so tapping any goods line opens the enclosing
        // order, not a page for that single good.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int order_id = item.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("order_id",order_id);
                IntentUtil.overlay(context, OrderDetailsActivity.class,bundle);
            }
        });
    }
}
