/*
 * Lists wallet records from MyWalletBean with the same binding as AdapterMyProfit: the
 * description, the creation time, and the money value with a fixed "+" prefix.
 */
package com.example.kangsendmall.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.MyWalletBean;

import java.util.List;

public class AdapterMyWallet extends BaseQuickAdapter<MyWalletBean.DataBean.CurrencyRecordsBean, BaseViewHolder> {

    public AdapterMyWallet(int layoutResId, List<MyWalletBean.DataBean.CurrencyRecordsBean> data) {
        super(layoutResId, data);
    }

    public AdapterMyWallet(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletBean.DataBean.CurrencyRecordsBean item) {
        helper.setText(R.id.title, item.getDesc());
        helper.setText(R.id.time, item.getCreated_at());
        // The plus sign is constant, so a money value of 12.5 shows "+12.5" whatever else the
        // record holds.
        helper.setText(R.id.profit, "+"+item.getMoney());
    }
}
