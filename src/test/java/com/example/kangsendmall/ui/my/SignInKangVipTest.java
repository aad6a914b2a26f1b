/*
 * Robolectric tests of the sign-in, Kang and VIP screens against seeded server data. The sign-in
 * test signs in once and is refused a second time the same day. It then checks that each task row
 * opens the screen its title names or finishes the sign-in screen. The Kang test reads the seeded
 * figures, collects one bubble, signs in from that page and opens the invite and VIP screens, and
 * a last test checks both pages offline.
 */
package com.example.kangsendmall.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.ui.home.InviteFriendsActivity;
import com.example.kangsendmall.ui.home.commodity.CommoditySearchListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SignInKangVipTest extends AppTestBase {
    @Test
    public void signInOnceADayAndTasksOpenWhatTheirTitlesName() throws Exception {
        login();
        ActivityController<SignInActivity> c = Robolectric.buildActivity(SignInActivity.class).setup();
        SignInActivity a = c.get();
        settled();
        assertEquals("连续签到0天", a.continuityDay.getText().toString());
        // The sign-in strip has seven day cells.
        assertEquals(7, a.signRecycler.getAdapter().getItemCount());
        assertEquals("立即签到", text(row(a.signRecycler, 0), R.id.btm_content));
        // Tapping a later cell still signs in today: afterwards cell 0 reads as signed, and cell 1
        // still offers signing.
        row(a.signRecycler, 4).performClick();
        settled();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("连续签到1天", a.continuityDay.getText().toString());
        assertEquals("已签到", text(row(a.signRecycler, 0), R.id.btm_content));
        assertEquals("立即签到", text(row(a.signRecycler, 1), R.id.btm_content));
        // A second sign-in on the same day is refused.
        row(a.signRecycler, 1).performClick();
        settled();
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());

        // 完成实名认证 / 邀请好友注册 (done: users 2, 3 were invited) / 在商城购物一次 / 使用三方支付下单
        row(a.taskRecycler, 1).performClick();
        // The invite task is already done for this account, so it only shows this toast.
        assertEquals("已完成该任务", ShadowToast.getTextOfLatestToast());
        // The first task opens account settings.
        row(a.taskRecycler, 0).performClick();
        assertEquals(AccountNumberSettingActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        c.pause().resume();
        row(a.taskRecycler, 2).performClick();
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(CommoditySearchListActivity.class.getName(), shop.getComponent().getClassName());
        // The shopping task opens the goods list with a `type` extra of 0; -1 marks a missing
        // extra.
        assertEquals(0, shop.getIntExtra("type", -1));
        row(a.taskRecycler, 3).performClick();
        // The last task finishes the sign-in screen rather than starting a new one.
        assertTrue(a.isFinishing());
    }

    @Test
    public void kangPageShowsFiguresCollectsABubbleSignsInAndOpensVipAndInvite() throws Exception {
        login();
        ActivityController<KangActivity> c = Robolectric.buildActivity(KangActivity.class).setup();
        KangActivity a = c.get();
        settled();
        // The notice view holds the seeded message titles joined with no separator.
        assertEquals("节假日发货安排平台升级公告欢迎加入健康商城", a.systemMessage.getText().toString());
        assertEquals("300.00", a.dataPai.getText().toString());
        assertEquals("4", a.moreRegisterCount.getText().toString());
        assertEquals("6050.00", a.produceCount.getText().toString());
        assertEquals("500.00", a.pledgeCount.getText().toString());
        assertEquals("3200.00", a.destructionCount.getText().toString());
        assertEquals("第一阶段", a.stageContent.getText().toString());
        assertEquals("积分可由π值合成得到，可质押或解押；质押的积分参与平台分红。", a.introductionToPoints.getText().toString());
        assertEquals("连续签到0天", a.continuityDay.getText().toString());
        // Two bubbles are waiting to be collected.
        assertEquals(2, a.waterFlake.getChildCount());

        a.waterFlake.getChildAt(0).performClick();
        settled();
        // Collecting the first bubble raises π from 300.00 to 312.50, 12.50 more, and removes that
        // bubble.
        assertEquals("312.50", a.dataPai.getText().toString());
        assertEquals(1, a.waterFlake.getChildCount());
        row(a.signRecycler, 0).performClick();
        settled();
        // Signing in from this page gives a different success toast than on the sign-in screen.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("连续签到1天", a.continuityDay.getText().toString());

        tap(a.findViewById(R.id.success_in_the_sun), null);
        assertEquals(InviteFriendsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        c.pause().resume();
        a.findViewById(R.id.upgrade_power).performClick();
        // The VIP screen is built from the intent that the upgrade button started.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        settled();
        // Four VIP levels. Row 2 is the gold card, with 15% for the first tier and 20% for the
        // sixth.
        assertEquals(4, vip.vipRecycler.getAdapter().getItemCount());
        View gold = row(vip.vipRecycler, 2);
        assertEquals("金卡会员", text(gold, R.id.interests_vip_content));
        assertEquals("15%", text(gold, R.id.first_l_content));
        assertEquals("20%", text(gold, R.id.six_l_content));
    }

    @Test
    public void offlineKangAndVipPagesSayWhy() throws Exception {
        login();
        offline();
        for (Class<? extends Activity> screen : Arrays.asList(KangActivity.class, VipActivity.class)) {
            // Clears earlier toasts so each page's offline message is checked on its own.
            ShadowToast.reset();
            open(screen);
            saidOffline();
        }
    }
}
