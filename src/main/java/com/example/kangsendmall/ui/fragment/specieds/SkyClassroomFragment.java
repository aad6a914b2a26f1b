/*
 * Lists three groups of classes on the sky-classroom tab, one RecyclerView and adapter each.
 * initEvent builds the lists and one shared copy-link handler. onLazyLoad then fetches all three
 * groups in a single request, and RequestSuccess splits the reply by index. The three "more"
 * buttons open the details screen with a key naming the group. Every reply path that dismisses the
 * loading bar shown in onLazyLoad goes through the three Request callbacks.
 */
package com.example.kangsendmall.ui.fragment.specieds;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseLazyLoadFragment;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.SkyClassBean;
import com.example.kangsendmall.ui.adapter.AdapterCenterClassroomNews;
import com.example.kangsendmall.ui.adapter.AdapterClassroomNews;
import com.example.kangsendmall.ui.adapter.AdapterSecondClassroomNews;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;

import java.util.List;

/**
 * 空中课堂：新手指导、进阶课堂、成长课堂三组，"更多"打开 SkyClassRoomDetailsActivity 并选中该组
 */
public class SkyClassroomFragment extends BaseLazyLoadFragment {
    /**
     * These three fields are filled by SkyClassroomFragment_ViewBinding.
     */
    @BindView(R.id.news_recycler)
    RecyclerView newsRecycler;
    @BindView(R.id.advanced_recycler)
    RecyclerView advancedRecycler;
    @BindView(R.id.grow_up_recycler)
    RecyclerView growUpRecycler;
    /**
     * Created in initEvent; the request callbacks assume initEvent ran first.
     */
    private AdapterClassroomNews adapterNews;
    private AdapterSecondClassroomNews adapterAdvanced;
    private AdapterCenterClassroomNews adapterGrowUp;

    @Override
    public int initLayout() {
        return R.layout.fragment_sky_classroom;
    }

    @Override
    public void initEvent() {
        baseInitRecyclerview(newsRecycler, null);
        baseInitRecyclerview(advancedRecycler, null);
        baseInitRecyclerview(growUpRecycler, null);
        // All three adapters use the same row layout, sky_center_item.
        adapterNews = new AdapterClassroomNews(R.layout.sky_center_item);
        adapterAdvanced = new AdapterSecondClassroomNews(R.layout.sky_center_item);
        adapterGrowUp = new AdapterCenterClassroomNews(R.layout.sky_center_item);
        newsRecycler.setAdapter(adapterNews);
        advancedRecycler.setAdapter(adapterAdvanced);
        growUpRecycler.setAdapter(adapterGrowUp);
        // 三个列表共用：复制所点课程的链接
        BaseQuickAdapter.OnItemChildClickListener copyLink = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the copy_link child acts; other children in the row are ignored.
                if (view.getId() == R.id.copy_link) {
                    ToastUtil.showLongToast("复制成功");
                    // The row at position is cast to ListsBean, so each adapter's data must hold
                    // that type.
                    SkyClassBean.DataBean.ListsBean item = (SkyClassBean.DataBean.ListsBean) adapter.getData().get(position);
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip has no label and holds only the play URL of the tapped class.
                    cmb.setPrimaryClip(ClipData.newPlainText(null, item.getPlay_url()));
                }
            }
        };
        adapterNews.setOnItemChildClickListener(copyLink);
        adapterAdvanced.setOnItemChildClickListener(copyLink);
        adapterGrowUp.setOnItemChildClickListener(copyLink);
    }

    @Override
    public void onLazyLoad() {
        showLoadingBar();
        // The url string is compared with == in RequestSuccess, so this literal must stay the same
        // object there.
        mPresenter.OnGetRequest("api/plant_grass/homeKzkt", null, null, SkyClassBean.class);
    }

    @OnClick({R.id.news_more, R.id.advanced_more, R.id.grow_up_more})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Each button writes a different value under the same key "where_class_room"; any other id
        // leaves the bundle empty.
        switch (view.getId()) {
            case R.id.news_more:
                bundle.putString("where_class_room", "news");
                break;
            case R.id.advanced_more:
                bundle.putString("where_class_room", "advanced");
                break;
            case R.id.grow_up_more:
                bundle.putString("where_class_room", "grow_up");
                break;
        }
        IntentUtil.overlay(getContext(), SkyClassRoomDetailsActivity.class, bundle);
    }

    @Override
    public void RequestSuccess(Object response, String url) {
        // Both the type and the url are checked, so replies for other requests fall through
        // untouched.
        if (response instanceof SkyClassBean && url == "api/plant_grass/homeKzkt") {
            SkyClassBean skyClassBean = (SkyClassBean) response;
            // The loading bar is dismissed only when code is "200".
            if (skyClassBean.getCode().equals("200")) {
                dimissLoadingBar();
                // 第 0、1、2 组依次是新手指导、进阶课堂、成长课堂
                List<SkyClassBean.DataBean> data = skyClassBean.getData();
                // data must hold at least three groups; fewer makes get throw
                // IndexOutOfBoundsException.
                adapterNews.setNewData(data.get(0).getLists());
                adapterAdvanced.setNewData(data.get(1).getLists());
                adapterGrowUp.setNewData(data.get(2).getLists());
            }
        }
    }

    @Override
    public void RequestError(String msg, String url) {
        // The bar is dismissed first, then the message is shown.
        dimissLoadingBar();
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void RequestErrorBean(Object bean, String url) {
        // Any object other than an ErrorBean is ignored, and the loading bar stays up.
        if (bean instanceof ErrorBean) {
            dimissLoadingBar();
            ToastUtil.showLongToast(((ErrorBean) bean).getMsg());
        }
    }
}
