/*
 * Exercises the flip widget's configuration sheet on a placed widget. Adding a photo widget
 * through the sheet must save it in the flip widget's preference and show it as the widget's first
 * child. Deleting it must empty the preference again. Deleting a row must remove that row's widget
 * even when a slot whose app is gone comes first.
 */
package com.model.widget.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.mode.WidgetItem;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.widget.PhotoWidget;

@RunWith(RobolectricTestRunner.class)
public class FlipWidgetTest {
    private static View findTagged(ViewGroup list, CharSequence label) {
        // Returns the first child whose tag is a WidgetItem with this label, or null.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            if (tag instanceof WidgetItem && label.equals(((WidgetItem) tag).label)) return list.getChildAt(i);
        }
        return null;
    }

    private static void settle(View progress) throws InterruptedException {
        // Polls up to 50 times, 20 ms apart, until the progress view is hidden; after about a
        // second it returns without failing and leaves the assertions to fail.
        for (int i = 0; i < 50 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            TestApps.idle();
        }
    }

    @Test
    public void widgetsAddedAndDeletedInTheConfigSheetShowInThePlacedFlipWidget() throws Exception {
        Launcher launcher = TestApps.startLauncherAndPlaceWidgetBesideAFolder(LauncherKKWidgetHost.FLIP);

        FlipWidgetView flip = TestApps.find(launcher.getWorkspace(), FlipWidgetView.class);
        // A freshly placed flip widget has one child view before any widget is configured.
        assertEquals(1, flip.childViews.size());
        ((View) flip.childViews.get(0)).performClick();
        TestApps.idle();

        FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet)
                launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        View root = sheet.getView();
        settle(root.findViewById(R.id.widget_cfg_progress));
        RecyclerView rows = root.findViewById(R.id.widget_rv);
        // Clicking the first row's background shows the container of widgets to pick from.
        rows.getChildAt(0).findViewById(R.id.bg).performClick();
        TestApps.idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.flip_widget_container).getVisibility());

        RecyclerView widgets = root.findViewById(R.id.widgets_list_view);
        // Picks the photo widget by its label among the listed widget items.
        findTagged(widgets, launcher.getString(R.string.widget_photo)).performClick();
        TestApps.idle();

        String saved = launcher.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE)
                .getString("flip_widget_cfg_widget_key_" + flip.widgetId, "");
        // The stored string for this widget must end with the photo widget's type followed by
        // ";;".
        assertTrue(saved, saved.endsWith(";" + LauncherKKWidgetHost.PHOTO + ";;"));
        assertEquals(2, flip.childViews.size());
        // The new widget goes first, before the child that was already there.
        assertTrue(flip.childViews.get(0) instanceof PhotoWidget);

        // Deleting the only configured row must leave an empty string stored under the key, and
        // the one original child.
        rows.getChildAt(0).findViewById(R.id.widget_delete).performClick();
        TestApps.idle();
        assertEquals("", launcher.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE)
                .getString("flip_widget_cfg_widget_key_" + flip.widgetId, null));
        assertEquals(1, flip.childViews.size());
    }

    @Test
    public void deletingARowAfterASlotWhoseAppIsGoneDeletesThatRowsWidget() throws Exception {
        Launcher launcher = TestApps.startLauncherAndPlaceWidgetBesideAFolder(LauncherKKWidgetHost.FLIP);
        FlipWidgetView flip = TestApps.find(launcher.getWorkspace(), FlipWidgetView.class);
        SharedPreferences prefs = launcher.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        String key = "flip_widget_cfg_widget_key_" + flip.widgetId;
        // App widget 999 has no provider any more; the photo widget follows it.
        prefs.edit().putString(key, "999;0;;" + launcher.getAppWidgetHost().allocateAppWidgetId() + ";"
                + LauncherKKWidgetHost.PHOTO + ";;").commit();
        TestApps.idle();
        ((View) flip.childViews.get(flip.childViews.size() - 1)).performClick();
        TestApps.idle();

        View root = launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame").getView();
        settle(root.findViewById(R.id.widget_cfg_progress));
        RecyclerView rows = root.findViewById(R.id.widget_rv);
        // Deleting row 0 must remove the photo slot, not the slot before it whose app is gone.
        rows.getChildAt(0).findViewById(R.id.widget_delete).performClick();
        TestApps.idle();

        // Passes only if the photo widget's entry is gone from the stored string.
        assertFalse(prefs.getString(key, ""), prefs.getString(key, "").contains(";" + LauncherKKWidgetHost.PHOTO + ";;"));
    }
}
