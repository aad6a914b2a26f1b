/*
 * Lists profit records from MyProfitBean: each row shows the description, the creation time and
 * the money value, always prefixed with "+".
 */
package com.example.kangsendmall.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.MyProfitBean;

import java.util.List;

public class AdapterMyProfit extends BaseQuickAdapter<MyProfitBean.DataBean.CurrencyRecordsBean, BaseViewHolder> {

    public AdapterMyProfit(int layoutResId, List<MyProfitBean.DataBean.CurrencyRecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts empty until data is set on the base adapter.
     */
    public AdapterMyProfit(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProfitBean.DataBean.CurrencyRecordsBean item) {
        helper.setText(R.id.title, item.getDesc());
        helper.setText(R.id.time, item.getCreated_at());
        // There is no sign check, so money 8 shows "+8" whatever else the record holds.
        helper.setText(R.id.profit, "+"+item.getMoney());
    }
}
