/*
 * Lists saved receiving addresses in a BaseAdapter whose rows are swipe menus with a delete
 * button. Each row shows the consignee, the phone, the address joined with its detail, and a
 * default marker. Tapping the row body reports the position through OnItemAddClick. Tapping delete
 * reports through OnDeleteData, then removes the entry locally and closes the swipe menu. A row
 * tap or delete calls its listener directly, so both listeners must be set first.
 */
package com.example.kangsendmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.AddressListBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class AdapterReceivingAddress extends BaseAdapter {

    private  Context mContext;
    /**
     * This is the caller's own list object. setRefreshData, addData and deletes change it in
     * place, while setData replaces the reference.
     */
    private  List<AddressListBean.DataBeanX.DataBean> mList;



    public AdapterReceivingAddress(Context mContext, List<AddressListBean.DataBeanX.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }



    public  interface  OnItemAddClick{
        public  void  onItemAddClick(int position);
    }

    public void setOnItemClick(OnItemAddClick onItemAddClick){
        this.onItemAddClick =onItemAddClick;
    }
    private  OnItemAddClick onItemAddClick;


    public interface  OnDeleteData{
        public  void onDeleteData(int position);
    }
    public void  setOnDeleteData(OnDeleteData onDeleteData){
        this.onDeleteData = onDeleteData;
    }

    private  OnDeleteData onDeleteData;

    public void setData(List<AddressListBean.DataBeanX.DataBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Clears and then refills the current list object. If the argument is that same list, clear()
     * empties it before addAll can copy from it.
     */
    public void setRefreshData(List<AddressListBean.DataBeanX.DataBean> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void addData(List<AddressListBean.DataBeanX.DataBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }



    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after an entry is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Views are inflated only when there is no view to reuse, and their lookups are cached in
        // a ViewHolder tag. Reused views just have their text and visibility bound again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.delete_item, null);

            holder.mSwipeMenuLayout = convertView
                    .findViewById(R.id.swipeMenuLayout);
            holder.name = convertView.findViewById(R.id.name);
            holder.phoneCode= convertView.findViewById(R.id.phone_code);
            holder.isDefault = convertView.findViewById(R.id.is_default);
            holder.mBtnDelete = convertView
                    .findViewById(R.id.btnDelete);
            holder.address = convertView.findViewById(R.id.address);
            holder.onItemClick = convertView.findViewById(R.id.asfasfa);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mList.get(position).getConsignee());
        holder.address.setText(mList.get(position).getAddress()+mList.get(position).getAddress_desc());
        holder.phoneCode.setText(mList.get(position).getPhone());
        // Only is_default equal to 1 shows the marker. Any other value hides it, which also clears
        // a marker left on a reused view.
        if (mList.get(position).getIs_default()==1){
            holder.isDefault.setVisibility(View.VISIBLE);
        }else {
            holder.isDefault.setVisibility(View.GONE);
        }

        final ViewHolder finalHolder = holder;
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除操作
                onDeleteData.onDeleteData(position);
                // The listener gets the position before the entry is removed, so it can still read
                // that index. notifyDataSetChanged then rebinds the rows, so later rows capture
                // their new, shifted positions.
                mList.remove(position);
                notifyDataSetChanged();
                finalHolder.mSwipeMenuLayout.quickClose();
            }
        });


        holder.onItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemAddClick.onItemAddClick(position);
            }
        });



        return convertView;
    }

    class ViewHolder {
        SwipeMenuLayout mSwipeMenuLayout;
        TextView name,phoneCode,address;
        ImageView isDefault;
        Button mBtnDelete;
        RelativeLayout onItemClick;
    }



}
