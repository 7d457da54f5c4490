package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PhotoWidgetPickTest {
    @Test
    public void pickedPhotoIsCopiedAndKeptForTheTappedPhotoWidget() throws Exception {
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new FolderInfo(),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        ListView picker = TestApps.find(((MaterialDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), ListView.class);
        int index = launcher.getKKWidgetHost().getWidgetTypes().indexOf(LauncherKKWidgetHost.findType(LauncherKKWidgetHost.PHOTO));
        picker.performItemClick(picker.getAdapter().getView(index, null, picker), index, index);
        TestApps.idle();
        PhotoWidget widget = TestApps.find(launcher.getWorkspace(), PhotoWidget.class);

        widget.photoView.performClick();
        assertSame(widget, launcher.osGalleryWidget);
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        File photo = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApps.idle();

        assertNull(launcher.osGalleryWidget);
        String saved = launcher.getSharedPrefs().getString("pref_gallery_content_uri_" + widget.widgetId, "");
        assertEquals(photo.length(), new File(Uri.parse(saved).getPath()).length());
        assertEquals(saved, widget.uri.toString());
    }
}
