/*
 * Kotlin completion callback, called with the error, or null, when a wallpaper load ends; in
 * either case the matching list is refreshed on the UI thread. Kind 1 refreshes a theme data
 * holder, and kind 2 refreshes the wallpaper detail list inside a fragment.
 */
package app.coloricon;

import app.theme.wallpaper.ThemeDataHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperLoadCallback implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public WallpaperLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable error) {
        if (kind == 1) {
            ThemeDataHolder holder = (ThemeDataHolder) target;
            holder.activity.runOnUiThread(holder::notifyDataSetChanged);
        } else if (kind == 2) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
            // A fragment with no activity or no view is skipped, so neither lookup below runs on
            // null.
            if (fragment.getActivity() != null && fragment.getView() != null) {
                androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(com.model.s10.launcher.R.id.wp_detail_list);
                fragment.getActivity().runOnUiThread(() -> list.getAdapter().notifyDataSetChanged());
            }
        }
        // Function1 must return a value, and Unit.INSTANCE is the Kotlin value for none.
        return Unit.INSTANCE;
    }
}
