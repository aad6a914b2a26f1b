/*
 * Robolectric tests of the order confirm screen, reached either as buy-now with one goods id,
 * format and count, or from the cart with a list of cart row ids. `buyNow` and `fillCart` log in
 * and set `token`, which `order`, `unpaid` and `balance` then use to read orders and the wallet
 * straight from the server and check what the screen sent. The tests cover the preview totals, a
 * picked address, count buttons, the coupon pop-up, the payment channels, and the loading bar on
 * refused or failed orders. Alipay runs on its own threads, so `awaitAlipay` waits until those
 * have finished before the server is read.
 */
package com.example.kangsendmall.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.MainActivity;
import com.example.kangsendmall.ui.my.AddressListActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J34-J38: the order confirm screen, from buy now (one item) and from the cart (rows). */
public class OrderConfirmJobsTest extends AppTestBase {
    /**
     * Set by `buyNow`, `fillCart` or the test itself, and must be set before `order`, `unpaid` or
     * `balance` are called.
     */
    private String token;
    /**
     * Only `buyNow` sets this, so `screen` refers to the last buy-now screen.
     */
    private ActivityController<OrderHomeActivity> screen;

    /** Alipay's worker thread has answered and its message to the screen has been handled. */
    static void awaitAlipay() {
        settled();
        // Waits until no thread has a com.alipay frame, or a `run` frame in an anonymous class of
        // a ui.order Activity, such as OrderHomeActivity$3. Since `&&` binds tighter than `||`,
        // the method-name check applies only to the Activity pattern.
        waitUntil(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(s -> Arrays.stream(s).anyMatch(f -> f.getClassName().startsWith("com.alipay")
                        || f.getClassName().matches(".*\\.ui\\.order\\.\\w+Activity\\$\\d+") && f.getMethodName().equals("run"))));
    }

    /** A tap whose request is refused or fails: the reason is shown and the loading bar is closed. */
    static void refused(View v, String toast) {
        tap(v, toast);
        // The latest dialog is taken as the loading bar, and it must be closed once the refusal is
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private OrderHomeActivity buyNow(int counts) throws Exception {
        token = login();
        // `commodity_ordinary` 1 selects buy-now, with goods 1 in its first format.
        Intent intent = new Intent().putExtra("commodity_ordinary", 1).putExtra("gid", 1).putExtra("format", 0)
                .putExtra("counts", counts);
        screen = Robolectric.buildActivity(OrderHomeActivity.class, intent).setup();
        OrderHomeActivity a = screen.get();
        // A filled name means the preview request has been answered.
        waitUntil(() -> text(a, R.id.commodity_name).length() > 0);
        return a;
    }

    /** Cart rows 1001 (goods 1, 500g, x2) and 1002 (goods 2, 100抽, x1). */
    private void fillCart() throws Exception {
        token = login();
        call("api/order/cart_add?token=" + token + "&gid=1&format=0&counts=2");
        call("api/order/cart_add?token=" + token + "&gid=2&format=1&counts=1");
    }

    /** Check out both rows, newest first as the cart lists them. */
    private OrderHomeActivity checkOut() {
        Intent intent = new Intent().putExtra("commodity_ordinary", 2)
                .putIntegerArrayListExtra("cart_arr", new ArrayList<>(Arrays.asList(1002, 1001)));
        OrderHomeActivity a = Robolectric.buildActivity(OrderHomeActivity.class, intent).setup().get();
        RecyclerView rows = a.findViewById(R.id.commodity_recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // RecyclerView creates child views only in layout, so measuring and laying it out makes
        // `getChildAt` return both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        return a;
    }

    /** The coupon row: confirm with none checked is refused, then the seeded coupon is checked and confirmed. */
    private static void applyCoupon(OrderHomeActivity a) {
        tap(a.findViewById(R.id.check_coupon_lay));
        tap(PopUtils.findViewById(R.id.confirm));
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
        RecyclerView coupons = PopUtils.findViewById(R.id.check_coupon_recycler);
        coupons.measure(0, 0);
        // Lays out the coupon list for the same reason, so child 0 exists.
        coupons.layout(0, 0, 1080, 1000);
        // The seeded coupon takes 5 off orders of 30 or more.
        assertEquals("满30减5", ((TextView) coupons.getChildAt(0).findViewById(R.id.coupon_title)).getText());
        tap(coupons.getChildAt(0).findViewById(R.id.is_check));
        tap(PopUtils.findViewById(R.id.confirm));
    }

    private JSONObject order(int id) throws Exception {
        return new JSONObject(call("api/order/orderShow?token=" + token + "&order_id=" + id)).getJSONObject("data");
    }

    private JSONArray unpaid() throws Exception {
        return new JSONObject(call("api/order/orderList?token=" + token + "&order_status=0")).getJSONObject("data")
                .getJSONArray("order_list");
    }

    private String balance() throws Exception {
        return new JSONObject(call("api/users/my_wallet?token=" + token)).getJSONObject("data")
                .getJSONObject("user_show").getString("balance");
    }

    @Test
    public void previewShowsOneItemOrTheCartRows() throws Exception {
        OrderHomeActivity a = buyNow(2);
        // Buy-now preview: 39.90 × 2 = 79.80, alongside the estimated earnings and the default
        // address.
        assertEquals("有机燕麦片|500g|￥39.90|2|￥79.80|159.60|科技园路1号|广东省深圳市南山区|康小满",
                String.join("|", text(a, R.id.commodity_name), text(a, R.id.product_specifications),
                        text(a, R.id.commodity_price), text(a, R.id.commodity_change_count), text(a, R.id.btm_commodity_money),
                        text(a, R.id.estimate_earn), text(a, R.id.address_details), text(a, R.id.address_specific), text(a, R.id.name)));

        fillCart();
        OrderHomeActivity c = checkOut();
        RecyclerView rows = c.findViewById(R.id.commodity_recyclerview);
        // Child 1 is cart row 1001 (goods 1), because the rows follow the id order 1002, 1001.
        View row = rows.getChildAt(1);
        assertEquals("有机燕麦片 500g 2", ((TextView) row.findViewById(R.id.commodity_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.product_specifications)).getText() + " "
                + ((TextView) row.findViewById(R.id.commodity_change_count)).getText());
        // Cart total: 2 × 39.90 + 19.90 = 99.70, using goods 2 at 19.90.
        assertEquals("￥99.70 1000.00 科技园路1号", text(c, R.id.btm_commodity_money) + " " + text(c, R.id.estimate_earn)
                + " " + text(c, R.id.address_details));
    }

    @Test
    public void pickedAddressShowsWhereThePreviewPutsItAndIsOrderedTo() throws Exception {
        token = login();
        // The Chinese name and street are URL-encoded so the query string stays valid.
        call("api/users/shipping_address_add?token=" + token + "&consignee=" + URLEncoder.encode("李四", "UTF-8")
                + "&phone=13900000000&province_id=440000&city_id=440300&area_id=440305&address="
                + URLEncoder.encode("高新南一道2号", "UTF-8"));
        OrderHomeActivity a = buyNow(1);
        tap(a.findViewById(R.id.address_lay));
        // Peeks rather than takes the intent, so `next` can still open the list and
        // `receiveResult` can route the answer back.
        Intent picker = shadowOf(a).peekNextStartedActivityForResult().intent;
        AddressListActivity list = next(a, AddressListActivity.class);
        ListView rows = list.findViewById(R.id.address_recyclerview);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        tap(rows.getAdapter().getView(1, null, rows).findViewById(R.id.asfasfa));
        // Hands the list's result code and intent back to the confirm screen as the picker's
        // answer.
        shadowOf(a).receiveResult(picker, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Resuming the confirm screen makes the picked address show.
        screen.pause().resume();
        assertEquals("李四 高新南一道2号 广东省深圳市南山区", text(a, R.id.name) + " " + text(a, R.id.address_details)
                + " " + text(a, R.id.address_specific));
        assertEquals(View.GONE, a.findViewById(R.id.address_title).getVisibility());

        tap(a.findViewById(R.id.balance_lay));
        tap(a.findViewById(R.id.go_confirm_pay));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The order id comes from the intent that the balance payment starts.
        int id = shadowOf(a).getNextStartedActivity().getIntExtra("order_id", 0);
        assertEquals("李四", order(id).getString("consignee"));
    }

    @Test
    public void countsShownAreTheCountsOrdered() throws Exception {
        OrderHomeActivity a = buyNow(1);
        tap(a.findViewById(R.id.add));
        // One add from 1: 2 × 39.90 = 79.80.
        assertEquals("2 ￥79.80 159.60", text(a, R.id.commodity_change_count) + " " + text(a, R.id.commodity_money)
                + " " + text(a, R.id.estimate_earn));
        tap(a.findViewById(R.id.reduce));
        tap(a.findViewById(R.id.reduce));
        // Three reduces from 2 stop at 0 rather than going negative, and the total drops to 0.00.
        tap(a.findViewById(R.id.reduce));
        assertEquals("0 ￥0.00", text(a, R.id.commodity_change_count) + " " + text(a, R.id.btm_commodity_money));
        tap(a.findViewById(R.id.go_confirm_pay));
        assertEquals("请选择商品数量", ShadowToast.getTextOfLatestToast());

        fillCart();
        OrderHomeActivity c = checkOut();
        RecyclerView rows = c.findViewById(R.id.commodity_recyclerview);
        // Goods 2 goes from 1 to 2 and goods 1 from 2 to 1, so the order total is 2 × 19.90 +
        // 39.90 = 79.70.
        tap(rows.getChildAt(0).findViewById(R.id.add));
        tap(rows.getChildAt(1).findViewById(R.id.reduce));
        assertEquals("2 1", ((TextView) rows.getChildAt(0).findViewById(R.id.commodity_change_count)).getText()
                + " " + ((TextView) rows.getChildAt(1).findViewById(R.id.commodity_change_count)).getText());
        tap(c.findViewById(R.id.ali_lay));
        tap(c.findViewById(R.id.go_confirm_pay));
        awaitAlipay();
        // The first unpaid order in the list is the one just placed through Alipay.
        JSONObject order = order(unpaid().getJSONObject(0).getInt("id"));
        JSONArray items = order.getJSONArray("order_info");
        assertEquals("79.70 竹纤维洗脸巾x2 有机燕麦片x1", order.getString("total_price") + " "
                + items.getJSONObject(0).getString("good_name") + "x" + items.getJSONObject(0).getInt("good_count") + " "
                + items.getJSONObject(1).getString("good_name") + "x" + items.getJSONObject(1).getInt("good_count"));
    }

    @Test
    public void couponMustBeChosenAndAppliesOnce() throws Exception {
        OrderHomeActivity a = buyNow(1);
        applyCoupon(a);
        // 39.90 − 5 = 34.90 with the coupon.
        assertEquals("￥34.90 69.80", text(a, R.id.btm_commodity_money) + " " + text(a, R.id.estimate_earn));
        tap(a.findViewById(R.id.check_coupon_lay));
        // Opening the coupon row again is refused once one is applied.
        assertEquals("已经领取过了", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.balance_lay));
        tap(a.findViewById(R.id.go_confirm_pay));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The balance paid is the discounted 34.90, so 2000.00 − 34.90 = 1965.10.
        assertEquals("1965.10", balance());
    }

    @Test
    public void payByBalanceOpensThePaidOrderAndWeChatIsNotJoined() throws Exception {
        OrderHomeActivity a = buyNow(1);
        // With no channel chosen, payment is refused as not joined, and so is the WeChat channel.
        tap(a.findViewById(R.id.go_confirm_pay));
        assertEquals("未接入", ShadowToast.getTextOfLatestToast());
        // Clears the toast so the WeChat assertion cannot pass on the earlier toast.
        ShadowToast.reset();
        tap(a.findViewById(R.id.wx_lay));
        tap(a.findViewById(R.id.go_confirm_pay));
        assertEquals("未接入", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.balance_lay));
        tap(a.findViewById(R.id.go_confirm_pay));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        OrderDetailsActivity details = next(a, OrderDetailsActivity.class);
        waitUntil(() -> text(details, R.id.pay_style).length() > 0);
        // 2000.00 − 39.90 = 1960.10.
        assertEquals("余额支付 ￥39.90 1960.10", text(details, R.id.pay_style) + " " + text(details, R.id.actual) + " " + balance());
    }

    @Test
    public void cartOrderWithCouponPaidByBalanceReloadsTheCartAndOpensTheOrder() throws Exception {
        fillCart();
        MainActivity main = open(MainActivity.class);
        shadowOf(main).getNextStartedActivity(); // the permission request
        settled();
        // Switches to the tab holding the cart, which must show rows rather than its empty view.
        main.onTabSelected(2);
        settled();
        assertEquals(View.GONE, main.findViewById(R.id.is_null_car).getVisibility());
        OrderHomeActivity c = checkOut();
        applyCoupon(c);
        // 99.70 − 5 = 94.70.
        assertEquals("￥94.70", text(c, R.id.btm_commodity_money));
        tap(c.findViewById(R.id.balance_lay));
        tap(c.findViewById(R.id.go_confirm_pay));
        waitUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        // the cart's reload is still under way while the details screen sends its own request
        OrderDetailsActivity details = next(c, OrderDetailsActivity.class);
        // Waits for three things: the details are loaded, the cart shows its empty view, and no
        // dialog whose base context is the main screen is still showing.
        waitUntil(() -> text(details, R.id.pay_style).length() > 0 && main.findViewById(R.id.is_null_car).getVisibility() == View.VISIBLE
                && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> ((ContextWrapper) d.getContext()).getBaseContext() == main && d.isShowing()));
        assertEquals("共0件宝贝", text(main, R.id.commodity_count));
        // 2000.00 − 94.70 = 1905.30.
        assertEquals("余额支付 ￥94.70 1905.30", text(details, R.id.pay_style) + " " + text(details, R.id.actual) + " " + balance());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysAwaitingPayment() throws Exception {
        OrderHomeActivity a = buyNow(1);
        tap(a.findViewById(R.id.ali_lay));
        tap(a.findViewById(R.id.go_confirm_pay));
        awaitAlipay();
        // Alipay answers unpaid, so no screen is started and the order stays in the unpaid list.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, unpaid().length());
    }

    @Test
    public void refusedOrFailedOrderSaysWhyAndClosesTheLoadingBar() throws Exception {
        fillCart();
        OrderHomeActivity c = checkOut();
        applyCoupon(c);
        RecyclerView rows = c.findViewById(R.id.commodity_recyclerview);
        tap(rows.getChildAt(1).findViewById(R.id.reduce));
        // Two reduces take goods 1 from 2 to 0, leaving only goods 2.
        tap(rows.getChildAt(1).findViewById(R.id.reduce));
        tap(c.findViewById(R.id.balance_lay));
        refused(c.findViewById(R.id.go_confirm_pay), "优惠券不可用"); // ￥19.90 left, under the coupon's ￥30

        OrderHomeActivity a = buyNow(1);
        // Going offline after the preview has loaded makes the submit itself fail.
        offline();
        tap(a.findViewById(R.id.balance_lay));
        refused(a.findViewById(R.id.go_confirm_pay), OFFLINE);
    }
}
