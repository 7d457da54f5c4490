/*
 * When the theme fetch completes, clears the activity's frame list and fills it with the result in
 * place, so no stale entries remain, then tells the adapter to rebind everything.
 */
package app.landetia;

import com.dalnorio.lib.landetia.FrameEditActivity;
import com.lib.request.Request;

import java.util.List;

public final class ThemeLoadCallback implements Request.FetchCallback {
    public final FrameEditActivity activity;
    public final FrameThemeAdapter adapter;

    public ThemeLoadCallback(FrameEditActivity activity, FrameThemeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onFetched(List<Object> result) {
        activity.getFrameBeans().clear();
        activity.getFrameBeans().addAll(result);
        adapter.notifyDataSetChanged();
    }
}
