/*
 * One Robolectric test of the feedback screen: the typed-text counter, the refused submit, an
 * image picked through PictureSelector and shown, and the 200-character cap. The picked file is
 * first downloaded from the test server into the cache so the picker result points at a real PNG.
 */
package com.example.kangsendmall.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedBackJobsTest extends AppTestBase {
    @Test
    public void counterPickedImageShownAndUploadedAndSubmit() throws Exception {
        login();
        FeedBackActivity a = open(FeedBackActivity.class);
        a.feedContent.setText("好".repeat(35));
        // 35 characters typed give the counter 35 out of a limit of 200.
        assertEquals("35/200", a.contentCount.getText().toString());
        // Submit is refused here with this fixed toast.
        tap(a.findViewById(R.id.submit_feed), "后台未出接口");

        File photo = new File(a.getCacheDir(), "question.png");
        // Copies the server's PNG into the cache directory so the `LocalMedia` path can be read
        // back as an image.
        try (InputStream png = new URL(base + "img/question.png").openStream()) {
            Files.write(photo.toPath(), png.readAllBytes());
        }
        tap(a.questionFirstImg, null);
        // Tapping the image slot must start PictureSelectorActivity. The intent is kept so the
        // result can be routed back to it.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum); // the one image the screen takes
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        media.setMimeType("image/png");
        // `putIntentResult` packs the media list into a result intent, and `receiveResult`
        // delivers it to the screen as the picker's OK answer.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settled(); // the upload was answered 200 (only RequestSuccess closes the bar)
        waitUntil(() -> a.questionFirstImg.getDrawable() instanceof BitmapDrawable); // the picked file, shown

        // 201 characters, one over the limit, must raise the limit toast.
        a.feedContent.setText("好".repeat(201));
        assertEquals("输入内容有限！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.feedContent.isEnabled()); // cut back to the limit, still editable
        // After the text is cut back, the counter reads exactly at the limit.
        assertEquals("200/200", a.contentCount.getText().toString());
    }
}
