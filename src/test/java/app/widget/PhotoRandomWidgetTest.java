package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PhotoRandomWidgetTest {
    @Test
    public void pickedPhotosAreKeptForThePlacedWidget() throws Exception {
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new FolderInfo(),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        TestApps.placeWidget(launcher, LauncherKKWidgetHost.PHOTO_RANDOM);
        TestApps.idle();

        PhotoRandomWidget widget = TestApps.find(launcher.getWorkspace(), PhotoRandomWidget.class);
        widget.findViewById(R.id.photo_iv).performClick();
        assertSame(widget, launcher.osPhotoWidget);
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;

        File photo = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApps.idle();

        Set<String> saved = launcher.getSharedPrefs().getStringSet("pref_gallery_content_uri_" + widget.widgetId, new HashSet<>());
        assertEquals(1, saved.size());
        assertEquals(3, new File(saved.iterator().next()).length());
    }
}
