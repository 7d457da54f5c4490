/*
 * Checks that setting the super folder's swipe mode to swipe_close on its configuration screen
 * saves that mode for the folder, adds one preview entry and mirrors the gesture image. As in the
 * grid test, the folder is passed through the static sFolderInfo before the activity is built.
 */
package com.model.s.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.ShortcutInfo;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class SuperFolderSwipeModeTest {
    @Test
    public void swipeThroughModeAddsTheFolderCellAndFlipsTheGesture() {
        FolderInfo info = new FolderInfo();
        info.id = 41;
        info.title = "Games";
        for (String pkg : new String[]{"com.example.chess", "com.example.go", "com.example.cards"}) {
            ShortcutInfo app = new ShortcutInfo();
            app.title = pkg;
            app.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(pkg, pkg + ".Main"));
            info.add(app);
        }
        FolderSuperConfigActivity.sFolderInfo = info;
        FolderSuperConfigActivity config = Robolectric.buildActivity(FolderSuperConfigActivity.class).setup().get();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) config.getFolderSuperLayout().getChildAt(0)).getAdapter();
        // Three apps give three preview entries before the mode changes.
        assertEquals(3, adapter.getItemCount());

        ((RadioGroup) config.findViewById(R.id.swipe_mode)).check(R.id.swipe_close);
        // One second of looper time lets any delayed update from the radio change run before the
        // stored mode and the views are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(FolderSuperLayout.getSwipeOpen(config, info));
        // After the change the preview holds one entry beyond the three apps, 3 + 1 = 4, the
        // folder cell named in the test.
        assertEquals(4, adapter.getItemCount());
        // The gesture image is mirrored by a 180 degree rotation about Y, compared here with zero
        // tolerance.
        assertEquals(180f, config.findViewById(R.id.swipe_gesture_gif).getRotationY(), 0f);
    }
}
