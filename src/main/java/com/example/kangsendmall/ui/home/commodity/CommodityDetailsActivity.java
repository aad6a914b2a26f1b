/*
 * Shows one product loaded by the id passed in the intent, and lets the user buy it, add it to the
 * cart or share an invitation link. Every onResume sends the details request. RequestSuccess then
 * fills the banner, texts, HTML description and image list, and stores the product data in a field
 * that the purchase popup reads later. Buying first fetches the address list and opens the popup
 * only when an address exists; the cart path opens the popup at once. The popup's confirm button
 * either posts a cart request, whose answer also arrives in RequestSuccess, or opens the order
 * screen.
 */
package com.example.kangsendmall.ui.home.commodity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.AddressListBean;
import com.example.kangsendmall.bean.CommodityClassificationBean;
import com.example.kangsendmall.bean.CommodityDetailsBean;
import com.example.kangsendmall.bean.CommodityImageBean;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.custome_view.SpacesItemDecoration;
import com.example.kangsendmall.ui.adapter.AdapterCommodityClassification;
import com.example.kangsendmall.ui.adapter.AdapterCommodityImage;
import com.example.kangsendmall.ui.adapter.BannerCommodityImgViewHolder;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.ui.my.AddressListActivity;
import com.example.kangsendmall.ui.order.OrderHomeActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.GlideUtil;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.connect.share.QQShare;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商品详情
 */
public class CommodityDetailsActivity extends BaseActivity {
    @BindView(R.id.place_order_earn)
    TextView placeOrderEarn;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commodity_img)
    MZBannerView commodityImg;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_price)
    TextView commodityPrice;
    @BindView(R.id.buy_count)
    TextView buyCount;
    @BindView(R.id.estimate_earn)
    TextView estimateEarn;
    @BindView(R.id.commodity_image)
    RecyclerView commodityImage;
    @BindView(R.id.commodity_scroll)
    NestedScrollView commodityScroll;
    @BindView(R.id.share_commodity)
    ImageView shareCommodity;
    @BindView(R.id.additional_value)
    TextView additionalValue;
    @BindView(R.id.commodity_image_html)
    TextView commodityImageHtml;
    @BindView(R.id.pai_value)
    TextView paiValue;
    @BindView(R.id.earn_highest)
    TextView earnHighest;
    @BindView(R.id.share_earn)
    TextView shareEarn;
    /**
     * WeChat SDK handle, registered once in initView and used by both WeChat share methods.
     */
    private IWXAPI api;
    /**
     * commodityId comes from the "commodity_id" extra. isAddCar is 1 for the cart path and 0 for
     * buying; the popup's confirm listener reads it when clicked, not when the popup was built.
     */
    private int commodityId, isAddCar;
    private AdapterCommodityImage adapterCommodity;
    /**
     * Reused for every details response and cleared before refilling, so the adapter never shows
     * images from an earlier response.
     */
    private List<CommodityImageBean> imageBeanList;
    /**
     * Holds only the purchase popup, which a successful cart response dismisses.
     */
    private PopupWindow popupWindow;
    /**
     * Null until the first details response with code "200"; placeAnOrder and the order popup read
     * the product from here.
     */
    private CommodityDetailsBean.DataBean commodityDetailsBean;
    /**
     * -1 means no specification is chosen; otherwise it is the list position of the chosen one and
     * is sent as "format".
     */
    private int specificationsKey = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void presenter() {

    }

    //QQ分享
    private Tencent mTencent;

    @Override
    protected void initView() {
        // The QQ instance is created on each view setup and used only by shareToQZone.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        // Requires extras containing "commodity_id"; Bundle.getInt yields 0 when the key is
        // absent.
        commodityId = getIntent().getExtras().getInt("commodity_id");
        // The adapter is attached here but stays empty until the details response fills
        // imageBeanList.
        initCommodityImage();

        commodityScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("scrollX", "+" + scrollY);
                // Past 150 pixels of scroll the header switches to the second icon pair: scrollY
                // 151 shows back and share_s, and scrollY 150 keeps the detail-style icons.
                if (scrollY > 150) {
                    back.setImageResource(R.mipmap.back);
                    shareCommodity.setImageResource(R.mipmap.share_s);
                } else {
                    back.setImageResource(R.mipmap.back_details);
                    shareCommodity.setImageResource(R.mipmap.share_commodity);
                }
            }
        });
    }


    /**
     * Attaches the image adapter once; data arrives later through setNewData in RequestSuccess.
     */
    private void initCommodityImage() {
        initRecyclerview(commodityImage, false, null);
        imageBeanList = new ArrayList<>();
        adapterCommodity = new AdapterCommodityImage(R.layout.commodity_image_item);
        commodityImage.setAdapter(adapterCommodity);
    }

    @Override
    protected void initData() {

    }

    /**
     * Every action except back first checks TOKEN; when it is empty, a login toast shows and
     * LoginActivity opens instead.
     */
    @OnClick({R.id.back, R.id.customer_service, R.id.place_an_order_lay, R.id.share_commodity, R.id.share_bt, R.id.additional_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //返回
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.additional_purchase:
                // The mode is set before the token check, so it is already 1 if the user is sent
                // to log in.
                isAddCar = 1;
                if (StringUtils.isEmpty(TOKEN)) {
                    ToastUtil.showLongToast("请先登录");
                    IntentUtil.overlay(this, LoginActivity.class);
                    return;
                }
                // The cart path skips the address check and opens the popup with the stored
                // product directly.
                placeAnOrder(commodityDetailsBean);
                break;
            case R.id.place_an_order_lay:
                //下单
                isAddCar = 0;
                if (StringUtils.isEmpty(TOKEN)) {
                    ToastUtil.showLongToast("请先登录");
                    IntentUtil.overlay(this, LoginActivity.class);
                    return;
                }
                // The buy path does not open the popup here; RequestSuccess opens it once the
                // address list reports at least one address.
                requestAddressList();
                break;
            // With no break, this case falls through into share_commodity, so both buttons open
            // the same share popup.
            case R.id.share_bt:

            case R.id.share_commodity:
                //分享商品
                if (StringUtils.isEmpty(TOKEN)) {
                    ToastUtil.showLongToast("请先登录");
                    IntentUtil.overlay(this, LoginActivity.class);
                    return;
                }
                // The three lookups below set listeners on views of the share_pop layout just
                // opened.
                PopUtils.getInstance(this, R.layout.share_pop, this);

                //QQ 好友
                PopUtils.findViewById(R.id.share_qq_lay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is built when clicked from a fixed base plus the stored
                        // invitation code, so it reflects the code saved at that moment.
                        String shareLink = "https://admin.mall.example/vues/#/" + SPUtils.getInstance().getString("invitation_code");
                        shareToQZone(shareLink);
                    }
                });
                //微信 好友
                PopUtils.findViewById(R.id.wx_personal_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //想要分享的内容
                        String shareLink = "https://admin.mall.example/vues/#/" + SPUtils.getInstance().getString("invitation_code");
                        // Flag 0 sends the link to a WeChat chat session.
                        wechatShare(0, shareLink);
                    }
                });
                //朋友圈
                PopUtils.findViewById(R.id.wx_friends_lay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //想要分享的内容
                        String shareLink = "https://admin.mall.example/vues/#/" + SPUtils.getInstance().getString("invitation_code");
                        // Flag 1 sends the link to the WeChat timeline.
                        wechatShare(1, shareLink);
                    }
                });
                break;
            case R.id.customer_service:
                //客服
                if (StringUtils.isEmpty(TOKEN)) {
                    ToastUtil.showLongToast("请先登录");
                    IntentUtil.overlay(this, LoginActivity.class);
                    return;
                }
                // Customer service only shows a pending-integration toast.
                ToastUtil.showLongToast("待接入");
                break;

        }
    }

    /**
     * 下单
     */
    private void placeAnOrder(CommodityDetailsBean.DataBean commodityDetailsBean) {
        // Builds a fresh purchase popup on each call, reading views by id from the
        // pop_commodity_place_an_order layout.
        popupWindow = PopUtils.getInstance(this, R.layout.pop_commodity_place_an_order, this, true);
        ImageView imageView = PopUtils.findViewById(R.id.commodity_image);
        TextView shoppingStatus = PopUtils.findViewById(R.id.shopping_status);
        // Only the cart mode relabels the confirm button; in buy mode the layout's own text stays.
        if (isAddCar == 1) {
            shoppingStatus.setText("加入购物车");
        }
        TextView commodity_price = PopUtils.findViewById(R.id.commodity_price);
        TextView estimate_earn = PopUtils.findViewById(R.id.estimate_earn);
        List<String> photoPath = commodityDetailsBean.getImage_arr();
        // The first image becomes the popup thumbnail; a null or empty list leaves the view
        // unchanged.
        if (photoPath != null && photoPath.size() > 0) {
            GlideUtil.GlideImageDefault(photoPath.get(0), imageView);
        }
        ImageView add = PopUtils.findViewById(R.id.add);
        ImageView reduce = PopUtils.findViewById(R.id.reduce);
        TextView commodity_count = PopUtils.findViewById(R.id.commodity_count);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed back from the displayed text each click, and adding has no
                // upper bound.
                int count = Integer.parseInt(commodity_count.getText().toString());
                commodity_count.setText(""+(count+1));
            }
        });

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(commodity_count.getText().toString());
                // Reducing stops at zero: from 1 one tap shows 0, and a further tap leaves 0, so
                // the count never goes negative.
                if (count == 0){
                    return;
                }else {
                    commodity_count.setText(""+(count-1));
                }
            }
        });

        commodity_price.setText("￥ " + commodityDetailsBean.getPrice());
        estimate_earn.setText("预估赚取π值 " + StringUtils.convertDivision(commodityDetailsBean.getBuy_pi_value()));

        RecyclerView classification_recyclerview = PopUtils.findViewById(R.id.classification_recyclerview);
        initRecyclerview(classification_recyclerview, false, null);
        AdapterCommodityClassification adapterClassification = new AdapterCommodityClassification(R.layout.commodity_classification_item);
        List<CommodityClassificationBean> classificationBeans = new ArrayList<>();
        // One entry per specification string, none checked at first, and none chosen in an
        // earlier popup is kept.
        specificationsKey = -1;
        // One row per specification string; getFormat_arr must be non-null here.
        for (int i = 0; i < commodityDetailsBean.getFormat_arr().size(); i++) {
            CommodityClassificationBean commodityClassificationBean = new CommodityClassificationBean(commodityDetailsBean.getFormat_arr().get(i), false);
            classificationBeans.add(commodityClassificationBean);
        }
        adapterClassification.addData(classificationBeans);
        classification_recyclerview.addItemDecoration(new SpacesItemDecoration(10));
        classification_recyclerview.setAdapter(adapterClassification);
        adapterClassification.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: tapping position 2 of three rows leaves checks false, false, true
                // and specificationsKey 2, then refreshes the whole list.
                specificationsKey = position;
                classificationBeans.get(position).setChecked(true);
                for (int i = 0; i < classificationBeans.size(); i++) {
                    if (i != position) {
                        classificationBeans.get(i).setChecked(false);
                    }
                }
                adapterClassification.setNewData(classificationBeans);
                adapterClassification.notifyDataSetChanged();
            }
        });


        shoppingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local id shadows the field and comes from the product bean the popup was
                // built with.
                int commodityId = commodityDetailsBean.getId();
                // Both branches require a chosen specification and a count other than "0" before
                // acting.
                if (isAddCar == 1) {
                    //下单或者加入购物车
                    if (specificationsKey == -1) {
                        ToastUtil.showLongToast("请选择规格");
                        return;
                    }
                    String commodity_num = commodity_count.getText().toString();
                    if (commodity_num.equals("0")) {
                        ToastUtil.showLongToast("请选择商品数量");
                        return;
                    }
                    showLoadingBar();
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("token", TOKEN);
                    stringObjectMap.put("gid", commodityId);
                    stringObjectMap.put("format", specificationsKey);
                    stringObjectMap.put("counts", commodity_num);
                    // The answer returns to RequestSuccess as a MsgCodeBean under this same path;
                    // the count goes as the displayed string.
                    mPresenter.OnPostNewsRequest("api/order/cart_add", null, stringObjectMap, null, MsgCodeBean.class);
                } else {
                    if (specificationsKey == -1) {
                        ToastUtil.showLongToast("请选择规格");
                        return;
                    }
                    String commodity_num = commodity_count.getText().toString();
                    if (commodity_num.equals("0")) {
                        ToastUtil.showLongToast("请选择商品数量");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("commodity_ordinary", 1);//普通商品
                    bundle.putInt("gid", commodityId);
                    bundle.putInt("format", specificationsKey);
                    // The order screen gets the count as an int parsed from the text; the popup
                    // stays open.
                    bundle.putInt("counts", Integer.parseInt(commodity_num));
                    IntentUtil.overlay(CommodityDetailsActivity.this, OrderHomeActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 设置Banner
     */
    private void setBanner(List<String> paths) {
        // Each path becomes one banner page drawn by a BannerCommodityImgViewHolder.
        commodityImg.setPages(paths, new MZHolderCreator<BannerCommodityImgViewHolder>() {
            @Override
            public BannerCommodityImgViewHolder createViewHolder() {
                return new BannerCommodityImgViewHolder();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means returning from login, the address screen or the order
        // screen reloads and redraws the product.
        requestCommodityDetails();
    }

    @Override
    public void RequestSuccess(Object bean, String apiType) {
        // Responses are routed by bean type together with the request path used when the request
        // was sent. Only code "200" responses act; errors close the loading bar in RequestError and
        // RequestErrorBean.
        if ((bean instanceof AddressListBean) && (apiType == "api/users/shipping_address_list")) {
            AddressListBean addressListBean = (AddressListBean) bean;
            if (addressListBean.getCode().equals("200")) {
                dismissLoadingBar();
                // With no address, the user goes to the address screen and must tap buy again
                // afterwards; the popup opens only when the count is above zero.
                if (addressListBean.getData().getCount() == 0) {
                    //无地址
                    ToastUtil.showLongToast("请先填写收货地址");
                    IntentUtil.overlay(this, AddressListActivity.class);
                } else {
                    // Uses the stored product field, set by an earlier details response.
                    placeAnOrder(commodityDetailsBean);
                }
            }
        } else if ((bean instanceof CommodityDetailsBean) && (apiType == "api/good_show")) {
            CommodityDetailsBean commodityDetailsBean = (CommodityDetailsBean) bean;
            if (commodityDetailsBean.getCode().equals("200")) {
                dismissLoadingBar();
                // The extra value is hidden when null or exactly "0.00"; any other text is shown
                // as the int from convertDivision.
                if (commodityDetailsBean.getData().getExtra_pi_value() == null || commodityDetailsBean.getData().getExtra_pi_value().equals("0.00")) {
                    additionalValue.setVisibility(View.GONE);
                } else {
                    int paiValue = StringUtils.convertDivision(commodityDetailsBean.getData().getExtra_pi_value());
                    additionalValue.setText("π值" + paiValue);
                }
                // Stored before Html.fromHtml runs, because the description read next comes from
                // this field.
                this.commodityDetailsBean = commodityDetailsBean.getData();
                //加载HTML
                commodityImageHtml.setText(Html.fromHtml(this.commodityDetailsBean.getDesc(), Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // getDrawable must return at once and the main thread may not open network
                        // streams. So the download runs on its own thread and this image's own
                        // drawable is returned immediately, showing the placeholder until the
                        // handler fires.
                        LevelListDrawable drawable = new LevelListDrawable();
                        drawable.addLevel(0, 0, getResources().getDrawable(R.drawable.error));
                        // The placeholder shows at 200 by 200 pixels until the handler replaces
                        // the bounds.
                        drawable.setBounds(0, 0, 200, 200);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // try-with-resources closes the stream; on any exception only the
                                // stack trace is printed and the placeholder stays.
                                try (InputStream iStream = new URL(source).openStream()) {
                                    Bitmap bitmap = BitmapFactory.decodeStream(iStream); // 从流中读取图片资源
                                    Message msg = handler.obtainMessage();
                                    msg.what = 1123;
                                    // Sending the drawable with the bitmap lets the handler update
                                    // the right drawable when several images download at once.
                                    msg.obj = Pair.create(drawable, bitmap);
                                    handler.sendMessage(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        return drawable;
                    }
                }, null));
                // paiValue here is the TextView field; the int of the same name above exists only
                // inside that else block.
                paiValue.setText("" + StringUtils.convertDivision(commodityDetailsBean.getData().getBuy_pi_value()));
                commodityName.setText(this.commodityDetailsBean.getName());
                commodityPrice.setText("￥ " + this.commodityDetailsBean.getPrice());
                buyCount.setText(this.commodityDetailsBean.getBuy_count() + "人已购");
                estimateEarn.setText("预估赚取π值 " + StringUtils.convertDivision(this.commodityDetailsBean.getBuy_pi_value()));
                setBanner(this.commodityDetailsBean.getImage_arr());
                shareEarn.setText("预估赚π值" + this.commodityDetailsBean.getShare_pi_value());
                placeOrderEarn.setText("预估赚π值" + this.commodityDetailsBean.getBuy_pi_value());
                // 每次刷新详情时重建图片列表，避免重复
                imageBeanList.clear();
                for (int i = 0; i < this.commodityDetailsBean.getImage_arr().size(); i++) {
                    String imagePath = this.commodityDetailsBean.getImage_arr().get(i);
                    CommodityImageBean commodityImageBean = new CommodityImageBean(imagePath);
                    imageBeanList.add(commodityImageBean);
                }
                // The same list instance is handed over and the whole list redrawn.
                adapterCommodity.setNewData(imageBeanList);
                adapterCommodity.notifyDataSetChanged();
            }
        } else if ((bean instanceof MsgCodeBean) && (apiType == "api/order/cart_add")) {
            MsgCodeBean msgCodeBean = (MsgCodeBean) bean;
            if (msgCodeBean.getCode().equals("200")) {
                dismissLoadingBar();
                // Other screens subscribed on the default EventBus receive "refresh_shop_car" to
                // reload the cart; the popup from placeAnOrder is then closed.
                EventBus.getDefault().post(new EventUtil("refresh_shop_car"));
                ToastUtil.showLongToast("添加成功");
                popupWindow.dismiss();
            }
        }
    }


    @Override
    public void RequestError(String msg, String apiType) {
        // Any failed request shows its message and closes the loading bar.
        ToastUtil.showLongToast(msg);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object bean, String apiType) {
        // Only ErrorBean payloads are handled; other types leave the loading bar showing.
        if (bean instanceof ErrorBean) {
            dismissLoadingBar();
            ToastUtil.showLongToast(((ErrorBean) bean).getMsg());
        }
    }

    /**
     * ----------------------------------网络请求----------------------------------
     */

    /**
     * 商品详情
     */
    private void requestCommodityDetails() {
        // The loading bar closes when a code "200" details response arrives or through the error
        // callbacks.
        showLoadingBar();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", commodityId);
        mPresenter.OnGetRequest("api/good_show", null, stringObjectMap, CommodityDetailsBean.class);
    }


    /**
     * 分享到微信  分享到朋友圈
     *
     * @param flag  // 0分享到微信好友，1分享到微信朋友圈
     * @param bmp
     */
    private void wxShare(int flag, Bitmap bmp) {
        // Shares a bitmap as a WeChat image. The 120 by 120 thumbnail is scaled before the source
        // is recycled, because scaling needs the pixels; after the call the caller's bitmap cannot
        // be drawn.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 120, 120, true);
        bmp.recycle();
        // The thumbnail is encoded to PNG bytes and recycled inside bmpToByteArray.
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "img" followed by the current time in milliseconds.
        req.transaction = buildTransaction("img");//transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * Shares the link as a WeChat web page with a fixed title, empty description and the app icon
     * as thumbnail.
     */
    private void wechatShare(int flag, String shareLink) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareLink;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "垂直健康领域 共享平台价值";
        msg.description = "";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Here the transaction is just the current millisecond count, with no type prefix.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    //bitmap转byte数组
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Encodes the whole bitmap as PNG; when needRecycle is true the source is freed after
        // encoding, so callers must not use it again.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // The bytes were already copied by toByteArray; closing a ByteArrayOutputStream has no
            // effect on them.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 收货地址
     */
    private void requestAddressList() {
        // page and limit are the base class values; the response is used only for its address
        // count.
        showLoadingBar();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", TOKEN);
        stringObjectMap.put("page", page);
        stringObjectMap.put("limit", limit);
        mPresenter.OnGetRequest("api/users/shipping_address_list", null, stringObjectMap, AddressListBean.class);
    }

    private String buildTransaction(final String type) {
        // A null type gives only the millisecond count; otherwise the type is prefixed, as in
        // "img" plus milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享到QQ
     */
    public void shareToQZone(String shareLink) {
        // Sends a default QQ share with a fixed title, empty summary and the invitation link as
        // target.
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "垂直健康领域 共享平台价值");
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareLink);
        params.putInt(QQShare.SHARE_TO_QQ_IMAGE_URL, R.mipmap.app_icon);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "测试应用222222");

        // All listener callbacks are empty, so the share result is never shown to the user.
        mTencent.shareToQQ(this, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                //分享成功
            }

            @Override
            public void onError(UiError uiError) {
                //分享失败
            }

            @Override
            public void onCancel() {
                //分享取消
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    /**
     * The Html image getter above downloads each image on a worker thread and posts it here with
     * that image's drawable as message 1123. This handler swaps the drawable to the downloaded
     * image on the main thread.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings({"deprecation", "unchecked"})
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1123) {
                // The screen width is read for each message and becomes the drawable's width.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;

                Pair<LevelListDrawable, Bitmap> loaded = (Pair<LevelListDrawable, Bitmap>) msg.obj;
                LevelListDrawable drawable = loaded.first;
                Bitmap bitmap = loaded.second;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(null, bitmap);
                drawable.addLevel(1, 1, bitmapDrawable);
                // Only the width is changed to the screen's: a 600 by 400 bitmap on a
                // 1080-pixel-wide screen gets bounds 1080 by 400.
                drawable.setBounds(0, 0, screenWidth, bitmap.getHeight());
                // Level 0 holds the placeholder added by the image getter and level 1 holds the
                // downloaded bitmap, so this switches the visible image.
                drawable.setLevel(1);
                // 重新设置文本以刷新已加载的图片
                if (commodityImageHtml != null) {
                    CharSequence t = commodityImageHtml.getText();
                    if (t != null) {
                        if (!t.equals("")) {
                            // Setting the same text again makes the TextView lay out the spans
                            // with the new bounds; empty text is skipped.
                            commodityImageHtml.setText(t);
                            commodityImageHtml.invalidate();
                        }
                    }
                }
            }
        }
    };
}
