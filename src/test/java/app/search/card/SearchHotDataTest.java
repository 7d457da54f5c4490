/*
 * Checks that the search screen fills its hot-word card and top-sites list from JSON files already
 * in the app's files directory. The test writes both files and stores the current time under
 * "hotwords_time" in the format the preference uses. It then launches the activity and waits until
 * both lists are loaded before it asserts on the views.
 */
package app.search.card;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.example.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SearchHotDataTest {
    @Test
    public void searchPageShowsCachedHotWordsAndTopSites() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getFilesDir(), "HotWord.txt").toPath(), "[\"weather\",\"news\"]".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(app.getFilesDir(), "TopSites.txt").toPath(),
                "[{\"name\":\"Wiki\",\"url\":\"https://wiki.example\"}]".getBytes(StandardCharsets.UTF_8));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("hotwords_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).commit();

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Polls at most 50 times at 20 ms, about one second, and stops once both fields are
        // non-null. If they stay null the loop ends without failing, and the assertions below
        // report the problem.
        for (int i = 0; i < 50 && (activity.topSites == null || activity.hotWords == null); i++) Thread.sleep(20);
        Thread.sleep(50);
        // Runs the UI work posted to the main thread so the card's child views exist before they
        // are counted.
        ShadowLooper.idleMainLooper();

        // One child per cached word, in file order, so "weather" is at index 0.
        assertEquals(2, activity.hotWordCard.container.getChildCount());
        assertEquals("weather", ((TextView) activity.hotWordCard.container.getChildAt(0)).getText().toString());
        assertEquals(1, activity.topSitesAdapter.getItemCount());
        assertEquals("Wiki", activity.topSitesAdapter.items.get(0)[0]);
    }
}
