/*
 * Draws a logistics list: each WlBean row shows the accept station and accept time. The status
 * icon depends on the row's adapter position rather than on any field of the bean.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.LogisticsBean;

import java.util.List;

public class AdapterLogistics extends BaseQuickAdapter<LogisticsBean.DataBean.WlBean, BaseViewHolder> {

    public AdapterLogistics(int layoutResId, List<LogisticsBean.DataBean.WlBean> data) {
        super(layoutResId, data);
    }

    public AdapterLogistics(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.DataBean.WlBean item) {
        int position = helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.status);
        // Only the row at adapter position 0 gets already_collect, and all later rows get
        // delivery. The icon therefore follows list order, and reordering the data moves it.
        if (position==0){
            imageView.setImageResource(R.mipmap.already_collect);
        }else{
            imageView.setImageResource(R.mipmap.delivery);
        }

        helper.setText(R.id.content, item.getAcceptStation());
        helper.setText(R.id.create_time, item.getAcceptTime());
    }
}
