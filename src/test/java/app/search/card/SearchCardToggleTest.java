/*
 * Checks that hiding the hot-word card on one search page persists: a search activity built
 * afterwards has no hot-word card but still has the top-sites card.
 */
package app.search.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchCardToggleTest {
    @Test
    public void hidingTheHotWordCardKeepsItOffTheNextSearchPage() {
        // Points the hot-data server at a local address before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("hotdata_server", "http://127.0.0.1:9").commit();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertNotNull(activity.hotWordCard);
        RecyclerView cards = activity.findViewById(R.id.search_result);
        // Measuring and laying out by hand makes the RecyclerView create its child views, which
        // getChildAt needs.
        cards.measure(480, 1600);
        cards.layout(0, 0, 480, 1600);
        // Confirms the first card shows the first configured title before clicking its sign.
        String title = activity.getResources().getStringArray(R.array.search_card_titles)[0];
        assertEquals(title, ((TextView) cards.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        cards.getChildAt(0).findViewById(R.id.search_item_sign).performClick();

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertNull(again.hotWordCard);
        assertNotNull(again.topSitesCard);
    }
}
