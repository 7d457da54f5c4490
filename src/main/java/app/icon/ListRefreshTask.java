/*
 * Replaces the contents of a target list with a source list, hides a loading view and notifies the
 * RecyclerView's adapter. The two constructors differ only in argument order, and that order picks
 * the mode: loadingView before recyclerView refreshes unconditionally, while recyclerView first
 * refreshes only while attached.
 */
package app.icon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ListRefreshTask implements Runnable {
    public final View loadingView;
    public final ArrayList target;
    public final ArrayList source;
    public final int mode;
    public final RecyclerView recyclerView;

    public ListRefreshTask(ArrayList target, ArrayList source, View loadingView, RecyclerView recyclerView) {
        this.mode = 0;
        this.target = target;
        this.source = source;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    public ListRefreshTask(ArrayList target, ArrayList source, RecyclerView recyclerView, View loadingView) {
        this.mode = 1;
        this.target = target;
        this.source = source;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.target;
                // If target and source are the same list, clear empties it and nothing is added
                // back.
                arrayList.clear();
                arrayList.addAll(this.source);
                this.loadingView.setVisibility(View.GONE);
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                ArrayList arrayList2 = this.target;
                arrayList2.clear();
                arrayList2.addAll(this.source);
                RecyclerView recyclerView = this.recyclerView;
                // When detached, the list is still replaced, but the loading view and the adapter
                // are left alone.
                if (recyclerView.isAttachedToWindow()) {
                    this.loadingView.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
