/*
 * Shows one goods line inside an order-list row: the image through GlideUtil, the name, and the
 * price after a yuan sign. AdapterOrderList creates one of these adapters per bound order and
 * handles its item clicks.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.OrderOutListBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterOrderListCenter extends BaseQuickAdapter<OrderOutListBean.DataBean.OrderListBean.OrderInfoBean, BaseViewHolder> {
    public AdapterOrderListCenter(int layoutResId, List<OrderOutListBean.DataBean.OrderListBean.OrderInfoBean> data) {
        super(layoutResId, data);
    }

    public AdapterOrderListCenter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOutListBean.DataBean.OrderListBean.OrderInfoBean item) {
        ImageView commodityImage = helper.getView(R.id.commodity_img);
        GlideUtil.GlideImageDefault(item.getGood_image(),commodityImage);

        helper.setText(R.id.commodity_name,item.getGood_name());
        // The price value is appended to "￥" exactly as received, with no number formatting.
        helper.setText(R.id.commodity_price,"￥"+item.getGood_price());
    }
}
