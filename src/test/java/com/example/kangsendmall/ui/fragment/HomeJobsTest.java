/*
 * Exercises the home tab: what a guest and a logged-in user see, where each tap leads, banner,
 * advert, goods-row and zone routing, and the red-envelope popup. openHome starts MainActivity,
 * discards the startup permission intent, stores the first fragment's view in home and waits for
 * the request chain to settle. follow clicks a view, runs the main looper, takes the next started
 * intent and pauses and resumes the host as a user coming back. home is looked up only once, so
 * view helpers may run only after openHome or after the token test's loop sets it.
 */
package com.example.kangsendmall.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.MainActivity;
import com.example.kangsendmall.ui.TestAcitivity;
import com.example.kangsendmall.ui.home.InviteFriendsActivity;
import com.example.kangsendmall.ui.home.commodity.CommodityDetailsActivity;
import com.example.kangsendmall.ui.home.commodity.CommoditySearchListActivity;
import com.example.kangsendmall.ui.home.message.MyMessageActivity;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.ui.my.KangActivity;
import com.example.kangsendmall.ui.my.SignInActivity;
import com.luck.picture.lib.tools.SPUtils;

import mallserver.MallServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class HomeJobsTest extends AppTestBase {
    /**
     * Kept across follow calls so each tap's return can be acted out with pause and resume.
     */
    private ActivityController<MainActivity> host;
    /**
     * Root view of the home fragment; lookups by id search inside it.
     */
    private View home;

    /** Starts the app and waits until the home page's request chain has ended. */
    private void openHome() {
        start();
        waitUntil(() -> !host.get().getSupportFragmentManager().getFragments().isEmpty());
        // The home tab is the first fragment added, so index 0 is taken as home.
        home = host.get().getSupportFragmentManager().getFragments().get(0).getView();
        settled();
    }

    private void start() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        // Taking this intent off the queue leaves follow to see only screens started by taps.
        shadowOf(host.get()).getNextStartedActivity(); // the permission request
    }

    /** The screen a tap on the home page opened, or null; the user then comes back to home. */
    private Intent follow(View view) {
        // Clicking on the view directly needs no touch events.
        view.performClick();
        // Runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        host.pause().resume();
        // Null when the tap started no screen, as for a toast or a popup.
        return next;
    }

    private Intent follow(int id) {
        return follow(home.findViewById(id));
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // The intent must not be null; a tap that started nothing fails here with an exception.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    private static String firstName(RecyclerView list) {
        // Reads child 0, so the list must already be laid out with at least one row.
        return ((TextView) list.getChildAt(0).findViewById(R.id.commodity_name)).getText().toString();
    }

    private int shownIcon() {
        // The resource id the shown drawable came from, compared with mipmap ids to tell the
        // envelope states apart.
        return shadowOf(((ImageView) home.findViewById(R.id.grab_red_envelope)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void guestHomeLoadsItsListsAndTheGatedButtonsAskForLogin() {
        openHome();
        // banner_view's first child is the pager; two banner pages must be loaded.
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0)).getAdapter().getCount());
        assertEquals(4, list(R.id.every_day_goods_thing_recyclerview).getAdapter().getItemCount());
        assertEquals("有机燕麦片", firstName(list(R.id.every_day_goods_thing_recyclerview)));
        // Child counts here are laid-out rows, while the daily list above is checked through its
        // adapter.
        assertEquals(2, list(R.id.optimization_recyclerview).getChildCount());
        assertEquals(6, list(R.id.like_recyclerview).getChildCount());
        assertEquals("新人体验装益生菌", firstName(list(R.id.like_recyclerview)));
        // A guest's message button carries no foreground.
        assertNull(home.findViewById(R.id.message).getForeground());
        // These two buttons both toast and open login; the next three are only checked for opening
        // login.
        for (int id : new int[]{R.id.message, R.id.grab_red_envelope}) {
            assertOpens(LoginActivity.class, follow(id));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        for (int id : new int[]{R.id.task_center, R.id.kang_pai, R.id.invitation_personal}) {
            assertOpens(LoginActivity.class, follow(id));
        }
        // The more button works for a guest.
        assertOpens(TestAcitivity.class, follow(R.id.more_lay));
    }

    @Test
    public void loggedInHomeShowsTheDotAndEnvelopeAndOpensTheGatedScreens() throws Exception {
        login();
        // An empty stored code makes the invite button refuse until the My tab stores one.
        SPUtils.getInstance().put("invitation_code", "");
        openHome();
        assertNotNull(home.findViewById(R.id.message).getForeground());
        assertEquals(R.mipmap.grab_red_envelope, shownIcon());
        assertOpens(MyMessageActivity.class, follow(R.id.message));
        assertOpens(SignInActivity.class, follow(R.id.task_center));
        assertOpens(KangActivity.class, follow(R.id.kang_pai));
        // No screen is started, only the toast below.
        assertNull(follow(R.id.invitation_personal));
        assertEquals("请点击我的页面是否存在邀请码!", ShadowToast.getTextOfLatestToast());
        // the My tab stores the invitation code; back on home the invite screen opens
        ViewGroup tabs = host.get().findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Bottom-bar item 3 is the My tab; opening it loads the account, which stores the code.
        tabs.getChildAt(3).performClick();
        waitUntil(() -> "KS8888".equals(SPUtils.getInstance().getString("invitation_code")));
        settled();
        tabs.getChildAt(0).performClick();
        // Runs the tab switch back to home before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(InviteFriendsActivity.class, follow(R.id.invitation_personal));
    }

    @Test
    public void aTokenLostDuringTheChainReloadsTheHomeAsAGuest() throws Exception {
        String token = login();
        // Holding the MallServer lock while starting keeps the chain from running ahead of the
        // stepping loop below.
        synchronized (MallServer.class) {
            start(); // the server answers only once the screen is up
        }
        // take the replies one by one: stop right after the daily list, before the wallet step is sent
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Ten seconds; the assertion inside the loop fails the test once they have passed.
        long end = System.currentTimeMillis() + 10000;
        while (home == null || list(R.id.every_day_goods_thing_recyclerview).getAdapter().getItemCount() == 0) {
            assertTrue(System.currentTimeMillis() < end);
            // Replies arrive from other threads, so an idle looper means waiting briefly;
            // otherwise exactly one task runs, which lets the loop stop right after the daily list
            // fills.
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
            // The home view is captured as soon as the fragment exists.
            if (home == null && !host.get().getSupportFragmentManager().getFragments().isEmpty()) {
                home = host.get().getSupportFragmentManager().getFragments().get(0).getView();
            }
        }
        // Logging out on the server makes the rest of the chain fail as logged out.
        call("api/users/logout?token=" + token);
        settled();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Six likes is the guest count from the first test, so the home was reloaded as a guest.
        assertEquals(6, list(R.id.like_recyclerview).getAdapter().getItemCount());
        assertOpens(LoginActivity.class, follow(R.id.grab_red_envelope));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // the reloaded banners open what they point at
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(1, follow(pager.getChildAt(0)).getIntExtra("commodity_id", 0));
    }

    @Test
    public void offlineTheEnvelopeClosesTheLoadingBarAndSaysWhy() throws Exception {
        login();
        openHome();
        // Going offline only after home has loaded means the failure comes from the envelope
        // request.
        offline();
        follow(R.id.grab_red_envelope);
        PopUtils.findViewById(R.id.red_envelopes).performClick();
        saidOffline();
    }

    @Test
    public void bannersAndAdvertsOpenWhatTheyPointAt() {
        openHome();
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        Intent goods = follow(pager.getChildAt(0));
        assertOpens(CommodityDetailsActivity.class, goods);
        assertEquals(1, goods.getIntExtra("commodity_id", 0));
        Intent list = follow(pager.getChildAt(1));
        assertOpens(CommoditySearchListActivity.class, list);
        assertEquals(0, list.getIntExtra("type", -1));

        assertEquals(4, follow(R.id.first_advertisement).getIntExtra("commodity_id", 0));
        assertOpens(CommoditySearchListActivity.class, follow(R.id.second_advertisement));
        assertEquals(5, follow(R.id.third_advertisement).getIntExtra("commodity_id", 0));
        // The fifth advert starts no screen.
        assertNull(follow(R.id.five_advertisement));
        // "outer": the chooser only when some browser can open the link
        assertNull(follow(R.id.four_advertisement));
        Uri link = Uri.parse("https://www.example.com/health");
        // A resolvable browser is registered for exactly this VIEW intent, so the second tap finds
        // one.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(host.get().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), browser);
        Intent chooser = follow(R.id.four_advertisement);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a VIEW intent for the advert's link.
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void goodsRowsAndZoneButtonsOpenDetailsAndLists() {
        openHome();
        // Each pair is a list id and the commodity id its first row must open.
        int[][] rows = {{R.id.every_day_goods_thing_recyclerview, 1}, {R.id.optimization_recyclerview, 1}, {R.id.like_recyclerview, 3}};
        for (int[] row : rows) {
            Intent details = follow(list(row[0]).getChildAt(0));
            assertOpens(CommodityDetailsActivity.class, details);
            assertEquals(row[1], details.getIntExtra("commodity_id", 0));
        }
        // Each pair is a zone view id and the type extra the list screen must get; the search box
        // sends 0.
        int[][] zones = {{R.id.crazy_subsidies, 3}, {R.id.optimization, 1}, {R.id.new_personal_special_zone, 2}, {R.id.search, 0}};
        for (int[] zone : zones) {
            Intent list = follow(zone[0]);
            assertOpens(CommoditySearchListActivity.class, list);
            assertEquals(zone[1], list.getIntExtra("type", -1));
        }
    }

    @Test
    public void theRedEnvelopeOpensOnceAndThenShowsTheCollectedAmount() throws Exception {
        String token = login();
        openHome();
        follow(R.id.grab_red_envelope);
        PopUtils.findViewById(R.id.red_envelopes).performClick();
        // The i_know button appears once the result of opening the envelope is shown.
        waitUntil(() -> PopUtils.findViewById(R.id.i_know) != null);
        // The amount the server recorded must be the amount shown.
        String money = new JSONObject(call("api/users/isReceiveStatus?token=" + token)).getJSONObject("data").getString("money");
        assertEquals(money, ((TextView) PopUtils.findViewById(R.id.money)).getText().toString());
        assertEquals(R.mipmap.collected, shownIcon());
        PopUtils.findViewById(R.id.i_know).performClick();
        // A second tap shows the result directly; the open button is gone but the same amount
        // remains.
        follow(R.id.grab_red_envelope);
        assertNull(PopUtils.findViewById(R.id.red_envelopes));
        assertEquals(money, ((TextView) PopUtils.findViewById(R.id.money)).getText().toString());
    }
}
