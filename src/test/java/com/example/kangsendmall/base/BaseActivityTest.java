/*
 * Uses SkyClassroomActivity as a concrete BaseActivity to check what the base class sets up. That
 * covers the layout, a presenter, a hidden action bar, registration with AppManager, and a toast
 * when the network goes away.
 */
package com.example.kangsendmall.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.ui.species_grass.SkyClassroomActivity;
import com.example.kangsendmall.util.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BaseActivityTest extends AppTestBase {
    @Test
    public void startSetsLayoutRegistersAndHidesActionBar() {
        SkyClassroomActivity activity = Robolectric.buildActivity(SkyClassroomActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
        // One child under the content frame shows that the screen's layout was set.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertNotNull(activity.mPresenter);
        assertFalse(activity.getSupportActionBar().isShowing());
        // finishActivity by class reaches only activities in AppManager's list, so isFinishing
        // proves that the base registered this one.
        AppManager.getManager().finishActivity(SkyClassroomActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lostConnectionToastsNoNetwork() {
        SkyClassroomActivity activity = Robolectric.buildActivity(SkyClassroomActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network set, the broadcast makes the base's connectivity receiver show a
        // toast, and idling the looper delivers it.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前无网络连接!", ShadowToast.getTextOfLatestToast());
    }
}
