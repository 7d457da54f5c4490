/*
 * Fills a picker dialog with one text row per background bean, showing its name. A tap stores that
 * bean's url in the default shared preferences under a key tied to the folder's id, tells the
 * FolderIcon to update, then dismisses the dialog it was given.
 */
package app.icon;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cool.launcher.folder.FolderExpandBgBean;
import com.model.s.launcher.FolderIcon;

import java.util.List;

/** The folder backgrounds by name; the one tapped is kept for the folder, which shows it, and the picker closes. */
public class BackgroundPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final FolderIcon mFolderIcon;
    private final List<FolderExpandBgBean> mList;
    private final AlertDialog mDialog;

    public BackgroundPickerAdapter(Context context, FolderIcon folderIcon, List<FolderExpandBgBean> list,
            AlertDialog dialog) {
        mContext = context;
        mFolderIcon = folderIcon;
        mList = list;
        mDialog = dialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(mContext);
        // 16 dp in pixels, e.g. 48 px at density 3; RecyclerView.ViewHolder is abstract, so an
        // empty anonymous subclass wraps the TextView.
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderExpandBgBean bean = mList.get(position);
        ((TextView) holder.itemView).setText(bean.name);
        holder.itemView.setOnClickListener(v -> {
            // The key carries the folder id, so id 42 gives pref_folder_expand_bg_42 and each
            // folder keeps its own choice; apply updates the in-memory preferences at once, so the
            // update that follows can already read the new url.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString("pref_folder_expand_bg_" + mFolderIcon.mInfo.id, bean.url).apply();
            mFolderIcon.update();
            mDialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
