/*
 * Fills each article row with avatar, title, relative time, main image, price and two values from
 * an article bean, then shows the bean's image list in a nested three-column grid. The grid uses
 * the private inner image adapter and the host Context passed to the constructor. Clicks on the
 * main image and the share view are only registered here, so the host handles them through the
 * adapter's child-click listener. Every bind builds a new grid adapter, so image lists are never
 * shared between rows.
 */
package com.example.kangsendmall.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.SpeciesGrassBean;
import com.example.kangsendmall.util.DateUtils;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

/**
 * 种草适配器
 */
public class AdapterSpeciesGrass extends BaseQuickAdapter<SpeciesGrassBean.DataBean.ArticlesListBean, BaseViewHolder> {
    /**
     * Host Context, needed only to build the GridLayoutManager for each nested image grid, so it
     * must be set before the first row is bound.
     */
    private Context context;

    public AdapterSpeciesGrass(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeciesGrassBean.DataBean.ArticlesListBean item) {
        // The round avatar and the main order image both load the same goods_image URL from the
        // bean.
        ImageView user_header = helper.getView(R.id.release_header);
        GlideUtil.GlideCircularImg(item.getGoods_image(), user_header);
        helper.setText(R.id.advertisement, item.getTitle());
        helper.setText(R.id.last_time, DateUtils.cha(item.getCreated_at()));
        ImageView image_order = helper.getView(R.id.more_commodity_image_order);
        GlideUtil.GlideImageDefault(item.getGoods_image(), image_order);
        // The price is shown as given by the bean with a "￥" prefix, for example "9.90" becomes
        // "￥9.90".
        helper.setText(R.id.more_commodity_price_order, "￥" + item.getPrice());
        helper.setText(R.id.more_earn_pai, item.getBuy_pi_value());
        helper.setText(R.id.more_share_earn, item.getShare_pi_value());
        // A new layout manager and a new image adapter are set on every bind, so a recycled row
        // shows only the current article's images and never the previous one's.
        RecyclerView recyclerView = helper.getView(R.id.commodity_image);
        baseInitGirdRecyclerview(recyclerView, 3);
        List<String> image_arr = item.getImage_arr();
        AdapterSpeciesCommodityImgGrass img_adapter = new AdapterSpeciesCommodityImgGrass(R.layout.commodity_grass_item);
        recyclerView.setAdapter(img_adapter);
        img_adapter.setNewData(image_arr);
        //设置点击事件
        helper.addOnClickListener(R.id.more_commodity_image_order);
        //设置分享图文
        helper.addOnClickListener(R.id.share);

    }

    /**
     * Returns the GridLayoutManager through its LinearLayoutManager supertype; nested scrolling is
     * turned off so the outer list handles all scrolling.
     */
    protected LinearLayoutManager baseInitGirdRecyclerview(RecyclerView recyclerView, int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        return gridLayoutManager;
    }

    /**
     * Inner adapter that binds one image URL string per cell of the nested grid.
     */
    private class AdapterSpeciesCommodityImgGrass extends BaseQuickAdapter<String, BaseViewHolder> {

        public AdapterSpeciesCommodityImgGrass(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView image = helper.getView(R.id.commodity_img);
            GlideUtil.GlideImageDefault(item, image);
        }
    }


}
