/*
 * Checks the app library opened by swiping left on the last workspace page. One test searches it,
 * launches the result, and expects that app to head the suggestions next time, then makes a folder
 * through the more menu and adds an app to it through the folder menu. The other checks that an
 * app whose label is blank gets its own section. Library loading is asynchronous, so the tests
 * poll its adapter and folder lists.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.select.activities.SelectAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppLibrarySearchTest {
    @Test
    public void swipeLeftOnLastPageOpensLibraryWhoseSearchFindsTheApp() throws Exception {
        ComponentName zebra = TestApps.registerApp("com.example.zebra", "Zebra");
        TestApps.registerApp("com.example.apple", "Apple");
        Launcher launcher = TestApps.startLauncher();
        Workspace workspace = launcher.getWorkspace();
        // The library opens only from a left swipe on the last page.
        workspace.snapToPage(workspace.getChildCount() - 1);

        long t = SystemClock.uptimeMillis();
        // Two fingers spreading apart, with the left one lifting last, must not open the library.
        float y = workspace.getHeight() / 2f;
        // a pinch out whose left finger lifts last is no swipe left
        TestApps.touch(workspace, new float[]{workspace.getWidth() * 0.4f, y, workspace.getWidth() * 0.6f, y},
                new float[]{workspace.getWidth() * 0.1f, y, workspace.getWidth() * 0.9f, y});
        assertEquals(null, launcher.mAppLibraryLayout);
        // One finger moving from 90% to 10% of the width opens the library.
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, workspace.getWidth() * 0.9f, y, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, workspace.getWidth() * 0.5f, y, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, workspace.getWidth() * 0.1f, y, 0));
        OSAppLibraryLayout library = launcher.mAppLibraryLayout;
        assertNotNull(library);
        // The adapter is set later, so the loop idles every 20 ms for at most 2 seconds until it
        // exists.
        for (int i = 0; i < 100 && library.adapter == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(library.adapter.getItemCount() > 0);

        library.findViewById(R.id.app_library_search_bg).performClick();
        ((EditText) library.findViewById(R.id.app_list_edittext)).setText("zeb");
        ShadowLooper.idleMainLooper();
        RecyclerView list = library.findViewById(R.id.app_list_recyclerview);
        assertEquals(View.VISIBLE, library.findViewById(R.id.app_list_container_view).getVisibility());
        // The query "zeb" lists two items, a section entry and Zebra, which is why the app is read
        // from child 1.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        AppInfo shown = (AppInfo) list.getChildAt(1).getTag();
        assertEquals(zebra, shown.componentName);
        assertEquals(shown.title, ((TextView) list.getChildAt(1)).getText());
        // the app started from the search list heads the suggestions when the library shows again
        java.util.ArrayList<FolderInfo> shownFolders = ReflectionHelpers.getField(library, "mFolderInfos");
        assertTrue(!zebra.equals(shownFolders.get(0).contents.get(0).getTargetComponent()));
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        launcher.getOnBackPressedDispatcher().onBackPressed();
        launcher.showAppLibrary();
        // Showing the library again reorders the suggestions asynchronously, so the test polls
        // until Zebra heads the first folder.
        TestApps.awaitCondition(() -> zebra.equals(shownFolders.get(0).contents.get(0).getTargetComponent()));

        View more = library.findViewById(R.id.app_library_more);
        more.performClick();
        ((ListPopupWindow) ReflectionHelpers.getField(more, "mPopup")).performItemClick(0);
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        // The more menu's first item starts the app chooser with request code 72.
        assertEquals(72, pick.requestCode);
        int folders = library.adapter.getItemCount();
        TestApps.answerChooser(launcher, pick, SelectAppsActivity.class, ".*zebra.*");
        TestApps.awaitCondition(() -> library.adapter.getItemCount() != folders);
        // Answering the chooser with Zebra adds exactly one folder, stored under key 1000 with
        // Zebra as its only app.
        assertEquals(folders + 1, library.adapter.getItemCount());
        FolderInfo made = LauncherModel.sAppLibraryFolders.get(1000L);
        assertEquals(1, made.contents.size());
        assertEquals(zebra, made.contents.get(0).getTargetComponent());

        // The "prime_user" store preference is set before the folder menu is used.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("store_pref_file", 0).edit().putBoolean("prime_user", true).commit();
        // Leaving search shows the folders again, so the new folder's view can be found in the
        // folder map.
        library.showSearch(false);
        ShadowLooper.idleMainLooper();
        View menu = ((java.util.HashMap<FolderInfo, Folder>) ReflectionHelpers.getField(library, "mFolderMap")).get(made).findViewById(R.id.folder_menu);
        menu.performClick();
        ((ListPopupWindow) ReflectionHelpers.getField(menu, "mPopup")).performItemClick(0);
        ShadowActivity.IntentForResult add = shadowOf(launcher).getNextStartedActivityForResult();
        TestApps.answerChooser(launcher, add, ABCChoseAppsActivity.class, ".*apple.*");
        // Picking Apple from the folder menu's chooser brings the folder to two apps.
        assertEquals(2, LauncherModel.sAppLibraryFolders.get(1000L).contents.size());
        TestApps.idle();
    }

    @Test
    public void anAppWithABlankLabelIsListedUnderHash() throws Exception {
        ComponentName blank = TestApps.registerApp("com.example.blank", "Blank");
        TestApps.registerApp("com.example.apple", "Apple");
        Launcher launcher = TestApps.startLauncher();
        launcher.showAppLibrary();
        OSAppLibraryLayout library = launcher.mAppLibraryLayout;
        TestApps.awaitCondition(() -> library.adapter != null);
        // The title is blanked after the library has loaded, and the search list built next reads
        // it.
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) if (blank.equals(app.componentName)) app.title = "   ";

        library.findViewById(R.id.app_library_search_bg).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = library.findViewById(R.id.app_list_recyclerview);
        // A blank label gets a "#" section and the other app its own section, so the list holds 4
        // items.
        assertEquals(4, list.getAdapter().getItemCount()); // a "#" section for the blank label, one for the other app
    }
}
