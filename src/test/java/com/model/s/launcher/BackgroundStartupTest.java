/*
 * Starts the launcher with one registered app and checks that startup work fills
 * LauncherModel.sCommonAppsCN with exactly that app. It also checks that
 * MediationAdManager.initialized stays false for a user who is not prime. The flag is cleared
 * first because it is static and could carry over from an earlier test.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import executor.TaskExecutor;
import mediation.MediationAdManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundStartupTest {
    @Test
    public void startBuildsCommonAppsAndSkipsAdSdkInitForNonPrimeUser() throws Exception {
        MediationAdManager.initialized = false;
        ComponentName whatsapp = TestApps.registerApp("com.whatsapp", "WhatsApp");

        Robolectric.buildActivity(Launcher.class).setup();
        // Runs main-looper tasks due in the next four seconds, so delayed work posted during setup
        // gets its turn.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        CountDownLatch done = new CountDownLatch(1);
        // Waits for a marker task on TaskExecutor, giving background work queued before it a
        // chance to finish before the assertions run.
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // Reads under the list's own monitor, so a writer holding the same lock cannot change it
        // between the size and get calls.
        synchronized (LauncherModel.sCommonAppsCN) {
            assertEquals(1, LauncherModel.sCommonAppsCN.size());
            assertEquals(whatsapp, LauncherModel.sCommonAppsCN.get(0));
        }
        assertFalse(MediationAdManager.initialized);
        TestApps.idle();
    }
}
