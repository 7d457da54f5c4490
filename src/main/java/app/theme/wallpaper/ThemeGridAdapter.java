/*
 * Backs a grid of theme cells built from a list of ThemeConfig objects, plus one trailing cell
 * that shows a "more themes" image. Each theme cell loads its preview with Glide and shows the
 * name, the prime badge and the like count. The image gets a WallpaperClickListener2 and the like
 * area gets a GridLikeClickListener. The likeCount and liked fields are shared scratch values that
 * both getView and the like listener overwrite with values read from ThemeConstants.
 */
package app.theme.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.ThemeConstants;
import com.model.s10.launcher.R;

import java.util.Iterator;
import java.util.List;

import app.theme.MoreClickListener;
import app.theme.WallpaperClickListener2;
import themedata.ThemeConfig;
import themepreview.ThemePreviewDrawable;

public final class ThemeGridAdapter extends BaseAdapter {
	/**
	 * When true, preview loads are queued at Glide's LOW priority instead of HIGH.
	 */
	public boolean lowPriority = false;
	public Activity activity;
	public int likeCount;
	public LayoutInflater inflater;
	public Boolean liked;
	public List themes;
	/**
	 * Column count read from resources; only the values 2 and 3 change how the trailing cell hides
	 * its caption.
	 */
	public final int columnCount;

	public ThemeGridAdapter(Context parent, List wpItemList) {
		activity = (Activity) parent;
		this.themes = wpItemList;
		this.columnCount = activity.getResources().getInteger(R.integer.theme_grid_columns_online);
		this.inflater = (LayoutInflater) parent.getSystemService("layout_inflater");
	}

	/**
	 * Releases each theme, empties the list and drops it along with the activity and inflater;
	 * getCount returns 0 afterwards.
	 */
	public final void release() {
		activity = null;
		inflater = null;
		Iterator iterator1 = themes.iterator();

		while (iterator1.hasNext()) {
			ThemeConfig themeconfig = (ThemeConfig) iterator1.next();
			themeconfig.release();
		}

		themes.clear();
		themes = null;
	}

	@Override
	public final int getCount() {
		// Adds one position for the "more themes" cell, so 5 themes give 6 cells.
		if (themes != null)
			return 1 + themes.size();
		else
			return 0;
	}

	@Override
	public final Object getItem(int position) {
		return (ThemeConfig) this.themes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView likeIcon;
		TextView themeName, themeLikeCount;
		LinearLayout themeLike;
		ThemeConfig themeInfo;
		LinearLayout descriptionContainer;

		View view;
		if (convertView != null) {
			view = convertView;
		} else {
			view = this.inflater.inflate(R.layout.theme_latest_view_item,
					parent, false);
		}

		descriptionContainer = (LinearLayout) view
				.findViewById(R.id.description_container);
		themeName = (TextView) view.findViewById(R.id.theme_name);
		likeIcon = (ImageView) view.findViewById(R.id.theme_like_icon);
		themeLikeCount = (TextView) view.findViewById(R.id.theme_like_num);
		themeLike = (LinearLayout) view.findViewById(R.id.theme_like);

		ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
		ImageView primeIcon = (ImageView) view.findViewById(R.id.prime_icon);
		if (position == this.themes.size()) {
			// trailing "more themes" cell
			if (2 == this.columnCount) {
				// With 2 columns, an odd position puts the trailing cell in the second column. Its
				// caption is then INVISIBLE, so it still takes space; at an even position the
				// caption is GONE. For example, with 5 themes the trailing cell is at position 5,
				// which is odd, so the caption is INVISIBLE.
				if (0 != position % 2)
					descriptionContainer.setVisibility(View.INVISIBLE);
				else
					descriptionContainer.setVisibility(View.GONE);
			} else if (3 == this.columnCount) {
				// Same rule for 3 columns: any position not divisible by 3 keeps the caption's
				// space.
				if (0 != position % 3)
					descriptionContainer.setVisibility(View.INVISIBLE);
				else
					descriptionContainer.setVisibility(View.GONE);
			}

			Glide.with(this.activity).load(R.drawable.theme_latest_more_themes).into(imageView);
			imageView.setOnClickListener(new MoreClickListener(this, 5));
		} else if (position < this.themes.size()) {
			descriptionContainer.setVisibility(View.VISIBLE);
			themeInfo = (ThemeConfig) this.themes.get(position);

			// The prime badge is looked up by id and is only updated when the layout contains it.
			if (primeIcon != null) {
				if (themeInfo.isPrime) {
					primeIcon.setVisibility(View.VISIBLE);
				} else {
					primeIcon.setVisibility(View.GONE);
				}
			}

			imageView.setOnClickListener(
					new WallpaperClickListener2(4, this, themeInfo));

			try {
				// A null preview URL loads nothing, so a recycled view is reset to the placeholder.
				if (null != themeInfo.previewUrl) {
					RequestBuilder<Drawable> drawableTypeRequest = Glide.with(this.activity)
							.load(themeInfo.previewUrl);
					Drawable drawableParam = new ThemePreviewDrawable(
							this.activity);
					drawableTypeRequest.placeholder(drawableParam).priority(
							this.lowPriority ? Priority.LOW
									: Priority.HIGH).into(
							imageView);
				} else {
					Glide.with(this.activity).clear(imageView);
					imageView.setImageDrawable(new ThemePreviewDrawable(this.activity));
				}
			} catch (OutOfMemoryError e) {
				System.gc();
				imageView.setImageDrawable(new ThemePreviewDrawable(imageView.getContext()));
			} catch (Exception e) {
				imageView.setImageDrawable(new ThemePreviewDrawable(imageView.getContext()));
			}

			themeName.setText(themeInfo.themeName);

			this.likeCount = ThemeConstants.getLikeCount(this.activity,
					themeInfo.likeCount, themeInfo.themeName);
			this.liked = ThemeConstants.isLiked(this.activity, themeInfo.themeName);

			// A stored count more than one above the theme's count, or below it, is replaced by
			// the theme's count and written back. With a theme count of 10, a stored 10 or 11 is
			// kept, while a stored 12 or 9 becomes 10.
			if ((this.likeCount - themeInfo.likeCount > 1)
					|| (this.likeCount - themeInfo.likeCount < 0)) {
				this.likeCount = themeInfo.likeCount;
				ThemeConstants.setLikeCount(this.activity, themeInfo.likeCount,
						themeInfo.themeName);
			}

			themeLikeCount.setText("" + this.likeCount);

			// The liked flag is copied onto the ThemeConfig so it matches what the cell shows.
			themeInfo.liked = this.liked;

			likeIcon.setSelected(this.liked);
			themeLike.setOnClickListener(
					new GridLikeClickListener(this, themeInfo,
							themeLikeCount, likeIcon));

			// Tagging the row with its ThemeConfig lets code holding the view find the theme it
			// displays.
			view.setTag(themeInfo);
		}
		return view;
	}
}
