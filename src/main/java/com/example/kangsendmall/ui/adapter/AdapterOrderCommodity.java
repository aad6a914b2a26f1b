/*
 * Renders the goods lines of one order's details, one row per order-info bean. Each row shows the
 * image via GlideUtil, name, spec, an "x"-prefixed count, the health value earned and the yuan
 * price. No click listeners are registered here, so the rows only display data.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.OrderDetailsBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterOrderCommodity extends BaseQuickAdapter<OrderDetailsBean.DataBean.OrderInfoBean, BaseViewHolder> {
    public AdapterOrderCommodity(int layoutResId, List<OrderDetailsBean.DataBean.OrderInfoBean> data) {
        super(layoutResId, data);
    }

    public AdapterOrderCommodity(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.OrderInfoBean item) {
        ImageView commodityImage = helper.getView(R.id.commodity_img);
        GlideUtil.GlideImageDefault(item.getGood_image(),commodityImage);

        helper.setText(R.id.commodity_name,item.getGood_name());
        helper.setText(R.id.product_specifications,item.getFormat_info());
        // A count of 2 shows as "x2"; the concatenation also keeps the call on setText's text
        // overload rather than its resource-id overload.
        helper.setText(R.id.commodity_count,"x"+item.getGood_count());
        helper.setText(R.id.earn,"赚取健康值 "+item.getGood_buy_pi_value());
        helper.setText(R.id.commodity_price,"￥"+item.getGood_price());

    }
}
