/*
 * Binds GuesslikeBean goods to product rows: each row gets the name, the price prefixed with "￥ ",
 * buy_pi_value after an estimated-π label, and the image loaded through
 * GlideUtil.GlideImageDefault.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.GuesslikeBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

/**
 * The row layout must contain commodity_name, commodity_price, commodity_pai and
 * commodity_goods_thing, since convert looks each one up by id.
 */
public class AdapterGuessLikeThing extends BaseQuickAdapter<GuesslikeBean.DataBean.GoodListBean, BaseViewHolder> {

    public AdapterGuessLikeThing(int layoutResId, List<GuesslikeBean.DataBean.GoodListBean> data) {
        super(layoutResId, data);
    }

    public AdapterGuessLikeThing(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuesslikeBean.DataBean.GoodListBean item) {
        helper.setText(R.id.commodity_name, item.getName());
        helper.setText(R.id.commodity_price, "￥ "+item.getPrice());
        // The π value is appended as returned, so buy_pi_value 3 reads "预估赚取π值 3".
        helper.setText(R.id.commodity_pai, "预估赚取π值 "+item.getBuy_pi_value());
        ImageView imageView = helper.getView(R.id.commodity_goods_thing);
        GlideUtil.GlideImageDefault(item.getImage(), imageView);
    }
}
