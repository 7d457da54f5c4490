/*
 * Checks the search screen opened from the theme tabs. It must list the cached theme names as
 * suggestions, and tapping a suggestion must fill the query and show the matching results. Liking
 * a result must update both the row and the stored like. Clearing the query must bring the
 * suggestions back. ThemeTabTest.openFromStore seeds the cache with the two themes given here.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeSearchTest {
    @Test
    public void searchButtonFindsCachedThemesByNameAndLikesAResult() throws Exception {
        ThemeTabActivity tabs = ThemeTabTest.openFromStore("{\"theme_name\":\"Neon\"},{\"theme_name\":\"Ocean\",\"theme_like\":4}");
        tabs.binding.themeSearch.performClick();
        ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        // There is one suggestion per cached theme, so Neon and Ocean give two.
        assertEquals(2, search.binding.suggestLayout.getChildCount());

        search.binding.suggestLayout.getChildAt(1).performClick();
        assertEquals("Ocean", search.binding.searchEdit.getText().toString());
        assertEquals(1, search.adapter.getCount());
        assertEquals(View.GONE, search.binding.suggestLayout.getVisibility());

        // Calling getView directly with a null convertView gives a bound row without laying out
        // the result list.
        View row = search.adapter.getView(0, null, search.binding.resultList);
        row.findViewById(R.id.theme_like).performClick();
        // Ocean starts at 4 likes, so one tap shows 5.
        assertEquals("5", ((TextView) row.findViewById(R.id.theme_like_num)).getText().toString());
        assertEquals(true, ThemeConstants.isLiked(search, "Ocean"));

        search.binding.clearButton.performClick();
        assertEquals("", search.binding.searchEdit.getText().toString());
        assertEquals(View.VISIBLE, search.binding.suggestLayout.getVisibility());
        // With the query empty, the clear button hides again while the suggestions return.
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());
    }
}
