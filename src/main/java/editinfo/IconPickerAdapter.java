/*
 * Feeds a RecyclerView with one header row followed by one row per drawable resource id in the
 * activity's listHolder, an IconSource built in list mode. getItemViewType marks position 0 as
 * type 1 and every later position as type 2. onCreateViewHolder turns those types into a
 * ShapeAdapter header or a TemplateViewHolder. onBindViewHolder maps adapter position n to list
 * index n - 1, and reads its tint, label and selection state from the EditInfoActivity and from
 * listHolder, whose pos field is the selected index and whose extra field must hold the activity.
 */
package editinfo;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.editlib.EditInfoActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class IconPickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final EditInfoActivity activity;

    public IconPickerAdapter(EditInfoActivity aty) {
        super();
        this.activity = aty;
    }

    @Override
    public final int getItemCount() {
        // The extra one counts the header row, so an empty list still shows the header.
        return ((ArrayList) this.activity.listHolder.source).size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        if (i == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder aplayerCall, int n) {
        if (aplayerCall instanceof TemplateViewHolder) {

            // position 0 is the section header
            final int pos = n - 1;
            final IconSource list = this.activity.listHolder;

            final TemplateViewHolder templateHolder = (TemplateViewHolder) aplayerCall;
            // The activity is read from list.extra rather than this.activity; it is there only
            // because the list-mode IconSource constructor stores it.
            final EditInfoActivity editInfoActivity = (EditInfoActivity) list.extra;
            final Drawable drawable = editInfoActivity.getResources().getDrawable(((Integer) ((ArrayList) list.source).get(pos)).intValue());
            // Each run of four consecutive items shares one tint: indexes 0 to 3 use tintColors[0]
            // and 4 to 7 use tintColors[1]. tintColors therefore needs one entry per started group
            // of four, or the lookup throws.
            final int colorIndex = pos / 4;
            final boolean rc = editInfoActivity.isRegularColor;
            final int[] tintColors = editInfoActivity.tintColors;
            // With isRegularColor set the drawable keeps its own colours; otherwise SRC_IN paints
            // its opaque pixels in the group colour.
            if (!rc) {
                drawable.setColorFilter(new PorterDuffColorFilter(tintColors[colorIndex], PorterDuff.Mode.SRC_IN));
            }
            templateHolder.icon.setImageDrawable(drawable);

            final TextView label = templateHolder.label;
            int visibility = 8;
            // Only indexes 1 and 2 show a caption, tinted like their icon; 0 and 8 are the Android
            // View constants VISIBLE and GONE.
            if (pos == 2) {
                label.setText(editInfoActivity.getResources().getString(R.string.edit_app_icon_pic));
                label.setVisibility(0);
                if (!editInfoActivity.isRegularColor) {
                    label.setTextColor(tintColors[colorIndex]);
                }
            } else {
                if (pos == 1) {
                    label.setText(editInfoActivity.getResources().getString(R.string.edit_app_icon_pack));
                    if (!editInfoActivity.isRegularColor) {
                        label.setTextColor(tintColors[colorIndex]);
                    }
                    label.setVisibility(0);
                } else {
                    // Hiding the label here clears text left by an earlier bind of a recycled
                    // holder.
                    label.setVisibility(8);
                }
            }

            final ImageView applyIcon = templateHolder.applyIcon;
            if (applyIcon != null) {
                // The mark shows only on the row whose index equals list.pos; pos starts at -1, so
                // no row is marked until it is set.
                applyIcon.setVisibility(list.pos == pos ? 0 : visibility);
            }
            templateHolder.itemView.setTag(Integer.valueOf(pos));
            // A new listener per bind carries the current index and replaces the adapter listener
            // attached in onCreateViewHolder.
            templateHolder.itemView.setOnClickListener(new TemplateItemClickListener(list, pos));
        } else {
            if (aplayerCall instanceof ShapeAdapter) {
                ((ShapeAdapter) aplayerCall).title.setText("IconShape");
            }
        }
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        RecyclerView.ViewHolder viewHolder = null;
        final EditInfoActivity editInfoActivity = this.activity;
        // View types other than 1 and 2 yield a null holder.
        if (n != 1) {
            if (n != 2) {
                return null;
            } else {
                final View view = LayoutInflater.from(editInfoActivity).inflate(R.layout.edit_info_template_item, viewGroup, false);
                view.setOnClickListener((View.OnClickListener) this);
                viewHolder = new TemplateViewHolder(view);
            }
            return viewHolder;
        } else {
            viewHolder = new ShapeAdapter(LayoutInflater.from(editInfoActivity).inflate(R.layout.edit_info_section, viewGroup, false));
        }
        return viewHolder;
    }
}
