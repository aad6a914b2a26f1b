/*
 * Checks the message centre against the test server: the system and profit tabs, the unread marks
 * on system rows, and that opening a message's details marks it read once the list reloads. The
 * offline test opens both the list and a details screen without a network.
 */
package com.example.kangsendmall.ui.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageJobsTest extends AppTestBase {
    @Test
    public void tabsUnreadDotAndDetailsThatMarkTheMessageRead() throws Exception {
        // Called with the signed-in user's token before the screen opens; the profit tab is later
        // expected to start with a red-packet row.
        call("api/users/receive_re?token=" + login());
        ActivityController<MyMessageActivity> c = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity a = c.get();
        settled();
        assertEquals(3, a.messageRecyclerview.getAdapter().getItemCount());
        assertEquals("节假日发货安排", text(row(a.messageRecyclerview, 0), R.id.message_content));
        // A foreground on the row's system_message view is the unread mark; it is expected to be
        // null once that message has been read.
        assertNotNull(row(a.messageRecyclerview, 0).findViewById(R.id.system_message).getForeground());
        row(a.messageRecyclerview, 2).performClick(); // ups 0: stays
        // No started activity means tapping this row opened nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.profit_message).performClick();
        // The two tab buttons each show one list and hide the other.
        assertEquals(View.VISIBLE, a.profitMessageRecyclerview.getVisibility());
        assertEquals(View.GONE, a.messageRecyclerview.getVisibility());
        assertTrue(text(row(a.profitMessageRecyclerview, 0), R.id.message_content).startsWith("红包到账 ￥"));
        waitUntil(() -> true);
        a.findViewById(R.id.system_message).performClick();
        assertEquals(View.VISIBLE, a.messageRecyclerview.getVisibility());

        row(a.messageRecyclerview, 0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        MessageDetailsActivity d = Robolectric.buildActivity(MessageDetailsActivity.class, open).setup().get();
        waitUntil(() -> d.messageTitle.getText().length() > 0);
        assertEquals("节假日发货安排", d.messageTitle.getText().toString());
        assertEquals("节假日期间订单正常发货，物流时效可能略有延迟。", d.messageContent.getText().toString().trim());
        // Pausing and resuming the list stands for coming back from details; afterwards only row 0
        // has lost its mark, so reading one message leaves the others unread.
        c.pause().resume();
        settled();
        assertNull(row(a.messageRecyclerview, 0).findViewById(R.id.system_message).getForeground());
        assertNotNull(row(a.messageRecyclerview, 1).findViewById(R.id.system_message).getForeground());
    }

    @Test
    public void offlineListsAndDetailsCloseTheLoadingBarAndSayWhy() throws Exception {
        login();
        offline();
        open(MyMessageActivity.class);
        saidOffline();
        // The details screen is built straight from these two extras, without going through the
        // list.
        Intent open = new Intent().putExtra("genRe", 1).putExtra("message_id", 1);
        Robolectric.buildActivity(MessageDetailsActivity.class, open).setup();
        settled();
    }
}
