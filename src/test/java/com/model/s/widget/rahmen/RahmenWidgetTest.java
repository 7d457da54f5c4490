/*
 * Covers the photo frame widget's setup chain. Placing the widget starts a frame-style list,
 * picking a style starts a photo picker, and the picked image goes to a crop screen. Confirming
 * the crop stores the photo under the widget's id and shows it in the widget. Leaving the style
 * list without a pick is also checked: the placing dialog must come back.
 */
package com.model.s.widget.rahmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.android.billingclient.api.PhotoFrameStore;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RahmenWidgetTest {
    /**
     * Placing the frame widget both shows a dialog and starts the style screen; each test reads
     * one or both of these.
     */
    private static RahmenWidgetView placeFrameWidget() {
        Launcher launcher = TestApps.startLauncher();
        return TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.RAHMEN), RahmenWidgetView.class);
    }

    @Test
    public void leavingTheStyleChoiceWithoutPickingReopensTheWidgetList() {
        RahmenWidgetView widget = placeFrameWidget();
        Launcher launcher = (Launcher) widget.getContext();
        // The placing dialog is dismissed first, so if a dialog is showing at the end, it was
        // reopened.
        ShadowDialog.getLatestDialog().dismiss();
        Intent select = shadowOf(launcher).getNextStartedActivity();
        // The style screen runs its whole lifecycle through to destroy without any grid click,
        // like a user backing out.
        Robolectric.buildActivity(SelectRahmenActivity.class, select).setup().pause().stop().destroy();
        TestApps.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(launcher.getWorkspace().isInOverviewMode());
    }

    @Test
    public void droppedFrameWidgetShowsThePhotoPlacedInTheChosenFrame() throws Exception {
        RahmenWidgetView widget = placeFrameWidget();
        Launcher launcher = (Launcher) widget.getContext();
        Intent select = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectRahmenActivity.class.getName(), select.getComponent().getClassName());
        // The style screen receives the placed widget's id, so every later step can store its
        // result for that widget.
        assertEquals(widget.widgetId, select.getIntExtra("widget_id", -1));
        SelectRahmenActivity styles = Robolectric.buildActivity(SelectRahmenActivity.class, select).setup().get();
        GridView grid = styles.findViewById(R.id.rahmen_grid);
        // The view for position 1 comes from the grid's own adapter, so the click carries the real
        // second style; the screen finishing shows that the pick was accepted.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertTrue(styles.isFinishing());

        Intent pick = shadowOf(styles).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(SelectPhotoHideActivity.class, pick).setup().get();
        File photo = new File(launcher.getCacheDir(), "picked.png");
        // The 40 by 30 PNG is written before the result is delivered, because the picker passes
        // its Uri on when the result arrives.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker must ask for any image type; the answer is faked with a file Uri and
        // RESULT_OK.
        assertEquals("image/*", request.getType());
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(picker).getNextStartedActivity();
        CropPhotoActivity cropper = Robolectric.buildActivity(CropPhotoActivity.class, crop).setup().get();
        View root = cropper.getWindow().getDecorView();
        // The crop screen's decor is laid out at 400 by 600 px so its surface gets a real width
        // before the action button is clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 600);
        cropper.findViewById(R.id.action).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(cropper.isFinishing());
        assertTrue(PhotoFrameStore.photoFile(launcher, widget.widgetId).isFile());
        Bitmap shown = ((BitmapDrawable) widget.photoView.getDrawable()).getBitmap();
        // The shown bitmap width equals the crop surface width rather than the 40 px source, so
        // the widget displays the cropped output.
        assertEquals(cropper.surfaceView.getWidth(), shown.getWidth());
    }
}
