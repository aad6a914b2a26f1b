/*
 * Binds classroom news entries to rows: the cover image through GlideUtil, plus the title, speaker
 * and creation date as text. The copy-link view is registered for child clicks, so the owning
 * screen performs the copy.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.SkyClassBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterSecondClassroomNews extends BaseQuickAdapter<SkyClassBean.DataBean.ListsBean, BaseViewHolder> {


    public AdapterSecondClassroomNews(int layoutResId, List<SkyClassBean.DataBean.ListsBean> data) {
        super(layoutResId, data);
    }

    public AdapterSecondClassroomNews(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkyClassBean.DataBean.ListsBean item) {
        ImageView news = helper.getView(R.id.news);
        GlideUtil.GlideImageDefault(item.getCover(), news);

        helper.setText(R.id.content, item.getTitle());
        helper.setText(R.id.speaker_work, item.getSpeaker());
        // The creation time is shown exactly as received, with no date formatting.
        helper.setText(R.id.news_date, item.getCreated_at());

        helper.addOnClickListener(R.id.copy_link);
    }
}
