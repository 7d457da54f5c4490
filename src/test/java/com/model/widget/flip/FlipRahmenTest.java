/*
 * Adds a photo frame widget inside a flip widget through the flip's configuration bottom sheet.
 * The flip is first resized from its long-press menu, then its first child opens the sheet, whose
 * list offers the frame widget. Choosing it runs the frame's own style, photo and crop screens.
 * The test then checks the flip's stored child list, the photo file for the new frame id, and the
 * child view the flip shows.
 */
package com.model.widget.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PhotoFrameStore;
import com.model.s.launcher.AppWidgetResizeFrame;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.mode.WidgetItem;
import com.model.s.widget.rahmen.CropPhotoActivity;
import com.model.s.widget.rahmen.RahmenWidgetView;
import com.model.s.widget.rahmen.SelectPhotoHideActivity;
import com.model.s.widget.rahmen.SelectRahmenActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FlipRahmenTest {
    @Test
    public void frameWidgetAddedInTheFlipSheetGoesThroughTheFrameStyleScreen() throws Exception {
        Launcher launcher = TestApps.startLauncher();
        FlipWidgetView flip = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.FLIP), FlipWidgetView.class);
        launcher.getWorkspace().exitOverviewMode(false);
        TestApps.idle();
        flip.performLongClick();
        // The long press opens a popup whose item with id 104 is expected to add a resize frame to
        // the drag layer.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(104).performClick();
        AppWidgetResizeFrame frame = TestApps.find(launcher.getDragLayer(), AppWidgetResizeFrame.class);
        long now = SystemClock.uptimeMillis();
        // A move and a release at (5000, 5000), far outside the screen, drag the resize frame
        // toward its largest size before the sheet is opened.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5000, 5000, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5000, 5000, 0));
        TestApps.idle();

        ((View) flip.childViews.get(0)).performClick();
        TestApps.idle();
        // Tapping the flip's first child opens the configuration sheet, which is looked up by its
        // fragment tag.
        FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet)
                launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        View root = sheet.getView();
        // The sheet loads in the background while its progress view is visible. The loop polls at
        // most 50 times at 20 ms, about one second, running queued work each time.
        for (int i = 0; i < 50 && root.findViewById(R.id.widget_cfg_progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            TestApps.idle();
        }
        ((RecyclerView) root.findViewById(R.id.widget_rv)).getChildAt(0).findViewById(R.id.bg).performClick();
        TestApps.idle();
        RecyclerView widgets = root.findViewById(R.id.widgets_list_view);
        // A zero measure spec is UNSPECIFIED for both axes. The 20000 px tall layout gives every
        // list entry room to become a child view, so the label search below can reach the frame
        // widget wherever it sits.
        widgets.measure(0, 0);
        widgets.layout(0, 0, 1000, 20000);
        for (int i = 0; i < widgets.getChildCount(); i++) {
            Object tag = widgets.getChildAt(i).getTag();
            if (tag instanceof WidgetItem && launcher.getString(R.string.widget_rahmen).equals(((WidgetItem) tag).label)) {
                widgets.getChildAt(i).performClick();
            }
        }
        TestApps.idle();

        Intent select = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectRahmenActivity.class.getName(), select.getComponent().getClassName());
        // The frame gets its own widget id, separate from the flip's, and the photo and the stored
        // entry are both keyed by it.
        int frameId = select.getIntExtra("widget_id", -1);
        SelectRahmenActivity styles = Robolectric.buildActivity(SelectRahmenActivity.class, select).setup().get();
        GridView grid = styles.findViewById(R.id.rahmen_grid);
        // Position 0 picks the first frame style, using the adapter's own view as in the frame
        // widget test.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity photoPicker = Robolectric.buildActivity(SelectPhotoHideActivity.class, shadowOf(styles).getNextStartedActivity()).setup().get();
        File photo = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent request = shadowOf(photoPicker).getNextStartedActivityForResult().intent;
        shadowOf(photoPicker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop screen is laid out at 400 by 600 px so its surface has a size before the action
        // button saves the cropped photo.
        CropPhotoActivity cropper = Robolectric.buildActivity(CropPhotoActivity.class, shadowOf(photoPicker).getNextStartedActivity()).setup().get();
        View cropRoot = cropper.getWindow().getDecorView();
        cropRoot.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        cropRoot.layout(0, 0, 400, 600);
        cropper.findViewById(R.id.action).performClick();
        TestApps.idle();

        String saved = launcher.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE)
                .getString("flip_widget_cfg_widget_key_" + flip.widgetId, "");
        // The flip's entry is a list of semicolon-separated fields. The value must end with the
        // frame id, the RAHMEN host constant and two empty fields; for frame id 12, it ends with
        // "12;", then that constant, then ";;". The value is passed as the failure message so a
        // mismatch shows the whole entry.
        assertTrue(saved, saved.endsWith(frameId + ";" + LauncherKKWidgetHost.RAHMEN + ";;"));
        assertTrue(PhotoFrameStore.photoFile(launcher, frameId).isFile());
        RahmenWidgetView shown = (RahmenWidgetView) flip.childViews.get(0);
        // The flip's first child is now the frame view bound to the same id, so the flip shows the
        // new frame in place.
        assertEquals(frameId, shown.widgetId);
    }
}
