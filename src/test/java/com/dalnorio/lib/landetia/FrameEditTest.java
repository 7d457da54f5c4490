/*
 * Drives the photo-frame widget's edit flow end to end. One test opens the editor from the
 * long-press quick menu and checks the extras it passes. The other opens the editor by tapping the
 * preview, serves a frame list and image from a local HTTP server, picks a frame and a photo,
 * saves, and checks what was written to preferences, the files directory and the cache.
 */
package com.dalnorio.lib.landetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.landetia.LandeTiaPreview;
import app.widget.DalnoRioFrameView;
import hotdataserver.HotDataServer;

@RunWith(RobolectricTestRunner.class)
public class FrameEditTest {
    /**
     * Both tests start the launcher with a photo-frame widget placed beside a folder and return
     * that widget's view.
     */
    private static DalnoRioFrameView placeFrameWidget() {
        Launcher launcher = TestApps.startLauncherAndPlaceWidgetBesideAFolder(LauncherKKWidgetHost.PHOTO_FRAME);
        return TestApps.find(launcher.getWorkspace(), DalnoRioFrameView.class);
    }

    @Test
    public void editFromTheQuickMenuOpensTheFrameEditorForThatWidget() {
        DalnoRioFrameView widget = placeFrameWidget();
        Launcher launcher = (Launcher) widget.getContext();
        // Overview mode is left first so that a long press opens the quick menu instead of acting
        // as an overview-mode press.
        launcher.getWorkspace().exitOverviewMode(false);
        TestApps.idle();
        assertTrue(widget.performLongClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu entry is found by its view id 105 inside the latest popup's content view.
        menu.getContentView().findViewById(105).performClick();

        Intent edit = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FrameEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(widget.getWidgetId(), edit.getIntExtra("widget_id", -1));
        // The editor is started with this widget's id and its current frame name.
        assertEquals("new_theme_frame_20_1", edit.getStringExtra("frame_name"));
    }

    @Test
    public void chosenFrameIsSavedForTheTappedFrameWidget() throws Exception {
        DalnoRioFrameView widget = placeFrameWidget();
        Launcher launcher = (Launcher) widget.getContext();
        TestApps.find(widget, LandeTiaPreview.class).performClick();
        Intent edit = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FrameEditActivity.class.getName(), edit.getComponent().getClassName());

        File served = Files.createTempDirectory("res").toFile();
        new File(served, "widgets").mkdirs();
        Files.write(new File(served, "widgets/index.json").toPath(), ("{\"frame_widget\":[{\"frame_name\":\"Frame20\","
                + "\"download_url\":\"https://res.example/widgets/Frame20.png\"}]}").getBytes(StandardCharsets.UTF_8));
        try (FileOutputStream out = new FileOutputStream(new File(served, "widgets/Frame20.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Port 0 lets the system pick a free port, which is then written into the "res_server"
        // preference so the editor loads the list from this server.
        HttpServer server = HotDataServer.start(0, served);
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("res_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();

        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class, edit).setup().get();
        TestApps.idle();
        RecyclerView frames = editor.findViewById(R.id.theme_rv);
        // Measuring and laying out the list makes the RecyclerView create its child views; without
        // it getChildCount stays 0.
        frames.measure(0, 0);
        frames.layout(0, 0, 1000, 1000);
        assertEquals(1, frames.getChildCount());
        frames.getChildAt(0).findViewById(R.id.iv).performClick();
        TestApps.idle();
        // The server is stopped only after the click has been idled through, since the chosen
        // frame is fetched from it.
        server.stop(0);
        frames.measure(0, 0);
        frames.layout(0, 0, 1000, 1000);
        // The list is laid out again so the selection marker on the chosen row is bound before it
        // is checked.
        assertEquals(View.VISIBLE, frames.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        assertNotNull(editor.framePreview().findViewById(R.id.border_photo).getBackground());

        File picked = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView slot = editor.framePreview().photoView;
        assertTrue(slot.isClickable());
        slot.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The picker result carries a 6×3 PNG, so the later width checks of 6 show that this
        // picked file, not the 4×4 frame image, ended up in the slot.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image is loaded asynchronously, so the test polls until the slot holds a
        // BitmapDrawable.
        TestApps.awaitCondition(() -> slot.getDrawable() instanceof BitmapDrawable);
        assertEquals(6, ((BitmapDrawable) slot.getDrawable()).getBitmap().getWidth());

        editor.findViewById(R.id.btn_save_widget).performClick();
        assertTrue(editor.isFinishing());
        SharedPreferences prefs = launcher.getSharedPreferences("widget_box_pref", 0);
        // Preference keys are built from the widget id, so they belong to this widget only; the
        // saved photo path is relative to the files directory.
        String photo = prefs.getString("frame_widget_" + widget.getWidgetId() + "_photo_path", "");
        assertTrue(new File(launcher.getFilesDir(), photo).isFile());
        assertEquals("Frame20", widget.getFrameName());
        String source = prefs.getString("frame_widget_" + widget.getWidgetId() + "_photo_source_paths_0", "");
        // The source path keeps the original picked image, so decoding it gives the original width
        // of 6.
        assertEquals(6, BitmapFactory.decodeFile(source).getWidth());
        assertTrue(new File(launcher.getCacheDir(), "frame_cfg").isFile());
    }
}
