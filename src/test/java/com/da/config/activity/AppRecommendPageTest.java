/*
 * Checks that the recommend page loads a cached picture named by its "name" extra and that its
 * close button finishes the activity.
 */
package com.da.config.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendPageTest {
    @Test
    public void thePageShowsTheCachedPictureAndItsCloseButtonFinishesIt() throws Exception {
        // The file name matches the "name" extra below, so the page finds this 4×4 PNG in the
        // cache directory.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Notes");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppRecommendActivity.class).putExtra("name", "Notes");
        AppRecommendActivity page = Robolectric.buildActivity(AppRecommendActivity.class, intent).setup().get();
        // A drawable is present only if the cached file was found and decoded.
        assertNotNull(page.picture.getDrawable());
        page.findViewById(R.id.recommend_close).performClick();
        assertTrue(page.isFinishing());
    }
}
