/*
 * Robolectric test of the prime-user flag on the store host: it starts false and only the store's
 * own unlock broadcast sets it while the activity is running.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrimeThemeUnlockTest {
    @Test
    public void unlockBroadcastMarksThePrimeUserWhileTheStoreIsOpen() {
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        assertFalse(KKStoreTabHostActivity.isPrimeUser(store));

        // A broadcast with a different action, even one aimed at this package, must leave the flag
        // false.
        store.sendBroadcast(new Intent("com.example.PRIME_THEME_UNLOCK_ACTION").setPackage(store.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertFalse(KKStoreTabHostActivity.isPrimeUser(store));

        KKStoreTabHostActivity.sendPrimeUnlockBroadcast(store);
        ShadowLooper.idleMainLooper();
        assertTrue(KKStoreTabHostActivity.isPrimeUser(store));
    }
}
