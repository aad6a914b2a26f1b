/*
 * Shows commodity categories as text rows: convert writes each category name and colours it by the
 * bean's checked flag. The highlight follows only isChecked, so changing the selection means
 * changing that flag and rebinding the row.
 */
package com.example.kangsendmall.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.CommodityClassificationBean;

import java.util.List;

public class AdapterCommodityClassification extends BaseQuickAdapter<CommodityClassificationBean, BaseViewHolder> {

    public AdapterCommodityClassification(int layoutResId, List<CommodityClassificationBean> data) {
        super(layoutResId, data);
    }

    public AdapterCommodityClassification(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityClassificationBean item) {
        helper.setText(R.id.commodity_classification, item.getName());
        TextView textView = helper.getView(R.id.commodity_classification);
        // Checked rows get #7C55FF and every other row is reset to #999999, so a recycled view
        // never keeps the previous row's colour.
        if (item.isChecked()) {
            textView.setTextColor(Color.parseColor("#7C55FF"));
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
