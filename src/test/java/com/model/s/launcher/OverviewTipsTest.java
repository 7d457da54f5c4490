/*
 * Tests two overview buttons. The tips button opens a MaterialDialog that shows the tips title and
 * closes on "got it". The apps button opens the app drawer. findText locates dialog views by their
 * visible text.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OverviewTipsTest {
    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * string, or null if none matches. contentEquals compares content, so styled text still
     * matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tipsButtonShowsTheTipsUntilGotIt() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.overview_tips_button).performClick();

        // The latest dialog must be a MaterialDialog; any other dialog fails the cast.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertTrue(findText(root, launcher.getString(R.string.overview_tips_title)) != null);
        // If no "got it" text exists, findText returns null and the click throws, which also fails
        // the test.
        findText(root, launcher.getString(R.string.got_it)).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appsButtonOpensTheDrawer() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.overview_all_apps_button).performClick();
        // Both the drawer flag and the apps_customize_pane visibility must agree.
        assertTrue(launcher.isAllAppsVisible());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.apps_customize_pane).getVisibility());
    }
}
