/*
 * Exercises the cashier, order list, order details and logistics screens under Robolectric against
 * a local mall server. Helpers create orders through raw API calls with the session token, ship
 * them with MallServer.shipOrder and read back order_status, so each test can set up the state it
 * needs before opening a screen. Every test that uses those helpers calls login() first, because
 * they read the token field. Screens are either built directly with an Intent or reached with
 * next() after a tap, and tests wait or settle before reading views that async requests fill in.
 */
package com.example.kangsendmall.ui.order;

import static com.example.kangsendmall.ui.order.OrderConfirmJobsTest.awaitAlipay;
import static com.example.kangsendmall.ui.order.OrderConfirmJobsTest.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.MainActivity;

import java.time.Duration;

import mallserver.MallServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J39-J46: the cashier, the order list, order details and their actions, logistics. */
public class OrderJobsTest extends AppTestBase {
    /**
     * Session token from login(). place, status and the inline api calls put it in their URLs, so
     * it must be set before any of them run.
     */
    private String token;

    /**
     * Orders one of goods 1 and returns data.order_id from the server's reply. The tests show that
     * a "balance" order comes back already paid, while an "aliApp" order stays unpaid with status
     * 0.
     */
    private int place(String payment) throws Exception {
        return new JSONObject(call("api/order/goodOrder?token=" + token + "&gid=1&format=0&counts=1&spid=0&pclid=&payment="
                + payment)).getJSONObject("data").getInt("order_id");
    }

    /**
     * A balance-paid order shipped by the server, which takes the id as a string. Its details then
     * offer both 确认收货 and 查看物流.
     */
    private int shipped() throws Exception {
        int id = place("balance");
        MallServer.shipOrder(id + "");
        return id;
    }

    /**
     * Reads order_status from orderShow. Tests see 0 while unpaid, 30 after receipt is confirmed
     * and 50 after cancelling.
     */
    private int status(int id) throws Exception {
        return new JSONObject(call("api/order/orderShow?token=" + token + "&order_id=" + id)).getJSONObject("data")
                .getInt("order_status");
    }

    /**
     * The order number is filled only once the details request answers, so waiting for it lets
     * callers read every field without racing the load.
     */
    private OrderDetailsActivity details(int id) {
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        waitUntil(() -> text(d, R.id.order_number).length() > 0);
        return d;
    }

    /**
     * isShown also checks the ancestors, so a label inside a hidden parent reads as "-" too. The
     * cast requires a TextView.
     */
    private static String shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v.isShown() ? ((TextView) v).getText().toString() : "-";
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Walks the cashier from the unpaid details' 去支付 button: no method refused, Alipay attempt
     * leaves the order unpaid, balance pays and opens the paid details.
     */
    @Test
    public void cashierCountsDownRefusesNoMethodAlipayLeavesUnpaidBalancePays() throws Exception {
        token = login();
        int id = place("aliApp");
        OrderDetailsActivity d = details(id);
        tap(d.findViewById(R.id.right_bt));
        CashierActivity c = next(d, CashierActivity.class);
        // Runs the pending main-thread work so the price and the first countdown tick are on
        // screen before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥39.90 支付39.90", text(c, R.id.price) + " " + text(c, R.id.go_pay));
        // The countdown starts from 30 minutes, so just after opening it reads 00:29 plus some
        // seconds.
        assertTrue(text(c, R.id.surplus_time), text(c, R.id.surplus_time).matches("支付剩余时间  00:29:[0-5]\\d"));
        tap(c.findViewById(R.id.go_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(c.findViewById(R.id.ali_lay));
        tap(c.findViewById(R.id.go_pay));
        // Once the Alipay attempt ends, no screen has been started and the server still holds
        // status 0, so nothing was paid.
        awaitAlipay();
        assertNull(shadowOf(c).getNextStartedActivity());
        assertEquals(0, status(id));
        tap(c.findViewById(R.id.balance_lay));
        tap(c.findViewById(R.id.go_pay));
        // The paid details screen is started after the balance request returns, so next() is only
        // called once a started activity is queued.
        waitUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        OrderDetailsActivity paid = next(c, OrderDetailsActivity.class);
        waitUntil(() -> text(paid, R.id.pay_style).length() > 0);
        assertEquals("余额支付", text(paid, R.id.pay_style));
        refused(c.findViewById(R.id.go_pay), "订单已支付"); // back on the cashier, paying again
    }

    @Test
    public void cashierCountdownGoesOnAfterAPauseAndClosesTheScreensWhenTimeIsUp() throws Exception {
        token = login();
        OrderDetailsActivity d = details(place("aliApp"));
        tap(d.findViewById(R.id.right_bt));
        ActivityController<CashierActivity> c = Robolectric.buildActivity(CashierActivity.class,
                shadowOf(d).getNextStartedActivity()).setup();
        c.pause().resume();
        // Pausing and resuming must not stop the countdown. 31 minutes covers the 30-minute
        // window, and at zero both the cashier and the details that opened it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("00:00:00", text(c.get(), R.id.surplus_time));
        assertTrue(c.get().isFinishing() && d.isFinishing());
    }

    @Test
    public void myPageOpensTheListOnEachStatusTab() throws Exception {
        token = login();
        // Leaves one order in each of five states: unpaid, paid, shipped, completed (the second
        // shipped order, confirmed) and cancelled.
        place("aliApp");
        place("balance");
        shipped();
        call("api/order/confirmReceipt?token=" + token + "&order_id=" + shipped());
        int cancelled = place("aliApp");
        call("api/order/cancelOrder?token=" + token + "&order_id=" + cancelled);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settled();
        // Tab 3 holds the order entries tapped below.
        main.get().onTabSelected(3);
        settled();
        // entries[i] pairs with rows[i]. order_title lists every order, newest first, while each
        // other entry lists one status.
        int[] entries = {R.id.order_title, R.id.to_be_paid_lay, R.id.to_be_delivered_lay, R.id.to_be_received_lay,
                R.id.to_be_finish_lay};
        String[] rows = {"已取消|-|-,已完成|查看物流|-,待收货|确认收货|查看物流,待发货|查看物流|-,待付款|去支付|-",
                "待付款|去支付|-", "待发货|查看物流|-", "待收货|确认收货|查看物流", "已完成|查看物流|-"};
        OrderListActivity list = null;
        for (int i = 0; i < entries.length; i++) {
            tap(main.get().findViewById(entries[i]));
            list = next(main.get(), OrderListActivity.class);
            assertEquals(rows[i], listed(list));
            // Brings the main screen back to the foreground before the next entry is tapped.
            main.pause().resume();
        }
        // The list left open is the completed one, and its cancelled tab refilters the same screen
        // instead of opening another.
        tap(list.findViewById(R.id.to_be_cancel_lay));
        assertEquals("已取消|-|-", listed(list));
        // Tapping a row opens the details of that row's order.
        tap(((RecyclerView) list.findViewById(R.id.order_recyclerview)).getChildAt(0));
        assertEquals(cancelled, next(list, OrderDetailsActivity.class).getIntent().getIntExtra("order_id", 0));
    }

    /** Rows as the user sees them: status and the two buttons ("-" when hidden). */
    private static String listed(OrderListActivity list) {
        RecyclerView rv = list.findViewById(R.id.order_recyclerview);
        // Lets the list request land before the rows are counted.
        settled();
        rv.measure(0, 0);
        // Without a measure and layout pass the RecyclerView creates no children and the count is
        // 0. Only rows within the 5000-pixel height are read, and an empty list gives "".
        rv.layout(0, 0, 1080, 5000);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            s.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.commodity_status)).getText());
            for (int b : new int[]{R.id.executable_first, R.id.executable_second}) {
                TextView t = row.findViewById(b);
                s.append("|").append(t.getVisibility() == View.VISIBLE ? t.getText() : "-");
            }
        }
        return s.toString();
    }

    @Test
    public void detailsShowTheLabelsAndButtonsOfEachStatus() throws Exception {
        token = login();
        int unpaid = place("aliApp");
        int paid = place("balance");
        int sent = shipped();
        int done = shipped();
        call("api/order/confirmReceipt?token=" + token + "&order_id=" + done);
        int cancelled = place("aliApp");
        call("api/order/cancelOrder?token=" + token + "&order_id=" + cancelled);
        StringBuilder s = new StringBuilder();
        // Each line joins status text, logistics text, delete, left and right button, with "-" for
        // hidden ones.
        for (int id : new int[]{unpaid, paid, sent, done, cancelled}) {
            OrderDetailsActivity d = details(id);
            s.append(String.join("|", text(d, R.id.order_status_text), shown(d, R.id.logistics_text),
                    shown(d, R.id.delete_order), shown(d, R.id.right_bt_left), shown(d, R.id.right_bt))).append("\n");
        }
        // The waybill number is generated, so any "SF" plus 12 digits is cut to "SF" before
        // comparing.
        assertEquals("等待付款|-|-|取消订单|去支付\n"
                + "卖家已发货|卖家已发货请耐心等待!|-|-|查看物流\n"
                + "卖家已发货|卖家已发货，顺丰速运已揽收，运单号 SF|删除订单|查看物流|确认收货\n"
                + "已完成|快件已签收，感谢使用顺丰速运|删除订单|-|查看物流\n"
                + "已取消|-|删除订单|-|-\n", s.toString().replaceAll("SF\\d{12}", "SF"));
        OrderDetailsActivity d = details(unpaid);
        // The remaining minutes read 29 or 30 depending on how far into the first minute the
        // screen opened.
        assertTrue(text(d, R.id.order_desc), text(d, R.id.order_desc).matches("需付款：￥39.90剩余：(29|30)分钟"));
    }

    /** The screen opens with its request refused or failed: the reason is shown and the loading bar is closed. */
    private static void opens(Class<? extends Activity> screen, Intent intent, String toast) {
        // Clears earlier toasts so the check below can only match one raised by this screen.
        ShadowToast.reset();
        Robolectric.buildActivity(screen, intent).setup();
        toasted(toast);
        // The latest dialog is the loading bar, which must be closed on a refusal or failure as
        // well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusalsOfTheListAndDetailsAreShown() throws Exception {
        opens(OrderListActivity.class, new Intent().putExtra("is_where", 1), "登录已失效，请重新登录"); // signed out
        token = login();
        int gone = shipped();
        // Once deleted, the order is unknown to the server, so its details are refused.
        call("api/order/deleteOrder?token=" + token + "&order_id=" + gone);
        opens(OrderDetailsActivity.class, new Intent().putExtra("order_id", gone), "订单不存在");
        int id = shipped();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("is_where", 4)).setup().get();
        assertEquals("待收货|确认收货|查看物流", listed(list));
        call("api/order/confirmReceipt?token=" + token + "&order_id=" + id); // confirmed elsewhere
        // The row still offers 确认收货, and tapping it gets the server's refusal.
        refused(((RecyclerView) list.findViewById(R.id.order_recyclerview)).getChildAt(0)
                .findViewById(R.id.executable_first), "该订单不能确认收货");
    }

    @Test
    public void offlineCashierDetailsLogisticsAndListSayWhy() throws Exception {
        token = login();
        int id = shipped();
        OrderDetailsActivity d = details(place("aliApp"));
        tap(d.findViewById(R.id.right_bt));
        CashierActivity c = next(d, CashierActivity.class);
        // Going offline after the cashier loaded makes the pay request and each later screen's
        // first request fail with the OFFLINE message.
        offline();
        tap(c.findViewById(R.id.balance_lay));
        refused(c.findViewById(R.id.go_pay), OFFLINE);
        opens(OrderDetailsActivity.class, new Intent().putExtra("order_id", id), OFFLINE);
        opens(OrderLogisticsActivity.class, new Intent().putExtra("order_id", id).putExtra("address", ""), OFFLINE);
        opens(OrderListActivity.class, new Intent().putExtra("is_where", 4), OFFLINE);
    }

    @Test
    public void copyPutsTheOrderNumberOnTheClipboard() throws Exception {
        token = login();
        OrderDetailsActivity d = details(place("aliApp"));
        tap(d.findViewById(R.id.copy));
        // The toast and the clipboard are joined into one string so a mismatch shows both.
        assertEquals("复制成功 " + text(d, R.id.order_number), ShadowToast.getTextOfLatestToast() + " " + clip());
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        token = login();
        int id = place("aliApp");
        OrderDetailsActivity d = details(id);
        tap(d.findViewById(R.id.right_bt_left));
        // The cancel button asks for confirmation in a popup, and determine confirms it. The
        // screen closes and the order reads status 50.
        tap(PopUtils.findViewById(R.id.determine));
        waitUntil(d::isFinishing);
        assertEquals("提交成功 50", ShadowToast.getTextOfLatestToast() + " " + status(id));
    }

    @Test
    public void deleteAnOrderWhoseDetailsOfferIt() throws Exception {
        token = login();
        int id = shipped();
        OrderDetailsActivity d = details(id);
        tap(d.findViewById(R.id.delete_order));
        tap(PopUtils.findViewById(R.id.determine));
        waitUntil(d::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A deleted order is reported missing by orderShow's msg.
        assertEquals("订单不存在", new JSONObject(call("api/order/orderShow?token=" + token + "&order_id=" + id)).getString("msg"));
    }

    @Test
    public void confirmReceiptFromTheDetailsAndFromTheList() throws Exception {
        token = login();
        int id = shipped();
        OrderDetailsActivity d = details(id);
        // For a shipped order the right button is 确认收货, which needs no popup and closes the screen
        // once done.
        tap(d.findViewById(R.id.right_bt));
        waitUntil(d::isFinishing);
        assertEquals("提交成功 30", ShadowToast.getTextOfLatestToast() + " " + status(id));

        int other = shipped();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("is_where", 4)).setup().get();
        assertEquals("待收货|确认收货|查看物流", listed(list));
        // Confirming from the row takes the order out of the awaiting-receipt list, so the list
        // reads empty and the server holds status 30.
        tap(((RecyclerView) list.findViewById(R.id.order_recyclerview)).getChildAt(0).findViewById(R.id.executable_first));
        assertEquals("", listed(list));
        assertEquals(30, status(other));
    }

    @Test
    public void logisticsShowCarrierWaybillAndTraceAndCopyTheWaybill() throws Exception {
        token = login();
        int id = shipped();
        call("api/order/confirmReceipt?token=" + token + "&order_id=" + id);
        OrderDetailsActivity d = details(id);
        // For a completed order the right button is 查看物流.
        tap(d.findViewById(R.id.right_bt));
        OrderLogisticsActivity l = next(d, OrderLogisticsActivity.class);
        RecyclerView trace = l.findViewById(R.id.logistics_recycler);
        // A completed order's trace has two entries. The layout pass below creates the rows, and
        // the first child holds the sign-off text.
        waitUntil(() -> trace.getAdapter().getItemCount() == 2);
        trace.measure(0, 0);
        trace.layout(0, 0, 1080, 2000);
        String waybill = text(l, R.id.waybill);
        // The waybill is "SF" plus 12 digits, the same shape that the details text hides.
        assertTrue(waybill, waybill.matches("SF\\d{12}"));
        assertEquals("顺丰速运 " + text(d, R.id.details_address) + " 快件已签收，感谢使用顺丰速运",
                text(l, R.id.company_name) + " " + text(l, R.id.collect_address) + " "
                        + ((TextView) trace.getChildAt(0).findViewById(R.id.content)).getText());
        tap(l.findViewById(R.id.copy));
        assertEquals("复制成功 " + waybill, ShadowToast.getTextOfLatestToast() + " " + clip());
    }
}
