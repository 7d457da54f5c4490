/*
 * Checks how the wallpaper wall takes in picked images. A content URI is registered with a stream,
 * the pick result is sent back, and the test polls the count label until the asynchronous copy has
 * updated it. A new image is copied into the wall's directory and counted; one whose name already
 * looks like a wall copy is neither copied nor counted.
 */
package com.midelor.wallpaperwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperWallPickImagesTest {
    @Test
    public void pickedImagesAreCopiedIntoTheWallAndCounted() throws Exception {
        WallpaperWallPreviewActivity activity = Robolectric.buildActivity(WallpaperWallPreviewActivity.class).setup().get();
        Uri picked = Uri.parse("content://media/picked/1");
        // The three-byte stream lets the test check that the copy has the same length, 3.
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));

        activity.findViewById(R.id.top_action_button).performClick();
        // The top button starts a picker for a result, and the test answers that request with the
        // registered URI.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TextView label = activity.findViewById(R.id.select_img_label);
        // The label is updated only after the copy, so the loop idles the main looper every 50 ms,
        // for at most 100 rounds (5 seconds), until the count leaves 0.
        for (int i = 0; i < 100 && label.getText().toString().startsWith("0"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, activity.selectedImages.size());
        File copy = new File(activity.selectedImages.get(0));
        // Copies go into a "wallpaper_wall" folder under the app's external files directory, named
        // with the "wallpaper_image_" prefix.
        assertEquals(new File(activity.getExternalFilesDir(null), "wallpaper_wall"), copy.getParentFile());
        assertTrue(copy.getName().startsWith("wallpaper_image_"));
        assertEquals(3, copy.length());
        assertEquals("1 images selected", label.getText().toString());
    }

    @Test
    public void anImageAlreadyInTheWallIsNotCopiedAgain() throws Exception {
        WallpaperWallPreviewActivity activity = Robolectric.buildActivity(WallpaperWallPreviewActivity.class).setup().get();
        // The last path segment already starts with "wallpaper_image_", like the wall's own
        // copies.
        Uri picked = Uri.parse("content://media/wallpaper_image_2024.png");
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1}));

        activity.findViewById(R.id.top_action_button).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TextView label = activity.findViewById(R.id.select_img_label);
        // The label starts as "0 images selected", so it is cleared to let the loop see when it is
        // written again.
        label.setText("");
        for (int i = 0; i < 100 && label.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("0 images selected", label.getText().toString());
        assertEquals(0, activity.selectedImages.size());
    }
}
