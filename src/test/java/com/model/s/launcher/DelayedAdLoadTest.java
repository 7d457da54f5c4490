/*
 * Checks that the launcher loads an interstitial ad only after a delay.
 * InterstitialAdHelper.instance must stay null after two seconds of looper time. It must be set
 * after four seconds, once work queued on TaskExecutor has drained.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.InterstitialAdHelper;
import executor.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class DelayedAdLoadTest {
    @Test
    public void threeSecondsAfterStartANonPrimeUserGetsAnInterstitialLoaded() throws Exception {
        // Clears the static instance first, so one left by an earlier test cannot pass the checks.
        InterstitialAdHelper.instance = null;
        TestApps.startLauncher();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(InterstitialAdHelper.instance);

        // Two more seconds puts the looper clock at four, past the three seconds named by the
        // test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(InterstitialAdHelper.instance);
    }
}
