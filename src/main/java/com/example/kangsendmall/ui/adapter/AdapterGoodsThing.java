/*
 * Renders commodity cards from CommodityListBean goods. convert sets the name, the price after "￥
 * ", and buy_pi_value after a label about estimated π earnings, then hands the image URL to
 * GlideUtil for the commodity_goods_thing view.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.CommodityListBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterGoodsThing extends BaseQuickAdapter<CommodityListBean.DataBean.GoodListBean, BaseViewHolder> {

    public AdapterGoodsThing(int layoutResId, List<CommodityListBean.DataBean.GoodListBean> data) {
        super(layoutResId, data);
    }

    public AdapterGoodsThing(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityListBean.DataBean.GoodListBean item) {
        helper.setText(R.id.commodity_name, item.getName());
        // A price of 99 shows as "￥ 99", with a space after the sign.
        helper.setText(R.id.commodity_price, "￥ "+item.getPrice());
        helper.setText(R.id.commodity_pai, "预估赚取π值 "+item.getBuy_pi_value());
        ImageView imageView = helper.getView(R.id.commodity_goods_thing);
        GlideUtil.GlideImageDefault(item.getImage(), imageView);
    }
}
