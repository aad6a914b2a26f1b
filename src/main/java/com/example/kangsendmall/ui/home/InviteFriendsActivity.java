/*
 * Shows an invite screen with a paging banner of three poster cards that carry the stored
 * invitation code, and lets the user share a link or a snapshot of the banner. initView creates
 * the QQ and WeChat SDK handles and fills the banner. onViewClicked opens a share popup and wires
 * its buttons. Link buttons build a URL from the invitation code and pass it to wechatShare or
 * shareToQZone. Poster buttons capture the banner as a bitmap and either save it to the gallery or
 * hand it to wxShare. RequestErrorBean turns a failed request into either a forced logout or a
 * toast.
 */
package com.example.kangsendmall.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.InviteFriendsBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class InviteFriendsActivity extends BaseActivity {

    /**
     * Filled by InviteFriendsActivity_ViewBinding when the bindings are made, and set back to null
     * by its unbind.
     */
    @BindView(R.id.mzbannerview)
    MZBannerView mzBannerView;
    @BindView(R.id.center)
    ImageView center;

    /**
     * Banner pages, filled once in initView; the three entries share one invitation code and QR
     * drawable and differ only in their background image.
     */
    private List<InviteFriendsBean> list = new ArrayList<>();
    /**
     * WeChat handle, created and registered in initView; wechatShare and wxShare call it directly,
     * so sharing works only after initView has run.
     */
    private IWXAPI api;
    /**
     * QQ handle created in initView and used only by shareToQZone.
     */
    private Tencent mTencent;
    private File file;

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initView() {
        // Both SDK handles are set up before the banner so that they exist by the time any share
        // button can be tapped.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The code is read from SPUtils once, when the screen is built, so a code stored later
        // shows only after the screen is recreated; the share-link buttons instead read it again
        // on every tap.
        list.add(new InviteFriendsBean(SPUtils.getInstance().getString("invitation_code"),R.mipmap.first_banner, R.drawable.qr_code));
        list.add(new InviteFriendsBean(SPUtils.getInstance().getString("invitation_code"),R.mipmap.second_banner, R.drawable.qr_code));
        list.add(new InviteFriendsBean(SPUtils.getInstance().getString("invitation_code"),R.mipmap.third_banner, R.drawable.qr_code));
        // The creator returns a new BannerViewHolder on each call, so each page keeps its own
        // cached views.
        mzBannerView.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void presenter() {

    }

    @Override
    public void RequestSuccess(Object o, String key) {

    }

    @Override
    public void RequestError(String message, String key) {

    }

    @Override
    public void RequestErrorBean(Object bean, String key) {
        // Only ErrorBean instances are handled; any other object passed here is ignored.
        if (bean instanceof ErrorBean) {
            ErrorBean error = (ErrorBean) bean;
            // Code "4011" clears the stored user_token, closes every activity tracked by
            // AppManager and opens LoginActivity; any other code only hides the loading bar and
            // shows the server message in a toast.
            if (error.getCode().equals("4011")) {
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(InviteFriendsActivity.this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(error.getMsg());
            }
        }
    }

    /**
     * Static, so it holds no reference to the activity; createView must run before onBind, because
     * onBind writes into the views that createView caches.
     */
    public static class BannerViewHolder implements MZViewHolder<InviteFriendsBean> {

        private ImageView mImageView;
        private TextView invitationCode;
        private ImageView qrCode;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.share_banner_item, null);
            mImageView = view.findViewById(R.id.banner_img);
            invitationCode = view.findViewById(R.id.invitation_code);
            qrCode = view.findViewById(R.id.qr_code);
            return view;
        }

        @Override
        public void onBind(Context context, int position, InviteFriendsBean data) {
            // 数据绑定
            mImageView.setImageResource(data.getDrawble());
            invitationCode.setText("邀请码：" + data.getInviteCode());
            qrCode.setImageResource(data.getQrCode());
        }
    }

    /**
     * One handler serves three views; each popup case first builds its popup through
     * PopUtils.getInstance and then looks up the buttons with PopUtils.findViewById, so each
     * lookup depends on the popup created just before it.
     */
    @OnClick({R.id.share_link_lay, R.id.back, R.id.share_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.share_link_lay:
                // In share_pop each of the three buttons builds the same link from the invitation
                // code at tap time and differs only in where it sends it.
                PopUtils.getInstance(this, R.layout.share_pop, this);
                View sharQQ = PopUtils.findViewById(R.id.share_qq_lay);
                sharQQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "https://admin.mall.example/vues/#/" + SPUtils.getInstance().getString("invitation_code");
                        shareToQZone(url);
                    }
                });
                View sharWX = PopUtils.findViewById(R.id.wx_personal_share);
                sharWX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "https://admin.mall.example/vues/#/" + SPUtils.getInstance().getString("invitation_code");
                        // Flag 0 sends the link to a WeChat chat, while flag 1 on the next button
                        // sends it to moments, as chosen in wechatShare.
                        wechatShare(0, url);
                    }
                });
                View shareFriends = PopUtils.findViewById(R.id.wx_friends_lay);
                shareFriends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "https://admin.mall.example/vues/#/" + SPUtils.getInstance().getString("invitation_code");
                        wechatShare(1, url);
                    }
                });
                break;
            case R.id.share_poster:
                // share_friends_pop reuses the ids wx_personal_share and wx_friends_lay but gives
                // them different jobs: the first saves the banner snapshot to the gallery, and the
                // second posts it as an image to moments.
                PopUtils.getInstance(this, R.layout.share_friends_pop, this);
                View personal = PopUtils.findViewById(R.id.wx_personal_share);
                personal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The snapshot shows the banner as it is currently drawn, so it holds
                        // whichever page is on screen.
                        Bitmap bitmap = createBitmap(mzBannerView);
                        ToastUtil.showLongToast("保存成功");
                        // insertImage writes the bitmap into the device's shared image store
                        // through the content resolver.
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");
                    }
                });
                View friends = PopUtils.findViewById(R.id.wx_friends_lay);
                friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap = createBitmap(mzBannerView);
                        wxShare(1, bitmap);
                    }
                });
                break;
            default:
                break;
        }
    }

    // 获取Bitmap
    private Bitmap createBitmap(View v) {
        // Returns a copy of the view's drawing cache, which the caller may recycle.
        v.buildDrawingCache();
        return Bitmap.createBitmap(v.getDrawingCache());
    }


    /**
     * 分享网页到微信
     *
     * @param flag       0 为好友，其他为朋友圈
     * @param webpageUrl 网页地址
     */
    private void wechatShare(int flag, String webpageUrl) {
        // Builds a web-page message with a fixed title, an empty description and the app icon as
        // its thumbnail; the transaction id is the current time in milliseconds.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "垂直健康领域 共享平台价值";
        msg.description = "";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any flag other than 0 goes to the timeline, so 1 and, for example, 5 behave the same.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    /**
     * Sends a bitmap as an image message whose thumbnail is a 120×120 scaled copy, converted to
     * PNG bytes by bmpToByteArray.
     */
    private void wxShare(int flag, Bitmap bmp) {
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled before bmp is recycled, because createScaledBitmap reads bmp's
        // pixels; bmpToByteArray then recycles the thumbnail itself.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The id is the prefix followed by the current milliseconds, for example "img" plus 12345
        // gives "img12345".
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect; recycling happens only after compress,
     * because compress still reads the pixels.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are taken before close, and ByteArrayOutputStream.close has no effect, so the
        // catch only logs.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count; otherwise the type is used as the prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 分享到QQ
     *
     * @param webpageUrl 网页地址
     */
    public void shareToQZone(String webpageUrl) {
        // Packs the title, the empty summary, the link and the app icon resource into a Bundle for
        // Tencent.shareToQQ.
        final Bundle param = new Bundle();
        param.putInt("req_type", 1);
        param.putString("title", "垂直健康领域 共享平台价值");
        param.putString("summary", "");
        param.putString("targetUrl", webpageUrl);
        param.putInt("imageUrl", R.mipmap.app_icon);
        param.putString("appName", "测试应用222222");
        // Every listener method is empty, so completion, error, cancel and warning all pass
        // without feedback to the user.
        mTencent.shareToQQ(this, param, new IUiListener() {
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

}
