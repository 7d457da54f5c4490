/*
 * Opens the settings screen with extras that name the share row and ask to open it, which makes
 * the screen start a chooser at once. The chooser wraps an ACTION_SEND intent whose text ends with
 * a store link for the app's own package id.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
    @Test
    public void shareRowOffersThePlayStoreLinkToOtherApps() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_share_app").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped send intent travels in the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + setting.getPackageName()));
    }
}
