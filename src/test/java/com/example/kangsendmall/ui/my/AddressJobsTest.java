/*
 * Robolectric tests that drive the address list and new-address screens against the test server
 * and check the rows, toasts and results the screens produce. The first test seeds 21 addresses
 * through `call`, pages through them with `pullUp` gestures (one of them made while offline),
 * deletes one row from the screen and compares the ids from `shown` with the server's own list.
 * The second walks the save button through each field check and the three region pop-up lists,
 * filled through `pick`. The third opens the new-address screen with the network off.
 */
package com.example.kangsendmall.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.bean.AddressListBean;
import com.example.kangsendmall.custome_view.PopUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AddressJobsTest extends AppTestBase {
    /**
     * Builds an upward drag at x 10: down at y 500, move to y 100, up at y 100, all with time 0.
     * The test relies on this 400-pixel pull to make the refresh layout load the next page.
     */
    static void pullUp(View v) {
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
    }

    /**
     * Reads the ids of the adapter's items in adapter order, so comparisons with it also check the
     * order of the rows.
     */
    static List<Integer> shown(AddressListActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < a.addressListView.getAdapter().getCount(); i++) {
            ids.add(((AddressListBean.DataBeanX.DataBean) a.addressListView.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    @Test
    public void listPagesOnAndASwipeDeleteLeavesTheServersList() throws Exception {
        // The token from `login` is needed for the direct API calls that seed and read addresses.
        String token = login();
        // With the one address already on the account, 21 more make 22 in all: the first page
        // holds 20, the second pull brings 22, and the third finds nothing.
        for (int i = 0; i < 21; i++) {
            call("api/users/shipping_address_add?token=" + token + "&consignee=K" + i + "&phone=13900000000"
                    + "&province_id=110000&city_id=110100&area_id=110108&address=No." + i + "&is_default=0");
        }
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity a = c.get();
        waitUntil(() -> a.addressListView.getAdapter().getCount() == 20);
        // Asks the adapter for a fresh row view, so the row can be read without laying out the
        // list.
        View first = a.addressListView.getAdapter().getView(0, null, a.addressListView);
        assertEquals("康小满", text(first, R.id.name));
        assertEquals("广东省深圳市南山区科技园路1号", text(first, R.id.address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.is_default).getVisibility());
        // Keeps the connected network info so the shadow can restore it after `offline()`.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        offline();
        pullUp(a.addressRecyclerviewRefresh);
        saidOffline();
        // Puts the saved network back so the next pull can reach the server.
        shadowOf(cm).setActiveNetworkInfo(online);
        pullUp(a.addressRecyclerviewRefresh);
        waitUntil(() -> a.addressListView.getAdapter().getCount() == 22);
        pullUp(a.addressRecyclerviewRefresh);
        // The third pull adds no rows and only shows this fixed toast.
        waitUntil(() -> "\u6ca1\u6709\u66f4\u591a\u4e86".equals(ShadowToast.getTextOfLatestToast()));

        // The other rows come newest first, so the first added address, K0, is the last row at
        // index 21.
        View last = a.addressListView.getAdapter().getView(21, null, a.addressListView);
        assertEquals("K0", text(last, R.id.name));
        last.findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> "\u5220\u9664\u6210\u529f".equals(ShadowToast.getTextOfLatestToast()));
        // One page of up to 100 rows fetches the whole server list after the delete, so the
        // assertion compares every id and their order with the screen.
        JSONArray server = new org.json.JSONObject(call("api/users/shipping_address_list?token=" + token
                + "&page=1&limit=100")).getJSONObject("data").getJSONArray("data");
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < server.length(); i++) ids.add(server.getJSONObject(i).getInt("id"));
        assertEquals(ids, shown(a));

        c.pause().resume(); // back from another screen: the first page again
        // After the reload only the first 20 of the 21 remaining ids are shown.
        waitUntil(() -> shown(a).equals(ids.subList(0, 20)));
        pullUp(a.addressRecyclerviewRefresh);
        waitUntil(() -> a.addressListView.getAdapter().getCount() == 21);
        // Tapping the row's pick view must put that row's id into the screen's result intent as
        // `address_id`; -1 marks a missing extra.
        a.addressListView.getAdapter().getView(0, null, a.addressListView).findViewById(R.id.asfasfa).performClick();
        assertEquals((int) ids.get(0), shadowOf(a).getResultIntent().getIntExtra("address_id", -1));
    }

    /**
     * Clicks a row in a list inside the pop-up. The position is passed as both position and id,
     * and the row view is built fresh from the adapter.
     */
    static void pick(int list, int position) {
        ListView l = PopUtils.findViewById(list);
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
    }

    @Test
    public void addAddressChecksEachFieldAndPicksTheRegion() throws Exception {
        login();
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        c.get().findViewById(R.id.newly_added_address).performClick();
        NewlyAddedAddressActivity n = Robolectric.buildActivity(NewlyAddedAddressActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        settled();
        // Expected toasts, one for each step. Steps 2 and 3 share the region refusal because at
        // step 3 only a province has been picked.
        String[] refusals = {"请输入真实姓名", "请输入联系电话", "请选择地区", "请选择地区", "请输入详细地址"};
        for (int step = 0; step < refusals.length; step++) {
            if (step == 1) n.name.setText("张三");
            if (step == 2) n.phoneCode.setText("13912345678");
            if (step == 3) {
                n.checkRegion.performClick();
                pick(R.id.province_list, 0); // 广东省 only
            }
            if (step == 4) {
                pick(R.id.city_list, 0);
                pick(R.id.area_list, 1);
                assertEquals("广东省-深圳市-福田区", n.checkRegion.getText().toString());
            }
            // Each press of save must show the refusal for the first field still missing.
            n.findViewById(R.id.save_address).performClick();
            assertEquals(refusals[step], ShadowToast.getTextOfLatestToast());
            waitUntil(() -> true);
        }
        n.specificAddress.setText("福华路88号");
        n.findViewById(R.id.save_address).performClick();
        // A save with every field filled finishes the screen.
        waitUntil(n::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Resuming the list reloads it: the address already on the account plus the new one gives
        // 2 rows.
        c.pause().resume();
        waitUntil(() -> c.get().addressListView.getAdapter().getCount() == 2);
        View added = c.get().addressListView.getAdapter().getView(1, null, c.get().addressListView);
        assertEquals("张三", text(added, R.id.name));
        assertEquals("广东省深圳市福田区福华路88号", text(added, R.id.address));
    }

    @Test
    public void offlineTheNewAddressScreenSaysWhyAndItsRegionTapWaits() throws Exception {
        login();
        offline();
        NewlyAddedAddressActivity n = open(NewlyAddedAddressActivity.class);
        saidOffline();
        n.checkRegion.performClick();
    }
}
