/*
 * ListView adapter for search results that the activity fills into results. getView reuses each
 * row's view and its data-binding object through the view tag. Each row shows the title, the like
 * count and a liked icon looked up by theme id. Its like button gets a LikeClickListener of kind 1
 * bound to this adapter and the row's binding.
 */
package app.theme.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.ThemeSearchMainActivity;

import java.util.ArrayList;

import app.theme.LikeClickListener;
import app.theme.databinding.ThemeItemHolder;
import themedata.ThemeConfig;

public class ThemeSearchAdapter extends BaseAdapter {
    public ThemeSearchMainActivity activity;
    public final ArrayList<ThemeConfig> results = new ArrayList<>();

    public ThemeSearchAdapter(ThemeSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public ThemeConfig getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever results change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThemeItemHolder holder;
        if (convertView == null) {
            holder = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.theme_latest_view_item, parent, false);
            convertView = holder.getRoot();
            // The binding is stored as the tag so that a recycled row can get it back without
            // inflating again.
            convertView.setTag(holder);
        } else {
            holder = (ThemeItemHolder) convertView.getTag();
        }
        ThemeConfig theme = results.get(position);
        holder.title.setText(theme.themeName);
        holder.likeCount.setText(String.valueOf(theme.likeCount));
        holder.likeIcon.setImageResource(ThemeConstants.isLiked(activity, theme.id) ? R.drawable.ic_love_selected : R.drawable.ic_love);
        holder.likeButton.setOnClickListener(new LikeClickListener(this, 1, theme, holder));
        return convertView;
    }
}
