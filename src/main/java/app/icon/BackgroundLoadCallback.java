/*
 * Ends a background fetch: hides the progress view, appends every result that is a
 * FolderExpandBgBean to the list it was given, shows a short toast when that list is still empty,
 * and asks the recycler's adapter, if one is attached, to rebind.
 */
package app.icon;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cool.launcher.folder.FolderExpandBgBean;
import com.lib.request.Request;
import com.model.s.launcher.Workspace;

import java.util.List;

/** Fills the folder background picker with the backgrounds the request delivers. */
public class BackgroundLoadCallback implements Request.FetchCallback {
    private final Workspace mWorkspace;
    private final List<FolderExpandBgBean> mList;
    private final View mProgress;
    private final RecyclerView mRecyclerView;

    public BackgroundLoadCallback(Workspace workspace, List<FolderExpandBgBean> list, View progress,
            RecyclerView recyclerView) {
        mWorkspace = workspace;
        mList = list;
        mProgress = progress;
        mRecyclerView = recyclerView;
    }

    @Override
    public void onFetched(List<Object> result) {
        mProgress.setVisibility(View.GONE);
        // Results of any other type are skipped, and the list is only appended to here, never
        // cleared.
        for (Object item : result) {
            if (item instanceof FolderExpandBgBean) mList.add((FolderExpandBgBean) item);
        }
        // Checks the whole list, so the toast shows only when nothing was there before and nothing
        // usable arrived.
        if (mList.isEmpty()) {
            Toast.makeText(mWorkspace.getContext(), com.model.s10.launcher.R.string.folder_bg_none, Toast.LENGTH_SHORT).show();
        }
        if (mRecyclerView.getAdapter() != null) mRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
