/*
 * Binds task beans to list rows showing an icon, the title, an estimated-value label and a status
 * button whose colour and text depend on the task's is_out flag.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.TaskDetailsBean;
import com.example.kangsendmall.util.GlideUtil;

import java.util.List;

public class AdapterTask extends BaseQuickAdapter<TaskDetailsBean.DataBean.TaskListBean, BaseViewHolder> {
    public AdapterTask(int layoutResId, List<TaskDetailsBean.DataBean.TaskListBean> data) {
        super(layoutResId, data);
    }
    public AdapterTask(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DataBean.TaskListBean item) {
        ImageView header = helper.getView(R.id.task_header);
        // Only a null icon uses the local error drawable; any other value, even an empty string,
        // goes to the circular loader.
        if (item.getIcon()==null){
            GlideUtil.GlideLocalImg(R.drawable.error,header);
        }else {
            GlideUtil.GlideCircularImg(item.getIcon(),header);
        }

        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.earn,"预估赚取π值："+item.getVal());
        TextView is_finish = helper.getView(R.id.is_finish);
        // is_out 0 gives the primary colour and "去完成"; any other value, for example 1, gives the
        // checked drawable and "已完成". Both branches set background and text, so a recycled row
        // never keeps the previous task's state.
        if (item.getIs_out()==0){
            is_finish.setBackgroundResource(R.color.colorPrimary);
            helper.setText(R.id.is_finish,"去完成");
        }else {
            is_finish.setBackgroundResource(R.drawable.advanced_graw_checked);
            helper.setText(R.id.is_finish,"已完成");
        }
    }
}
