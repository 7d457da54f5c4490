package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import executor.TaskExecutor;
import mediation.MediationAdManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundStartupTest {
    @Test
    public void startBuildsCommonAppsAndSkipsAdSdkInitForNonPrimeUser() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(pm).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(whatsapp, filter);

        Robolectric.buildActivity(Launcher.class).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        synchronized (LauncherModel.sCommonAppsCN) {
            assertEquals(1, LauncherModel.sCommonAppsCN.size());
            assertEquals(whatsapp, LauncherModel.sCommonAppsCN.get(0));
        }
        assertFalse(MediationAdManager.initialized);
    }
}
