/*
 * Runs the launcher screen under Robolectric against the local mall server and waits for its first
 * replies. It then prints every shown text and, on x86-64 hosts, saves a PNG of the screen. The
 * custom runner picks the graphics mode before Robolectric starts, and the screen size comes from
 * the qualifiers on the class.
 */
package com.example.kangsendmall;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.kangsendmall.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import mallserver.MallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: `mvn -B test -Dtest=Launch` runs the app's launcher screen against the server in
 * stubs/server, prints the texts the screen shows and, where Robolectric's native graphics run
 * (x86_64), draws the screen into target/launch.png.
 */
@RunWith(Launch.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    /**
     * Robolectric's native graphics run only on these architectures. Elsewhere the test still
     * prints texts but draws nothing.
     */
    private static final boolean NATIVE = System.getProperty("os.arch").matches("amd64|x86_64");

    public static class Host extends RobolectricTestRunner {
        static {
            // Set in a static block so the property is in place when the runner class loads,
            // before any Robolectric setup reads it.
            System.setProperty("robolectric.graphicsMode", NATIVE ? "NATIVE" : "LEGACY");
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        // The app takes its server address from this property, so it is set before the activity is
        // built.
        System.setProperty("kangsendmall.base_url", MallServer.start());
        System.out.println("server: " + System.getProperty("kangsendmall.base_url"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tabs come with the reply to api/order/cart_list; the home page then loads its chain
        long end = System.currentTimeMillis() + 15000;
        long settled = Long.MAX_VALUE;
        // Idles the main looper every 20 ms until 15 s pass, or until 3 s after the first fragment
        // is attached. For example, fragments that appear at 2 s end the wait at 5 s.
        while (System.currentTimeMillis() < Math.min(end, settled)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (settled == Long.MAX_VALUE && !activity.getSupportFragmentManager().getFragments().isEmpty()) {
                settled = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        if (NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Falls back to the working directory when no basedir property is set.
            File png = new File(System.getProperty("basedir", "."), "target/launch.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
        }
        MallServer.stop();
    }

    private static void printTexts(View view) {
        // Hidden views and their children are skipped, so only texts on screen are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
