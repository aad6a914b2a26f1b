/*
 * Renders ranking rows that start at rank 4. An avatar falls back to a local error drawable when
 * it is null. Each row shows its score and its gap to the entry ranked just above it. convert
 * reads both the list and val, and only the three-argument constructor sets them.
 */
package com.example.kangsendmall.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.RankBean;
import com.example.kangsendmall.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterRanking extends BaseQuickAdapter<RankBean.DataBean, BaseViewHolder> {
    private List<RankBean.DataBean> dataBeanList;
    /**
     * Score of the entry directly above position 0; it is used only to work out the first row's
     * gap.
     */
    private String val;
    public AdapterRanking(int layoutResId, List<RankBean.DataBean> data,String val) {
        super(layoutResId, data);
        this.dataBeanList = data;
        this.val = val;
    }

    public AdapterRanking(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, RankBean.DataBean item) {

        int position = helper.getAdapterPosition();

        // Position 0 is shown as rank 4, position 1 as rank 5, and so on.
        helper.setText(R.id.position,(position+4)+"");
        ImageView imageView = helper.getView(R.id.header);
        if (item.getAvatar()==null){
            GlideUtil.GlideLocalImg(R.drawable.error,imageView);
        }else {
            GlideUtil.GlideCircularImg(item.getAvatar(),imageView);
        }

        helper.setText(R.id.name,item.getNickname());

        if (position==0){
            // Gap = score above minus this score, rounded by DecimalFormat("0"), which rounds half
            // to even. For example, 120.5 above and 100.0 here gives 20.5, which is shown as 20.
            double x = Double.parseDouble(val)-Double.parseDouble(dataBeanList.get(position).getVal());
            helper.setText(R.id.disparity,"与上一名差距"+Integer.parseInt(new DecimalFormat("0").format(x)));
            // The last three characters of the score string are cut off, so "100.00" is shown as
            // "100".
            helper.setText(R.id.value,item.getVal().substring(0, item.getVal().length() - 3));
        }else {
            double x = Double.parseDouble(dataBeanList.get(position-1).getVal())-Double.parseDouble(dataBeanList.get(position).getVal());
            helper.setText(R.id.disparity,"与上一名差距"+Integer.parseInt(new DecimalFormat("0").format(x)));
            helper.setText(R.id.value,item.getVal().substring(0, item.getVal().length() - 3));
        }
    }

}
