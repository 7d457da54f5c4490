/*
 * Places an empty compose widget, opens its edit sheet from the long-press popup, and picks the
 * first of the six child kinds the sheet lists. The widget must then hold one TextView reading
 * "Text". A ComposeWidgetView built anew from the same widget id must also hold one child, so the
 * edit is saved under that id and not only in the live view.
 */
package com.model.s.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppWidgetInfo;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class ComposeWidgetTest {
    @Test
    public void editAddsTheChosenChildToThePlacedComposeWidget() {
        Launcher launcher = TestApps.startLauncher();
        ComposeWidgetView widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.COMPOSE), ComposeWidgetView.class);
        assertEquals(0, widget.childBox.getChildCount());

        launcher.getWorkspace().exitOverviewMode(false);
        TestApps.idle();
        // performLongClick returns true only when a long-click handler consumed the click, so this
        // proves the widget reacts to a long press.
        assertTrue(widget.performLongClick());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(105).performClick();
        TestApps.idle();
        ComposeWidgetBottomDialogFragment sheet = (ComposeWidgetBottomDialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("widget_dialog");
        RecyclerView kinds = TestApps.find(sheet.getView(), RecyclerView.class);
        // Measuring and laying out within fixed bounds makes the RecyclerView create its holders,
        // so position 0 can be clicked.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 2000);
        assertEquals(6, kinds.getAdapter().getItemCount());
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApps.idle();

        assertEquals(1, widget.childBox.getChildCount());
        assertEquals("Text", ((TextView) widget.childBox.getChildAt(0)).getText().toString());
        ComposeWidgetView reloaded = new ComposeWidgetView(launcher, (int) ((LauncherAppWidgetInfo) widget.getTag()).id);
        assertEquals(1, reloaded.childBox.getChildCount());
    }
}
