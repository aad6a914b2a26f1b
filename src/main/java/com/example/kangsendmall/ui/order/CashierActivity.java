/*
 * Shows the cashier screen for one order: the price and a countdown built from the extras that
 * OrderDetailsActivity passes (order_id, totalPrice, serviceDate), plus a choice between two
 * payment styles. A pay tap posts api/order/toPay through mPresenter with a response bean type
 * that matches the chosen style, so RequestSuccess can tell the two replies apart. An Alipay reply
 * hands its order string to goAlipay, which runs the SDK call on a worker thread and posts the
 * result back to mHandler on the main thread; a balance reply opens the order details directly.
 * The countdown is cancelled in onPause and on the back key and rebuilt in onResume; when it ends,
 * this screen and OrderDetailsActivity are both finished.
 */
package com.example.kangsendmall.ui.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.PayAlipayResultBean;
import com.example.kangsendmall.bean.PayResultBean;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.DateUtils;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.PayResult;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 【收 银 台】
 *
 */
public class CashierActivity extends BaseActivity {

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.surplus_time)
    TextView surplusTime;
    @BindView(R.id.go_ali)
    ImageView goAli;
    @BindView(R.id.go_balance)
    ImageView goBalance;
    @BindView(R.id.go_pay)
    TextView goPay;
    /**
     * Price text from the extras; it is only shown, after the currency sign and on the pay button,
     * and never parsed.
     */
    private String totalPrice;
    /**
     * Date string from the extras; DateUtils.chaLong measures the countdown length against it.
     */
    private String serviceDate;
    /**
     * Order id from the extras, sent with toPay and passed on to OrderDetailsActivity after
     * payment.
     */
    private int orderId;
    /**
     * Created afresh by every initView call; onPause, onResume and the back key cancel it.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds the countdown runs for, as returned by DateUtils.chaLong; recomputed each time
     * initView runs.
     */
    private long moreTimeLong;
    /**
     * Holds "aliApp" or "balance" once a payment row is tapped and is sent as the payment
     * parameter; unset until then.
     */
    private String paymentStyle;

    @Override
    protected int initLayout() {
        return R.layout.activity_cashier;
    }

    @Override
    protected void initView() {
        // Expects the extras bundle that OrderDetailsActivity builds; getInt gives 0 if order_id
        // is absent.
        Bundle bundle=getIntent().getExtras();
        orderId=bundle.getInt("order_id");
        totalPrice = bundle.getString("totalPrice");
        serviceDate = bundle.getString("serviceDate");
        price.setText("￥"+totalPrice);
        goPay.setText("支付"+totalPrice);
        moreTimeLong = DateUtils.chaLong(serviceDate);
        timer = new CountDownTimer(moreTimeLong, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is split into whole days, hours, minutes and seconds. For
                // example, 90061000 gives 1 day, 1 hour, 1 minute and 1 second. The 24l literal
                // makes the day product long arithmetic.
                long days = millisUntilFinished / (1000 * 60 * 60 * 24l);
                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24l)) / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24l) - hours * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24l) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                String minuteText = minutes + "";
                String secondText = second + "";
                // Days count as 24 hours each, shown with at least two digits.
                String hour = (days * 24 + hours < 10 ? "0" : "") + (days * 24 + hours);
                // Minutes and seconds get a leading zero when they have one digit. With the
                // example above, the hour text is 1*24+1 = 25, so the label ends 25:01:01.
                if (minuteText.length() == 1 && secondText.length() == 1) {
                    surplusTime.setText("支付剩余时间  " + hour + ":0" + minutes + ":0" + second);
                } else if (minuteText.length() == 1) {
                    surplusTime.setText("支付剩余时间  " + hour + ":0" + minutes + ":" + second);
                } else if (secondText.length() == 1) {
                    surplusTime.setText("支付剩余时间  " + hour + ":" + minutes + ":0" + second);
                } else {
                    surplusTime.setText("支付剩余时间  " + hour + ":" + minutes + ":" + second);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero, the cashier and OrderDetailsActivity are both
                // finished through AppManager.
                surplusTime.setEnabled(false);
                surplusTime.setText("00:00:00");
                AppManager.getManager().finishActivity(CashierActivity.this);
                AppManager.getManager().finishActivity(OrderDetailsActivity.class);
            }
        }.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void presenter() {

    }

    @OnClick({R.id.go_pay, R.id.back, R.id.ali_lay, R.id.balance_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_pay:
                // paymentStyle is set only by the ali_lay and balance_lay taps, so past this check
                // it holds one of the two values tested below.
                if (StringUtils.isEmpty(paymentStyle)){
                    ToastUtil.showLongToast("请选择支付方式");
                    return;
                }
                // Dismissed in RequestSuccess on a 200 code, or in RequestError or
                // RequestErrorBean.
                showLoadingBar();
                Map<String, Object> paramsGet = new HashMap<String, Object>();
                paramsGet.put("token", TOKEN);
                paramsGet.put("order_id",orderId);
                paramsGet.put("payment",paymentStyle);
                // Both styles post to the same URL; only the bean class differs, and
                // RequestSuccess uses it to route the reply.
                if (paymentStyle.equals("aliApp")){
                    mPresenter.OnPostNewsRequest("api/order/toPay", null, paramsGet, null, PayAlipayResultBean.class);
                }else if (paymentStyle.equals("balance")){
                    mPresenter.OnPostNewsRequest("api/order/toPay", null, paramsGet, null, PayResultBean.class);
                }
                break;
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            // Choosing a row sets paymentStyle and swaps the two icons so that only the chosen row
            // shows as checked.
            case R.id.ali_lay:
                paymentStyle="aliApp";
                goAli.setImageResource(R.mipmap.check_pay);
                goBalance.setImageResource(R.mipmap.car_no_checked);
                break;
            case R.id.balance_lay:
                paymentStyle="balance";
                goAli.setImageResource(R.mipmap.car_no_checked);
                goBalance.setImageResource(R.mipmap.check_pay);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown cancelled in onPause starts again from the time still left to serviceDate;
        // if that has passed, onFinish closes the screens at once.
        timer.cancel();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here means onFinish cannot fire and close screens while this one is paused;
        // onResume starts it again.
        timer.cancel();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key cancels the countdown before finishing, so onFinish cannot later finish
        // OrderDetailsActivity as well. Returning true keeps the default back handling from also
        // running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
            timer.cancel();
            AppManager.getManager().finishActivity(this);
            return true;
        } else
            return super.onKeyUp(keyCode, event);
    }

    @Override
    public void RequestSuccess(Object o, String url) {
        // The bean type picks the branch. An Alipay reply carries the order string for the SDK,
        // and a balance reply needs no further step. A refusal or a failed request closes the
        // loading bar in RequestErrorBean or RequestError.
        if (o instanceof PayAlipayResultBean && url=="api/order/toPay") {
            PayAlipayResultBean mData = (PayAlipayResultBean) o;
            if (mData.getCode().equals("200")){
                dismissLoadingBar();
                //支付宝
                String orderInfo = mData.getData().getPay_info().getData().getBody();
                // The order string sits at data.pay_info.data.body in the reply and is passed
                // unchanged to the Alipay SDK.
                goAlipay(orderInfo);
            }
        }else if (o instanceof PayResultBean && url=="api/order/toPay"){
            PayResultBean mData = (PayResultBean) o;
            if (mData.getCode().equals("200")){
                dismissLoadingBar();
                //余额
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", orderId);
                // After a balance payment, the order details open again for the same order_id; the
                // cashier itself is not finished here.
                IntentUtil.overlay(CashierActivity.this, OrderDetailsActivity.class,bundle);
            }
        }
    }

    @Override
    public void RequestError(String msg, String url) {
        // Shows the failure message and closes the loading bar opened by the pay tap.
        ToastUtil.showLongToast(msg);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object errorBean, String url) {
        // Server refusals arrive as ErrorBean, and their msg is shown as a toast.
        if (errorBean instanceof ErrorBean) {
            dismissLoadingBar();
            ToastUtil.showLongToast(((ErrorBean) errorBean).getMsg());
        }
    }
    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on a new thread. Its result map is
     * handed to mHandler with what = 1, because views and activities may only be changed on the
     * main thread.
     */
    private void goAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CashierActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built as a field initializer, so it binds to the looper of the thread constructing the
     * activity, the main thread; handleMessage therefore runs where finishing and starting
     * activities is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“6001”或“9000”时跳转到订单详情
                    if (resultStatus.equals("6001")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", orderId);
                        AppManager.getManager().finishActivity(CashierActivity.this);
                        IntentUtil.overlay(CashierActivity.this, OrderDetailsActivity.class,bundle);
                    } else if (resultStatus.equals("9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", orderId);
                        AppManager.getManager().finishActivity(CashierActivity.this);
                        IntentUtil.overlay(CashierActivity.this, OrderDetailsActivity.class,bundle);
                    }
                    // Any other resultStatus changes nothing, and the cashier stays open for
                    // another try.
                    break;
                default:
                    break;
            }
        }
    };
}
