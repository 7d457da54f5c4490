/*
 * Shows the helper's flat list of header rows and app rows, and reads that list again on every
 * call, so the adapter keeps no copy of it. Every row is a TextView built in code. getItemViewType
 * passes each item's viewType through. onCreateViewHolder sizes the row by that type, with 0
 * meaning a header and any other value an app, and adds the shared click listeners only to app
 * rows. onBindViewHolder fills in the header text, or the app's title, tag and icon. Because the
 * list is live, a rebuild in the helper has to be followed by a RecyclerView notify call.
 */
package com.model.s.launcher.allapps;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.AppInfo;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        SectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        AppViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final Context mContext;
    private final AppListItemHelper mHelper;
    private final View.OnClickListener mClickListener;
    private final View.OnLongClickListener mLongClickListener;

    public AppListAdapter(Context context, AppListItemHelper helper, View.OnClickListener clickListener,
            View.OnLongClickListener longClickListener) {
        mContext = context;
        mHelper = helper;
        mClickListener = clickListener;
        mLongClickListener = longClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mHelper.getAppListItems().get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return mHelper.getAppListItems().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView view = new TextView(mContext);
        // Width -1 is MATCH_PARENT. Height is 32dp for headers and 56dp for app rows; at a density
        // of 2.75, for example, an app row gets 56 * 2.75 = 154 px.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, (int) ((viewType == 0 ? 32 : 56) * density)));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding((int) (16 * density), 0, 0, 0);
        view.setCompoundDrawablePadding((int) (12 * density));
        // Headers return before the listeners are set, so only app rows respond to taps and long
        // presses.
        if (viewType == 0) return new SectionViewHolder(view);
        view.setOnClickListener(mClickListener);
        view.setOnLongClickListener(mLongClickListener);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppListItemHelper.AppListItem item = mHelper.getAppListItems().get(position);
        TextView view = (TextView) holder.itemView;
        // Alpha goes back to 1 on every bind, so a recycled row is fully opaque whatever alpha it
        // had before.
        view.setAlpha(1);
        if (item.viewType == 0) {
            view.setText(item.section);
            return;
        }
        AppInfo app = item.appInfo;
        view.setText(app.title);
        // The listeners receive only the View, so the AppInfo rides on the tag where they can read
        // it.
        view.setTag(app);
        Drawable icon = null;
        if (app.iconBitmap != null) {
            icon = new BitmapDrawable(mContext.getResources(), app.iconBitmap);
            // Icons are drawn at 40dp square, whatever size the bitmap is.
            int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
        }
        // Passing null when there is no bitmap clears an icon left over on a recycled row. The
        // relative start slot puts the icon before the title in both left-to-right and
        // right-to-left layouts.
        view.setCompoundDrawablesRelative(icon, null, null, null);
    }
}
