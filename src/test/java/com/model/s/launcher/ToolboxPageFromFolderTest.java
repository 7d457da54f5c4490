package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.model.s10.launcher.R;
import com.welrovan.toolboxlib.ToolboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolboxPageFromFolderTest {
    @Test
    public void theToolboxFoldersAppsManagerOpensTheToolboxPageWhoseToolsOpenTheirScreens() {
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        Workspace workspace = launcher.getWorkspace();
        workspace.performLongClick();
        launcher.findViewById(R.id.add_button).performClick();
        ShadowLooper.idleMainLooper();
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
        int[] cell = new int[2];
        page.getVacantCell(cell);
        EditModePagedView tray = launcher.findViewById(R.id.edit_mode_paged_view);
        ShortcutAndWidgetContainer tiles = ((CellLayout) tray.getChildAt(0)).getShortcutsAndWidgets();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((AppInfo) tiles.getChildAt(i).getTag()).specialTag == 261) tiles.getChildAt(i).performClick();
        }
        page.getChildAt(cell[0], cell[1]).performClick();
        for (View item : workspace.openFolder.getItemsInReadingOrder()) {
            if ("apps_manager".equals(((ShortcutInfo) item.getTag()).intent.getComponent().getClassName())) item.performClick();
        }

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ToolboxActivity.class.getName(), started.getComponent().getClassName());
        ToolboxActivity toolbox = Robolectric.buildActivity(ToolboxActivity.class, started).setup().get();
        assertEquals(6, toolbox.binding.appManagerList.getAdapter().getItemCount());
        assertEquals(3, toolbox.binding.phoneManagerList.getAdapter().getItemCount());

        androidx.recyclerview.widget.RecyclerView list = toolbox.binding.appManagerList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(3).performClick();
        shadowOf(launcher).receiveResult(started, shadowOf(toolbox).getResultCode(), shadowOf(toolbox).getResultIntent());
        assertEquals(com.example.search.SearchActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
