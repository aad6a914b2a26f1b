/*
 * Binds membership-level beans to rows of a benefits table. It sets the level name, fills fixed
 * label texts chosen by the row's adapter position, and shows six scale strings from the bean as
 * whole-number percentages.
 */
package com.example.kangsendmall.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.VIPBean;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterVipRightsAndInterests extends BaseQuickAdapter<VIPBean.DataBean.MemberListBean, BaseViewHolder> {
    public AdapterVipRightsAndInterests(int layoutResId, List<VIPBean.DataBean.MemberListBean> data) {
        super(layoutResId, data);
    }

    public AdapterVipRightsAndInterests(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPBean.DataBean.MemberListBean item) {

        helper.setText(R.id.interests_vip_content, item.getName());

        // Labels are set only for positions 0 to 3, and position 0 differs from the others only in
        // the proportion_red text; rows at position 4 or later keep whatever text the layout or a
        // recycled row left in those six views.
        int posi = helper.getAdapterPosition();
        // The "0%" pattern multiplies by 100 and drops the decimals, so "0.15" shows as "15%" and
        // "1" as "100%".
        DecimalFormat df = new DecimalFormat("0%");
        if (posi == 0) {
            helper.setText(R.id.first_reward, "奖励π值");
            helper.setText(R.id.indirect_user, "奖励π值");
            helper.setText(R.id.directly_under_user, "奖励π值");
            helper.setText(R.id.directly_second, "奖励π值");
            helper.setText(R.id.indirect_upgrade, "奖励π值");
            helper.setText(R.id.proportion_red, "份额占比");
        } else if (posi == 1) {
            helper.setText(R.id.first_reward, "奖励π值");
            helper.setText(R.id.indirect_user, "奖励π值");
            helper.setText(R.id.directly_under_user, "奖励π值");
            helper.setText(R.id.directly_second, "奖励π值");
            helper.setText(R.id.indirect_upgrade, "奖励π值");
            helper.setText(R.id.proportion_red, "份额比例增加");

        } else if (posi == 2) {
            helper.setText(R.id.first_reward, "奖励π值");
            helper.setText(R.id.indirect_user, "奖励π值");
            helper.setText(R.id.directly_under_user, "奖励π值");
            helper.setText(R.id.directly_second, "奖励π值");
            helper.setText(R.id.indirect_upgrade, "奖励π值");
            helper.setText(R.id.proportion_red, "份额比例增加");

        } else if (posi == 3) {
            helper.setText(R.id.first_reward, "奖励π值");
            helper.setText(R.id.indirect_user, "奖励π值");
            helper.setText(R.id.directly_under_user, "奖励π值");
            helper.setText(R.id.directly_second, "奖励π值");
            helper.setText(R.id.indirect_upgrade, "奖励π值");
            helper.setText(R.id.proportion_red, "份额比例增加");

        }
        // Each scale string is parsed with Double.parseDouble, so a null or non-numeric value
        // throws and the row bind fails; appending "" does not change the formatted text.
        helper.setText(R.id.first_l_content, df.format(Double.parseDouble(item.getDirect_user_scale())) + "");
        helper.setText(R.id.second_l_content, df.format(Double.parseDouble(item.getIndirect_user_scale())) + "");
        helper.setText(R.id.third_l_content, df.format(Double.parseDouble(item.getUnder_team_scale())) + "");
        helper.setText(R.id.four_l_content, df.format(Double.parseDouble(item.getDirect_team_scale())) + "");
        helper.setText(R.id.five_l_content, df.format(Double.parseDouble(item.getIndirect_team_scale())) + "");
        helper.setText(R.id.six_l_content, df.format(Double.parseDouble(item.getEnvelope_scale())) + "");
    }
}
