/*
 * Shows team members. Each row has a circular avatar, or the local error image when the avatar is
 * null, plus the nickname and member_name. Three summary lines are built from the invitation and
 * order counts and the settled and frozen π values.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.MyTeamBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterMyTeam extends BaseQuickAdapter<MyTeamBean.DataBean.TeamListBean, BaseViewHolder> {

    public AdapterMyTeam(int layoutResId, List<MyTeamBean.DataBean.TeamListBean> data) {
        super(layoutResId, data);
    }

    public AdapterMyTeam(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean.DataBean.TeamListBean item) {
        ImageView imageView = helper.getView(R.id.header);
        if (item.getAvatar() == null) {
            GlideUtil.GlideLocalImg(R.drawable.error, imageView);
        } else {
            GlideUtil.GlideCircularImg(item.getAvatar().toString(), imageView);
        }
        helper.setText(R.id.name, item.getNickname());
        helper.setText(R.id.vip_grade, item.getMember_name());
        // The counts are spliced into a Chinese sentence; for example, invitation_count 3 and
        // order_count 5 give "共邀请了3人，共下了5单".
        helper.setText(R.id.count_order_invitation, "共邀请了"+item.getInvitation_count()+"人，共下了"+item.getOrder_count()+"单");
        helper.setText(R.id.finish_order, "已结算π值："+item.getTotal_pi_value());
        helper.setText(R.id.frozen, "订单冻结π值："+item.getOrder_frozen_pi_value());
    }
}
