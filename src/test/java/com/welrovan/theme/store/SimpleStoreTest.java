/*
 * Robolectric test that the first toolbar menu item on the store host opens SimpleStoreActivity
 * showing the fragment tagged with the host's current tab, and that checking the theme tab there
 * shows the theme fragment and hides the wallpaper one.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SimpleStoreTest {
    @Test
    public void storeMenuOpensTheFragmentStoreOnTheShownTabAndItsTabsSwitch() {
        KKStoreTabHostActivity store = TestApps.openStoreTab("WALLPAPER");
        // Menu item 0 is the store entry; its started intent is used to build SimpleStoreActivity
        // by hand.
        store.onOptionsItemSelected(store.toolbar.getMenu().getItem(0));

        SimpleStoreActivity simple = Robolectric.buildActivity(SimpleStoreActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(simple.getSupportFragmentManager().findFragmentByTag("WALLPAPER").isVisible());

        simple.binding.tabGroup.check(R.id.theme_tab);
        ShadowLooper.idleMainLooper();
        assertTrue(simple.getThemeFragment().isVisible());
        assertTrue(simple.findViewById(R.id.recycler_view) != null);
        assertEquals(false, simple.getSupportFragmentManager().findFragmentByTag("WALLPAPER").isVisible());
    }
}
