package com.example.kangsendmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kangsendmall.custome_view.PopUtils;
import com.luck.picture.lib.tools.SPUtils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the server from stubs/server once, points the app at it and puts it back to its seed
 * before each test. Replies arrive on an io thread and are posted to the main looper: idle it
 * until they are in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static String base;
    /** What a request that fails in transport shows. */
    protected static final String OFFLINE = "HTTP 504 Unsatisfiable Request (only-if-cached)";

    @Before
    public void startServer() throws Exception {
        // screens of earlier tests are never destroyed: drop their event subscriptions
        Field events = EventBus.class.getDeclaredField("defaultInstance");
        events.setAccessible(true);
        events.set(null, null);
        base = MallServer.start();
        System.setProperty("kangsendmall.base_url", base);
        MallServer.reset();
        SPUtils.getInstance().put("user_token", "");
    }

    /** A bound click re-enables clicks in a posted task: run it before the looper is reset. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The seeded user logs in (api/login); the token is stored where the login screens store it. */
    protected static String login() throws Exception {
        JSONObject reply = new JSONObject(call("api/login?type=2&phone=" + PHONE + "&password=" + PASSWORD));
        String token = reply.getJSONObject("data").getString("token");
        SPUtils.getInstance().put("user_token", token);
        return token;
    }

    /** The phone has no network: the app's requests fail before they reach the server. */
    protected static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The screen's request failed offline: its loading bar is closed and it says why. */
    protected static void saidOffline() {
        settled();
        toasted(OFFLINE);
    }

    /** One request to the server, as the app would send it. */
    protected static String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Row i of a list as the user sees it (the list laid out at full length). */
    protected static View row(RecyclerView list, int i) {
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        list.measure(any, any);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The screen's loading bar is closed again: its chain of requests has been answered. */
    protected static void settled() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The user picks spec number `spec` in the open spec and count popup. */
    protected static void pick(int spec) {
        RecyclerView specs = PopUtils.findViewById(R.id.classification_recyclerview);
        View root = specs.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        specs.getChildAt(spec).performClick();
    }

    /** A tap; bound clicks are debounced until the looper has run. */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the toast it shows (null: none to check). Bound clicks are debounced until idle. */
    protected static void tap(View v, String toast) {
        int before = ShadowToast.shownToastCount();
        v.performClick();
        waitUntil(() -> toast == null || ShadowToast.shownToastCount() > before);
        assertEquals(toast, toast == null ? null : ShadowToast.getTextOfLatestToast());
    }

    protected static void toasted(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen the last one started, built from its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
