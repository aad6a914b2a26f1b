/*
 * Robolectric tests of the ranking boards, the profit screen and the team screen against seeded
 * server data. The ranking test switches the three boards and checks the top three names and
 * values, the first list row, which is fourth place, and the rules pop-up. Other tests shrink a
 * board to two users, switch the stored token to an account with no records, search the team by
 * phone on both tabs and check that each screen reports being offline.
 */
package com.example.kangsendmall.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.PopUtils;
import com.luck.picture.lib.tools.SPUtils;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RankProfitTeamJobsTest extends AppTestBase {
    @Test
    public void boardsShowTheTopThreeTheRestAndTheRules() {
        PaiRankingActivity a = open(PaiRankingActivity.class);
        settled();
        // Each row holds the board tab's id name, the first, second and third values, and the gap
        // text expected on the fourth-place row.
        String[][] boards = {{"kang_pai_rank_lay", "800", "450", "120", "与上一名差距100"},
                {"wallet_rank_lay", "2000", "320", "88", "与上一名差距73"},
                {"contribution_rank_lay", "1200", "860", "300", "与上一名差距201"}};
        for (String[] b : boards) {
            // Resolves the tab's view id from its name at run time.
            tap(a.findViewById(a.getResources().getIdentifier(b[0], "id", a.getPackageName())), null);
            settled();
            assertEquals("康小满", a.championName.getText().toString());
            assertEquals(b[1], a.championNameValue.getText().toString());
            assertEquals("李青", a.secondRunnerUpName.getText().toString());
            assertEquals(b[2], a.secondRunnerUpValue.getText().toString());
            assertEquals(b[3], a.runnerUpValue.getText().toString());
            // The list below the podium starts at fourth place, so row 0 is fourth.
            View fourth = row(a.rankRecycler, 0);
            assertEquals("4", text(fourth, R.id.position));
            assertEquals("赵强", text(fourth, R.id.name));
            assertEquals(b[4], text(fourth, R.id.disparity));
        }
        tap(a.findViewById(R.id.rule), null);
        // The rules button shows the shared pop-up view.
        assertTrue(PopUtils.popView().isAttachedToWindow());
    }

    @Test
    public void aBoardOfTwoLeavesThirdPlaceEmpty() throws Exception {
        for (String phone : new String[]{"13800000002", "13800000003"}) { // two users cancel their accounts
            // Each user logs in and then calls logout with its own token.
            call("api/users/logout?token=" + new JSONObject(call("api/login?type=2&phone=" + phone + "&password="
                    + PASSWORD)).getJSONObject("data").getString("token"));
        }
        PaiRankingActivity a = open(PaiRankingActivity.class);
        settled();
        // The three names are joined with spaces, so an empty third place leaves two names and a
        // trailing space.
        assertEquals("康小满 李青 ", a.championName.getText() + " " + a.secondRunnerUpName.getText() + " " + a.runnerUpName.getText());
        // With only two users on the board, no row goes below the podium.
        assertEquals(0, a.rankRecycler.getAdapter().getItemCount());
    }

    @Test
    public void offlineBoardsProfitAndTeamSayWhy() throws Exception {
        login();
        offline();
        for (Class<? extends Activity> screen : Arrays.asList(PaiRankingActivity.class, MyProfitActivity.class, MyTeamActivity.class)) {
            // Clears earlier toasts so `saidOffline` checks only the screen just opened.
            ShadowToast.reset();
            open(screen);
            saidOffline();
        }
    }

    @Test
    public void profitShowsRecordsOrTheEmptyState() throws Exception {
        login();
        MyProfitActivity a = open(MyProfitActivity.class);
        settled();
        assertEquals("￥43.00", a.money.getText().toString());
        // The first record shows the profit with a plus sign, and the empty-state view stays
        // hidden.
        assertEquals("+43.00", text(row(a.walletRecycler, 0), R.id.profit));
        assertEquals(View.GONE, a.isVisible.getVisibility());
        // Stores another account's token so the next screen loads that account, which has no
        // profit records.
        SPUtils.getInstance().put("user_token", new JSONObject(call("api/login?type=2&phone=13800000001&password="
                + PASSWORD)).getJSONObject("data").getString("token"));
        MyProfitActivity none = open(MyProfitActivity.class);
        settled();
        // With no records the money shows as ￥0, and the empty-state view is visible.
        assertEquals("￥0", none.money.getText().toString());
        assertEquals(View.VISIBLE, none.isVisible.getVisibility());
    }

    @Test
    public void teamByDirectAndIndirectWithSearch() throws Exception {
        login();
        MyTeamActivity a = open(MyTeamActivity.class);
        settled();
        // The title and count are joined, giving a friend count of 2.
        assertEquals("好友人数2人", a.directTitle.getText().toString() + a.directCount.getText());
        View li = row(a.teamRecycler, 0);
        assertEquals("李青普通会员", text(li, R.id.name) + text(li, R.id.vip_grade));
        assertEquals("共邀请了1人，共下了0单", text(li, R.id.count_order_invitation));
        assertEquals("已结算π值：450.00", text(li, R.id.finish_order));
        // Searching with an empty field is refused.
        tap(a.findViewById(R.id.go_search), "请输入要搜索的姓名或者手机号");
        a.search.setText("13800000002");
        tap(a.findViewById(R.id.go_search), null);
        settled();
        // Searching by phone narrows the friends list to one person.
        assertEquals("1人", a.directCount.getText().toString());
        assertEquals("王芳", text(row(a.teamRecycler, 0), R.id.name));

        // The indirect tab keeps the same search text in the field.
        tap(a.findViewById(R.id.indirect_team_lay), null);
        settled();
        assertEquals("粉丝人数1人", a.directTitle.getText().toString() + a.directCount.getText());
        assertEquals("赵强", text(row(a.teamRecycler, 0), R.id.name));
        tap(a.findViewById(R.id.go_search), null); // 王芳 is a friend, not a fan
        settled();
        // A search with no match on this tab shows the empty state with zero rows.
        assertEquals(View.VISIBLE, a.isVisible.getVisibility());
        assertEquals(0, a.teamRecycler.getAdapter().getItemCount());
    }
}
