/*
 * Lists currency records from UserPaiBean: each row shows the record's description, its creation
 * time and an amount signed according to the profit field.
 */
package com.example.kangsendmall.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.UserPaiBean;

import java.util.List;

public class AdapterCurrentRecord extends BaseQuickAdapter<UserPaiBean.DataBean.CurrencyRecordsBean, BaseViewHolder> {

    public AdapterCurrentRecord(int layoutResId, List<UserPaiBean.DataBean.CurrencyRecordsBean> data) {
        super(layoutResId, data);
    }

    public AdapterCurrentRecord(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPaiBean.DataBean.CurrencyRecordsBean item) {
        helper.setText(R.id.synthesis_desc, item.getDesc());
        helper.setText(R.id.create_at, item.getCreated_at());
        // Only profit == 1 prints "+"; any other value, 0 included, prints "-". So money 5 shows
        // as "+5" or "-5", with the money value appended as returned.
        if (item.getProfit()==1){
            helper.setText(R.id.use_pai, "+" + item.getMoney());
        }else{
            helper.setText(R.id.use_pai, "-" + item.getMoney());
        }
    }
}
