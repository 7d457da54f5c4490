/*
 * Checks the positioning broadcast. A component that is in no folder leaves every folder closed. A
 * component inside a desktop folder opens that folder and briefly scales the app's icon up before
 * it settles back. The main looper is stepped one task at a time so the peak scale reached
 * mid-animation can be seen.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolderLocateAppTest {
    @Test
    public void locatingAnAppInAFolderOpensItAndPulsesTheApp() {
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Main");
        long folderId = FolderOpenAnimationTest.insert("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        FolderOpenAnimationTest.insert("Chat", chat, folderId, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0);
        View chatIcon = icon.mFolder.getItemsInReadingOrder().get(0);

        // The broadcast names an app that is on no desktop, so nothing may open.
        launcher.sendBroadcast(new Intent(launcher.getPackageName() + ".ACTION_PISITIONING")
                .setPackage(launcher.getPackageName())
                .putExtra("componentName", new ComponentName("com.example.absent", "com.example.absent.Main")));
        TestApps.idle();
        assertNull(launcher.getWorkspace().openFolder);

        launcher.sendBroadcast(new Intent(launcher.getPackageName() + ".ACTION_PISITIONING")
                .setPackage(launcher.getPackageName()).putExtra("componentName", chat));
        // Steps tasks one by one and records the largest scale seen. The loop is capped at 500
        // tasks and two seconds of uptime, so an endless animation cannot hang the test.
        float biggest = 0;
        long end = SystemClock.uptimeMillis() + 2000;
        for (int i = 0; i < 500 && SystemClock.uptimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            biggest = Math.max(biggest, chatIcon.getScaleX());
        }
        assertSame(icon.mFolder, launcher.getWorkspace().openFolder);
        assertTrue(biggest > 1.2f);
        // After the pulse the icon is back at its normal size.
        assertEquals(1f, chatIcon.getScaleX(), 0.001f);
    }
}
