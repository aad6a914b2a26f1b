/*
 * Shows one picture per row: convert passes each CommodityImageBean's image URL to
 * GlideUtil.GlideImageDefault together with the commodity_img view. No text or click target is
 * set.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.CommodityImageBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterCommodityImage extends BaseQuickAdapter<CommodityImageBean, BaseViewHolder> {

    public AdapterCommodityImage(int layoutResId, List<CommodityImageBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts empty; pictures appear once data is set on the base adapter.
     */
    public AdapterCommodityImage(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityImageBean item) {
        ImageView imageView = helper.getView(R.id.commodity_img);
        GlideUtil.GlideImageDefault(item.getImageUrl(), imageView);
    }
}
