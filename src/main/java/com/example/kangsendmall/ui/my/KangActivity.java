/*
 * Loads and refreshes one account screen. initData sends the first GET request. RequestSuccess
 * matches each reply by its bean type and url, fills the views, and then sends the next request.
 * Because of this, the order of the loads is fixed by the code and not by the network. Two taps
 * re-enter the chain: a bubble tap posts a receive and reloads from the receive list onward, and a
 * sign tap posts a sign and reloads the sign list. Each success branch acts only on code "200",
 * and any other code ends the chain at that branch.
 */
package com.example.kangsendmall.ui.my;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.AboutIntegralBean;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.KangPaiBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.PaiCircleBean;
import com.example.kangsendmall.bean.SingBean;
import com.example.kangsendmall.bean.SystemMessageBean;
import com.example.kangsendmall.bean.WaterModel;
import com.example.kangsendmall.custome_view.URLImageParser;
import com.example.kangsendmall.custome_view.WaterFlake;
import com.example.kangsendmall.ui.adapter.AdapterSign;
import com.example.kangsendmall.ui.home.InviteFriendsActivity;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen whose data loads as one chain of requests, each started from the previous reply in
 * RequestSuccess: notices_list, piValReceiveList, currency/information, config_show, sign_list.
 * The loading bar shown in initData closes when sign_list succeeds, an error bean arrives or a
 * request fails.
 */
public class KangActivity extends BaseActivity  {

    /**
     * KangActivity_ViewBinding fills these views from the layout and sets them back to null on
     * unbind.
     */
    RelativeLayout kangPai;
    WaterFlake waterFlake;
    TextView introductionToPoints;
    TextView dataPai;
    TextView moreRegisterCount;
    TextView zrDayCount;
    TextView produceCount;
    TextView pledgeCount;
    TextView destructionCount;
    TextView stageContent;
    TextView integralMore;
    TextView continuityDay;
    RecyclerView signRecycler;
    TextView systemMessage;
    /**
     * Bubble data for waterFlake. The shown code only ever appends to this list and never clears
     * it.
     */
    private List<WaterModel> waterModels;
    /**
     * Replaced by a new AdapterSign on each successful sign_list reply.
     */
    private AdapterSign adapterSign;
    @Override
    protected void presenter() {

    }


    @Override
    protected void initView() {
        baseInitHorizontalRecyclerview(signRecycler);
        // Created here, so the receive-list branch relies on initView having run before any reply
        // arrives.
        waterModels = new ArrayList<>();

    }

    /**
     * Called with the tapped view by the debounced listeners that KangActivity_ViewBinding
     * attaches. The view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.see:
                ToastUtil.showLongToast("你好啊");
                break;
            case R.id.success_in_the_sun:
                IntentUtil.overlay(this, InviteFriendsActivity.class);
                break;
            case R.id.upgrade_power:
                IntentUtil.overlay(this, VipActivity.class);
                break;
        }
    }
    //将view转Bitmap
    private Bitmap createBitmap(View v) {
        v.buildDrawingCache();
        // 把一个View转换成图片
        return v.getDrawingCache();
    }
    @Override
    protected void initData() {
        showLoadingBar();
        map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("page", page);
        map.put("limit", limit);
        // Starts the chain. The reply comes back to RequestSuccess as a SystemMessageBean for this
        // url.
        mPresenter.OnGetRequest("api/notices_list", null, map, SystemMessageBean.class);


    }
    private Map<String, Object> map;
    /**
     * Set after a successful piValReceive. The next receive-list reply then updates the total
     * without appending its items to waterModels again, and that reply clears the flag.
     */
    private boolean idReceive;
    @Override
    public void RequestSuccess(Object data, String requestUrl) {

        // Each branch checks both the bean type and the url, because piValReceive and sign_add
        // both reply with a MsgCodeBean.
        if (data instanceof SystemMessageBean&&requestUrl== "api/notices_list"){
            SystemMessageBean systemMessageBean=(SystemMessageBean)data;
            if (systemMessageBean.getCode().equals("200")) {
                String content="";
                // Titles are joined with no separator, so titles "A" and "B" give "AB". An empty
                // list leaves the text empty.
                for (int i=0;i<systemMessageBean.getData().size();i++){
                    content+=systemMessageBean.getData().get(i).getTitle();
                }
                systemMessage.setText(content);
                map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("page", page);
                map.put("limit", limit);
                // Next step: the receive list, which the PaiCircleBean branch answers.
                mPresenter.OnGetRequest("api/currency/piValReceiveList", null, map, PaiCircleBean.class);


            }
        }else if (data instanceof AboutIntegralBean&&requestUrl== "api/config_show"){
            AboutIntegralBean aboutIntegralBean=(AboutIntegralBean)data;
            if (aboutIntegralBean.getCode().equals("200")) {
                // Html.fromHtml asks the parser for the drawable of each img tag. The null tag
                // handler means tags Html does not know are ignored.
                URLImageParser p = new URLImageParser(introductionToPoints);
                introductionToPoints.setText(Html.fromHtml(aboutIntegralBean.getData().getAbout_points(), p, null));
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                // Last step of the chain. Its reply closes the loading bar.
                mPresenter.OnGetRequest("api/users/sign_list", null, map, SingBean.class);
            }
        }else if (data instanceof PaiCircleBean&&requestUrl=="api/currency/piValReceiveList"){
            PaiCircleBean paiCircleBean=(PaiCircleBean)data;
            if (paiCircleBean.getCode().equals("200")) {

                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                // Sent before this reply's views are filled. The information reply continues on to
                // config_show and sign_list, so the reload after a receive also refreshes those
                // sections.
                mPresenter.OnGetRequest("api/currency/information", null, map, KangPaiBean.class);



                dataPai.setText(paiCircleBean.getData().getUser_pi_val());
                // True only for the reload that follows a successful piValReceive. The bubbles and
                // listener already set are left as they are, and the flag is cleared.
                if (idReceive){
                    idReceive=false;
                }else {
                    List<PaiCircleBean.DataBean.ReceiveListBean> receiveListBeans = paiCircleBean.getData().getReceive_list();
                    for (int i = 0; i < receiveListBeans.size(); i++) {
                        // Each receive item becomes one bubble holding pival as text, desc, and
                        // id. For example, an item with pival 5 and id 7 gives a bubble labelled
                        // "5" that posts pvlid 7 when tapped.
                        waterModels.add(new WaterModel(receiveListBeans.get(i).getPival() + "", receiveListBeans.get(i).getDesc(), receiveListBeans.get(i).getId()));
                    }
                    waterFlake.setModelList(waterModels, 0, 0);
                    // A tap shows the loading bar. The sign_list reply at the end of the reload it
                    // triggers closes that bar.
                    waterFlake.setOnWaterItemListener(new WaterFlake.OnWaterItemListener() {
                        @Override
                        public void onItemClick(WaterModel model) {
                            int modelId = model.getId();
                            showLoadingBar();
                            Map<String, Object> map = new HashMap<>();
                            map.put("token", TOKEN);
                            map.put("pvlid", modelId);
                            mPresenter.OnPostNewsRequest("api/currency/piValReceive", null, map, null, MsgCodeBean.class);
                        }
                    });
                }

            }
        }else if (data instanceof MsgCodeBean&&requestUrl=="api/currency/piValReceive"){
            MsgCodeBean msgCodeBean=(MsgCodeBean)data;
            if (msgCodeBean.getCode().equals("200")){
                // Raised before the reload so that the next receive-list reply skips re-adding
                // bubbles.
                idReceive=true;
                Map<String,Object> map=new HashMap<>();
                map.put("token", TOKEN);
                map.put("page", page);
                map.put("limit", limit);
                mPresenter.OnGetRequest("api/currency/piValReceiveList", null, map, PaiCircleBean.class);
            }

        }else if (data instanceof KangPaiBean&&requestUrl=="api/currency/information"){
            KangPaiBean kangPaiBean=(KangPaiBean)data;
            if (kangPaiBean.getCode().equals("200")) {
                String[] key = {"about_points"};
                // Requests only the about_points config key. The AboutIntegralBean branch handles
                // the reply.
                mPresenter.OnGetKeyRequest("api/config_show", null, key, null, AboutIntegralBean.class);
                KangPaiBean.DataBean dataBean = kangPaiBean.getData();
                // Appending "" makes the value a String. A plain int passed to setText would be
                // read as a resource id.
                moreRegisterCount.setText(dataBean.getTotal_user_count() + "");
                zrDayCount.setText(dataBean.getZr_user_count()+"");
                produceCount.setText(dataBean.getIntegrals_data().getTotal_integrals());
                pledgeCount.setText(dataBean.getIntegrals_data().getPledge_integrals());
                destructionCount.setText(dataBean.getIntegrals_data().getDestroy_integrals());
                stageContent.setText(dataBean.getStages().getTitle());
            }
           }else if (data instanceof SingBean&&requestUrl=="api/users/sign_list"){
            SingBean singBean=(SingBean)data;
            if (singBean.getCode().equals("200")) {
                // Closes the bar shown by initData, by a bubble tap or by a sign tap, because each
                // of those paths ends in this reply.
                dismissLoadingBar();
                continuityDay.setText(singBean.getData().getContinuous() + "");
                List<SingBean.DataBean.SignListBean> signBeans = singBean.getData().getSign_list();
                continuityDay.setText("连续签到" + singBean.getData().getContinuous() + "天");
                // The continuous-day count goes to the adapter's constructor. signRecycler gets a
                // new adapter on every reply, so the click listener is attached again here each
                // time.
                int size = singBean.getData().getContinuous();
                adapterSign = new AdapterSign(R.layout.sign_item, size);
                signRecycler.setAdapter(adapterSign);
                adapterSign.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        showLoadingBar();
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", TOKEN);
                        // The reply to this post is handled by the sign_add MsgCodeBean branch,
                        // which reloads this list. That reload dismisses the bar shown here.
                        mPresenter.OnPostNewsRequest("api/users/sign_add", null, map, null, MsgCodeBean.class);
                    }
                });
                adapterSign.setNewData(signBeans);
            }

        }else if (data instanceof MsgCodeBean&&requestUrl=="api/users/sign_add"){
            MsgCodeBean msgCodeBean=(MsgCodeBean)data;
            if (msgCodeBean.getCode().equals("200")) {
                ToastUtil.showLongToast("提交成功");
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                // The reload rebuilds the sign adapter and closes the bar shown by the sign tap.
                mPresenter.OnGetRequest("api/users/sign_list", null, map, SingBean.class);
            }
        }

    }

    @Override
    public void RequestErrorBean(Object object, String requestUrl) {
        if (object instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) object;
            // Code 4011 clears the stored user_token, closes every activity through AppManager and
            // opens LoginActivity. Any other ErrorBean code shows its message.
            if (errorBean.getCode().equals("4011")) {
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token","");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());


            }
        }
    }

    @Override
    public void RequestError(String error, String requestUrl) {
        // Shows the error and closes the bar whichever request failed, which stops the chain at
        // that step.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_kang;
    }
}
