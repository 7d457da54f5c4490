package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welrovan.toolboxlib.ToolboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolboxPageFromFolderTest {
    @Test
    public void theToolboxFoldersAppsManagerOpensTheToolboxPageWhoseToolsOpenTheirScreens() {
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        ToolboxFolderToolsTest.openToolboxAndFind(launcher, "apps_manager").performClick();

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
