/*
 * Checks that pressing Enter in the search box opens a browser search with the engine chosen on
 * the page, exactly once.
 */
package com.example.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchOnEnterTest {
    @Test
    public void enterSearchesWithTheEnginePickedOnThePage() {
        // The hot-data server preference is written before the activity is built, so it is already
        // set during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("hotdata_server", "http://127.0.0.1:9").commit();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Choosing the second radio button stores "bing" under "engine_style" at once.
        activity.findViewById(R.id.rb_2).performClick();
        assertEquals("bing", activity.getSharedPreferences("engine_style", 0).getString("engine_style", null));
        // Leading and trailing spaces are trimmed, and the inner space is encoded as %20 in the
        // expected URL.
        activity.searchInput.setText(" red fox ");
        activity.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.bing.com/search?q=red%20fox", started.getDataString());
        // A full key down and key up must start only one activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
