/*
 * Renders classroom entries: each bound row gets the cover image, title, speaker and creation date
 * of a SkyClassBean list entry. The copy_link view is registered so taps on it are delivered to
 * the host's item-child click listener.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.SkyClassBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterClassroomNews extends BaseQuickAdapter<SkyClassBean.DataBean.ListsBean, BaseViewHolder> {

    public AdapterClassroomNews(int layoutResId, List<SkyClassBean.DataBean.ListsBean> data) {
        super(layoutResId, data);
    }

    /**
     * With only a layout id, the list begins empty until the host supplies data.
     */
    public AdapterClassroomNews(int layoutResId) {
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
