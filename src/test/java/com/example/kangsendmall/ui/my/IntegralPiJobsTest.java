/*
 * Robolectric tests of the integral (points) and π screens against the seeded server figures. The
 * first test pledges, releases and transfers points, checking each refusal toast in the order the
 * screens test the input. Each success is followed through the circulating and pledged figures and
 * finally through the other account's total fetched by API. The other tests synthesize π into
 * points and check the π screen offline.
 */
package com.example.kangsendmall.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class IntegralPiJobsTest extends AppTestBase {
    /**
     * Lets pending work finish before reading the two figures, so it can follow a submit or a
     * reload.
     */
    static void shows(MyIntegralActivity a, String circulating, String pledged) {
        settled();
        assertEquals(circulating, a.circulationCount.getText().toString());
        assertEquals(pledged, a.pledgeCount.getText().toString());
    }

    @Test
    public void integralTabsPledgeReleaseAndTransferToAFriend() throws Exception {
        login();
        ActivityController<MyIntegralActivity> c = Robolectric.buildActivity(MyIntegralActivity.class).setup();
        MyIntegralActivity a = c.get();
        // Start: 1500.00 circulating and 500.00 pledged, 2000.00 in all, matching the cumulative
        // line.
        shows(a, "1500.00", "500.00");
        assertEquals("累计合成康π积分数量:2000.00", a.cumulative.getText().toString());
        assertEquals("+2000.00", text(row(a.integralDetailsRecycler, 0), R.id.use_pai));
        // The second tab lists pledge entries, which show as negative amounts.
        tap(a.findViewById(R.id.indirect_team_lay), null);
        settled();
        assertEquals("质押积分", text(row(a.integralDetailsRecycler, 0), R.id.synthesis_desc));
        assertEquals("-500.00", text(row(a.integralDetailsRecycler, 0), R.id.use_pai));

        // Each pair is an input and its expected toast. 1500.01 is just over the 1500.00
        // circulating, "-5" and a lone "." are malformed, and only 100 succeeds: 1500 − 100 = 1400
        // and 500 + 100 = 600.
        String[][] pledges = {{"", "请输入质押数量！"}, {"1500.01", "不能大于流通数量"}, {"-5", "请输入正确的数量"}, {".", "请输入正确的数量"}, {"100", "提交成功"}};
        for (String[] p : pledges) {
            a.count.setText(p[0]);
            tap(a.findViewById(R.id.pledge), p[1]);
        }
        shows(a, "1400.00", "600.00");
        // 601 is over the 600 now pledged, and 0 is refused. Releasing 200 gives 1400 + 200 = 1600
        // and 600 − 200 = 400.
        String[][] releases = {{"", "请输入解押数量！"}, {"601", "不能大于流通数量"}, {"0", "请输入正确的数量"}, {"200", "提交成功"}};
        for (String[] r : releases) {
            a.releaseCount.setText(r[0]);
            tap(a.findViewById(R.id.release_integral), r[1]);
        }
        shows(a, "1600.00", "400.00");

        tap(a.findViewById(R.id.release), null);
        // The screen started by the release button is built from its intent so its own requests
        // run.
        TransferActivity t = Robolectric.buildActivity(TransferActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        settled();
        assertEquals("李青", text(row(t.friendRecycler, 0), R.id.name));
        // Submitting before a friend row is chosen is refused.
        tap(t.findViewById(R.id.transfer_submit), "请选择好友");
        row(t.friendRecycler, 0).performClick();
        // Same order of checks as the pledge. 1600.5 exceeds 1600, and 300 succeeds and finishes
        // the screen.
        String[][] transfers = {{"", "请输入转让数量！"}, {"1600.5", "不能大于流通数量"}, {"0", "请输入正确的数量"}, {".", "请输入正确的数量"}, {"300", "转让成功"}};
        for (String[] r : transfers) {
            t.transferCount.setText(r[0]);
            tap(t.findViewById(R.id.transfer_submit), r[1]);
        }
        assertTrue(t.isFinishing());
        c.pause().resume();
        // Back on the points screen after the resume: 1600 − 300 = 1300 circulating, with the
        // pledge unchanged.
        shows(a, "1300.00", "400.00");
        assertTrue(text(row(a.integralDetailsRecycler, 0), R.id.use_pai).startsWith("-")); // still the second tab
        // Logs in as the account with phone 13800000001 to read its own integral total straight
        // from the server.
        assertEquals("900.00", new JSONObject(call("api/users/my_integrals?genre=0&token=" + new JSONObject(
                call("api/login?type=2&phone=13800000001&password=123456")).getJSONObject("data").getString("token")))
                .getJSONObject("data").getJSONObject("user_show").getString("integrals"));
    }

    @Test
    public void piShowsItsFiguresAndSynthesizesAllAvailable() throws Exception {
        login();
        MyPaiActivity a = open(MyPaiActivity.class);
        settled();
        // Seeded π figures: 300.00 available, none frozen, 800.00 gathered in all.
        assertEquals("300.00", a.availableCount.getText().toString());
        assertEquals("0.00", a.frozenCount.getText().toString());
        assertEquals("历史累计获取总π值:800.00", a.cumulative.getText().toString());
        assertEquals("-500.00", text(row(a.paiDetailsRecycler, 0), R.id.use_pai));
        // Synthesis uses all 300.00 available, leaving 0.00 and adding one detail row, for 3 rows.
        tap(a.findViewById(R.id.synthesis), "合成成功");
        settled();
        assertEquals("0.00", a.availableCount.getText().toString());
        assertEquals(3, a.paiDetailsRecycler.getAdapter().getItemCount());
        // A second synthesis with nothing available is refused.
        tap(a.findViewById(R.id.synthesis), "可用π值不足");
    }

    @Test
    public void offlinePiSaysWhyAndSynthesisWaitsForTheFigures() throws Exception {
        login();
        offline();
        MyPaiActivity a = open(MyPaiActivity.class);
        saidOffline();
        // Offline the figures never load, so synthesis is refused with this toast rather than the
        // one for too little π.
        tap(a.findViewById(R.id.synthesis), "没有可用π值");
    }
}
