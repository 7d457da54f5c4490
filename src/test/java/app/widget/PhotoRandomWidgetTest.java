/*
 * Checks the random-photo widget's pick flow. A tap on the empty photo starts a pick request for a
 * result and records the widget on the launcher. The result carries two photos as clip data. The
 * widget stores them under a preference key holding its id, then shows one of them by file name.
 * Once photos are set, a tap views the shown photo instead of picking.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PhotoRandomWidgetTest {
    @Test
    public void pickedPhotosAreKeptForThePlacedWidget() throws Exception {
        Launcher launcher = TestApps.startLauncherAndPlaceWidgetBesideAFolder(LauncherKKWidgetHost.PHOTO_RANDOM);

        PhotoRandomWidget widget = TestApps.find(launcher.getWorkspace(), PhotoRandomWidget.class);
        widget.findViewById(R.id.photo_iv).performClick();
        // The launcher keeps the tapped widget so the activity result can be routed back to it.
        assertSame(widget, launcher.osPhotoWidget);
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;

        File first = writePhoto(launcher, "first.png");
        File second = writePhoto(launcher, "second.png");
        // The data URI holds the first photo and the clip data holds both; the test checks that
        // two files are saved.
        Intent result = new Intent().setData(Uri.fromFile(first));
        result.setClipData(new ClipData("photos", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(first))));
        result.getClipData().addItem(new ClipData.Item(Uri.fromFile(second)));
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, result);
        TestApps.idle();

        Set<String> saved = launcher.getSharedPrefs().getStringSet("pref_gallery_content_uri_" + widget.widgetId, new HashSet<>());
        assertEquals(2, saved.size());
        // Each saved entry is a file path whose length matches the 3 bytes written.
        assertEquals(3, new File(saved.iterator().next()).length());
        assertEquals(saved, new HashSet<>(widget.paths));
        // Runs main-thread tasks scheduled within the next 10 seconds, so the widget picks a photo
        // to show.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(saved.contains(widget.path));
        // The label is the shown file's name without ".png": "first.png" shows as "first".
        assertEquals(new File(widget.path).getName().replace(".png", ""), widget.nameView.getText().toString());
        widget.findViewById(R.id.photo_iv).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    /**
     * Writes a 3-byte file into the launcher's cache directory and returns it.
     */
    private static File writePhoto(Launcher launcher, String name) throws Exception {
        File photo = new File(launcher.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        return photo;
    }
}
