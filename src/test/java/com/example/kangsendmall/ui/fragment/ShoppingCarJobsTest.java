/*
 * Covers the cart tab: the rows it lists, totals for selected rows, changing a row through the
 * popup, deleting in manage mode, checkout and reloading after an add on the details screen.
 * Before each test, openCart logs in, adds goods 1 and 2 to the server cart, starts MainActivity,
 * waits for home, clicks bottom-bar item 2 and keeps the cart fragment's view. After each test,
 * closeApp settles pending work and destroys the activity. Row helpers read the RecyclerView's
 * laid-out children, and tap helpers settle afterwards, so an assertion sees the state after the
 * reply.
 */
package com.example.kangsendmall.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.MainActivity;
import com.example.kangsendmall.ui.home.commodity.CommodityDetailsActivity;
import com.example.kangsendmall.ui.order.OrderHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ShoppingCarJobsTest extends AppTestBase {
    /**
     * Kept so closeApp can destroy the activity.
     */
    private ActivityController<MainActivity> app;
    private MainActivity host;
    private View cart;
    /**
     * Token from login, reused for direct server calls in the tests.
     */
    private String token;

    /** Two goods in the cart, then the user starts the app and opens the cart tab. */
    @Before
    public void openCart() throws Exception {
        token = login();
        // One unit each, with format 0.
        call("api/order/cart_add?token=" + token + "&gid=1&format=0&counts=1");
        call("api/order/cart_add?token=" + token + "&gid=2&format=0&counts=1");
        app = Robolectric.buildActivity(MainActivity.class).setup();
        host = app.get();
        waitUntil(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        settled(); // the home page has loaded
        ((ViewGroup) host.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container))
                .getChildAt(2).performClick();
        // The assignment inside the condition stores the cart view as soon as the fragment has
        // one.
        waitUntil(() -> (cart = cartView()) != null);
        settled();
    }

    /** The cart stays subscribed to the reload event until its screen is gone. */
    @After
    public void closeApp() {
        settled();
        // Settling first lets pending work end before the activity is destroyed.
        app.destroy();
    }

    private View cartView() {
        // Searched by type because the home fragment is in the same list.
        for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ShoppingCarFragment) {
                return tab.getView();
            }
        }
        // Null until the cart tab has been added, which the wait in openCart checks for.
        return null;
    }

    private RecyclerView rows() {
        return cart.findViewById(R.id.car_recyclerview);
    }

    private List<String> rowTexts(int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children, in on-screen order.
        for (int i = 0; i < rows().getChildCount(); i++) {
            texts.add(((TextView) rows().getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void tapRow(int row, int id) {
        rows().getChildAt(row).findViewById(id).performClick();
        settled();
    }

    private void tap(int id) {
        cart.findViewById(id).performClick();
        settled();
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** The user drags the cart's page from y to y: down at the top refreshes, up at the end loads more. */
    private void pull(int from, int to) {
        View refresh = cart.findViewById(R.id.car_smart_refresh);
        // Down at from, move to to, up at to, all at x 100; pull(300, 600) drags the page 300
        // pixels down.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        settled();
    }

    private static void popTap(int id, String toast) {
        // PopUtils looks views up without a screen reference, so this helper is static.
        PopUtils.findViewById(id).performClick();
        settled();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCartShowsItsRowsAndPullingUpSaysThereAreNoMore() {
        assertEquals(List.of("竹纤维洗脸巾", "有机燕麦片"), rowTexts(R.id.commodity_name));
        // commodity_count appears in every row and on the page; text() gets the page's count, as
        // the next assertion shows.
        assertEquals(List.of("x1>", "x1>"), rowTexts(R.id.commodity_count));
        assertEquals("共2件宝贝", text(R.id.commodity_count));
        assertEquals(View.GONE, cart.findViewById(R.id.is_null_car).getVisibility());
        ((NestedScrollView) ((ViewGroup) cart.findViewById(R.id.car_smart_refresh)).getChildAt(1)).fullScroll(View.FOCUS_DOWN);
        pull(600, 300);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows().getChildCount());
    }

    @Test
    public void offlineARefreshAndALoadMoreEndAndSayWhy() {
        offline();
        // Dragging down at the top triggers a refresh.
        pull(300, 600);
        toasted(OFFLINE);
        // Child 0 is the refresh header, which must be hidden again after the failure.
        assertEquals(View.GONE, ((ViewGroup) cart.findViewById(R.id.car_smart_refresh)).getChildAt(0).getVisibility());
        ((NestedScrollView) ((ViewGroup) cart.findViewById(R.id.car_smart_refresh)).getChildAt(1)).fullScroll(View.FOCUS_DOWN);
        // The offline load-more must add exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        pull(600, 300);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void selectingRowsOrAllSumsTheirTotals() {
        tapRow(0, R.id.is_check);
        // Row 0 alone totals 19.9; with all rows 59.8, so row 1 is 39.9.
        assertEquals("￥19.9", text(R.id.total_money));
        assertEquals("预估赚取π值200.0", text(R.id.share_earn));
        tap(R.id.is_all_check);
        assertEquals("￥59.8", text(R.id.total_money));
        assertEquals("预估赚取π值600.0", text(R.id.share_earn));
        // Tapping select-all again clears every row.
        tap(R.id.is_all_check);
        assertEquals("￥0.0", text(R.id.total_money));
    }

    @Test
    public void aRowsCountAndSpecChangeThroughThePopup() {
        tapRow(1, R.id.commodity_count);
        assertEquals("提交", ((TextView) PopUtils.findViewById(R.id.shopping_status)).getText().toString());
        assertEquals("1", ((TextView) PopUtils.findViewById(R.id.commodity_count)).getText().toString());
        // Submitting before a spec is picked only toasts.
        popTap(R.id.shopping_status, "请选择规格");
        pick(1);
        // With the count starting at 1, reduce then two adds is consistent with the row showing x2
        // below, and with the count check failing after the reduce.
        PopUtils.findViewById(R.id.reduce).performClick();
        popTap(R.id.shopping_status, "请选择商品数量");
        PopUtils.findViewById(R.id.add).performClick();
        PopUtils.findViewById(R.id.add).performClick();
        popTap(R.id.shopping_status, "修改成功");
        assertEquals(List.of("x1>", "x2>"), rowTexts(R.id.commodity_count));
        // Row 1's spec changes to the one picked.
        assertEquals("1000g", rowTexts(R.id.product_specifications).get(1));
        // the spec picked for that row is not sent for another
        tapRow(0, R.id.commodity_count);
        popTap(R.id.shopping_status, "请选择规格");
    }

    @Test
    public void manageModeDeletesTheSelectedRowsAfterTheConfirm() {
        // Manage mode relabels the button and shows the delete bar.
        tap(R.id.manager_car);
        assertEquals("完成", text(R.id.manager_car));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.delete_order).getVisibility());
        // Deleting with nothing selected only toasts.
        tap(R.id.delete_order_right);
        assertEquals("请选择你要删除的商品", ShadowToast.getTextOfLatestToast());
        tapRow(0, R.id.is_check);
        tap(R.id.delete_order_right);
        // The confirm text counts the selected rows.
        assertEquals("确认要删除这1商品吗？", ((TextView) PopUtils.findViewById(R.id.commodity_count)).getText().toString());
        popTap(R.id.confirm, "删除成功");
        assertEquals(List.of("有机燕麦片"), rowTexts(R.id.commodity_name));
        assertEquals("共1件宝贝", text(R.id.commodity_count));
        // Select-all in the delete bar, then delete the remaining row.
        tap(R.id.is_all_check_delete);
        tap(R.id.delete_order_right);
        popTap(R.id.confirm, "删除成功");
        assertEquals(0, rows().getChildCount());
        // With no rows the empty-cart view shows.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.is_null_car).getVisibility());
    }

    @Test
    public void checkoutOpensTheOrderConfirmWithTheSelectedRows() throws Exception {
        tap(R.id.place_an_order);
        // Checkout with nothing selected only toasts.
        assertEquals("请选择你要购买的商品", ShadowToast.getTextOfLatestToast());
        tapRow(1, R.id.is_check);
        tap(R.id.place_an_order);
        Intent order = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderHomeActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("commodity_ordinary", 0));
        JSONArray server = new JSONObject(call("api/order/cart_list?token=" + token)).getJSONArray("data");
        // The selected screen row 1 must send the id of server row 1, so screen and server list
        // share their order.
        assertEquals(List.of(server.getJSONObject(1).getInt("id")), order.getIntegerArrayListExtra("cart_arr"));
    }

    @Test
    public void anAddToCartFromDetailsReloadsTheCart() {
        RecyclerView like = cart.findViewById(R.id.like_recyclerview);
        // The first like row opens commodity 3.
        like.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("commodity_id", 0));
        // The details screen is built separately from the captured intent while the cart stays
        // alive.
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class, intent).setup().get();
        settled();
        details.findViewById(R.id.additional_purchase).performClick();
        pick(0);
        popTap(R.id.shopping_status, "添加成功");
        // The add must reach the cart and reload it to three rows, with the new goods first.
        waitUntil(() -> rows().getChildCount() == 3);
        assertEquals("新人体验装益生菌", rowTexts(R.id.commodity_name).get(0));
        assertEquals("共3件宝贝", text(R.id.commodity_count));
    }
}
