/*
 * Serves two JSON files from a temporary directory over a local HTTP server and checks that a
 * search page with no cached data fetches them, fills the hot-word card and the top-sites list,
 * and writes both cache files.
 */
package app.search.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.example.search.SearchActivity;
import com.sun.net.httpserver.HttpServer;

import hotdataserver.HotDataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SearchHotDataFetchTest {
    @Test
    public void withoutCacheTheSearchPageFetchesHotWordsAndTopSitesAndCachesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = Files.createTempDirectory("hotdata").toFile();
        Files.write(new File(dir, "gethotword.json").toPath(), "[\"music\",\"maps\",\"games\"]".getBytes());
        Files.write(new File(dir, "gethotsite.json").toPath(), "[{\"name\":\"News\",\"url\":\"https://news.example\"}]".getBytes());
        // Port 0 lets the system choose a free port, which is read back when the server address is
        // stored.
        HttpServer server = HotDataServer.start(0, dir);
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("hotdata_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
            // Waits up to 100 × 20 ms, two seconds, for both results to arrive off the main
            // thread.
            for (int i = 0; i < 100 && (activity.topSites == null || activity.hotWords == null); i++) Thread.sleep(20);
            Thread.sleep(50);
            // Runs the UI updates posted to the main looper before the asserts.
            ShadowLooper.idleMainLooper();

            assertEquals(3, activity.hotWordCard.container.getChildCount());
            // Words keep the server's order, so "maps" is second.
            assertEquals("maps", ((TextView) activity.hotWordCard.container.getChildAt(1)).getText().toString());
            assertEquals("News", activity.topSitesAdapter.items.get(0)[0]);
            assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "HotWord.txt").toPath())).contains("games"));
            assertTrue(new File(app.getFilesDir(), "TopSites.txt").isFile());
        } finally {
            // Stopping with no delay frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
