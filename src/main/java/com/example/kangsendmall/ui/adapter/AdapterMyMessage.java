/*
 * Lists system messages: each row shows the title and creation time. The system_message image gets
 * its point state set through CircleViewUtils.setPoint, based on is_read.
 */
package com.example.kangsendmall.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.SystemMessageBean;
import com.example.kangsendmall.custome_view.CircleViewUtils;

import java.util.List;

public class AdapterMyMessage extends BaseQuickAdapter<SystemMessageBean.DataBean, BaseViewHolder> {

    /**
     * Only the (layoutResId, Context) constructor assigns this. With the list constructor it stays
     * null and is passed to setPoint as it is.
     */
    private Context context;

    public AdapterMyMessage(int layoutResId, List<SystemMessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    public AdapterMyMessage(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.system_message);
        helper.setText(R.id.message_content, item.getTitle());
        helper.setText(R.id.message_establish_time, item.getCreated_at());
        // is_read 0 passes true to setPoint; any other value, such as 1, passes false.
        if (item.getIs_read()==0){
            CircleViewUtils.setPoint(imageView, context, true);
        }else{
            CircleViewUtils.setPoint(imageView, context, false);
        }
    }
}
