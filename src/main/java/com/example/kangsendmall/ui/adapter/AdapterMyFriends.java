/*
 * Lists users with an avatar, nickname, id and a check icon driven by the bean's checked flag. No
 * click target is registered here, and the icon reflects only isChecked.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.MyTransferPersonalBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterMyFriends extends BaseQuickAdapter<MyTransferPersonalBean.DataBean.UserShowBean, BaseViewHolder> {

    public AdapterMyFriends(int layoutResId, List<MyTransferPersonalBean.DataBean.UserShowBean> data) {
        super(layoutResId, data);
    }

    public AdapterMyFriends(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTransferPersonalBean.DataBean.UserShowBean item) {
        ImageView imageView = helper.getView(R.id.header);
        // A null avatar falls back to the local error drawable. Otherwise the avatar object's
        // toString() is used as the URL for a circular image.
        if (item.getAvatar() == null) {
            GlideUtil.GlideLocalImg(R.drawable.error, imageView);
        } else {
            GlideUtil.GlideCircularImg(item.getAvatar().toString(), imageView);
        }
        helper.setText(R.id.name, item.getNickname());
        // The + "" turns the id into a String, so setText shows it as text and does not treat it
        // as a string resource id.
        helper.setText(R.id.user_id, item.getId() + "");
        ImageView checkImage = helper.getView(R.id.is_check);
        if(item.isChecked()){
            checkImage.setImageResource(R.mipmap.check_pay);
        }else{
            checkImage.setImageResource(R.mipmap.car_no_checked);
        }
    }
}
