/*
 * Lists sky-classroom items in three categories that all arrive in a single request. initView
 * starts the request and sets up the adapter. RequestSuccess then splits the response's first
 * three data entries into firstList, secondList and thirdList, and shows the category named by the
 * "where_class_room" extra. The three category buttons switch the adapter between those lists. The
 * int type records which list is on screen (1, 2 or 3), so a copy-link tap at a row position reads
 * play_url from the same list the adapter displays and puts it on the system clipboard as plain
 * text.
 */
package com.example.kangsendmall.ui.fragment.specieds;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgBean;
import com.example.kangsendmall.bean.SkyClassBean;
import com.example.kangsendmall.ui.adapter.AdapterClassroomDetails;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SkyClassRoomDetailsActivity extends BaseActivity{
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.news)
    TextView news;
    @BindView(R.id.advanced)
    TextView advanced;
    @BindView(R.id.grow_up)
    TextView growUp;
    @BindView(R.id.classroom_recyclerview)
    RecyclerView classroomRecyclerview;
    private List<MsgBean> list=new ArrayList<>();
    /**
     * type stays 0 until a category button is tapped or a "200" response arrives; while it is 0,
     * copy-link taps match no branch and do nothing.
     */
    private int type;
    /**
     * where is read from the extras and consumed by the switch in RequestSuccess; getExtras() must
     * be non-null here.
     */
    private String where;
    /**
     * The three lists stay null until a response with code "200" arrives.
     */
    private List<SkyClassBean.DataBean.ListsBean> firstList;
    private List<SkyClassBean.DataBean.ListsBean> secondList;
    private List<SkyClassBean.DataBean.ListsBean> thirdList;
    private AdapterClassroomDetails adapterClassroomDetails;
    @Override
    protected void initView() {
        initContentRecyclerview();
        where = getIntent().getExtras().getString("where_class_room");
    }

    private void initContentRecyclerview() {
        showLoadingBar();
        // The response comes back in RequestSuccess with this path as url, and the loading bar is
        // dismissed there when the code is "200"; failures close it in RequestError(Bean).
        mPresenter.OnGetRequest("api/plant_grass/homeKzkt", null, null, SkyClassBean.class);
        initRecyclerview(classroomRecyclerview, false, null);
        adapterClassroomDetails =new AdapterClassroomDetails(R.layout.sky_center_item);
        classroomRecyclerview.setAdapter(adapterClassroomDetails);
        // Only the copy_link child is handled, and position indexes into the list matching type;
        // for example, type 2 with position 3 copies secondList.get(3).getPlay_url().
        adapterClassroomDetails.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.copy_link: {//复制
                        if (type==1){
                            // The toast is shown before the copy itself.
                            ToastUtil.showLongToast("复制成功");
                            copy(firstList.get(position).getPlay_url());
                        }else if (type==2){
                            ToastUtil.showLongToast("复制成功");
                            copy(secondList.get(position).getPlay_url());
                        }else if (type==3){
                            ToastUtil.showLongToast("复制成功");
                            copy(thirdList.get(position).getPlay_url());
                        }
                        break;
                    }
                }
            }
        });



    }



    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.news_classroom, R.id.advanced_classroom, R.id.grow_up_classroom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:{
               AppManager.getManager().finishActivity(SkyClassRoomDetailsActivity.this);
                break;
            }
            case R.id.news_classroom:{
                // Each category branch sets type, swaps the adapter data and restyles all three
                // buttons so only the chosen one uses its "checked" drawable and white text. For
                // example, tapping advanced_classroom sets type 2, shows secondList, and turns
                // news and growUp back to #333333.
                type=1;
                adapterClassroomDetails.setNewData(firstList);
                news.setBackgroundResource(R.drawable.news_checked);
                advanced.setBackgroundResource(R.drawable.advanced_check);
                growUp.setBackgroundResource(R.drawable.grow_up_check);
                news.setTextColor(Color.WHITE);
                advanced.setTextColor(Color.parseColor("#333333"));
                growUp.setTextColor(Color.parseColor("#333333"));
                adapterClassroomDetails.setNewData(firstList);
                break;
            }
            case R.id.advanced_classroom:{
                type=2;
                news.setBackgroundResource(R.drawable.news_check);
                advanced.setBackgroundResource(R.drawable.advanced_checked);
                growUp.setBackgroundResource(R.drawable.grow_up_check);
                news.setTextColor(Color.parseColor("#333333"));
                advanced.setTextColor(Color.WHITE);
                growUp.setTextColor(Color.parseColor("#333333"));
                adapterClassroomDetails.setNewData(secondList);
                break;
            }
            case R.id.grow_up_classroom:{
                type=3;
                news.setBackgroundResource(R.drawable.news_check);
                advanced.setBackgroundResource(R.drawable.advanced_check);
                growUp.setBackgroundResource(R.drawable.grow_up_checked);
                news.setTextColor(Color.parseColor("#333333"));
                advanced.setTextColor(Color.parseColor("#333333"));
                growUp.setTextColor(Color.WHITE);
                adapterClassroomDetails.setNewData(thirdList);
                break;
            }
        }
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_sky_class_room;
    }

    @Override
    protected void presenter() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Applied in onResume, so the status bar style is reapplied each time the activity returns
        // to the foreground; titleBar(title) adjusts the title view for the status bar.
        ImmersionBar.with(this)
                .titleBar(title)
                .statusBarColor(R.color.color_commodity_pai)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }
    @Override
    public void RequestSuccess(Object response, String url) {
        // Only a SkyClassBean response that matches this path is handled; any other response is
        // ignored.
        if (response instanceof SkyClassBean&&url=="api/plant_grass/homeKzkt"){
            SkyClassBean skyClassBean=(SkyClassBean)response;
            // code is compared as the string "200"; any other code leaves the lists and the screen
            // unchanged and does not dismiss the loading bar here.
            if (skyClassBean.getCode().equals("200")){
               dismissLoadingBar();
                List<SkyClassBean.DataBean> data = skyClassBean.getData();
                // data must hold at least three entries, otherwise get throws
                // IndexOutOfBoundsException. Entries 0, 1 and 2 map to type 1, 2 and 3 and to the
                // news, advanced and grow_up buttons.
                firstList = data.get(0).getLists();
                secondList = skyClassBean.getData().get(1).getLists();
                thirdList = skyClassBean.getData().get(2).getLists();
                // firstList is shown by default, and the switch below may replace it; a where
                // value matching no case leaves firstList shown and type unchanged.
                adapterClassroomDetails.setNewData(firstList);
                // A switch on a String requires where to be non-null.
                switch (where){
                    case "news":{//新手指导
                        type=1;
                        adapterClassroomDetails.setNewData(firstList);
                        news.setBackgroundResource(R.drawable.news_checked);
                        advanced.setBackgroundResource(R.drawable.advanced_check);
                        growUp.setBackgroundResource(R.drawable.grow_up_check);
                        news.setTextColor(Color.WHITE);
                        advanced.setTextColor(Color.parseColor("#333333"));
                        growUp.setTextColor(Color.parseColor("#333333"));
                        adapterClassroomDetails.setNewData(firstList);
                        break;
                    }
                    case "advanced":{
                        type=2;
                        news.setBackgroundResource(R.drawable.news_check);
                        advanced.setBackgroundResource(R.drawable.advanced_checked);
                        growUp.setBackgroundResource(R.drawable.grow_up_check);
                        news.setTextColor(Color.parseColor("#333333"));
                        advanced.setTextColor(Color.WHITE);
                        growUp.setTextColor(Color.parseColor("#333333"));
                        adapterClassroomDetails.setNewData(secondList);
                        break;
                    }
                    case "grow_up":{
                        type=3;
                        news.setBackgroundResource(R.drawable.news_check);
                        advanced.setBackgroundResource(R.drawable.advanced_check);
                        growUp.setBackgroundResource(R.drawable.grow_up_checked);
                        news.setTextColor(Color.parseColor("#333333"));
                        advanced.setTextColor(Color.parseColor("#333333"));
                        growUp.setTextColor(Color.WHITE);
                        adapterClassroomDetails.setNewData(thirdList);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void RequestError(String msg, String url) {
        // Both error paths dismiss the loading bar first and then show the message as a toast.
        dismissLoadingBar();
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void RequestErrorBean(Object bean, String url) {
        dismissLoadingBar();
        // The cast assumes the object passed in is an ErrorBean.
        ToastUtil.showLongToast(((ErrorBean) bean).getMsg());
    }
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is created with a null label, and it replaces whatever the clipboard held
        // before.
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
    }
}
