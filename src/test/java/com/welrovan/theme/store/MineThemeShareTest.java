/*
 * Robolectric test that opens the Mine tab through the MineThemesTest helpers, taps the built-in
 * Native theme and picks dialog item 1, then checks that a chooser wrapping a SEND intent was
 * started whose text names the theme and the app's package.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineThemeShareTest {
    @Test
    public void sharingAMineThemeSendsItsNameAndTheStoreLink() {
        MineTabActivity activity = MineThemesTest.openMine(0);
        MineThemeTabView view = (MineThemeTabView) activity.themeView;
        int position = MineThemesTest.indexOf(view.themes, "Native");
        view.gridView.performItemClick(null, position, position);
        // Item 0 of the same dialog applies the theme in MineThemesTest, so item 1 is the share
        // entry here.
        MineThemesTest.choose(1);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Native") && text.contains(activity.getPackageName()));
    }
}
