/*
 * Checks the single-photo widget's pick flow. A tap records the widget on the launcher and starts
 * a pick request for a result. A returned PNG is copied, its URI is saved under a preference key
 * holding the widget id, and the widget is given that URI. The launcher's pointer to the widget is
 * cleared once the result is handled.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoWidgetPickTest {
    @Test
    public void pickedPhotoIsCopiedAndKeptForTheTappedPhotoWidget() throws Exception {
        Launcher launcher = TestApps.startLauncherAndPlaceWidgetBesideAFolder(LauncherKKWidgetHost.PHOTO);
        PhotoWidget widget = TestApps.find(launcher.getWorkspace(), PhotoWidget.class);

        widget.photoView.performClick();
        // The launcher keeps the tapped widget so the returned result reaches it.
        assertSame(widget, launcher.osGalleryWidget);
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        File photo = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4×4 PNG, so the copied file's length can be compared.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApps.idle();

        // Cleared after handling, so a later result cannot reach this widget.
        assertNull(launcher.osGalleryWidget);
        String saved = launcher.getSharedPrefs().getString("pref_gallery_content_uri_" + widget.widgetId, "");
        // The saved value is a URI string; its path names a copy with the same length as the
        // picked file.
        assertEquals(photo.length(), new File(Uri.parse(saved).getPath()).length());
        assertEquals(saved, widget.uri.toString());
    }
}
