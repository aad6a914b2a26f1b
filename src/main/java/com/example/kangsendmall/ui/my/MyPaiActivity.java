/*
 * Shows the user's π balances and record list, and lets the user send the whole available π value
 * to api/users/synthesis_integrals. initData loads api/users/my_pi_val. The success callback
 * stores the returned user data in userShowBean, fills three text views and replaces the adapter's
 * records. The synthesis button reads userShowBean, so it sends only after a load has succeeded.
 * After a successful synthesis, the balances are reloaded without showing a second loading bar.
 * Leaving by the back button or the back key posts the same "refresh" event.
 */
package com.example.kangsendmall.ui.my;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.UserPaiBean;
import com.example.kangsendmall.ui.adapter.AdapterCurrentRecord;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyPaiActivity extends BaseActivity {

    @BindView(R.id.available_count)
    TextView availableCount;
    @BindView(R.id.frozen_count)
    TextView frozenCount;
    @BindView(R.id.cumulative)
    TextView cumulative;
    @BindView(R.id.pai_details_refresh)
    SmartRefreshLayout paiDetailsRefresh;
    @BindView(R.id.pai_details_recycler)
    RecyclerView paiDetailsRecycler;
    /**
     * Created once in initView and reused; each successful load swaps its data instead of making a
     * new adapter.
     */
    private AdapterCurrentRecord adapterCurrentRecord;
    /**
     * Latest user_show data from a successful load. It is null until then, and the synthesis click
     * reads it for the amount to send.
     */
    private UserPaiBean.DataBean.UserShowBean userShowBean;
    private PopupWindow popupWindow;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_pai;
    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void initData() {
        requestPai(true);
    }

    /**
     * isLoading only decides whether the loading bar is shown; the request is otherwise identical.
     * TOKEN, page and limit come from BaseActivity.
     */
    private void requestPai( boolean isLoading) {
        if (isLoading) showLoadingBar();
        Map<String, Object> integral = new HashMap<>();
        integral.put("token", TOKEN);
        integral.put("page", page);
        integral.put("limit", limit);
        mPresenter.OnGetRequest("api/users/my_pi_val", null, integral, UserPaiBean.class);
    }

    @Override
    protected void initView() {
        initCurrentRecord();

    }

    @OnClick({R.id.back, R.id.synthesis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Posts the same event as the back-key path in onKeyDown, so subscribers are told
                // to refresh whichever way the screen is left.
                EventBus.getDefault().post(new EventUtil("refresh"));
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.synthesis:

                // userShowBean is assigned only by a successful my_pi_val response. Before it, or
                // with an empty available value, this stops here with a toast and sends no request.
                if (userShowBean == null || StringUtils.isEmpty(userShowBean.getPi_value())) {
                    ToastUtil.showLongToast("没有可用π值");
                    return;
                }
                showLoadingBar();
                Map<String, Object> synthesis = new HashMap<>();
                synthesis.put("token", TOKEN);
                // The request asks for the entire available value, not a user-chosen amount.
                synthesis.put("want_pi_val", userShowBean.getPi_value());
                mPresenter.OnPostNewsRequest("api/users/synthesis_integrals", null, synthesis, null, MsgCodeBean.class);
                break;
        }
    }

    private void initCurrentRecord() {
        initRecyclerview(paiDetailsRecycler, true, paiDetailsRefresh);
        adapterCurrentRecord = new AdapterCurrentRecord(R.layout.synthesis_pai_item);
        paiDetailsRecycler.setAdapter(adapterCurrentRecord);
    }

    @Override
    public void RequestSuccess(Object bean, String url) {
        // Responses are routed by bean type together with the url. A code other than "200" leaves
        // the screen as it was.
        if (bean instanceof UserPaiBean && url == "api/users/my_pi_val") {
            UserPaiBean userPaiBean = (UserPaiBean) bean;
            if (userPaiBean.getCode().equals("200")) {
                dismissLoadingBar();
                userShowBean = userPaiBean.getData().getUser_show();
                availableCount.setText(userShowBean.getPi_value());
                frozenCount.setText(userShowBean.getFrozen_pi_value());
                cumulative.setText("历史累计获取总π值:"+userShowBean.getTotal_pi_value());
                List<UserPaiBean.DataBean.CurrencyRecordsBean> currency_records = userPaiBean.getData().getCurrency_records();
                adapterCurrentRecord.setNewData(currency_records);
                adapterCurrentRecord.notifyDataSetChanged();

            }
        } else if (bean instanceof MsgCodeBean && url == "api/users/synthesis_integrals") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) bean;
            if (msgCodeBean.getCode().equals("200")) {
                // Reloads with isLoading false. The bar shown by the synthesis click is still up,
                // and the reload's success branch dismisses it.
                requestPai(false);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ToastUtil.showLongToast("合成成功");
            }
        }
    }

    @Override
    public void RequestErrorBean(Object bean, String url) {
        if(bean instanceof ErrorBean){
            ErrorBean error = (ErrorBean)bean;
            // Code 4011 sets the saved user_token to an empty string, finishes every activity and
            // opens LoginActivity. Any other ErrorBean only toasts its message, and beans of other
            // types are ignored.
            if(error.getCode().equals("4011")){
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            }else{
                dismissLoadingBar();
                ToastUtil.showLongToast(error.getMsg());
            }
        }
    }

    @Override
    public void RequestError(String error, String url) {
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventUtil("refresh"));
        }
        // The key event still goes to super after the event is posted, so the default back
        // handling runs as usual.
        return super.onKeyDown(keyCode,event);
    }

}
