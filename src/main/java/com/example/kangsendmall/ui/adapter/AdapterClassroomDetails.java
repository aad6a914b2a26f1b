/*
 * Fills each row of a classroom list. convert loads the entry's cover into the news image and
 * writes title, speaker and created_at into three text views. It marks copy_link as a child-click
 * target, so taps on it go to the item-child click listener rather than the row click.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.SkyClassBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterClassroomDetails extends BaseQuickAdapter<SkyClassBean.DataBean.ListsBean, BaseViewHolder> {

    public AdapterClassroomDetails(int layoutResId, List<SkyClassBean.DataBean.ListsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts empty; rows appear once data is given to the base adapter.
     */
    public AdapterClassroomDetails(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkyClassBean.DataBean.ListsBean item) {
        ImageView imageView = helper.getView(R.id.news);
        GlideUtil.GlideImageDefault(item.getCover(), imageView);
        helper.setText(R.id.content, item.getTitle());
        helper.setText(R.id.speaker_work, item.getSpeaker());
        helper.setText(R.id.news_date, item.getCreated_at());
        helper.addOnClickListener(R.id.copy_link);
    }
}
