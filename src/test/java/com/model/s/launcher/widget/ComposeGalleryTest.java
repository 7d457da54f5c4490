/*
 * Places a compose widget on an empty first page, leaves overview mode, and adds an image child
 * through the widget's long-press popup and the bottom sheet tagged widget_dialog. Tapping the
 * image starts an activity for a result, and the test answers with a file Uri of a 40 by 30 PNG
 * that it writes to the cache directory. The picture must show at once and also in a
 * ComposeWidgetView rebuilt from the widget's id, which proves the choice is stored under that id.
 */
package com.model.s.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppWidgetInfo;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ComposeGalleryTest {
    @Test
    public void tappingAnImageChildShowsThePictureChosenInTheGallery() throws Exception {
        Launcher launcher = TestApps.startLauncher();
        ComposeWidgetView widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.COMPOSE), ComposeWidgetView.class);
        launcher.getWorkspace().exitOverviewMode(false);
        TestApps.idle();
        widget.performLongClick();
        // The popup item with view id 105 opens the sheet that lists the child kinds.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(105).performClick();
        TestApps.idle();
        RecyclerView kinds = TestApps.find(((ComposeWidgetBottomDialogFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag("widget_dialog")).getView(), RecyclerView.class);
        // The list is measured and laid out by hand because RecyclerView creates view holders only
        // during layout; without this, position 3 would have no holder to click.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 2000);
        kinds.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestApps.idle();

        ImageView image = (ImageView) widget.childBox.getChildAt(0);
        image.performClick();
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        File photo = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The bitmap's sides differ, so the width and height checks below show that the picked
            // file itself was decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApps.idle();

        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        ComposeWidgetView reloaded = new ComposeWidgetView(launcher, (int) ((LauncherAppWidgetInfo) widget.getTag()).id);
        assertEquals(30, ((BitmapDrawable) ((ImageView) reloaded.childBox.getChildAt(0)).getDrawable()).getBitmap().getHeight());
    }
}
