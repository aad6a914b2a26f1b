/*
 * Drives MainActivity through its user-facing jobs: refusing a permission, switching tabs, the
 * account page on the My tab with the screens it opens, and how the tabs behave when requests
 * fail. Each test first sets login or network state through the base class and then calls
 * openMain. openMain builds a fresh activity and waits for the home tab and for the shared
 * LoadingDialog to close. The controller and activity it stores are what the tab, started-screen
 * and lifecycle calls in the tests work on, so openMain must run before any of them.
 */
package com.example.kangsendmall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.LoadingDialog;
import com.example.kangsendmall.ui.fragment.HomeFragment;
import com.example.kangsendmall.ui.fragment.MyFragment;
import com.example.kangsendmall.ui.fragment.ShoppingCarFragment;
import com.example.kangsendmall.ui.fragment.SpeciesGrassFragment;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainJobsTest extends AppTestBase {
    /**
     * Kept so tests can pause and resume the activity, as when the user comes back from a screen
     * it started.
     */
    private ActivityController<MainActivity> main;
    private MainActivity a;

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        a = main.get();
        // the home tab's requests are answered before the user goes on
        waitUntil(() -> !a.getSupportFragmentManager().getFragments().isEmpty()
                && !LoadingDialog.getInstance(a).isShowing());
    }

    /** The tab the user now sees. */
    private Fragment shownAfterTab(int tab) {
        ((BottomNavigationBar) a.findViewById(R.id.bottom_bar)).selectTab(tab);
        // The condition is always true, so this wait ends at its first check before the fragments
        // are read.
        waitUntil(() -> true);
        // Only a fragment that is visible and sits in fragment_container counts, so earlier tabs
        // that are no longer visible are passed over.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fragment_container) return f;
        }
        // Null when no tab is visible, as when the My tab sends a guest to login instead; callers
        // then ignore the result.
        return null;
    }

    private String startedClass() {
        // Takes the next started intent off the shadow's queue, so each call sees a different
        // screen; it throws if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void refusedPermissionOffersTheSettings() {
        openMain();
        // The request that MainActivity made while openMain set it up.
        PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(a).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera is denied while the other two are granted, so the results mix grants and denials.
        shadowOf(a).denyPermissions(Manifest.permission.CAMERA);
        int[] results = new int[asked.requestedPermissions.length];
        // Each result is read back from the shadow, so it matches the grant or denial for that
        // permission in the order the activity asked, whatever that order is.
        for (int i = 0; i < results.length; i++) results[i] = a.checkSelfPermission(asked.requestedPermissions[i]);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        assertEquals("请求权限被拒绝", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("录像需要相机、录音和读写权限，是否去设置？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Agreeing to go to the settings must start the system app-details screen.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
    }

    @Test
    public void tabsSwitchAndMyTabWantsLogin() {
        openMain();
        assertTrue(shownAfterTab(1) instanceof SpeciesGrassFragment);
        // Without login the My tab shows no fragment; it starts LoginActivity, which startedClass
        // checks.
        shownAfterTab(3);
        assertEquals(LoginActivity.class.getName(), startedClass());
        // Pause and resume stand for the user coming back from the login screen.
        main.pause().resume();
        assertTrue(shownAfterTab(2) instanceof ShoppingCarFragment);
        assertTrue(shownAfterTab(0) instanceof HomeFragment);
    }

    @Test
    public void myPageShowsTheAccountAndOpensItsScreens() throws Exception {
        // Logging in before openMain means the account requests run with a stored token.
        login();
        openMain();
        MyFragment my = (MyFragment) shownAfterTab(3);
        RecyclerView likes = my.getView().findViewById(R.id.like_recyclerview);
        // The account fields below are read only after the like list has items.
        waitUntil(() -> likes.getAdapter().getItemCount() > 0);
        int[] ids = {R.id.user_name, R.id.user_id, R.id.invitation_code, R.id.vip_title, R.id.integral, R.id.system_message};
        String[] shown = new String[ids.length];
        // All six texts are joined with single spaces so that one assertion checks them; the last
        // part is several notices run together.
        for (int i = 0; i < ids.length; i++) shown[i] = ((TextView) my.getView().findViewById(ids[i])).getText().toString();
        assertEquals("康小满 未实名 邀请码：KS8888 银卡会员 1500.00 节假日发货安排平台升级公告欢迎加入健康商城", String.join(" ", shown));
        ProgressBar toNextLevel = my.getView().findViewById(R.id.progress_bar);
        // Progress and maximum are shown as progress/max, so a progress of 12 out of 50 reads
        // "12/50".
        assertEquals("12/50", toNextLevel.getProgress() + "/" + toNextLevel.getMax());
        // The page also writes the invitation code to SPUtils, where HomeJobsTest's invite button
        // later reads it.
        assertEquals("KS8888", SPUtils.getInstance().getString("invitation_code"));

        tap(my.getView().findViewById(R.id.copy));  // J51
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KS8888", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Each pair is a view id name and the expected class under ui. When the started intent
        // carries a non-zero is_where, it is appended to the class name, so order_title with
        // is_where 1 must give OrderListActivity1.
        String[][] entries = {{"setting", "my.AccountNumberSettingActivity"}, {"invitation_friends_top",
                "home.InviteFriendsActivity"}, {"invite_friends", "home.InviteFriendsActivity"}, {"my_message",
                "home.message.MyMessageActivity"}, {"sign_in", "my.SignInActivity"}, {"unlocking", "my.VipActivity"},
                {"kang_pai", "my.MyIntegralActivity"}, {"ranking", "my.PaiRankingActivity"}, {"order_title",
                "order.OrderListActivity1"}, {"to_be_paid_lay", "order.OrderListActivity2"}, {"to_be_delivered_lay",
                "order.OrderListActivity3"}, {"to_be_received_lay", "order.OrderListActivity4"}, {"to_be_finish_lay",
                "order.OrderListActivity5"}, {"my_wallet", "my.MyWalletActivity"}, {"my_pai", "my.MyPaiActivity"},
                {"my_profit", "my.MyProfitActivity"}, {"my_team", "my.MyTeamActivity"}, {"address_manager",
                "my.AddressListActivity"}, {"feed_back", "my.FeedBackActivity"}, {"vip_home", "MainActivity"}};
        for (String[] entry : entries) {  // J52, and J53 last
            // Ids are found by name at run time, so the table can hold them as plain strings.
            tap(my.getView().findViewById(a.getResources().getIdentifier(entry[0], "id", a.getPackageName())));
            Intent opened = shadowOf(a).getNextStartedActivity();
            int where = opened.getIntExtra("is_where", 0);
            assertEquals("com.example.kangsendmall.ui." + entry[1],
                    opened.getComponent().getClassName() + (where == 0 ? "" : where));
            main.pause().resume();
        }
        // The last entry, vip_home, expects MainActivity, and after that tap the activity must be
        // finishing.
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedRequestsStillBuildTheTabsAndCloseMyPagesLoadingBar() throws Exception {
        // A token the server does not accept, so the My tab's requests fail as logged out.
        SPUtils.getInstance().put("user_token", "expired");
        openMain();
        // Clearing toasts means toasted below can only match a toast shown after the tab switch.
        ShadowToast.reset();
        shownAfterTab(3);
        toasted("登录已失效，请重新登录");
        assertEquals(LoginActivity.class.getName(), startedClass());
        // The failed request must not leave the loading bar on screen.
        assertFalse(LoadingDialog.getInstance(a).isShowing());

        login();
        offline();
        // A second activity for the offline case. a is replaced but main still holds the first
        // controller.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits both for the offline toast from the home requests and for the tabs to be built
        // despite them.
        waitUntil(() -> OFFLINE.equals(ShadowToast.getTextOfLatestToast())
                && !a.getSupportFragmentManager().getFragments().isEmpty());
        ShadowToast.reset();
        shownAfterTab(3);
        waitUntil(() -> OFFLINE.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoadingDialog.getInstance(a).isShowing());
    }
}
