/*
 * Runnable meant to be posted: when it runs with type 13 and the view still has an adapter, it
 * tells that adapter its whole data set changed; otherwise it does nothing.
 */
package com.ironsource;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Posted jobs of the launcher's pickers; 13 shows what the list holds now. */
public class AdapterRefreshRunnable implements Runnable {
    private final int mType;
    private final RecyclerView mRecyclerView;

    public AdapterRefreshRunnable(int type, RecyclerView recyclerView, List<?> list) {
        mType = type;
        mRecyclerView = recyclerView;
    }

    @Override
    public void run() {
        // The null check covers a view whose adapter is not yet set, or was removed, by the time
        // the job runs.
        if (mType == 13 && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
