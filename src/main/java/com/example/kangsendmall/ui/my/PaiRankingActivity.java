/*
 * Shows a leaderboard with three tabs, each tab setting an int type (1, 2 or 3) and issuing the
 * same GET to api/currency/leaderboard with that type and the inherited page and limit. The reply
 * arrives in RequestSuccess, which fills three podium slots from the first three entries and hands
 * the remaining entries to a new AdapterRanking on the recycler. Failures go to RequestError,
 * which toasts the message, or RequestErrorBean, which for code 4011 clears the stored token and
 * restarts at login. The loading bar shown by requestRank is hidden on a 200 reply, on
 * RequestError and on any ErrorBean reply; other replies leave it showing.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.RankBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.adapter.AdapterRanking;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.GlideUtil;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拍排行榜
 */
public class PaiRankingActivity extends BaseActivity {

    /**
     * Bound by PaiRankingActivity_ViewBinding; the three Bt images mark the active tab, and each
     * tab click leaves exactly one of them VISIBLE.
     */
    ImageView kangPaiBt;
    ImageView walletBt;
    ImageView contributionBt;
    RecyclerView rankRecycler;
    ImageView firstImg;
    ImageView secondImg;
    ImageView thirdImg;
    TextView secondRunnerUpName;
    TextView secondRunnerUpValue;
    TextView runnerUpName;
    TextView runnerUpValue;
    TextView championName;
    TextView championNameValue;
    private AdapterRanking adapterRanking;
    private List<RankBean.DataBean> dataBeanList;
    /**
     * Current board selector sent as the type query parameter; initData starts it at 1, the same
     * value the kang_pai_rank_lay tab sets.
     */
    private int type;

    @Override
    protected void initView() {
        // Configures the recycler through the base helper; the adapter itself is only created once
        // ranking data arrives.
        initRecyclerview(rankRecycler, false, null);
    }

    /**
     * Called by every click listener installed in the binding class, dispatching on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.kang_pai_rank_lay://康拍榜
                // The type is assigned before requestRank because requestRank reads this field
                // when building the query map.
                type = 1;
                requestRank();
                kangPaiBt.setVisibility(View.VISIBLE);
                walletBt.setVisibility(View.GONE);
                contributionBt.setVisibility(View.GONE);
                break;
            case R.id.wallet_rank_lay://钱包榜
                type = 2;
                requestRank();
                kangPaiBt.setVisibility(View.GONE);
                walletBt.setVisibility(View.VISIBLE);
                contributionBt.setVisibility(View.GONE);
                break;
            case R.id.contribution_rank_lay://贡献榜
                type = 3;
                requestRank();
                kangPaiBt.setVisibility(View.GONE);
                walletBt.setVisibility(View.GONE);
                contributionBt.setVisibility(View.VISIBLE);
                break;
            case R.id.rule:
            case R.id.rule_title:
                // Both rule and rule_title share this case and pass the rule_pop layout to
                // PopUtils.
                PopUtils.getInstance(this, R.layout.rule_pop, PaiRankingActivity.this);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initData() {
        type = 1;
        requestRank();
    }

    @Override
    protected void presenter() {

    }

    /**
     * Each call shows the loading bar and goes through mPresenter; RequestSuccess matches the
     * reply against this exact url string, so the two literals must stay identical.
     */
    private void requestRank() {
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("limit", limit);
        mPresenter.OnGetRequest("api/currency/leaderboard", null, map, RankBean.class);
    }

    /**
     * 联网请求成功回调数据
     *
     * @param response
     */
    @Override
    public void RequestSuccess(Object response, String url) {
        // A reply of any other class or url is ignored here.
        if (response instanceof RankBean && url == "api/currency/leaderboard") {
            RankBean rankBean = (RankBean) response;
            // Only a code of "200" hides the bar and redraws; any other code leaves the bar and
            // the previous board on screen.
            if (rankBean.getCode().equals("200")) {
                dismissLoadingBar();
                // Fewer than three entries leave the empty places of the top three with no name
                // and a value of 0.
                while (rankBean.getData().size() < 3) {
                    rankBean.getData().add(new RankBean.DataBean());
                }
                // Entry 0 is shown in secondImg with championName, entry 1 in firstImg with
                // secondRunnerUpName, and entry 2 in thirdImg with runnerUpName; an empty avatar
                // loads the local error drawable instead of a circular network image.
                String firstAvatar = rankBean.getData().get(0).getAvatar();
                String secondAvatar = rankBean.getData().get(1).getAvatar();
                String thirdAvatar = rankBean.getData().get(2).getAvatar();
                if (StringUtils.isEmpty(firstAvatar)) {
                    GlideUtil.GlideLocalImg(R.drawable.error, secondImg);
                } else {
                    GlideUtil.GlideCircularImg(firstAvatar, secondImg);
                }
                if (StringUtils.isEmpty(secondAvatar)) {
                    GlideUtil.GlideLocalImg(R.drawable.error, firstImg);
                } else {
                    GlideUtil.GlideCircularImg(secondAvatar, firstImg);
                }
                if (StringUtils.isEmpty(thirdAvatar)) {
                    GlideUtil.GlideLocalImg(R.drawable.error, thirdImg);
                } else {
                    GlideUtil.GlideCircularImg(thirdAvatar, thirdImg);
                }
                championName.setText(rankBean.getData().get(0).getNickname());
                String firstValue = rankBean.getData().get(0).getVal();
                // Drops the last three characters of each value, so "12345" shows as "12"; each
                // val must be at least three characters long or substring throws.
                championNameValue.setText(firstValue.substring(0, firstValue.length() - 3));
                runnerUpName.setText(rankBean.getData().get(2).getNickname());
                String thirdValue = rankBean.getData().get(2).getVal();
                runnerUpValue.setText(thirdValue.substring(0, thirdValue.length() - 3));
                secondRunnerUpName.setText(rankBean.getData().get(1).getNickname());
                String secondValue = rankBean.getData().get(1).getVal();
                secondRunnerUpValue.setText(secondValue.substring(0, secondValue.length() - 3));

                // Read before the removals below, since index 2 no longer holds this entry
                // afterwards; it is passed to the adapter untrimmed.
                String thirdValueForGap = rankBean.getData().get(2).getVal();

                // Each remove(0) shifts the list left, so three calls drop exactly the podium
                // entries and leave rank four onward for the recycler.
                rankBean.getData().remove(0);
                rankBean.getData().remove(0);
                rankBean.getData().remove(0);
                dataBeanList = rankBean.getData();
                // A new adapter replaces the old one on every reply, so switching tabs shows only
                // the new board instead of appending to the previous one.
                adapterRanking = new AdapterRanking(R.layout.rank_item, dataBeanList,thirdValueForGap);
                adapterRanking.setNewData(dataBeanList);
                rankRecycler.setAdapter(adapterRanking);
            }

        }
    }

    /**
     * 联网请求失败回调错误信息
     *
     * @param response
     */
    @Override
    public void RequestError(String error, String url) {
        // Shows the error text and hides the bar; type and the board already on screen are left as
        // they were.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }


    /**
     * 联网请求错误回调（4011 失效删除本地token）
     *
     * @param error
     */
    @Override
    public void RequestErrorBean(Object error, String url) {
        // A non-ErrorBean object is ignored and leaves the loading bar showing; any code other
        // than 4011 only hides the bar and toasts the server message.
        if (error instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) error;
            if (errorBean.getCode().equals("4011")) {
                //token过期删除本地存储，清空退出所有页面跳转登陆页
                dismissLoadingBar();
                // The token is cleared before every activity is finished, and LoginActivity is
                // then opened from this already-finishing activity.
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(PaiRankingActivity.this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());
            }

        }
    }

    @Override
    protected int initLayout() {
        // This layout must contain every id the binding class looks up, or binding fails.
        return R.layout.activity_pai_ranking;
    }
}
