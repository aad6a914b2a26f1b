/*
 * Lists integral records from MyIntegralsBean: each row shows the description, the creation time
 * and the money value signed according to the profit field.
 */
package com.example.kangsendmall.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.MyIntegralsBean;

import java.util.List;

public class AdapterIntegral extends BaseQuickAdapter<MyIntegralsBean.DataBean.CurrencyRecordsBean, BaseViewHolder> {

    public AdapterIntegral(int layoutResId, List<MyIntegralsBean.DataBean.CurrencyRecordsBean> data) {
        super(layoutResId, data);
    }

    public AdapterIntegral(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralsBean.DataBean.CurrencyRecordsBean item) {
        helper.setText(R.id.synthesis_desc, item.getDesc());
        helper.setText(R.id.create_at, item.getCreated_at());
        // profit equal to 1 prints "+"; every other value prints "-". For example, money 20
        // becomes "+20" or "-20".
        if (item.getProfit()==1){
            helper.setText(R.id.use_pai, "+" + item.getMoney());
        }else{
            helper.setText(R.id.use_pai, "-" + item.getMoney());
        }
    }
}
