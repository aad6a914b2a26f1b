/*
 * Exercises the goods list and goods details screens as a user would, against the test server,
 * through helpers around one current screen. open builds a screen from a single int extra and
 * makes it current; tap, text and opened then act on that screen, and opened also pauses and
 * resumes it to stand for coming back. Spec popups are driven through PopUtils, and cart contents
 * are checked by asking the server directly. The share test wraps the screen's WeChat API object
 * in a proxy to see exactly what it sends.
 */
package com.example.kangsendmall.ui.home.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.home.message.MyMessageActivity;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.ui.my.AddressListActivity;
import com.example.kangsendmall.ui.order.OrderHomeActivity;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class CommodityJobsTest extends AppTestBase {
    /**
     * Controller of the most recently opened screen; each open replaces it, so the helpers always
     * act on the last one.
     */
    private ActivityController<? extends Activity> screen;

    /**
     * Starts the activity with one int extra, e.g. commodity_id 1 or type 3, and makes it the
     * screen every other helper uses.
     */
    private <T extends Activity> T open(Class<T> type, String key, int value) {
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup();
        screen = c;
        settled();
        return c.get();
    }

    private void tap(int id) {
        screen.get().findViewById(id).performClick();
        settled();
    }

    /** The screen the last taps opened (null if none); the user then comes back. */
    private Intent opened() {
        // The intent is taken before the pause and resume, so it is the one started by the taps
        // made so far; it is null if nothing was started.
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        screen.pause().resume();
        settled();
        return next;
    }

    private static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private String text(int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }

    /**
     * Taps the popup's submit button, whose label reads 加入购物车 or 立即购买 depending on which action
     * opened the popup, then checks the latest toast.
     */
    private static void submitAndExpect(String toast) {
        PopUtils.findViewById(R.id.shopping_status).performClick();
        settled();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads names only from attached rows, so the result follows what the list shows after a
     * search.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.commodity_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void detailsShowTheGoodsNamePricePiImagesAndDescription() {
        open(CommodityDetailsActivity.class, "commodity_id", 1);
        assertEquals("有机燕麦片", text(R.id.commodity_name));
        assertEquals("￥ 39.90", text(R.id.commodity_price));
        assertEquals("128人已购", text(R.id.buy_count));
        assertEquals("4", text(R.id.pai_value));
        assertEquals("预估赚π值100.00", text(R.id.share_earn));
        // Goods 1 hides additional_value while goods 3 shows it, so the view depends on each
        // goods' data and both are opened.
        assertEquals(View.GONE, screen.get().findViewById(R.id.additional_value).getVisibility());
        assertEquals(2, ((RecyclerView) screen.get().findViewById(R.id.commodity_image)).getAdapter().getItemCount());
        assertTrue(text(R.id.commodity_image_html).startsWith("精选有机燕麦，冲泡即食。"));
        open(CommodityDetailsActivity.class, "commodity_id", 3);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.additional_value).getVisibility());
    }

    @Test
    public void guestsAreSentToLoginFromEveryAction() {
        open(CommodityDetailsActivity.class, "commodity_id", 1);
        // Each of the four actions must send a guest to login with a toast; opened resumes the
        // details screen so the next tap starts from it again.
        for (int id : new int[]{R.id.additional_purchase, R.id.place_an_order_lay, R.id.share_commodity, R.id.customer_service}) {
            tap(id);
            assertOpens(LoginActivity.class, opened());
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void addToCartNeedsASpecAndACount() throws Exception {
        String token = login();
        open(CommodityDetailsActivity.class, "commodity_id", 1);
        tap(R.id.additional_purchase);
        assertEquals("加入购物车", ((TextView) PopUtils.findViewById(R.id.shopping_status)).getText().toString());
        submitAndExpect("请选择规格");
        // With the spec chosen by pick(1), which the cart row later shows as 1000g, one reduce is
        // refused for the count and two adds save a count of 2, so the count starts at 1: 1 − 1 =
        // 0 is refused, 0 + 2 = 2 is saved.
        pick(1);
        PopUtils.findViewById(R.id.reduce).performClick();
        submitAndExpect("请选择商品数量");
        PopUtils.findViewById(R.id.add).performClick();
        PopUtils.findViewById(R.id.add).performClick();
        submitAndExpect("添加成功");
        JSONObject row = new JSONObject(call("api/order/cart_list?token=" + token)).getJSONArray("data").getJSONObject(0);
        assertEquals("1000g", row.getString("format"));
        assertEquals(2, row.getInt("counts"));
    }

    @Test
    public void buyNowNeedsAnAddressThenOpensTheOrderConfirmAlsoAfterAnAddToCart() throws Exception {
        // A second account, signed in by storing its token directly, gets the address toast from
        // buy now and is sent to the address list.
        String other = new JSONObject(call("api/login?type=2&phone=13800000001&password=123456"))
                .getJSONObject("data").getString("token");
        SPUtils.getInstance().put("user_token", other);
        open(CommodityDetailsActivity.class, "commodity_id", 1);
        tap(R.id.place_an_order_lay);
        assertEquals("请先填写收货地址", ShadowToast.getTextOfLatestToast());
        assertOpens(AddressListActivity.class, opened());

        // The usual account is then used; its cart gets one row from pick(0) before buy now is
        // tried.
        String token = login();
        open(CommodityDetailsActivity.class, "commodity_id", 1);
        tap(R.id.additional_purchase);
        pick(0);
        submitAndExpect("添加成功");
        tap(R.id.place_an_order_lay);
        assertEquals("立即购买", ((TextView) PopUtils.findViewById(R.id.shopping_status)).getText().toString());
        submitAndExpect("请选择规格"); // the spec picked for the cart is not kept
        pick(1);
        PopUtils.findViewById(R.id.shopping_status).performClick();
        // The order screen receives goods, spec and count as extras; the cart still holding one
        // row with count 1 shows buy now did not add to it.
        Intent order = opened();
        assertOpens(OrderHomeActivity.class, order);
        assertEquals(1, order.getIntExtra("commodity_ordinary", 0));
        assertEquals(1, order.getIntExtra("gid", 0));
        assertEquals(1, order.getIntExtra("format", 0));
        assertEquals(1, order.getIntExtra("counts", 0));
        JSONArray cart = new JSONObject(call("api/order/cart_list?token=" + token)).getJSONArray("data");
        assertEquals(1, cart.length());
        assertEquals(1, cart.getJSONObject(0).getInt("counts"));
    }

    @Test
    public void offlineTheGoodsListAndDetailsCloseTheLoadingBarAndSayWhy() {
        offline();
        open(CommoditySearchListActivity.class, "type", 3);
        toasted(OFFLINE);
        open(CommodityDetailsActivity.class, "commodity_id", 1);
        toasted(OFFLINE);
    }

    @Test
    public void shareHandsTheInviteLinkToQQAndWeChatAndServiceIsNotYetThere() throws Exception {
        login();
        SPUtils.getInstance().put("invitation_code", "KS8888");
        CommodityDetailsActivity details = open(CommodityDetailsActivity.class, "commodity_id", 1);
        // watch what the screen hands to the WeChat SDK, which still runs
        Field field = CommodityDetailsActivity.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(details);
        List<Object> sent = new ArrayList<>();
        field.set(details, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            Object result = m.invoke(sdk, args);
            // Each sendReq adds two entries, the request and its result, so request k sits at 2k
            // and its result at 2k + 1.
            if (m.getName().equals("sendReq")) {
                sent.add(args[0]);
                sent.add(result);
            }
            return result;
        }));
        String link = "https://admin.mall.example/vues/#/KS8888";
        tap(R.id.share_bt);
        PopUtils.findViewById(R.id.share_qq_lay).performClick();
        assertTrue(ShadowLog.getLogsForTag("Tencent").get(0).msg.contains("shareToQQ " + link + ": QQ is not available"));
        PopUtils.findViewById(R.id.wx_personal_share).performClick();
        PopUtils.findViewById(R.id.wx_friends_lay).performClick();
        // Scene 0 is the chat session and 1 the timeline in the SDK's constants; the personal
        // button was tapped first, so its request is at index 0 with scene 0.
        for (int scene = 0; scene < 2; scene++) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(2 * scene);
            assertEquals(scene, req.scene);
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals(false, sent.get(2 * scene + 1)); // no WeChat app here
        }
        tap(R.id.customer_service);
        assertEquals("待接入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsListByZoneAndByKeywordOpensDetailsAndMessages() {
        // type 3 lists one zone's goods; type 0 opens the search list used for the keyword checks
        // below.
        open(CommoditySearchListActivity.class, "type", 3);
        RecyclerView list = screen.get().findViewById(R.id.commodity_recyclerview);
        assertEquals(List.of("深海鱼油软胶囊", "无糖绿茶饮料"), names(list));
        open(CommoditySearchListActivity.class, "type", 0);
        RecyclerView all = screen.get().findViewById(R.id.commodity_recyclerview);
        EditText box = screen.get().findViewById(R.id.search_commodity);
        // A blank keyword is refused, and a keyword matching nothing gives a toast while the
        // earlier results stay in place.
        box.setText(" ");
        tap(R.id.search_commodity);
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        box.setText("燕麦");
        tap(R.id.search_commodity);
        assertEquals(List.of("有机燕麦片"), names(all));
        box.setText("咖啡");
        tap(R.id.search_commodity);
        assertEquals("暂无商品", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("有机燕麦片"), names(all));
        // Tapping a row opens details for that goods id, here 1 for the single oat result.
        all.getChildAt(0).performClick();
        Intent details = opened();
        assertOpens(CommodityDetailsActivity.class, details);
        assertEquals(1, details.getIntExtra("commodity_id", 0));
        tap(R.id.system_no_read);
        assertOpens(MyMessageActivity.class, opened());
    }
}
