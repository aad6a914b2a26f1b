/*
 * Shows the user's own page: profile, membership progress, balances, a notice line and a
 * two-column grid of suggested goods, and opens other screens on taps. onLazyLoad builds the grid
 * and starts the request chain through requestUserInfo, and onEvent reruns that chain when a
 * "refresh" message arrives on the main thread. RequestSuccess dispatches each response by its
 * type and method string, fills the views and issues the next request, while RequestError and
 * RequestErrorBean close the loading bar. TOKEN is shared state: it is sent with requests, checked
 * before opening messages, and emptied on error code 4011.
 */
package com.example.kangsendmall.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseLazyLoadFragment;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.GuesslikeBean;
import com.example.kangsendmall.bean.SystemMessageBean;
import com.example.kangsendmall.bean.UserInfoBean;
import com.example.kangsendmall.ui.MainActivity;
import com.example.kangsendmall.ui.adapter.AdapterGuessLikeThing;
import com.example.kangsendmall.ui.home.InviteFriendsActivity;
import com.example.kangsendmall.ui.home.commodity.CommodityDetailsActivity;
import com.example.kangsendmall.ui.home.message.MyMessageActivity;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.ui.my.AccountNumberSettingActivity;
import com.example.kangsendmall.ui.my.AddressListActivity;
import com.example.kangsendmall.ui.my.FeedBackActivity;
import com.example.kangsendmall.ui.my.MyIntegralActivity;
import com.example.kangsendmall.ui.my.MyPaiActivity;
import com.example.kangsendmall.ui.my.MyProfitActivity;
import com.example.kangsendmall.ui.my.MyTeamActivity;
import com.example.kangsendmall.ui.my.MyWalletActivity;
import com.example.kangsendmall.ui.my.PaiRankingActivity;
import com.example.kangsendmall.ui.my.SignInActivity;
import com.example.kangsendmall.ui.my.VipActivity;
import com.example.kangsendmall.ui.order.OrderListActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.GlideUtil;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyFragment extends BaseLazyLoadFragment {

    TextView userName;
    TextView userId;
    TextView invitationCode;
    ImageView userHeader;
    TextView systemMessage;
    ProgressBar progressBar;
    TextView secondPaiTitle;
    TextView paiTitle;
    TextView disparity;
    TextView secondNewTitle;
    TextView integral;
    TextView vipTitle;
    RecyclerView likeRecyclerview;
    private AdapterGuessLikeThing adapterGuessLike;
    /**
     * Set only by a successful also_like response and read by the item click handler, so grid
     * positions index the goods last handed to the adapter.
     */
    private List<GuesslikeBean.DataBean.GoodListBean> listBeanList;
    /**
     * Reused by every order-list tap; each case replaces it with a fresh Bundle before adding
     * is_where.
     */
    private Bundle bundle;
    TextView pledge;

    @Override
    public int initLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {
        // The adapter must exist before the chain starts, because the also_like step at the
        // chain's end calls setNewData on it.
        initGuessYouLikeTt();
        requestUserInfo();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil eventUtil) {
        String msg = eventUtil.getMsg();
        // Only the "refresh" message is acted on; any other text leaves the page as it is.
        switch (msg) {
            case "refresh":
                requestUserInfo();
                break;
        }
    }

    /**
     * 初始化猜你喜欢列表
     */
    private void initGuessYouLikeTt() {
        adapterGuessLike = new AdapterGuessLikeThing(R.layout.guess_like_item);
        // Lays likeRecyclerview out as a grid of 2 columns before the adapter is attached.
        baseInitGirdRecyclerview(likeRecyclerview, 2, null);
        likeRecyclerview.setAdapter(adapterGuessLike);
        adapterGuessLike.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods id at the tapped position is passed as commodity_id to the details
                // screen.
                bundle.putInt("commodity_id", listBeanList.get(position).getId());
                IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Dispatches on the tapped view's id, and ids with no case are ignored. Only my_message checks
     * TOKEN first: with an empty token it shows a toast and opens login instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting://设置
                IntentUtil.overlay(getContext(), AccountNumberSettingActivity.class);
                break;
            case R.id.invitation_friends_top://邀请好友
                IntentUtil.overlay(getContext(), InviteFriendsActivity.class);
                break;
            case R.id.my_message://我的消息
                if (StringUtils.isEmpty(TOKEN)) {
                    ToastUtil.showLongToast("请先登录");
                    IntentUtil.overlay(getContext(), LoginActivity.class);
                } else {
                    IntentUtil.overlay(getContext(), MyMessageActivity.class);
                }
                break;
            case R.id.sign_in: //签到
                IntentUtil.overlay(getContext(), SignInActivity.class);
                break;
            case R.id.vip_home: //首页
                // The activities tracked by AppManager are finished first, and MainActivity is
                // then started fresh.
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(getContext(), MainActivity.class);
                break;
            case R.id.copy: //复制邀请码
                String invitationText = invitationCode.getText().toString();
                // Drops the four-character prefix written at the user_info step, e.g. "邀请码：AB12"
                // becomes "AB12". The text must already carry that prefix, or substring throws.
                copy(invitationText.substring(4, invitationText.length()));
                ToastUtil.showLongToast("复制成功");
                break;
            case R.id.unlocking://VIP
                IntentUtil.overlay(getContext(), VipActivity.class);
                break;
            case R.id.kang_pai://康牌
                IntentUtil.overlay(getContext(), MyIntegralActivity.class);
                break;
            case R.id.ranking: //排行
                IntentUtil.overlay(getContext(), PaiRankingActivity.class);
                break;
            case R.id.order_title: //全部订单
                bundle = new Bundle();
                // is_where tells OrderListActivity which order group was tapped: 1 all, 2 awaiting
                // payment, 3 awaiting delivery, 4 awaiting receipt, 5 finished, as the labels on
                // each case say.
                bundle.putInt("is_where", 1);
                IntentUtil.overlay(getContext(), OrderListActivity.class, bundle);
                break;
            case R.id.to_be_paid_lay://待付款
                bundle = new Bundle();
                bundle.putInt("is_where", 2);
                IntentUtil.overlay(getContext(), OrderListActivity.class, bundle);
                break;
            case R.id.to_be_delivered_lay: //待发货
                bundle = new Bundle();
                bundle.putInt("is_where", 3);
                IntentUtil.overlay(getContext(), OrderListActivity.class, bundle);
                break;
            case R.id.to_be_received_lay: //待收货
                bundle = new Bundle();
                bundle.putInt("is_where", 4);
                IntentUtil.overlay(getContext(), OrderListActivity.class, bundle);
                break;
            case R.id.to_be_finish_lay: //已完成
                bundle = new Bundle();
                bundle.putInt("is_where", 5);
                IntentUtil.overlay(getContext(), OrderListActivity.class, bundle);
                break;
            case R.id.my_wallet: //我的钱包
                IntentUtil.overlay(getContext(), MyWalletActivity.class);
                break;
            case R.id.my_pai://我的牌
                IntentUtil.overlay(getContext(), MyPaiActivity.class);
                break;
            case R.id.my_profit://我的收益
                IntentUtil.overlay(getContext(), MyProfitActivity.class);
                break;
            case R.id.my_team: //我的团队
                IntentUtil.overlay(getContext(), MyTeamActivity.class);
                break;
            case R.id.address_manager://地址管理
                IntentUtil.overlay(getContext(), AddressListActivity.class);
                break;
            case R.id.invite_friends://邀请好友
                IntentUtil.overlay(getContext(), InviteFriendsActivity.class);
                break;
            case R.id.feed_back://意见反馈
                IntentUtil.overlay(getContext(), FeedBackActivity.class);
                break;
        }
    }

    /**
     * Responses arrive as a chain: notices_list, then user_info, then also_like. Each step fires
     * the next only when its code is "200", and the loading bar is dismissed after also_like
     * succeeds or when a step fails.
     */
    @Override
    public void RequestSuccess(Object object, String method) {
        SystemMessageBean systemMessageBean;
        // The notices step joins the titles with no separator, so titles "A" and "B" show as "AB"
        // and an empty list shows an empty line. user_info is requested only after a "200" code.
        if (object instanceof SystemMessageBean && method == "api/notices_list") {
            systemMessageBean = (SystemMessageBean) object;
            if (systemMessageBean.getCode().equals("200")) {
                String messageData = "";
                for (int i = 0; i < systemMessageBean.getData().size(); i++) {
                    String title = systemMessageBean.getData().get(i).getTitle();
                    messageData += title;
                }
                systemMessage.setText(messageData);
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                mPresenter.OnGetRequest("api/users/user_info", null, map, UserInfoBean.class);
            }
        }

        UserInfoBean userInfoBean;
        // This if is separate from the notices check above, and also_like is reached only through
        // its else branch.
        if (object instanceof UserInfoBean && method == "api/users/user_info") {
            userInfoBean = (UserInfoBean) object;
            if (userInfoBean.getCode().equals("200")) {
                UserInfoBean.DataBean data = userInfoBean.getData();
                userName.setText(data.getNickname());
                // real_name 1 shows the verified label; any other value shows the unverified one.
                if (data.getReal_name() == 1) {
                    userId.setText("已实名");
                } else {
                    userId.setText("未实名");
                }
                GlideUtil.GlideCircularImg(data.getAvatar(), userHeader);
                invitationCode.setText("邀请码：" + data.getInvitation_code());
                // The code is also saved through SPUtils under invitation_code, so it outlives
                // this fragment.
                SPUtils.getInstance().put("invitation_code", data.getInvitation_code());
                vipTitle.setText(data.getMember_name());
                String memberSill = data.getMember_sill();
                String totalOrderAmount = data.getTotal_order_amount();
                // Both amounts lose their last three characters and are divided by 100 with
                // integer division before driving the progress bar. For example, member_sill
                // "50000.00" gives a maximum of 500, and total_order_amount "12345.00" gives
                // progress 123. Text whose remainder is not an integer makes parseInt throw
                // NumberFormatException.
                String memberSillIData = memberSill.substring(0, memberSill.length() - 3);
                String totalOrderAmountData = totalOrderAmount.substring(0, totalOrderAmount.length() - 3);
                int sill = Integer.parseInt(memberSillIData) / 100;
                int orderAmount = Integer.parseInt(totalOrderAmountData) / 100;
                progressBar.setMax(sill);
                progressBar.setProgress(orderAmount);
                // The pattern always prints two decimals and at least one integer digit, so a gap
                // of 3.5 reads 3.50 and 0 reads 0.00.
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                String format = decimalFormat.format(data.getDiffer());
                disparity.setText("与上一名差距" + format);
                secondNewTitle.setText(data.getPi_coupon_count() + "");
                pledge.setText("质押" + data.getPledge_integrals());
                integral.setText(data.getIntegrals());
                paiTitle.setText("冻结" + data.getFrozen_pi_value());
                // A missing pi_value shows 0 instead of the text null.
                if (data.getPi_value() == null) {
                    secondPaiTitle.setText("0");
                } else {
                    secondPaiTitle.setText(data.getPi_value() + "");
                }
                // Only a user_info response with code "200" moves the chain on to also_like, which
                // is sent with no parameters.
                mPresenter.OnGetRequest("api/also_like", null, null, GuesslikeBean.class);
            }
        } else if (object instanceof GuesslikeBean && method == "api/also_like") {
            GuesslikeBean guesslikeBean = (GuesslikeBean) object;
            if (guesslikeBean.getCode().equals("200")) {
                listBeanList = guesslikeBean.getData().getGood_list();
                // The adapter is handed the same list that item clicks index, keeping the
                // displayed grid and the click lookups in step.
                adapterGuessLike.setNewData(listBeanList);
                adapterGuessLike.notifyDataSetChanged();
                dimissLoadingBar();
            }
        }
    }

    @Override
    public void RequestError(String msg, String method) {
        // Any failure reported here shows its message and closes the loading bar, without retrying
        // or moving the chain on.
        ToastUtil.showLongToast(msg);
        dimissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object object, String method) {
        // Objects that are not ErrorBean are ignored, and in that case nothing here closes the
        // loading bar.
        if (object instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) object;
            // Code "4011" clears TOKEN, shows the server message and opens login. Other codes
            // show the server message.
            if (errorBean.getCode().equals("4011")) {
                TOKEN = "";
                dimissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());
                IntentUtil.overlay(getContext(), LoginActivity.class);
            } else {
                dimissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());
            }
        }
    }


    /**
     * The loading bar shown here is dismissed by a successful also_like response at the end of
     * the chain, or by a failed step.
     */
    private void requestUserInfo() {
        showLoadingBar();
        // map is a shared field replaced on each call, so a refresh sends only token, page and
        // limit; the notices request is the first link of the chain.
        map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("page", page);
        map.put("limit", limit);
        mPresenter.OnGetRequest("api/notices_list", null, map, SystemMessageBean.class);
    }

    //复制到剪切板
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content with a plain-text clip that has a null label.
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
    }
}
