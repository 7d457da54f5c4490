/*
 * Checks that choosing a grid size on the super folder configuration screen changes the preview's
 * span count and how many folder items it shows. The activity takes its folder from the static
 * sFolderInfo, so that field must be set before the activity is built.
 */
package com.model.s.launcher.folder;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.ShortcutInfo;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperFolderGridTest {
    @Test
    public void pickingAGridSizeResizesThePreview() {
        FolderInfo info = new FolderInfo();
        info.id = 42;
        info.title = "Media";
        // Five apps are more than the starting preview shows, so the item count can change with
        // the grid size.
        for (int i = 0; i < 5; i++) {
            ShortcutInfo app = new ShortcutInfo();
            app.title = "App" + i;
            app.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.example.a" + i, "com.example.a" + i + ".Main"));
            info.add(app);
        }
        FolderSuperConfigActivity.sFolderInfo = info;
        FolderSuperConfigActivity config = Robolectric.buildActivity(FolderSuperConfigActivity.class).setup().get();
        RecyclerView list = (RecyclerView) config.getFolderSuperLayout().getChildAt(0);
        // With the starting grid, the preview shows 4 of the 5 apps.
        assertEquals(4, list.getAdapter().getItemCount());

        ViewGroup grid = config.findViewById(R.id.folder_super_grid);
        assertEquals("3 x 3", ((android.widget.Button) grid.getChildAt(2)).getText().toString());
        // The third button, labelled "3 x 3", sets 3 columns. Nine cells are enough for all 5
        // apps, so the count rises from 4 to 5.
        grid.getChildAt(2).performClick();
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
