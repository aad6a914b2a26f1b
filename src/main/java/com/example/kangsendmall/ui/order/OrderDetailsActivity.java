/*
 * Loads one order by the order_id extra and shows it, choosing texts, icons, visible rows and the
 * labels of two action buttons from the order_status in the reply. Requests go out through
 * mPresenter: orderShow on start, then confirmReceipt, cancelOrder or deleteOrder from taps.
 * Replies come back through RequestSuccess, which routes them by bean type and URL. The right and
 * left buttons keep no state of their own: the click handler reads the label that RequestSuccess
 * set and acts on it, so labels and actions must change together. The pay action passes totalPrice
 * and serviceDate, both stored from the last orderShow reply, to CashierActivity.
 */
package com.example.kangsendmall.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.OrderDetailsBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.adapter.AdapterOrderCommodity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.DateUtils;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 【订 单 详 情】
 *
 */
public class OrderDetailsActivity extends BaseActivity {


    /**
     * Read from the extras in initView and sent with every request on this screen.
     */
    private int orderId;

    @BindView(R.id.wait_icon)
    ImageView waitIcon;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.is_pay_text)
    TextView isPayText;
    @BindView(R.id.is_pay)
    TextView isPay;
    @BindView(R.id.order_desc)
    TextView orderDesc;
    @BindView(R.id.is_pay_lay)
    RelativeLayout payStyleLay;
    @BindView(R.id.name_and_phone)
    TextView nameAndPhone;
    @BindView(R.id.details_address)
    TextView detailsAddress;
    @BindView(R.id.right_bt_left)
    TextView rightBtLeft;
    @BindView(R.id.right_bt)
    TextView rightBt;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.pay_style)
    TextView payStyle;
    @BindView(R.id.total_price)
    TextView commodityTotalPrice;
    @BindView(R.id.commodity_recyclerview)
    RecyclerView commodityRecyclerview;
    @BindView(R.id.actual)
    TextView actual;
    @BindView(R.id.delete_order)
    TextView deleteOrder;
    @BindView(R.id.logistics)
    TextView logisticsText;
    @BindView(R.id.logistics_lay)
    RelativeLayout logisticsLay;
    private AdapterOrderCommodity adapterOrderCommodity;
    /**
     * Filled from the orderShow reply (serviceDate only for status 0) and handed to
     * CashierActivity under the same extra keys it reads.
     */
    private String totalPrice, serviceDate;
    /**
     * Shipping entries from the reply; only the first entry's acceptStation is shown.
     */
    private List<OrderDetailsBean.DataBean.ShipDescBean> shipDescBeanList;
    private int kdnStatus;
    /**
     * Address text from the reply, passed on when the right button opens the logistics screen.
     */
    private String address;

    @Override
    protected int initLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        // Expects an extras bundle holding order_id.
        orderId = getIntent().getExtras().getInt("order_id");
        initRecyclerview(commodityRecyclerview, false, null);
        // The adapter starts empty and receives the item list in RequestSuccess.
        adapterOrderCommodity = new AdapterOrderCommodity(R.layout.order_commodity_item);
        commodityRecyclerview.setAdapter(adapterOrderCommodity);
    }

    @OnClick({R.id.back, R.id.copy, R.id.right_bt, R.id.right_bt_left,R.id.delete_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.copy:
                copy(orderNumber.getText().toString());
                ToastUtil.showLongToast("复制成功");
                break;
            case R.id.right_bt:
                // The action comes from the button's current label, which RequestSuccess sets per
                // status: 0 shows 去支付, 10 and 30 show 查看物流, and 20 shows 确认收货.
                String rightString = rightBt.getText().toString();
                if (rightString.equals("查看物流")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", orderId);
                    bundle.putString("address", address);
                    IntentUtil.overlay(OrderDetailsActivity.this, OrderLogisticsActivity.class, bundle);
                } else if (rightString.equals("确认收货")) {
                    //确认收货
                    showLoadingBar();
                    Map<String, Object> paramsGet = new HashMap<String, Object>();
                    paramsGet.put("token", TOKEN);
                    paramsGet.put("order_id", orderId);
                    // Asks for a MsgCodeBean so that the reply reaches the confirmReceipt branch
                    // of RequestSuccess.
                    mPresenter.OnPostNewsRequest("api/order/confirmReceipt", null, paramsGet, null, MsgCodeBean.class);

                } else if (rightString.equals("去支付")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", orderId);
                    bundle.putString("totalPrice", totalPrice);
                    bundle.putString("serviceDate", serviceDate);
                    // serviceDate is set only when the order was shown with status 0, which is
                    // also the only status that labels this button 去支付.
                    IntentUtil.overlay(OrderDetailsActivity.this, CashierActivity.class, bundle);
                }
                break;
            case R.id.right_bt_left:
                // The left label is 取消订单 for status 0 and 查看物流 for status 20; status 10 hides the
                // button.
                String leftString = rightBtLeft.getText().toString();
                if (leftString.equals("查看物流")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", orderId);
                    IntentUtil.overlay(OrderDetailsActivity.this, OrderLogisticsActivity.class, bundle);
                } else if (leftString.equals("取消订单")) {
                    // Cancelling goes through a confirm popup. Its cancel view only dismisses the
                    // popup, and its determine view sends the cancel request as a PUT.
                    PopupWindow deletesOrder = PopUtils.getInstance(this, R.layout.deletes_order_pop, OrderDetailsActivity.this);
                    PopUtils.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletesOrder.dismiss();
                        }
                    });
                    PopUtils.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消订单
                            showLoadingBar();
                            Map<String, Object> paramsGet = new HashMap<String, Object>();
                            paramsGet.put("token", TOKEN);
                            paramsGet.put("order_id", orderId);
                            // A 200 reply reaches the cancelOrder branch of RequestSuccess, which
                            // finishes this screen.
                            mPresenter.OnPutRequest("api/order/cancelOrder", null, paramsGet, MsgCodeBean.class);
                        }
                    });
                }
                break;
            case R.id.delete_order:
                //删除订单
                PopupWindow deletes = PopUtils.getInstance(this, R.layout.cancle_pop, OrderDetailsActivity.this);
                // Deleting uses the same confirm pattern with the cancle_pop layout and sends a
                // DELETE request.
                PopUtils.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletes.dismiss();
                    }
                });
                PopUtils.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除订单
                        showLoadingBar();
                        Map<String, Object> paramsGet = new HashMap<String, Object>();
                        paramsGet.put("token", TOKEN);
                        paramsGet.put("order_id", orderId);
                        mPresenter.OndeleteRequest("api/order/deleteOrder", null, paramsGet, null,MsgCodeBean.class );
                    }
                });
                break;
        }
    }

    /**
     * Puts the order number on the clipboard as plain text with no label.
     */
    private void copy(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clipData);
    }

    @Override
    protected void initData() {
        // Uses the orderId set in initView; the reply fills the whole screen in RequestSuccess.
        showLoadingBar();
        Map<String, Object> paramsGet = new HashMap<String, Object>();
        paramsGet.put("token", TOKEN);
        paramsGet.put("order_id", orderId);
        mPresenter.OnGetRequest("api/order/orderShow", null, paramsGet, OrderDetailsBean.class);
    }

    @Override
    protected void presenter() {

    }

    @Override
    public void RequestSuccess(Object o, String url) {
        // Replies are routed by bean type plus request URL, because three requests share
        // MsgCodeBean.
        if (o instanceof OrderDetailsBean && url == "api/order/orderShow") {
            OrderDetailsBean mData = (OrderDetailsBean) o;
            if (mData.getCode().equals("200")) {
                dismissLoadingBar();
                OrderDetailsBean.DataBean data = mData.getData();
                kdnStatus = data.getKdn_status();
                address = data.getAddress_desc();
                shipDescBeanList = data.getShip_desc();
                // order_status picks the layout: 0, 10, 20, 30 and 50 each set their own texts and
                // buttons. Any other value leaves those views as the layout has them, while the
                // shared fields after the switch are still filled.
                int order_status = data.getOrder_status();
                switch (order_status) {
                    case 0:
                        deleteOrder.setVisibility(View.GONE);
                        // The expiry date is kept for CashierActivity's countdown, and
                        // DateUtils.chaAfter turns it into the remaining-time text shown here.
                        String serviceDate = data.getExpire_date();
                        this.serviceDate = serviceDate;
                        String moreTime = DateUtils.chaAfter(serviceDate);
                        orderDesc.setText("需付款：￥" + data.getPrice() + "剩余：" + moreTime);
                        orderStatusText.setText("等待付款");
                        nameAndPhone.setText(data.getConsignee() + "      " + data.getPhone());
                        detailsAddress.setText(data.getAddress_desc());
                        rightBt.setText("去支付");
                        rightBtLeft.setVisibility(View.VISIBLE);
                        rightBtLeft.setText("取消订单");
                        payStyleLay.setVisibility(View.GONE);
                        break;
                    case 10:
                        deleteOrder.setVisibility(View.GONE);
                        logisticsLay.setVisibility(View.VISIBLE);
                        // Shows the first shipping entry if there is one, or else a fixed waiting
                        // message.
                        if (shipDescBeanList != null && shipDescBeanList.size() > 0) {
                            logisticsText.setText(shipDescBeanList.get(0).getAcceptStation());
                        } else {
                            logisticsText.setText("卖家已发货请耐心等待!");
                        }
                        orderStatusText.setText("卖家已发货");
                        isPay.setVisibility(View.GONE);
                        orderDesc.setText("您的包裹正在途中，请耐心等待");
                        waitIcon.setImageResource(R.mipmap.wait_icon);
                        nameAndPhone.setText(data.getConsignee() + "      " + data.getPhone());
                        detailsAddress.setText(data.getAddress_desc());
                        rightBtLeft.setVisibility(View.GONE);
                        rightBt.setText("查看物流");
                        break;
                    case 20:
                        // Unlike status 10, no fallback text is set when the shipping list is null
                        // or empty.
                        if (shipDescBeanList != null && shipDescBeanList.size() > 0) {
                            logisticsText.setText(shipDescBeanList.get(0).getAcceptStation());
                        }
                        logisticsLay.setVisibility(View.VISIBLE);
                        orderStatusText.setText("卖家已发货");
                        isPay.setVisibility(View.GONE);
                        orderDesc.setText("您的包裹正在途中，请耐心等待");
                        waitIcon.setImageResource(R.mipmap.wait_icon);
                        nameAndPhone.setText(data.getConsignee() + "      " + data.getPhone());
                        detailsAddress.setText(data.getAddress_desc());
                        rightBtLeft.setVisibility(View.VISIBLE);
                        rightBtLeft.setText("查看物流");
                        rightBt.setText("确认收货");
                        break;
                    case 30:
                        if (shipDescBeanList != null && shipDescBeanList.size() > 0) {
                            logisticsText.setText(shipDescBeanList.get(0).getAcceptStation());
                        }
                        logisticsLay.setVisibility(View.VISIBLE);
                        orderStatusText.setText("已完成");
                        isPay.setVisibility(View.GONE);
                        orderDesc.setText("交易成功，您的订单已完成");
                        waitIcon.setImageResource(R.mipmap.order_finish);
                        nameAndPhone.setText(data.getConsignee() + "      " + data.getPhone());
                        detailsAddress.setText(data.getAddress_desc());
                        rightBt.setText("查看物流");
                        break;
                    case 50:
                        // Cancelled orders hide the payment, logistics and right action rows,
                        // leaving the order facts filled below.
                        isPayText.setText("应付款");
                        payStyleLay.setVisibility(View.GONE);
                        logisticsLay.setVisibility(View.GONE);
                        orderStatusText.setText("已取消");
                        isPay.setVisibility(View.GONE);
                        orderDesc.setVisibility(View.GONE);
                        waitIcon.setImageResource(R.mipmap.order_finish);
                        nameAndPhone.setText(data.getConsignee() + "      " + data.getPhone());
                        detailsAddress.setText(data.getAddress_desc());
                        rightBt.setVisibility(View.GONE);
                        break;
                }
                // Filled for every 200 reply whatever the status; totalPrice is kept for the pay
                // action.
                orderNumber.setText(data.getOrder_sn());
                createTime.setText(data.getCreated_at());
                payStyle.setText(data.getPayment());
                this.totalPrice = data.getTotal_price();
                commodityTotalPrice.setText("￥" + data.getTotal_price());
                actual.setText("￥" + data.getTotal_price());
                List<OrderDetailsBean.DataBean.OrderInfoBean> order_info = data.getOrder_info();
                // setNewData replaces the listed items with this order's items.
                adapterOrderCommodity.setNewData(order_info);
            }
        } else if (o instanceof MsgCodeBean && url == "api/order/confirmReceipt") {
            MsgCodeBean mData = (MsgCodeBean) o;
            if (mData.getCode().equals("200")) {
                ToastUtil.showLongToast("提交成功");
                //发个订单刷新的通知
                EventBus.getDefault().post(new EventUtil("order_details_refresh"));
                AppManager.getManager().finishActivity(this);
            }
        } else if (o instanceof MsgCodeBean && url == "api/order/cancelOrder") {
            // Cancel and delete both show a toast and close this screen on code 200, without
            // posting an event.
            MsgCodeBean mData = (MsgCodeBean) o;
            if (mData.getCode().equals("200")) {
                ToastUtil.showLongToast("提交成功");
                AppManager.getManager().finishActivity(this);
            }
        }else if(o instanceof MsgCodeBean && url == "api/order/deleteOrder") {
            MsgCodeBean mData = (MsgCodeBean) o;
            if (mData.getCode().equals("200")) {
                ToastUtil.showLongToast("提交成功");
                AppManager.getManager().finishActivity(this);
            }
        }
    }

    @Override
    public void RequestError(String msg, String url) {
        // Shows the failure message and closes whichever loading bar a request opened.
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

}
