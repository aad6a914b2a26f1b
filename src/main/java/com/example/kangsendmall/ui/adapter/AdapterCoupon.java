/*
 * Lists coupons that can be picked. Each row shows the discount amount after a yen sign, the
 * title, an end-time label, and an is_check icon chosen from the bean's checked flag. Taps on that
 * icon go to the host's item-child click listener.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.OrdinaryCommodityBean;

import java.util.List;

public class AdapterCoupon extends BaseQuickAdapter<OrdinaryCommodityBean.DataBean.CrListBean, BaseViewHolder> {

    public AdapterCoupon(int layoutResId, List<OrdinaryCommodityBean.DataBean.CrListBean> data) {
        super(layoutResId, data);
    }

    public AdapterCoupon(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdinaryCommodityBean.DataBean.CrListBean item) {
        // The amount is concatenated as returned, so less = 10 reads "￥10", with no space after
        // the sign.
        helper.setText(R.id.coupon_price, "￥"+item.getLess());
        helper.setText(R.id.coupon_title, item.getTitle());
        helper.setText(R.id.term_of_validity, "有效日至："+item.getEnd_time());
        ImageView imageView = helper.getView(R.id.is_check);
        // Both branches set an icon, so a recycled row always reflects this bean's isChecked.
        if (item.isChecked()){
            imageView.setImageResource(R.mipmap.car_checked);
        }else{
            imageView.setImageResource(R.mipmap.car_no_checked);
        }
        helper.addOnClickListener(R.id.is_check);
    }
}
