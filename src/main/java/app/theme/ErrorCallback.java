package app.theme;

import com.welrovan.theme.store.view.ThemeFeedView;

import s9.w_2;

import theme.ui.ThemeConfigFragment;

import ui.FragmentRunnable;

import x8.j;

public final class ErrorCallback implements i9.l_2 {
    public final w_2 feed;
    public final int kind;

    public ErrorCallback(w_2 fragment, int kind) {
        this.kind = kind;
        this.feed = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The throwable is cast but never inspected; both kinds only refresh the UI.
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                ((ThemeFeedView) this.feed).adapter.notifyDataSetChanged();
                return j.a;
            default:
                ThemeConfigFragment fragment = (ThemeConfigFragment) this.feed;
                // The fragment work is posted to the UI thread because this callback may run
                // elsewhere; requireActivity throws if the fragment is detached.
                fragment.requireActivity().runOnUiThread(new FragmentRunnable(fragment, 3));
                return j.a;
        }
    }
}
