/*
 * Binds classroom list entries to RecyclerView rows. For each bound row, convert fills the cover
 * image, title, speaker and creation time from a SkyClassBean list entry. It also registers the
 * copy_link view as a child-click target, so taps on it reach the host's item-child click
 * listener.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.SkyClassBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterCenterClassroomNews extends BaseQuickAdapter<SkyClassBean.DataBean.ListsBean, BaseViewHolder> {

    public AdapterCenterClassroomNews(int layoutResId, List<SkyClassBean.DataBean.ListsBean> data) {
        super(layoutResId, data);
    }

    /**
     * With only a layout id, the adapter starts with no rows until data is set on the base
     * adapter.
     */
    public AdapterCenterClassroomNews(int layoutResId) {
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
