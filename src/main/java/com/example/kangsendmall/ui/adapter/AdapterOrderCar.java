/*
 * Binds each goods entry of an order-car bean to a list row. It loads the image through GlideUtil
 * and fills in the name, spec, estimated π value, yuan price and count. It also marks the reduce,
 * add and count views as child-clickable, so the screen that owns the adapter handles quantity
 * changes.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.OrderCarBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterOrderCar extends BaseQuickAdapter<OrderCarBean.DataBean.GoodInfoBean, BaseViewHolder> {
    public AdapterOrderCar(int layoutResId, List<OrderCarBean.DataBean.GoodInfoBean> data) {
        super(layoutResId, data);
    }

    public AdapterOrderCar(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.DataBean.GoodInfoBean item) {
        ImageView commodityImage = helper.getView(R.id.commodity_img);
        GlideUtil.GlideImageDefault(item.getGood_image(),commodityImage);

        helper.setText(R.id.commodity_name,item.getGood_name());
        helper.setText(R.id.product_specifications,item.getFormat_info());
        helper.setText(R.id.earn,"预估赚取π值"+item.getBuy_pi_value());
        helper.setText(R.id.commodity_price,"￥"+item.getGood_price());
        // Concatenating with an empty string turns the count into text, because an int passed
        // straight to setText is read as a string resource id.
        helper.setText(R.id.commodity_change_count,""+item.getGood_count());

        // Registering these ids only makes them report child clicks; what happens on a click is
        // decided by the OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.reduce);
        helper.addOnClickListener(R.id.add);
        helper.addOnClickListener(R.id.commodity_change_count);
    }
}
