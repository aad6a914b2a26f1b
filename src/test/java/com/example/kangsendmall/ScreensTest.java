/*
 * Checks that the logged-out main screen builds its four bottom tabs with the home page showing.
 * It also checks that every activity in the manifest survives being opened with one shared set of
 * extras. The second test logs in and places a real order first, so screens that look up an order
 * get an existing id.
 */
package com.example.kangsendmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.kangsendmall.ui.MainActivity;
import com.example.kangsendmall.ui.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends AppTestBase {
    @Test
    public void loggedOutStartBuildsFourTabsAndShowsHome() {
        MainActivity activity = open(MainActivity.class);
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_bar);
        // The fragments are added only once the first replies have been handled, so the test waits
        // for them before counting tabs.
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        ViewGroup tabs = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        assertEquals(4, tabs.getChildCount());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment && shown.isVisible());
    }

    @Test
    public void everyScreenOpensWithTheExtrasItsCallersGive() throws Exception {
        String token = login();
        int orderId = new JSONObject(call("api/order/goodOrder?token=" + token
                + "&gid=1&format=0&counts=1&payment=aliApp&spid=0&pclid=")).getJSONObject("data").getInt("order_id");
        // The same bundle goes to every screen, so it holds at once the extras that all their
        // callers give.
        Bundle extras = new Bundle();
        extras.putInt("commodity_id", 1);
        extras.putInt("type", 1);
        extras.putInt("genRe", 1);
        extras.putInt("message_id", 1);
        extras.putString("balance", "2000.00");
        extras.putDouble("integrals", 1500);
        extras.putInt("order_id", orderId);
        extras.putString("totalPrice", "39.90");
        extras.putString("serviceDate", "2099-01-01 00:00:00");
        extras.putString("address", "广东省深圳市南山区");
        extras.putInt("is_where", 1);
        extras.putString("where_class_room", "news");
        extras.putInt("gid", 1);
        extras.putInt("counts", 1);
        extras.putInt("commodity_ordinary", 1);
        extras.putIntegerArrayList("cart_arr", new ArrayList<>(Arrays.asList(1)));
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] screens = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // This is the count of activities in the manifest, so adding or removing a screen means
        // changing it.
        assertEquals(35, screens.length);
        for (ActivityInfo screen : screens) {
            Intent intent = new Intent().setClassName(screen.packageName, screen.name).putExtras(extras);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(screen.name).asSubclass(Activity.class), intent).setup().get();
            long settle = System.currentTimeMillis() + 400;
            // Idling for 400 ms lets each screen's first requests and replies run before it is
            // checked.
            waitUntil(() -> System.currentTimeMillis() > settle);
            // The class name labels the failure, and a screen destroyed during setup or its first
            // replies fails the check.
            assertTrue(screen.name, !activity.isDestroyed());
        }
    }
}
