/*
 * Drives the second bottom-bar tab of MainActivity and the classroom details screen through
 * Robolectric, reading only what each list has actually laid out. rows and shows turn views into
 * plain values: the texts of one column, and whether the header background matches a given image
 * by aspect ratio. The first test walks the articles, then the classroom tab, each group's "more"
 * screen, and back to the first tab. The second drives the details screen's group buttons and
 * copy-link, and the third checks that each network load reports being offline.
 */
package com.example.kangsendmall.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.ui.MainActivity;
import com.example.kangsendmall.ui.fragment.specieds.SkyClassRoomDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J47 the 种草 tab, J48 the sky classroom details. */
public class SpeciesGrassJobsTest extends AppTestBase {
    /**
     * Expected lesson titles for each classroom group; the same lists must appear both in the
     * tab's three lists and on the details screen for that group, so one edit here covers both
     * checks.
     */
    static final List<String> NEWS = Arrays.asList("如何注册与登录", "第一次下单");
    static final List<String> ADVANCED = Arrays.asList("π值与积分");
    static final List<String> GROW_UP = Arrays.asList("如何组建团队");

    /** What the user reads in one column of a list. */
    static List<String> rows(RecyclerView list, int id) {
        // Height spec 0 is UNSPECIFIED mode with no size, so the list is measured at a fixed 720
        // px width and a free height. Without this measure and layout pass the list may have no
        // attached children to read, and only attached children are read, in order, so the result
        // holds the rows laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The header image the tab set: the two images have other shapes (3:1 and 2:1). */
    static boolean shows(View header, int image) {
        // A header with no bitmap background, e.g. before the tab has set it, counts as not
        // showing the image, so a waitUntil keeps polling instead of failing on the cast.
        if (!(header.getBackground() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) header.getBackground()).getBitmap();
        Bitmap art = BitmapFactory.decodeResource(header.getResources(), image);
        // Integer division compares only the whole part of each width-to-height ratio: a 900x300
        // bitmap gives 3 and an 800x400 one gives 2, so the two header images are told apart even
        // if the shown bitmap was scaled, as long as the whole part stays the same.
        return shown.getWidth() / shown.getHeight() == art.getWidth() / art.getHeight();
    }

    /**
     * Text size of tab i's custom label, in pixels as getTextSize returns it; the selected tab is
     * expected at 18 and the other at 14.
     */
    static float size(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_select)).getTextSize();
    }

    @Test
    public void tabShowsArticlesThenClassroomGroupsThatOpenTheirDetails() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // The bottom bar is used only once the fragment manager holds a fragment, so the tab
        // switch reaches a built screen.
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_bar)).selectTab(1);
        waitUntil(() -> activity.findViewById(R.id.species_recycler) != null);
        RecyclerView articles = activity.findViewById(R.id.species_recycler);
        waitUntil(() -> articles.getAdapter().getItemCount() > 0);
        // Titles and prices are two columns of the same article rows, each read in list order.
        assertEquals(Arrays.asList("鱼油怎么选？看这三点", "早餐一碗燕麦，饱腹又轻盈"), rows(articles, R.id.advertisement));
        assertEquals(Arrays.asList("￥128.00", "￥39.90"), rows(articles, R.id.more_commodity_price_order));

        View header = activity.findViewById(R.id.species_lay);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Selecting the classroom tab swaps both the header image and the label sizes; waiting on
        // the header ensures the switch is applied before the sizes are read.
        tabs.getTabAt(1).select();
        waitUntil(() -> shows(header, R.mipmap.class_room));
        assertEquals(Arrays.asList(14f, 18f), Arrays.asList(size(tabs, 0), size(tabs, 1)));
        RecyclerView news = activity.findViewById(R.id.news_recycler);
        waitUntil(() -> news.getAdapter().getItemCount() > 0);
        assertEquals(NEWS, rows(news, R.id.content));
        assertEquals(ADVANCED, rows(activity.findViewById(R.id.advanced_recycler), R.id.content));
        assertEquals(GROW_UP, rows(activity.findViewById(R.id.grow_up_recycler), R.id.content));

        int[] more = {R.id.news_more, R.id.advanced_more, R.id.grow_up_more};
        List<List<String>> groups = Arrays.asList(NEWS, ADVANCED, GROW_UP);
        for (int i = 0; i < 3; i++) {
            // The "more" button of group i must start the details screen, which is then built from
            // that very intent, so its extras decide which group loads; pausing and resuming the
            // main screen stands for coming back before the next button.
            activity.findViewById(more[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            SkyClassRoomDetailsActivity details = Robolectric.buildActivity(SkyClassRoomDetailsActivity.class, next).setup().get();
            RecyclerView lessons = details.findViewById(R.id.classroom_recyclerview);
            waitUntil(() -> lessons.getAdapter().getItemCount() > 0);
            assertEquals(groups.get(i), rows(lessons, R.id.content));
            main.pause().resume();
        }

        // Returning to the first tab must restore the article header and swap the label sizes
        // back.
        tabs.getTabAt(0).select();
        waitUntil(() -> shows(header, R.mipmap.speciesgrass_bt));
        assertEquals(Arrays.asList(18f, 14f), Arrays.asList(size(tabs, 0), size(tabs, 1)));
    }

    @Test
    public void detailsSwitchGroupsAndCopyTheLessonLink() {
        // The extra chooses the group the screen opens on; with advanced first, the three arrays
        // below are ordered advanced, news, grow-up.
        Intent intent = new Intent().putExtra("where_class_room", "advanced");
        SkyClassRoomDetailsActivity details = Robolectric.buildActivity(SkyClassRoomDetailsActivity.class, intent).setup().get();
        RecyclerView lessons = details.findViewById(R.id.classroom_recyclerview);
        waitUntil(() -> lessons.getAdapter().getItemCount() > 0);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Index 0 holds no button because the first pass checks the opening group without a click;
        // entry i of each array gives the button, the label to highlight, the expected titles and
        // the copied path for one group.
        int[] buttons = {0, R.id.news_classroom, R.id.grow_up_classroom};
        int[] labels = {R.id.advanced, R.id.news, R.id.grow_up};
        List<List<String>> groups = Arrays.asList(ADVANCED, NEWS, GROW_UP);
        String[] copied = {"video/lesson3.mp4", "video/lesson2.mp4", "video/lesson4.mp4"};
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                details.findViewById(buttons[i]).performClick();
                // Runs the main looper's pending tasks so the list has rebound to the new group
                // before its rows are read.
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(groups.get(i), rows(lessons, R.id.content));
            assertEquals(Color.WHITE, ((TextView) details.findViewById(labels[i])).getCurrentTextColor());
            // Label (i + 1) % 3 is the next group in the arrays, wrapping at the end: for i = 2 it
            // is the advanced label, which must be back to #333333 after being white at i = 0.
            assertEquals(Color.parseColor("#333333"), ((TextView) details.findViewById(labels[(i + 1) % 3])).getCurrentTextColor());
            // Copy-link on the last laid-out row; the clipboard must then hold base followed by
            // that lesson's video path, e.g. video/lesson3.mp4 for the advanced group.
            lessons.getChildAt(lessons.getChildCount() - 1).findViewById(R.id.copy_link).performClick();
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            assertEquals(base + copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void offlineArticlesClassroomAndDetailsCloseTheLoadingBarAndSayWhy() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        // Lets the first tab's online loads finish before going offline, so only the loads that
        // follow run without a network.
        settled();
        offline();
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_bar)).selectTab(1);
        saidOffline();
        // Toasts are cleared between steps so a message left by the previous screen cannot count
        // for the next one.
        ShadowToast.reset();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        saidOffline();
        ShadowToast.reset();
        Intent intent = new Intent().putExtra("where_class_room", "news");
        // The details screen is built straight from an intent naming the news group, without going
        // through the tab.
        Robolectric.buildActivity(SkyClassRoomDetailsActivity.class, intent).setup();
        saidOffline();
    }
}
