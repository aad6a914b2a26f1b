/*
 * Binds CommodityListBean goods to product cards in the same way as AdapterGoodsThing. Each card
 * gets the name, a "￥ "-prefixed price, buy_pi_value after an estimated-π label, and the image
 * passed to GlideUtil for commodity_goods_thing.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.CommodityListBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

/**
 * The layout passed in must define the four ids that convert reads; each row looks them up through
 * the view holder.
 */
public class AdapterHomeBtmGoodsThing extends BaseQuickAdapter<CommodityListBean.DataBean.GoodListBean, BaseViewHolder> {

    public AdapterHomeBtmGoodsThing(int layoutResId, List<CommodityListBean.DataBean.GoodListBean> data) {
        super(layoutResId, data);
    }

    public AdapterHomeBtmGoodsThing(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityListBean.DataBean.GoodListBean item) {
        helper.setText(R.id.commodity_name, item.getName());
        helper.setText(R.id.commodity_price, "￥ "+item.getPrice());
        helper.setText(R.id.commodity_pai, "预估赚取π值 "+item.getBuy_pi_value());
        ImageView imageView = helper.getView(R.id.commodity_goods_thing);
        GlideUtil.GlideImageDefault(item.getImage(), imageView);
    }
}
