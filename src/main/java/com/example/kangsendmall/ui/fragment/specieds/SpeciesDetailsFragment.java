/*
 * Shows the article list on the grass tab. onLazyLoad fetches it, and RequestSuccess fills the
 * adapter. initEvent creates the QQ and WeChat clients that share() later uses, and wires two row
 * children: the product image opens the product screen, and the share button opens the share
 * popup. share() builds one link and attaches it to all three popup entries; each entry then sends
 * through its own SDK.
 */
package com.example.kangsendmall.ui.fragment.specieds;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseLazyLoadFragment;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.SpeciesGrassBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.adapter.AdapterSpeciesGrass;
import com.example.kangsendmall.ui.home.commodity.CommodityDetailsActivity;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 好物种草：文章列表。点商品图打开商品详情，分享与商品详情页相同（QQ、微信好友、朋友圈）
 */
public class SpeciesDetailsFragment extends BaseLazyLoadFragment {
    @BindView(R.id.species_recycler)
    RecyclerView speciesRecycler;
    private AdapterSpeciesGrass adapterSpeciesGrass;
    /**
     * Both clients are set up in initEvent and used only by share and wechatShare.
     */
    private Tencent mTencent;
    private IWXAPI api;

    @Override
    public int initLayout() {
        return R.layout.fragment_species_details;
    }

    @Override
    public void initEvent() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
        // Created with a null app id, then registered by the next line before any send.
        api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp("YOUR_WX_APP_ID");
        baseInitRecyclerview(speciesRecycler, null);
        adapterSpeciesGrass = new AdapterSpeciesGrass(R.layout.species_grass_item, getContext());
        speciesRecycler.setAdapter(adapterSpeciesGrass);
        adapterSpeciesGrass.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more_commodity_image_order: {//商品详情
                        Bundle bundle = new Bundle();
                        // The tapped article's good_id is passed on under the key "commodity_id".
                        bundle.putInt("commodity_id", adapterSpeciesGrass.getData().get(position).getGood_id());
                        IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle);
                        break;
                    }
                    case R.id.share: {//分享
                        share();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        showLoadingBar();
        // RequestSuccess compares the url with ==, so the same literal must be used there.
        mPresenter.OnGetRequest("api/plant_grass/articlesList", null, null, SpeciesGrassBean.class);
    }

    private void share() {
        // An empty token stops the share: a toast appears and the login screen opens instead.
        if (StringUtils.isEmpty(TOKEN)) {
            ToastUtil.showLongToast("请先登录");
            IntentUtil.overlay(getContext(), LoginActivity.class);
            return;
        }
        // 分享链接以本地保存的邀请码结尾
        final String shareLink = "https://admin.mall.example/vues/#/" + SPUtils.getInstance().getString("invitation_code");
        // The popup is built from share_pop before its entries are looked up, so this call must
        // come first.
        PopUtils.getInstance(getContext(), R.layout.share_pop, getActivity());
        PopUtils.findViewById(R.id.share_qq_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                // A default-type QQ share that carries only a title and the target link.
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "垂直健康领域 共享平台价值");
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareLink);
                // All four callbacks are empty, so the outcome of the QQ share is not reported.
                mTencent.shareToQQ(getActivity(), params, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                    }

                    @Override
                    public void onError(UiError uiError) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWarning(int i) {
                    }
                });
            }
        });
        PopUtils.findViewById(R.id.wx_personal_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wx_personal_share sends flag 0, a chat with a friend.
                wechatShare(0, shareLink);
            }
        });
        PopUtils.findViewById(R.id.wx_friends_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wx_friends_lay sends flag 1, which posts to the timeline.
                wechatShare(1, shareLink);
            }
        });
    }

    /**
     * @param flag 0 微信好友，1 朋友圈
     */
    private void wechatShare(int flag, String shareLink) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareLink;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "垂直健康领域 共享平台价值";
        // The app icon is decoded for the thumbnail on every call.
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each send its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any flag other than 0 goes to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    @Override
    public void RequestSuccess(Object response, String url) {
        // Only an article-list reply for this exact url string is handled.
        if (response instanceof SpeciesGrassBean && url == "api/plant_grass/articlesList") {
            SpeciesGrassBean speciesGrassBean = (SpeciesGrassBean) response;
            if (speciesGrassBean.getCode().equals("200")) {
                dimissLoadingBar();
                // The new list replaces whatever the adapter showed before.
                adapterSpeciesGrass.setNewData(speciesGrassBean.getData().getArticles_list());
            }
        }
    }

    @Override
    public void RequestError(String msg, String url) {
        dimissLoadingBar();
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void RequestErrorBean(Object bean, String url) {
        // Other objects are ignored, and the loading bar stays up.
        if (bean instanceof ErrorBean) {
            dimissLoadingBar();
            ToastUtil.showLongToast(((ErrorBean) bean).getMsg());
        }
    }
}
