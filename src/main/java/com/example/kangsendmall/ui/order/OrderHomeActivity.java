/*
 * Drives the order-confirmation screen, either for one product with a chosen spec or for a list of
 * cart rows, chosen by the commodity_ordinary extra. initView reads the extras and, in cart mode,
 * sets up the row list; initData then requests a preview, and RequestSuccess fills in the address,
 * items, totals, coupon list and estimated earnings from it. Quantity buttons, the coupon popup
 * and the address picker then rewrite the totals, which live as text in the views and are parsed
 * back on each change. Confirming payment posts an order in balance or Alipay mode, and the order
 * id then goes to OrderDetailsActivity, directly or after the Alipay result arrives through
 * mHandler.
 */
package com.example.kangsendmall.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.CarOrderResultBean;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.OrderCarBean;
import com.example.kangsendmall.bean.OrdinaryCommodityBean;
import com.example.kangsendmall.bean.PayAlipayResultBean;
import com.example.kangsendmall.bean.PayResultBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.adapter.AdapterCoupon;
import com.example.kangsendmall.ui.adapter.AdapterOrderCar;
import com.example.kangsendmall.ui.my.AddressListActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.GlideUtil;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.PayResult;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class OrderHomeActivity extends BaseActivity {
    /**
     * Widgets shared by both modes; the price and earnings TextViews also act as the running
     * totals, since later edits parse their text back into numbers.
     */
    RecyclerView commodityRecyclerview;
    ImageView goWx;
    ImageView goAli;
    ImageView goBalance;
    TextView addressSpecific;
    TextView addressDetails;
    TextView phoneCode;
    TextView commodityName;
    TextView productSpecifications;
    TextView earn;
    TextView commodityPrice;
    TextView commodityChangeCount;
    TextView commodityMoney;
    TextView btmCommodityMoney;
    TextView estimateEarn;
    ImageView commodityImg;
    TextView name;
    ImageView addressTitle;
    /**
     * Container for the single-product layout, made visible only when the screen is not in cart
     * mode.
     */
    RelativeLayout commodityContentLay;
    /**
     * The product fields gid, format and counts come from the intent extras and are sent unchanged
     * to the preview and order requests in single-product mode.
     */
    private int gid;//商品id
    private int format;//规格id
    private int counts;//商品数量
    private int commodityOrdinary;//是商品页还是购物车

    /**
     * Starts as the preview's address id and is replaced when the address picker returns, so the
     * order uses whichever address is shown last.
     */
    private int spid; //地址id
    private int count;//单个商品的数量
    private double unitPrice;//单个商品的价格
    /**
     * Holds the cart preview's total_pi_val with ".00" appended; it is set here but read nowhere
     * in this class.
     */
    private String carPiValue;
    /**
     * An empty or null value blocks ordering with a toast; only "balance" and "aliApp" lead to a
     * request.
     */
    private String payStyle;//支付方式
    private double totalPrice;//总价格
    /**
     * Empty until a coupon is confirmed, so orders placed without a coupon send an empty pclid.
     */
    private String pclid = "";//优惠券id
    /**
     * Coupon amount text from the chosen coupon's getLess; it must parse as a whole number once
     * ".00" is appended to it.
     */
    private String couponMoney;// 优惠券金额
    private int wherePay;
    /**
     * Sum of cart quantities, added up when pay is tapped and checked against zero before a cart
     * order is sent.
     */
    private int countCar;
    /**
     * Set once a coupon is confirmed; it blocks reopening the coupon popup and makes later
     * single-product count changes subtract couponNow.
     */
    private boolean isReceive;
    private String commodityCountContent;//单个商品的数量
    private int orderId;
    /**
     * Coupon list from whichever preview response arrived; the coupon popup reads it and stores
     * the checked flags in it.
     */
    private List<OrdinaryCommodityBean.DataBean.CrListBean> crListBeanList;
    /**
     * Coupon amount as a number, subtracted from every single-product total that is recomputed
     * after a coupon is confirmed.
     */
    private double couponNow;
    private AdapterOrderCar adapterOrderCar;
    /**
     * Cart rows from the preview; the row buttons write edited quantities into it, so it is the
     * source for the order's cart_arr and counts.
     */
    private List<OrderCarBean.DataBean.GoodInfoBean> goodInfoBeanList;
    private String[] cartArr;//购物车数组
    /**
     * Cart ids from the intent, unboxed to ints; they are filled only in cart mode and sent with
     * the cart preview request.
     */
    private int[] arrayCart;

    @Override
    protected int initLayout() {
        return R.layout.activity_order_home;
    }

    @Override
    protected void initView() {
        // Assumes the launching intent carries extras; a missing bundle would throw here.
        Bundle bundle = getIntent().getExtras();
        gid = bundle.getInt("gid");
        format = bundle.getInt("format");
        counts = bundle.getInt("counts");
        commodityOrdinary = bundle.getInt("commodity_ordinary");
        // The value 2 selects cart mode, showing the row list in place of the single-product
        // layout.
        if (commodityOrdinary == 2) {
            // Unboxes the ArrayList<Integer> extra into an int[] for the preview request, so cart
            // mode needs the cart_arr extra to be present.
            arrayCart = bundle.getIntegerArrayList("cart_arr").stream().mapToInt(cid -> cid).toArray();
            commodityRecyclerview.setVisibility(View.VISIBLE);
            initRecyclerview(commodityRecyclerview, false, null);
            adapterOrderCar = new AdapterOrderCar(R.layout.order_car_item);
            commodityRecyclerview.setAdapter(adapterOrderCar);
            // Row buttons edit one cart row at a time by stepping the bottom total and estimated
            // earnings by that row's unit price and pi value, so totals stay consistent only if
            // every change goes through these two cases.
            adapterOrderCar.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                private RelativeLayout relativeLayout;
                private TextView commodityChangeCountContent;
                private int nowCount;
                private double btmCommodityMoneyContent;
                private double nowTotalPrice;
                private double goodPrice;
                private double nowPai;

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.reduce:
                            // substring(1) drops the leading currency sign, so this relies on the
                            // total text being one symbol followed by a number, as RequestSuccess
                            // writes it.
                            btmCommodityMoneyContent = Double.parseDouble(btmCommodityMoney.getText().toString().substring(1));
                            // The count TextView is found through the button's parent, so the row
                            // layout must keep the buttons and commodity_change_count in the same
                            // RelativeLayout.
                            relativeLayout = (RelativeLayout) view.getParent();
                            commodityChangeCountContent = relativeLayout.findViewById(R.id.commodity_change_count);
                            nowCount = Integer.parseInt(commodityChangeCountContent.getText().toString());
                            // A row at zero ignores further decrements, so quantities and totals
                            // never go below the row's zero state.
                            if (nowCount == 0) {
                                return;
                            }
                            nowCount = nowCount - 1;
                            commodityChangeCountContent.setText(nowCount + "");
                            // Writing the new count back into the bean is what lets the pay step
                            // read the edited quantities.
                            goodInfoBeanList.get(position).setGood_count(nowCount);
                            // Appending "0" to the price text leaves its value unchanged, for
                            // example "12.5" becomes "12.50" and parses to 12.5.
                            goodPrice = Double.parseDouble(goodInfoBeanList.get(position).getGood_price() + "0");
                            // The total moves by one unit price per tap, for example 37.5 minus
                            // 12.5 gives 25.0, shown as "￥25.0".
                            nowTotalPrice = (btmCommodityMoneyContent - goodPrice);
                            btmCommodityMoney.setText("￥" + nowTotalPrice);
                            commodityMoney.setText("￥" + nowTotalPrice);
                            // Estimated earnings drop by this row's per-unit pi value, mirroring
                            // the increase in the add case.
                            nowPai = Double.parseDouble(estimateEarn.getText().toString()) -
                                    Double.parseDouble(goodInfoBeanList.get(position).getBuy_pi_value());
                            estimateEarn.setText(nowPai + "");
                            break;
                        case R.id.add:
                            btmCommodityMoneyContent = Double.parseDouble(btmCommodityMoney.getText().toString().substring(1));
                            relativeLayout = (RelativeLayout) view.getParent();
                            commodityChangeCountContent = relativeLayout.findViewById(R.id.commodity_change_count);
                            // There is no upper bound on the count, and each tap adds one unit
                            // price and one pi value to the totals.
                            nowCount = Integer.parseInt(commodityChangeCountContent.getText().toString());
                            nowCount = nowCount + 1;
                            commodityChangeCountContent.setText(nowCount + "");
                            goodInfoBeanList.get(position).setGood_count(nowCount);
                            goodPrice = Double.parseDouble(goodInfoBeanList.get(position).getGood_price() + "0");
                            nowTotalPrice = (btmCommodityMoneyContent + goodPrice);
                            btmCommodityMoney.setText("￥" + nowTotalPrice);
                            commodityMoney.setText("￥" + nowTotalPrice);
                            nowPai = Double.parseDouble(estimateEarn.getText().toString()) +
                                    Double.parseDouble(goodInfoBeanList.get(position).getBuy_pi_value());
                            estimateEarn.setText(nowPai + "");
                            break;
                    }
                }
            });

        } else {
            commodityContentLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler for the screen's buttons; the single-product quantity cases recompute from
     * unitPrice times count, while the cart rows use the adapter listener in initView.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.wx_lay:
                // The first payment option clears payStyle, so choosing it makes the pay step show
                // a toast and send nothing.
                payStyle = "";
                wherePay = 1;
                goWx.setImageResource(R.mipmap.check_pay);
                goAli.setImageResource(R.mipmap.car_no_checked);
                goBalance.setImageResource(R.mipmap.car_no_checked);
                break;
            case R.id.ali_lay:
                payStyle = "aliApp";
                wherePay = 2;
                goWx.setImageResource(R.mipmap.car_no_checked);
                goAli.setImageResource(R.mipmap.check_pay);
                goBalance.setImageResource(R.mipmap.car_no_checked);
                break;
            case R.id.balance_lay:
                payStyle = "balance";
                wherePay = 3;
                goWx.setImageResource(R.mipmap.car_no_checked);
                goAli.setImageResource(R.mipmap.car_no_checked);
                goBalance.setImageResource(R.mipmap.check_pay);
                break;
            // Single-product decrement: the total is rebuilt from unitPrice times the new count,
            // minus the coupon when one is held, and earnings are set to twice the shown money.
            case R.id.reduce:
                commodityCountContent = commodityChangeCount.getText().toString();
                count = Integer.parseInt(commodityCountContent);
                // Stops at zero so the count and totals never go negative.
                if (count == 0) {
                    return;
                }
                count = count - 1;
                commodityChangeCount.setText(count + "");
                // Recomputing from the unit price rather than stepping the old total avoids drift,
                // for example 12.5 times 2 gives 25.0.
                totalPrice = unitPrice * count;
                if (isReceive) { //是否领取了优惠券
                    // The coupon is subtracted from the fresh total, so it applies once at any
                    // count; "0" is appended to the double's text, so 25.0 minus 5.0 shows as
                    // "￥20.00".
                    commodityMoney.setText("￥" + (totalPrice - couponNow) + "0");
                    btmCommodityMoney.setText("￥" + (totalPrice - couponNow) + "0");
                    String moneyText = commodityMoney.getText().toString().trim().substring(1);
                    // Earnings are derived by parsing the money just written back out, for example
                    // "20.00" gives 40.0, shown as "40.00".
                    estimateEarn.setText((Double.parseDouble(moneyText) * 2) + "0");
                } else {
                    commodityMoney.setText("￥" + totalPrice + "0");
                    btmCommodityMoney.setText("￥" + totalPrice + "0");
                    String moneyText = commodityMoney.getText().toString().trim().substring(1);
                    estimateEarn.setText((Double.parseDouble(moneyText) * 2) + "0");
                }
                // At zero the totals are reset to "￥0.00" even with a coupon, which keeps a coupon
                // from showing a negative total.
                if (count == 0) {
                    commodityMoney.setText("￥0.00");
                    btmCommodityMoney.setText("￥0.00");
                    String moneyText = commodityMoney.getText().toString().trim().substring(1);
                    estimateEarn.setText((Double.parseDouble(moneyText) * 2) + "0");
                }
                break;
            case R.id.add:
                commodityCountContent = commodityChangeCount.getText().toString();
                // Single-product increment has no upper bound; the same total and earnings formula
                // as the decrement is used.
                int addCount = Integer.parseInt(commodityCountContent) + 1;
                commodityChangeCount.setText(addCount + "");
                totalPrice = unitPrice * addCount;
                if (isReceive) { //是否领取了优惠券
                    commodityMoney.setText("￥" + (totalPrice - couponNow) + "0");
                    btmCommodityMoney.setText("￥" + (totalPrice - couponNow) + "0");
                    String moneyText = commodityMoney.getText().toString().trim().substring(1);
                    estimateEarn.setText((Double.parseDouble(moneyText) * 2) + "0");
                } else {
                    commodityMoney.setText("￥" + totalPrice + "0");
                    btmCommodityMoney.setText("￥" + totalPrice + "0");
                    String moneyText = commodityMoney.getText().toString().trim().substring(1);
                    estimateEarn.setText((Double.parseDouble(moneyText) * 2) + "0");
                }
                break;
            case R.id.address_lay:
                // Request code 1 is matched in onActivityResult, which reads the chosen address
                // from the result intent.
                IntentUtil.startForResult(this, AddressListActivity.class, 1);
                break;
            //领取优惠券
            case R.id.check_coupon_lay:
                // Only one coupon confirmation is allowed per screen, because the confirm step
                // subtracts the coupon from the current total.
                if (isReceive) {//避免重复领取
                    ToastUtil.showLongToast("已经领取过了");
                    return;
                }
                // The popup's views are reached through PopUtils.findViewById after getInstance,
                // so these lookups must follow the getInstance call.
                PopupWindow pop = PopUtils.getInstance(this, R.layout.check_coupon_pop, this);
                RecyclerView recyclerView = PopUtils.findViewById(R.id.check_coupon_recycler);
                initRecyclerview(recyclerView, false, null);
                AdapterCoupon adapterCoupon = new AdapterCoupon(R.layout.coupon_item);
                recyclerView.setAdapter(adapterCoupon);
                // Throws if no preview has arrived yet, because crListBeanList is still null then.
                adapterCoupon.setNewData(crListBeanList);
                adapterCoupon.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Single selection: the tapped coupon is checked and every other one
                        // unchecked, and the adapter is refreshed from the same list.
                        if (view.getId() == R.id.is_check) {
                            crListBeanList.get(position).setChecked(true);
                            for (int i = 0; i < crListBeanList.size(); i++) {
                                if (i != position) {
                                    crListBeanList.get(i).setChecked(false);
                                }
                            }
                            adapterCoupon.setNewData(crListBeanList);
                        }
                    }
                });

                PopUtils.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Takes the id and amount of the checked coupon; with the single-selection
                        // rule at most one matches, and with none checked couponMoney keeps its
                        // earlier value.
                        for (int i = 0; i < crListBeanList.size(); i++) {
                            if (crListBeanList.get(i).isChecked()) {
                                pclid = crListBeanList.get(i).getId();
                                couponMoney = crListBeanList.get(i).getLess();
                            }
                        }
                        if (StringUtils.isEmpty(couponMoney)) {
                            ToastUtil.showLongToast("请选择优惠券");
                        } else {
                            isReceive = true;
                            // Applies the coupon to the total currently on screen, for example
                            // "￥30.0" with a coupon amount of "5" gives 25.0, shown as "￥25.00"
                            // with earnings "50.00".
                            double commodityMoneyValue = Double.parseDouble(commodityMoney.getText().toString().substring(1));
                            // Appending ".00" turns an integer amount such as "5" into "5.00"; an
                            // amount that already has a decimal point would fail to parse.
                            couponNow = Double.parseDouble(couponMoney + ".00");
                            double toatleTemp = commodityMoneyValue - couponNow;
                            commodityMoney.setText("￥" + toatleTemp + "0");
                            btmCommodityMoney.setText("￥" + toatleTemp + "0");
                            String moneyText = commodityMoney.getText().toString().trim().substring(1);
                            estimateEarn.setText((Double.parseDouble(moneyText) * 2) + "0");
                            pop.dismiss();
                        }
                    }
                });
                break;
            //去支付
            case R.id.go_confirm_pay:
                // Cart mode posts every row with its edited quantity; single-product mode posts
                // gid, format and the shown count.
                if (commodityOrdinary == 2) {
                    cartArr = new String[goodInfoBeanList.size()];
                    for (int i = 0; i < goodInfoBeanList.size(); i++) {
                        // goodInfoBeanList holds the quantities shown: the row buttons write each
                        // edit back into it.
                        countCar += goodInfoBeanList.get(i).getGood_count();
                        cartArr[i] = goodInfoBeanList.get(i).getCid() + "";
                    }
                    if (countCar == 0) {
                        ToastUtil.showLongToast("请选择商品数量");
                        return;
                    }
                    if (StringUtils.isEmpty(payStyle)) {
                        ToastUtil.showLongToast("未接入");
                    } else {
                        showLoadingBar();
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", TOKEN);
                        map.put("payment", payStyle);
                        map.put("spid", spid);
                        map.put("pclid", pclid);
                        // cart_arr goes both into the map and as the array argument, and its order
                        // matches the counts string, for example ids 11,12,13 with counts "2,0,1".
                        map.put("cart_arr", cartArr);
                        map.put("counts", goodInfoBeanList.stream().map(g -> g.getGood_count() + "").collect(Collectors.joining(",")));
                        // The response class passed here decides which branch of RequestSuccess
                        // handles the reply: CarOrderResultBean for balance, PayAlipayResultBean
                        // for Alipay.
                        if (payStyle.equals("balance")) {
                            mPresenter.OnPostArrayRequest("api/order/cartGoodOrder", null, map, cartArr, CarOrderResultBean.class);
                        } else if (payStyle.equals("aliApp")) {
                            mPresenter.OnPostArrayRequest("api/order/cartGoodOrder", null, map, cartArr, PayAlipayResultBean.class);
                        }
                    }
                } else {
                    String countText = commodityChangeCount.getText().toString();
                    // The count is read from the view, so the order carries exactly the quantity
                    // the user sees.
                    if (Integer.parseInt(countText) == 0) {
                        ToastUtil.showLongToast("请选择商品数量");
                        return;
                    }
                    if (StringUtils.isEmpty(payStyle)) {
                        ToastUtil.showLongToast("未接入");
                    } else {
                        showLoadingBar();
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", TOKEN);
                        map.put("gid", gid);
                        map.put("format", format);
                        map.put("counts", countText);
                        map.put("payment", payStyle);
                        map.put("spid", spid);
                        map.put("pclid", pclid);
                        if (payStyle.equals("balance")) {
                            // Balance orders use PayResultBean, and Alipay orders use
                            // PayAlipayResultBean whose data carries the pay info body.
                            mPresenter.OnPostNewsRequest("api/order/goodOrder", null, map, null, PayResultBean.class);
                        } else if (payStyle.equals("aliApp")) {
                            mPresenter.OnPostNewsRequest("api/order/goodOrder", null, map, null, PayAlipayResultBean.class);
                        }
                    }

                }

                break;
        }
    }

    /**
     * Loads the order preview for the current mode. The loading bar is closed in RequestSuccess,
     * or in RequestErrorBean or RequestError.
     */
    @Override
    protected void initData() {
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        //商品页
        if(commodityOrdinary==1) {
            map.put("gid", gid);
            map.put("format", format);
            // Sends the quantity from the intent; later count edits are not sent to the preview
            // again.
            map.put("counts", counts);
            mPresenter.OnGetRequest("api/order/under_show", null, map, OrdinaryCommodityBean.class);
        //购物车
        }else{
            // Uses arrayCart, which is set only in initView's cart branch, so this request expects
            // initView to have run first.
            mPresenter.OnGetKeyRequest("api/order/cart_under_show", map, arrayCart, null, OrderCarBean.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request code 1 with result code 3 is handled; the intent must then carry
        // address_id and the display strings.
        if (requestCode == 1 && resultCode == 3) {
            spid = data.getIntExtra("address_id", 0);
            name.setText(data.getStringExtra("name"));
            addressDetails.setText(data.getStringExtra("address_desc"));
            addressSpecific.setText(data.getStringExtra("address"));
            phoneCode.setText(data.getStringExtra("phone"));
            // The default-address badge is shown only when is_default is 1, and a missing flag
            // counts as not default.
            if (data.getIntExtra("is_default", 0) == 1) {
                addressTitle.setVisibility(View.VISIBLE);
            } else {
                addressTitle.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void RequestSuccess(Object dataBean, String url) {
        //商品页
        if (dataBean instanceof OrdinaryCommodityBean && url == "api/order/under_show") {
            OrdinaryCommodityBean commodityBean = (OrdinaryCommodityBean) dataBean;
            // A code other than "200" leaves the screen unchanged and does not dismiss the loading
            // bar here.
            if (commodityBean.getCode().equals("200")) {
                dismissLoadingBar();
                // The coupon list is kept for the coupon popup, as the cart preview's is. Until
                // either response arrives, crListBeanList is null.
                crListBeanList = commodityBean.getData().getCr_list();
                //地址
                OrdinaryCommodityBean.DataBean.AddressDataBean addressDataBean = commodityBean.getData().getAddress_data();
                spid = addressDataBean.getId();
                addressDetails.setText(addressDataBean.getAddress_desc());
                addressSpecific.setText(addressDataBean.getAddress());
                name.setText(addressDataBean.getConsignee());
                phoneCode.setText(addressDataBean.getPhone());
                //商品信息
                OrdinaryCommodityBean.DataBean.GoodInfoBean goodInfoBean = commodityBean.getData().getGood_info().get(0);
                GlideUtil.GlideImageDefault(goodInfoBean.getGood_image(), commodityImg);
                commodityName.setText(goodInfoBean.getGood_name());
                productSpecifications.setText(goodInfoBean.getFormat_info());
                earn.setText(goodInfoBean.getBuy_pi_value());
                // unitPrice is the basis for every later single-product total, so the price text
                // must parse as a double.
                unitPrice = Double.parseDouble(goodInfoBean.getGood_price());
                commodityPrice.setText("￥" + goodInfoBean.getGood_price());
                commodityChangeCount.setText(goodInfoBean.getGood_count() + "");
                commodityMoney.setText("￥" + commodityBean.getData().getTotal_price());
                btmCommodityMoney.setText("￥" + commodityBean.getData().getTotal_price());
                String moneyText = commodityMoney.getText().toString().trim().substring(1);
                // Earnings start at twice the preview total, the same rule the quantity and coupon
                // handlers reuse.
                estimateEarn.setText((Double.parseDouble(moneyText) * 2) + "0");
            }
            //购物车
        } else if (dataBean instanceof OrderCarBean && url == "api/order/cart_under_show") {
            // The cart preview does not check the response code before filling the screen.
            dismissLoadingBar();
            OrderCarBean orderCarBean = (OrderCarBean) dataBean;
            //地址
            OrderCarBean.DataBean.AddressDataBean addressDataBean = orderCarBean.getData().getAddress_data();
            //商品信息
            goodInfoBeanList = orderCarBean.getData().getGood_info();
            crListBeanList = orderCarBean.getData().getCr_list();
            // The adapter shows the same list the row buttons edit, so what is shown and what is
            // submitted stay aligned.
            adapterOrderCar.setNewData(goodInfoBeanList);
            spid = addressDataBean.getId();
            addressDetails.setText(addressDataBean.getAddress_desc());
            addressSpecific.setText(addressDataBean.getAddress());
            name.setText(addressDataBean.getConsignee());
            phoneCode.setText(addressDataBean.getPhone());
            commodityMoney.setText("￥" + orderCarBean.getData().getTotal_price());
            btmCommodityMoney.setText("￥" + orderCarBean.getData().getTotal_price());
            carPiValue = orderCarBean.getData().getTotal_pi_val() + ".00";
            // Cart earnings start from the server's pi total rather than the doubled-money rule,
            // and the row buttons then step it by each row's pi value.
            estimateEarn.setText(orderCarBean.getData().getTotal_pi_val() + ".00");
        } else if (dataBean instanceof PayResultBean && url == "api/order/goodOrder") {
            PayResultBean payResultBean = (PayResultBean) dataBean;
            if (payResultBean.getCode().equals("200")) {
                dismissLoadingBar();
                // Balance payment needs no extra step, so a "200" reply goes straight to order
                // details with the new id.
                orderId = payResultBean.getData().getOrder_id();
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", orderId);
                IntentUtil.overlay(this, OrderDetailsActivity.class, bundle);
            }
        } else if (dataBean instanceof PayAlipayResultBean && url == "api/order/goodOrder") {
            PayAlipayResultBean payResultBean = (PayAlipayResultBean) dataBean;
            if (payResultBean.getCode().equals("200")) {
                dismissLoadingBar();
                // orderId is stored before the SDK runs because mHandler reads it when the payment
                // result comes back.
                orderId = payResultBean.getData().getOrder_id();
                goAlipay(payResultBean.getData().getPay_info().getData().getBody());
            }
        } else if (dataBean instanceof PayAlipayResultBean && url == "api/order/cartGoodOrder") {
            PayAlipayResultBean payResultBean = (PayAlipayResultBean) dataBean;
            if (payResultBean.getCode().equals("200")) {
                dismissLoadingBar();
                orderId = payResultBean.getData().getOrder_id();
                goAlipay(payResultBean.getData().getPay_info().getData().getBody());
            }
        } else if (dataBean instanceof CarOrderResultBean && url == "api/order/cartGoodOrder") {
            CarOrderResultBean carOrderResultBean = (CarOrderResultBean) dataBean;
            if (carOrderResultBean.getCode().equals("200")) {
                // Posts a refresh_shop_car event so any subscriber can reload the cart after a
                // balance order placed from it.
                EventBus.getDefault().post(new EventUtil("refresh_shop_car"));
                dismissLoadingBar();
                orderId = carOrderResultBean.getData().getOrder_id();
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", orderId);
                IntentUtil.overlay(this, OrderDetailsActivity.class, bundle);
            }
        }


    }

    @Override
    public void RequestErrorBean(Object bean, String url) {
        // An error from the preview or either order url closes the loading bar and shows the
        // server message.
        if (bean instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) bean;
            dismissLoadingBar();
            ToastUtil.showLongToast(errorBean.getMsg());
        }
    }

    /**
     * Network-level failures show the message and always close the loading bar, whatever the url.
     */
    @Override
    public void RequestError(String errorMessge, String url) {
        ToastUtil.showLongToast(errorMessge);
        dismissLoadingBar();
    }

    @Override
    protected void presenter() {

    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its
     * result map to mHandler with what set to 1.
     */
    private void goAlipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderHomeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created while the activity is built, so with the no-argument constructor it runs on the main
     * thread's looper and may start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Either of these two statuses leads to order details with the stored orderId;
                    // any other status leaves the user on this screen.
                    if (resultStatus.equals("6001")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", orderId);
                        IntentUtil.overlay(OrderHomeActivity.this, OrderDetailsActivity.class, bundle);
                    } else if (resultStatus.equals("9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", orderId);
                        IntentUtil.overlay(OrderHomeActivity.this, OrderDetailsActivity.class, bundle);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
