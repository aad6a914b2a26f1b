/*
 * Draws a sign-in calendar in which each cell shows its gold reward and a signed or unsigned look
 * taken from is_sign. The continuous value from the second constructor then marks at most one cell
 * as the current day with a "sign in now" label. That cell is the one whose position equals
 * continuous, and its current-day look replaces the is_sign look. Values 0 to 6 reach the first
 * seven cells; any other value marks none.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.SingBean;

import java.util.List;

public class AdapterSign extends BaseQuickAdapter<SingBean.DataBean.SignListBean, BaseViewHolder> {

    /**
     * Position of the cell to mark as today. With the list constructor it stays 0, so the first
     * cell is marked.
     */
    private int continuous;

    public AdapterSign(int layoutResId, List<SingBean.DataBean.SignListBean> data) {
        super(layoutResId, data);
    }

    public AdapterSign(int layoutResId,int continuous) {
        super(layoutResId);
        this.continuous = continuous;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingBean.DataBean.SignListBean item) {
        ImageView sign_bg = helper.getView(R.id.sign_bg);
        //获取数据  position ,与适配器的position一致
        int position = helper.getAdapterPosition();

        RelativeLayout pai_lay = helper.getView(R.id.pai_lay);

        // Only two values are drawn: 0 gets the unsigned background and a "N days" label from
        // getCday, and 1 gets the signed background and a "signed in" label. Any other value
        // leaves the cell's views as the last binding set them.
        int isSign = item.getIs_sign();
        switch (isSign) {
            //未签到
            case 0:
                pai_lay.setBackgroundResource(R.mipmap.not_sign);
                sign_bg.setImageResource(R.mipmap.not_sign_bg);
                helper.setText(R.id.btm_content,item.getCday()+"天");
                break;
            //已签到
            case 1:
                pai_lay.setBackgroundResource(R.mipmap.already_sign);
                sign_bg.setImageResource(R.mipmap.already_sign_bg);
                helper.setText(R.id.btm_content,"已签到");
                break;
        }
        helper.setText(R.id.pai,"+"+item.getGold());

        // Runs after the is_sign switch, so the current-day look wins. For example, continuous 2
        // gives position 2 the current-day image and "sign in now" even when its is_sign is 1.
        // Positions 0 and 1 keep their is_sign look.
        switch (continuous) {
            case 0:
                if (position==0){
                    pai_lay.setBackgroundResource(R.mipmap.not_sign);
                    sign_bg.setImageResource(R.mipmap.current_day_sign);
                    helper.setText(R.id.btm_content,"立即签到");
                }
                break;
            case 1:
                if (position==1){
                    pai_lay.setBackgroundResource(R.mipmap.not_sign);
                    sign_bg.setImageResource(R.mipmap.current_day_sign);
                    helper.setText(R.id.btm_content,"立即签到");
                }
                break;
            case 2:
                if (position==2){
                    pai_lay.setBackgroundResource(R.mipmap.not_sign);
                    sign_bg.setImageResource(R.mipmap.current_day_sign);
                    helper.setText(R.id.btm_content,"立即签到");
                }
                break;
            case 3:
                if (position==3){
                    pai_lay.setBackgroundResource(R.mipmap.not_sign);
                    sign_bg.setImageResource(R.mipmap.current_day_sign);
                    helper.setText(R.id.btm_content,"立即签到");
                }
                break;
            case 4:
                if (position==4){
                    pai_lay.setBackgroundResource(R.mipmap.not_sign);
                    sign_bg.setImageResource(R.mipmap.current_day_sign);
                    helper.setText(R.id.btm_content,"立即签到");
                }
                break;
            case 5:
                if (position==5){
                    pai_lay.setBackgroundResource(R.mipmap.not_sign);
                    sign_bg.setImageResource(R.mipmap.current_day_sign);
                    helper.setText(R.id.btm_content,"立即签到");
                }
                break;
            case 6:
                if (position==6){
                    pai_lay.setBackgroundResource(R.mipmap.not_sign);
                    sign_bg.setImageResource(R.mipmap.current_day_sign);
                    helper.setText(R.id.btm_content,"立即签到");
                }
                break;

        }
    }
}
