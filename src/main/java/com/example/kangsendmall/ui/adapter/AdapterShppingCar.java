/*
 * Renders shopping-cart rows with image, name, spec, count, estimated π value and yuan price. A
 * checkbox image is drawn from the item's checked flag. Taps on the checkbox and on the count are
 * reported as child clicks. The checkbox image changes only when the row is bound again after the
 * flag has changed.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.CarListBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterShppingCar extends BaseQuickAdapter<CarListBean.DataBean, BaseViewHolder> {
    public AdapterShppingCar(int layoutResId, List<CarListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public AdapterShppingCar(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean.DataBean item) {
        ImageView commodityImage = helper.getView(R.id.commodity_img);
        GlideUtil.GlideImageDefault(item.getImage(),commodityImage);

        helper.setText(R.id.commodity_name,item.getGood_name());
        helper.setText(R.id.product_specifications,item.getFormat());
        // A trailing ">" follows the count, so 3 shows as "x3>".
        helper.setText(R.id.commodity_count,"x"+item.getCounts()+">");
        helper.setText(R.id.earn,"预估赚取π值 "+item.getBuy_pi_value());
        helper.setText(R.id.commodity_price,"￥"+item.getPrice());

        ImageView is_check = helper.getView(R.id.is_check);

        // Both branches set an image, so a reused row never keeps the previous item's check state.
        if (item.isChecked()){
            is_check.setImageResource(R.mipmap.car_checked);
        }else {
            is_check.setImageResource(R.mipmap.car_no_checked);
        }
        helper.addOnClickListener(R.id.is_check);
        helper.addOnClickListener(R.id.commodity_count);
    }
}
