/*
 * Drives the mall's home screen: a banner carousel, five advertisement slots, two horizontal
 * product rows, a two-column grid of suggested products, a message icon and a red envelope button.
 * Loading is a chain of GET requests sent through mPresenter, and each successful reply handled in
 * RequestSuccess fills its part of the screen and then sends the next request: unread count (only
 * with a token), banners, advertisements, the daily list, the preferred list, the suggested list
 * and, with a token, the red envelope status. Reply lists are kept in fields so click handlers can
 * map a tapped position back to its item, and isDay tells apart the two replies that share one
 * product-list URL.
 */
package com.example.kangsendmall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseLazyLoadFragment;
import com.example.kangsendmall.bean.AdvertisementBean;
import com.example.kangsendmall.bean.CommodityListBean;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.GuesslikeBean;
import com.example.kangsendmall.bean.HomeBannerBean;
import com.example.kangsendmall.bean.HomeMessageCountBean;
import com.example.kangsendmall.bean.ReceiveWalletBean;
import com.example.kangsendmall.bean.WalletStatusBean;
import com.example.kangsendmall.custome_view.CircleViewUtils;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.custome_view.RadiuImageView;
import com.example.kangsendmall.custome_view.SpacesItemDecoration;
import com.example.kangsendmall.ui.TestAcitivity;
import com.example.kangsendmall.ui.adapter.AdapterGoodsThing;
import com.example.kangsendmall.ui.adapter.AdapterGuessLikeThing;
import com.example.kangsendmall.ui.adapter.AdapterHomeBtmGoodsThing;
import com.example.kangsendmall.ui.adapter.BannerViewHolder;
import com.example.kangsendmall.ui.home.InviteFriendsActivity;
import com.example.kangsendmall.ui.home.commodity.CommodityDetailsActivity;
import com.example.kangsendmall.ui.home.commodity.CommoditySearchListActivity;
import com.example.kangsendmall.ui.home.message.MyMessageActivity;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.ui.my.KangActivity;
import com.example.kangsendmall.ui.my.SignInActivity;
import com.example.kangsendmall.util.GlideUtil;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeFragment extends BaseLazyLoadFragment {
    /**
     * Carousel filled from the banner reply; its page order matches dataBeanList.
     */
    MZBannerView bannerView;
    @BindView(R.id.first_advertisement)
    RadiuImageView firstAdvertisement;
    @BindView(R.id.second_advertisement)
    RadiuImageView secondAdvertisement;
    @BindView(R.id.third_advertisement)
    RadiuImageView thirdAdvertisement;
    @BindView(R.id.four_advertisement)
    RadiuImageView fourAdvertisement;
    @BindView(R.id.five_advertisement)
    ImageView fiveAdvertisement;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.grab_red_envelope)
    ImageView grabRedEnvelope;
    @BindView(R.id.every_day_goods_thing_recyclerview)
    RecyclerView everyDayGoodsThingRecyclerview;
    @BindView(R.id.optimization_recyclerview)
    RecyclerView optimizationRecyclerview;
    @BindView(R.id.like_recyclerview)
    RecyclerView likeRecyclerview;
    /**
     * Banner items from the last banner reply; a page position indexes this list.
     */
    private List<HomeBannerBean.DataBean> dataBeanList;
    /**
     * Advertisement items in slot order: item 0 belongs to the first slot, item 4 to the fifth.
     */
    private List<AdvertisementBean.DataBean> beanAdvertisementList;
    /**
     * Daily product list, the same list shown by adapterGoodsThing, so row positions index it.
     */
    private List<CommodityListBean.DataBean.GoodListBean> dayGoodsList;
    private List<CommodityListBean.DataBean.GoodListBean> optimizationGoodsList;
    private List<GuesslikeBean.DataBean.GoodListBean> likeGoodsList;
    private AdapterGoodsThing adapterGoodsThing;
    private AdapterGuessLikeThing adapterGuessLike;
    private AdapterHomeBtmGoodsThing adapterHomeBtmGoodsThing;
    /**
     * The is_lq value from the status reply, also set to 1 when the opened-envelope popup is
     * closed; 1 makes the button show the collected popup instead of the grab popup.
     */
    private int redWalletStatus;
    /**
     * Amount shown in the collected popup, taken from the status reply or, after grabbing, from
     * total_hd of the receive reply.
     */
    private String redMoney;
    private Bundle bundle;
    private Bundle bundle1;
    /**
     * False while the daily list reply is awaited and true while the preferred list reply is
     * awaited; both arrive from api/good_list, so this flag alone decides which row a reply fills.
     */
    private boolean isDay;
    /**
     * Grab popup kept so a successful receive reply can close it.
     */
    private PopupWindow robRedPop;

    @Override
    public int initLayout() {
        // Logs each call under a fixed tag and returns the layout that the bound views come from.
        Log.e("执行次数", "执行次数initLayout");
        return R.layout.fragment_home;
    }

    @Override
    public void onLazyLoad() {
        // Starts the request chain that RequestSuccess continues. The loading bar shown there is
        // dismissed only at the end of the chain, on an error response or on a failed request.
        requestMZbannerViewData();
    }

    @Override
    public void initEvent() {
        // Binds the product rows before the banner listener, so the adapters exist before any
        // reply can reach RequestSuccess.
        Log.e("执行次数", "执行次数initEvent");
        initRecyclerDayAndExcellent();
        // Only the first three banner pages respond; later positions fall through the switch. The
        // banners take the listener set when they are loaded: this one at the first load, the one
        // set with the banner reply at a reload.
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                switch (position) {
                    case 0:
                        setBannerClick(dataBeanList.get(0));
                        break;
                    case 1:
                        setBannerClick(dataBeanList.get(1));
                        break;
                    case 2:
                        setBannerClick(dataBeanList.get(2));
                        break;
                }

            }
        });

    }

    @OnClick({R.id.kang_pai, R.id.invitation_personal, R.id.more_lay, R.id.grab_red_envelope, R.id.message, R.id.first_advertisement, R.id.second_advertisement, R.id.third_advertisement, R.id.four_advertisement, R.id.five_advertisement,
            R.id.task_center, R.id.optimization, R.id.crazy_subsidies, R.id.new_personal_special_zone, R.id.search})
    public void onViewClicked(View view) {
        // Entries that need an account check TOKEN first and open the login screen when it is
        // empty; search list entries pass a type: 0 search box, 1 daily-goods preferred, 2
        // newcomer zone, 3 crazy subsidies.
        switch (view.getId()) {
            case R.id.task_center://任务中心
                // An empty TOKEN means no signed-in user, so login opens instead of the task
                // center.
                if (StringUtils.isEmpty(TOKEN)) {
                    IntentUtil.overlay(getContext(), LoginActivity.class);
                    return;
                }
                IntentUtil.overlay(getContext(), SignInActivity.class);
                break;
            case R.id.kang_pai://抗器
                if (StringUtils.isEmpty(TOKEN)) {
                    IntentUtil.overlay(getContext(), LoginActivity.class);
                    return;
                }
                IntentUtil.overlay(getContext(), KangActivity.class);
                break;
            case R.id.crazy_subsidies://疯狂补贴
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 3);
                IntentUtil.overlay(getContext(), CommoditySearchListActivity.class, bundle1);
                break;
            case R.id.optimization://日用品优选
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                IntentUtil.overlay(getContext(), CommoditySearchListActivity.class, bundle2);
                break;
            case R.id.new_personal_special_zone://新人专区
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 2);
                IntentUtil.overlay(getContext(), CommoditySearchListActivity.class, bundle3);
                break;
            case R.id.search://搜索框
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 0);
                IntentUtil.overlay(getContext(), CommoditySearchListActivity.class, bundle4);
                break;
            // Uses the bundle field rather than a local, and passes type 1 to TestAcitivity.
            case R.id.more_lay://每日拼广场型号
                bundle = new Bundle();
                bundle.putInt("type", 1);
                IntentUtil.overlay(getContext(), TestAcitivity.class, bundle);
                break;
            // With a token, the envelope state decides the popup: redWalletStatus 1 shows the
            // collected popup with redMoney, any other value shows the grab popup.
            case R.id.grab_red_envelope://抢红包按钮
                if (StringUtils.isEmpty(TOKEN)) {
                    ToastUtil.showLongToast("请先登录");
                    IntentUtil.overlay(getContext(), LoginActivity.class);
                } else {
                    if (redWalletStatus == 1) {
                        // Only the collected popup's money text is filled; the popup from PopUtils
                        // is not kept, as nothing here closes it.
                        PopUtils.getInstance(getContext(), R.layout.pop_collected_red, getActivity());
                        TextView money = PopUtils.findViewById(R.id.money);
                        money.setText(redMoney);

                    } else {
                        //抢红包
                        robRedPop = PopUtils.getInstance(getContext(), R.layout.pop_red_envelopes, getActivity());
                        View red_envelopes = PopUtils.findViewById(R.id.red_envelopes);
                        red_envelopes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bar shown here is dismissed by the receive reply, by an
                                // error bean for that URL, or by RequestError.
                                showLoadingBar();
                                Map<String, Object> params = new HashMap<>();
                                params.put("token", TOKEN);
                                mPresenter.OnGetRequest("api/users/receive_re", null, params, ReceiveWalletBean.class);
                            }
                        });
                    }
                }
                break;
            case R.id.message://消息
                if (StringUtils.isEmpty(TOKEN)) {
                    ToastUtil.showLongToast("请先登录");
                    IntentUtil.overlay(getContext(), LoginActivity.class);
                } else {
                    IntentUtil.overlay(getContext(), MyMessageActivity.class);
                }
                break;
            // Invitation needs a token and a stored invitation_code; with a token but no code,
            // only a toast is shown.
            case R.id.invitation_personal:
                if (StringUtils.isEmpty(TOKEN)) {
                    IntentUtil.overlay(getContext(), LoginActivity.class);
                    return;
                }
                String invitationCode = SPUtils.getInstance().getString("invitation_code");
                if (StringUtils.isEmpty(invitationCode)) {
                    ToastUtil.showLongToast("请点击我的页面是否存在邀请码!");
                } else {
                    IntentUtil.overlay(getContext(), InviteFriendsActivity.class);
                }
                break;
            // Each slot passes its 1-based number; advertisementLogic turns it into a list index.
            case R.id.first_advertisement:
                advertisementLogic(beanAdvertisementList, 1);
                break;
            case R.id.second_advertisement:
                advertisementLogic(beanAdvertisementList, 2);
                break;
            case R.id.third_advertisement:
                advertisementLogic(beanAdvertisementList, 3);
                break;
            case R.id.four_advertisement:
                advertisementLogic(beanAdvertisementList, 4);
                break;
            case R.id.five_advertisement:
                advertisementLogic(beanAdvertisementList, 5);
                break;
        }
    }

    /**
     * With no token the unread-count step is skipped and the chain starts directly at the banners.
     */
    private void requestMZbannerViewData() {
        Log.e("onLazyLoad", "onLazyLoad");
        showLoadingBar();
        Map<String, Object> params = new HashMap<>();
        params.put("token", TOKEN);
        if (StringUtils.isEmpty(TOKEN)) {
            // Sends the banner request with the token map even when TOKEN is empty.
            mPresenter.OnGetRequest("api/banner_list", null, params, HomeBannerBean.class);
        } else {
            mPresenter.OnGetRequest("api/news_unread_count", null, params, HomeMessageCountBean.class);
        }
    }

    @Override
    public void RequestSuccess(Object data, String url) {
        // Each branch checks both the reply class and the URL it came from, so a reply of the
        // right type from another URL falls through.
        if (data instanceof HomeMessageCountBean && url == "api/news_unread_count") {
            HomeMessageCountBean bean = (HomeMessageCountBean) data;
            // Any code other than "200" ends the chain here without dismissing the loading bar.
            if (bean.getCode().equals("200")) {
                // A count above zero shows the red dot on the message icon; zero removes it, so
                // the dot follows each refresh.
                if (bean.getData().getCount() > 0) {
                    CircleViewUtils.setPoint(message, getContext(), true);
                } else {
                    CircleViewUtils.setPoint(message, getContext(), false);
                }
                // Next step, banners; this request sends no parameters.
                mPresenter.OnGetRequest("api/banner_list", null, null, HomeBannerBean.class);
            }
        } else if (data instanceof HomeBannerBean && url == "api/banner_list") {
            HomeBannerBean bean = (HomeBannerBean) data;
            if (bean.getCode().equals("200")) {
                // Stored so both banner click listeners can look items up by page position.
                dataBeanList = bean.getData();
                List<String> listimages = new ArrayList<>();
                // Image URLs are copied in list order, so page n shows the image of item n; an
                // empty list gives the carousel no pages.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    listimages.add(dataBeanList.get(i).getImage());
                }
                bannerView.setPages(listimages, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        // Indexes dataBeanList directly by page position, so every banner page
                        // opens its own item.
                        setBannerClick(dataBeanList.get(position));
                    }
                });
                bannerView.start();
                // Next step, the advertisement slots.
                mPresenter.OnGetRequest("api/adv_list", null, null, AdvertisementBean.class);
            }
        } else if (data instanceof AdvertisementBean && url == "api/adv_list") {
            AdvertisementBean bean = (AdvertisementBean) data;
            if (bean.getCode().equals("200")) {
                // Kept for advertisementLogic, which reads it when a slot is tapped.
                beanAdvertisementList = bean.getData();
                setAdvertisement(beanAdvertisementList);
                //每日新品
                Map<String, Object> params = new HashMap<>();
                // is_rec 1 with type 0 asks for the daily row; page and limit are passed through
                // as they stand.
                params.put("is_rec", 1);
                params.put("type", 0);
                params.put("keyword", "");
                params.put("page", page);
                params.put("limit", limit);
                mPresenter.OnGetRequest("api/good_list", null, params, CommodityListBean.class);
            }
        } else if (data instanceof CommodityListBean && url == "api/good_list" && isDay == false) {
            CommodityListBean bean = (CommodityListBean) data;
            if (bean.getCode().equals("200")) {
                dayGoodsList = bean.getData().getGood_list();
                adapterGoodsThing.setNewData(dayGoodsList);
                adapterGoodsThing.notifyDataSetChanged();
                // Set before the second good_list request goes out, so its reply reaches the
                // preferred-row branch.
                isDay = true;
                //如果接口调用成功则开始调用第二个接口，优选新品
                Map<String, Object> params = new HashMap<>();
                params.put("is_rec", 1);
                // Same query as the daily row except type 1, which fills the preferred row.
                params.put("type", 1);
                params.put("keyword", "");
                params.put("page", page);
                params.put("limit", limit);
                mPresenter.OnGetRequest("api/good_list", null, params, CommodityListBean.class);
            }
        } else if (data instanceof CommodityListBean && url == "api/good_list" && isDay == true) {
            CommodityListBean bean = (CommodityListBean) data;
            if (bean.getCode().equals("200")) {
                optimizationGoodsList = bean.getData().getGood_list();
                adapterHomeBtmGoodsThing.setNewData(optimizationGoodsList);
                adapterHomeBtmGoodsThing.notifyDataSetChanged();
                // Next step, the suggested grid.
                mPresenter.OnGetRequest("api/also_like", null, null, GuesslikeBean.class);
                // Reset so the next load's first good_list reply fills the daily row again; a
                // non-200 reply here leaves isDay true.
                isDay = false;
            }
        } else if (data instanceof GuesslikeBean && url == "api/also_like") {
            GuesslikeBean bean = (GuesslikeBean) data;
            if (bean.getCode().equals("200")) {
                likeGoodsList = bean.getData().getGood_list();
                // The list is kept in likeGoodsList, which the grid click listener indexes by
                // position.
                adapterGuessLike.setNewData(likeGoodsList);
                Map<String, Object> params = new HashMap<>();
                params.put("token", TOKEN);
                // Without a token the envelope status is not asked for and the chain ends here.
                if (!StringUtils.isEmpty(TOKEN)) {
                    mPresenter.OnGetRequest("api/users/isReceiveStatus", null, params, WalletStatusBean.class);
                } else {
                    dimissLoadingBar();
                }
            }
        } else if (data instanceof WalletStatusBean && url == "api/users/isReceiveStatus") {
            WalletStatusBean bean = (WalletStatusBean) data;
            if (bean.getCode().equals("200")) {
                // is_lq 1 means the envelope is already taken: the collected icon is shown, and
                // the button later opens the collected popup with this money.
                redWalletStatus = bean.getData().getIs_lq();
                redMoney = bean.getData().getMoney();
                if (bean.getData().getIs_lq() == 1) {
                    grabRedEnvelope.setImageResource(R.mipmap.collected);
                } else {
                    grabRedEnvelope.setImageResource(R.mipmap.grab_red_envelope);
                }
                // Normal end of the chain for a signed-in user.
                dimissLoadingBar();
            }

        } else if (data instanceof ReceiveWalletBean && url == "api/users/receive_re") {
            ReceiveWalletBean bean = (ReceiveWalletBean) data;
            if (bean.getCode().equals("200")) {
                // The grab popup was opened from the button handler before this request was sent.
                robRedPop.dismiss();
                grabRedEnvelope.setImageResource(R.mipmap.collected);
                // Stores the received amount so a later tap on the button shows it in the
                // collected popup.
                redMoney = bean.getData().getTotal_hd();
                dimissLoadingBar();
                // Shows the amount in a new popup; redWalletStatus turns 1 only when its i_know
                // button is tapped.
                final PopupWindow luckyValuePop = PopUtils.getInstance(getContext(), R.layout.pop_open_red, getActivity());
                TextView money = PopUtils.findViewById(R.id.money);
                money.setText(bean.getData().getTotal_hd());
                ImageView iKnow = PopUtils.findViewById(R.id.i_know);
                iKnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redWalletStatus = 1;
                        luckyValuePop.dismiss();
                    }
                });
            }


        }
    }

    @Override
    public void RequestError(String data, String url) {
        // Handles requests that failed without a reply bean: the message is shown and the chain
        // stops.
        ToastUtil.showLongToast(data);
        // the next load of the chain starts again at the daily list
        isDay = false;
        dimissLoadingBar();
    }

    /**
     * Banner key words: good_show opens the product whose id is parsed from parat, good_list opens
     * the search list with type 0, any other key word does nothing.
     */
    private void setBannerClick(HomeBannerBean.DataBean dataBean) {
        if (dataBean.getKey_word().equals("good_show")) {
            Bundle bundle = new Bundle();
            // parat must hold a whole number, since Integer.parseInt throws NumberFormatException
            // otherwise.
            bundle.putInt("commodity_id", Integer.parseInt(dataBean.getParat()));
            IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle);
        } else if (dataBean.getKey_word().equals("good_list")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            IntentUtil.overlay(getContext(), CommoditySearchListActivity.class, bundle);
        }
    }

    @Override
    public void RequestErrorBean(Object data, String url) {
        // An error on grabbing the envelope only closes the loading bar and shows the message.
        if (url == "api/users/receive_re" && data instanceof ErrorBean) {
            dimissLoadingBar();
            ToastUtil.showLongToast(((ErrorBean) data).getMsg());
        } else if (data instanceof ErrorBean) {
            ErrorBean bean = (ErrorBean) data;
            // Code "4011" clears TOKEN and restarts the chain at the banners with map, keeping the
            // loading bar shown; later steps then skip the envelope status request because TOKEN
            // is empty.
            if (bean.getCode().equals("4011")) {
                TOKEN = "";
                ToastUtil.showLongToast(bean.getMsg());
                mPresenter.OnGetRequest("api/banner_list", null, map, HomeBannerBean.class);
            } else {
                dimissLoadingBar();
                ToastUtil.showLongToast(bean.getMsg());
            }

        }
    }

    /*
     * 广告位逻辑
     * */
    private void setAdvertisement(List<AdvertisementBean.DataBean> list) {
        // Fills slots in order for one to five items: for example three items load the first three
        // slots, and slots four and five keep their layout images.
        if (list != null && list.size() == 1) {
            GlideUtil.GlideImageDefault(list.get(0).getImage(), firstAdvertisement);
        } else if (list != null && list.size() == 2) {
            String imageUrl = list.get(0).getImage();
            String imageUrl1 = list.get(1).getImage();
            GlideUtil.GlideImageDefault(imageUrl, firstAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl1, secondAdvertisement);
        } else if (list != null && list.size() == 3) {
            String imageUrl = list.get(0).getImage();
            String imageUrl1 = list.get(1).getImage();
            String imageUrl2 = list.get(2).getImage();
            GlideUtil.GlideImageDefault(imageUrl, firstAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl1, secondAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl2, thirdAdvertisement);
        } else if (list != null && list.size() == 4) {
            String imageUrl = list.get(0).getImage();
            String imageUrl1 = list.get(1).getImage();
            String imageUrl2 = list.get(2).getImage();
            String imageUrl3 = list.get(3).getImage();
            GlideUtil.GlideImageDefault(imageUrl, firstAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl1, secondAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl2, thirdAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl3, fourAdvertisement);
        } else if (list != null && list.size() == 5) {
            String imageUrl = list.get(0).getImage();
            String imageUrl1 = list.get(1).getImage();
            String imageUrl2 = list.get(2).getImage();
            String imageUrl3 = list.get(3).getImage();
            String imageUrl4 = list.get(4).getImage();
            GlideUtil.GlideImageDefault(imageUrl, firstAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl1, secondAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl2, thirdAdvertisement);
            GlideUtil.GlideImageDefault(imageUrl3, fourAdvertisement);
            // The fifth slot is a plain ImageView, unlike the four rounded slots.
            GlideUtil.GlideImageDefault(imageUrl4, fiveAdvertisement);
        }
    }

    /*
     *
     * 初始化RecyclerView
     * */
    private void initRecyclerDayAndExcellent() {
        //===================================每日/每周拼======================
        adapterGoodsThing = new AdapterGoodsThing(R.layout.every_day_item);
        // The click listeners below read dayGoodsList, optimizationGoodsList and likeGoodsList. These
        // are the same lists given to setNewData, so a click position points to the matching item.
        baseInitHorizontalRecyclerview(everyDayGoodsThingRecyclerview);
        // Both horizontal rows use the same SpacesItemDecoration of 10.
        everyDayGoodsThingRecyclerview.addItemDecoration(new SpacesItemDecoration(10));
        everyDayGoodsThingRecyclerview.setAdapter(adapterGoodsThing);
        adapterGoodsThing.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) { //详情
                Bundle bundle = new Bundle();
                // Opens product details with the id of the tapped daily item.
                bundle.putInt("commodity_id", dayGoodsList.get(position).getId());
                IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle);
            }
        });
        //===================================每日/每周拼精选======================
        adapterHomeBtmGoodsThing = new AdapterHomeBtmGoodsThing(R.layout.every_day_item);
        baseInitHorizontalRecyclerview(optimizationRecyclerview);
        optimizationRecyclerview.addItemDecoration(new SpacesItemDecoration(10));
        optimizationRecyclerview.setAdapter(adapterHomeBtmGoodsThing);
        adapterHomeBtmGoodsThing.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//详情
                Bundle bundle = new Bundle();
                bundle.putInt("commodity_id", optimizationGoodsList.get(position).getId());
                IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle);
            }
        });
        //===========================猜你喜欢=====================
        adapterGuessLike = new AdapterGuessLikeThing(R.layout.guess_like_item);
        // Suggested products use a two-column grid with no decoration.
        baseInitGirdRecyclerview(likeRecyclerview, 2, null);
        likeRecyclerview.setAdapter(adapterGuessLike);
        adapterGuessLike.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens product details with the id of the tapped suggested item.
                bundle.putInt("commodity_id", likeGoodsList.get(position).getId());
                IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * position is the 1-based slot number, and slot n uses list item n - 1.
     */
    private void advertisementLogic(List<AdvertisementBean.DataBean> beanList, int position) {
        // slots without a loaded advertisement do nothing
        if (beanList == null || beanList.size() < position) {
            return;
        }
        // Example: a list of two items with slot 2 tapped passes the size check (2 is not below 2)
        // and uses item 1; slot 3 would have returned above.
        if (position == 1) {
            // Appending "" turns the parat value into a String for retrievalKeyWord.
            retrievalKeyWord(beanList.get(0).getKey_word(), beanList.get(0).getParat() + "");
        } else if (position == 2) {
            retrievalKeyWord(beanList.get(1).getKey_word(), beanList.get(1).getParat() + "");
        } else if (position == 3) {
            retrievalKeyWord(beanList.get(2).getKey_word(), beanList.get(2).getParat() + "");
        } else if (position == 4) {
            retrievalKeyWord(beanList.get(3).getKey_word(), beanList.get(3).getParat() + "");
        } else if (position == 5) {
            retrievalKeyWord(beanList.get(4).getKey_word(), beanList.get(4).getParat() + "");
        }
    }

    /*根据关键字逻辑*/
    private void retrievalKeyWord(String key_word, String parat) {
        // key_word must not be null, since a switch on a null String throws NullPointerException;
        // a key word matching no case does nothing.
        switch (key_word) {
            case "good_show"://商品详情
                bundle1 = new Bundle();
                // parat must parse as an int here, or Integer.parseInt throws
                // NumberFormatException.
                bundle1.putInt("commodity_id", Integer.parseInt(parat));
                IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle1);
                break;
            case "good_list":
                bundle1 = new Bundle();
                bundle1.putInt("type", 0);
                IntentUtil.overlay(getContext(), CommoditySearchListActivity.class, bundle1);
                break;
            case "outer"://外部链接
                // For outer, parat is used as the address to open.
                openBrowser(getContext(), parat);
                break;

        }
    }

    /**
     * 外链地址跳转到第三方应用打开
     */
    public void openBrowser(Context context, String url) {
        // Builds an ACTION_VIEW intent for the parsed address.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        // Starts only when some installed activity can handle the intent, so a device without a
        // match does nothing instead of failing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            // Wraps the intent in a chooser titled with the given text, so the user picks which
            // app opens the address.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }
    }

}
