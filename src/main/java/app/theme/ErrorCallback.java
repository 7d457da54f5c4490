/*
 * Runs a follow-up action for one of two hosts, with kind choosing which. Kind 0 refreshes a theme
 * feed's adapter. Any other kind posts a runnable onto the UI thread of a theme config fragment's
 * activity.
 */
package app.theme;

import com.welrovan.theme.store.view.ThemeFeedView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import theme.ui.ThemeConfigFragment;

import ui.FragmentRunnable;

public final class ErrorCallback implements Function1<Throwable, Unit> {
    public final CoroutineScope feed;
    public final int kind;

    public ErrorCallback(CoroutineScope fragment, int kind) {
        this.kind = kind;
        this.feed = fragment;
    }

    @Override
    public final Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                ((ThemeFeedView) this.feed).adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                // For every kind other than 0, the stored scope must be a ThemeConfigFragment
                // attached to an activity, because requireActivity() throws when there is none.
                ThemeConfigFragment fragment = (ThemeConfigFragment) this.feed;
                fragment.requireActivity().runOnUiThread(new FragmentRunnable(fragment, 3));
                return Unit.INSTANCE;
        }
    }
}
