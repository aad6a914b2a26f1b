/*
 * Shows messages with the same binding as AdapterMyMessage: the title, the creation time, and a
 * point state on system_message set through CircleViewUtils.setPoint from is_read.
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

public class AdapterMyProfitMessage extends BaseQuickAdapter<SystemMessageBean.DataBean, BaseViewHolder> {

    /**
     * Set only by the constructor that takes a Context. The list constructor leaves it null, and
     * convert passes it to setPoint either way.
     */
    private Context context;

    public AdapterMyProfitMessage(int layoutResId, List<SystemMessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    public AdapterMyProfitMessage(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.system_message);
        helper.setText(R.id.message_content, item.getTitle());
        helper.setText(R.id.message_establish_time, item.getCreated_at());
        // is_read 0 passes true; any other value, for example 1, passes false, and both branches
        // call setPoint.
        if (item.getIs_read()==0){
            CircleViewUtils.setPoint(imageView, context, true);
        }else{
            CircleViewUtils.setPoint(imageView, context, false);
        }
    }
}
