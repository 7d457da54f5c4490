/*
 * Drives the main wallpaper list from a WallpaperSectionList, where each section's type is also
 * its view type. The type picks the layout, the holder class, how the row is bound and what a tap
 * does. Types 1, 16 and 32 are entry tiles inflated from the DIY, video and pic-motion layouts.
 * Type 2 is a wallpaper, 64 and 128 are fixed image tiles, 8 is a title and 4 is a nested
 * top-liked row. Every bound row stores its position as a tag and shares this adapter as its click
 * listener, and onClick dispatches on the section type.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.video.CustomVideoSelectorActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import imageoptions.LiveWallpaperViewModel;
import listeners.ButtonLongClickListener;
import permission.PermissionCallback;
import themepreview.ThemePreviewDrawable;
import utils.CollectionUtils;

public final class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The context passed in is cast to Activity here, so a context that is not an Activity throws
     * ClassCastException at construction.
     */
    public final Activity activity;
    public final WallpaperSectionList sections;
    public final LiveWallpaperViewModel requestOptions;

    public WallpaperListAdapter(Context context, WallpaperSectionList wallpaperSectionList) {
        activity = (Activity) context;
        sections = wallpaperSectionList;
        // Built once and applied to every Glide load this adapter makes, after the crossfade
        // transition.
        requestOptions = (LiveWallpaperViewModel) new LiveWallpaperViewModel()
                .placeholder(new ThemePreviewDrawable(context));
    }

    @Override
    public int getItemCount() {
        return sections.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type value is compared exactly. Types 1, 16 and 32 share the LoadShapesBlock holder
        // with different layouts, and types 2, 64 and 128 share WallpaperItemViewHolder with one
        // layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_diy_item, null);
            return new LoadShapesBlock(view);
        } else if (viewType == 16) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_video_item, null);
            return new LoadShapesBlock(view);
        } else if (viewType == 32) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_pic_motion_item, null);
            return new LoadShapesBlock(view);
        } else if (viewType == 2 || viewType == 64 || viewType == 128) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_item, null);
            return new WallpaperItemViewHolder(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_title_item, null);
            return new TitleViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_like_view, null);
            return new TopLikeViewHolder(view);
        }
        // Any type not listed above returns null here.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag and listener are set on every row, titles and top-liked rows included. Taps on
        // types 4, 8 and 128 therefore reach onClick but match no branch there.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        if (holder instanceof WallpaperItemViewHolder) {
            // The holder class alone can't tell types 2, 64 and 128 apart, so the view type is
            // read again here.
            int viewType = getItemViewType(position);
            if (viewType == 64) {
                WallpaperItemViewHolder wallpaperItemViewHolder = (WallpaperItemViewHolder) holder;

                // Type 64 loads a bundled drawable instead of a URL. The badge is made INVISIBLE,
                // so it keeps its space, while the like container is GONE and takes none.
                com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_photo_live_recommend_pre)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions).into(wallpaperItemViewHolder.imagePreview);

                View primeIcon = wallpaperItemViewHolder.primeIcon;
                if (primeIcon != null) {
                    primeIcon.setVisibility(View.INVISIBLE);
                }
                wallpaperItemViewHolder.likeContainer.setVisibility(View.GONE);
            } else if (viewType == 128) {
                WallpaperItemViewHolder wallpaperItemViewHolder = (WallpaperItemViewHolder) holder;
                // Same handling as type 64, with a different bundled drawable.
                com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_random_geometric_pre)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions).into(wallpaperItemViewHolder.imagePreview);

                View primeIcon = wallpaperItemViewHolder.primeIcon;
                if (primeIcon != null) {
                    primeIcon.setVisibility(View.INVISIBLE);
                }
                wallpaperItemViewHolder.likeContainer.setVisibility(View.GONE);
            } else {
                WallpaperItemViewHolder wallpaper = (WallpaperItemViewHolder) holder;
                // Wallpaper sections carry a single wallpaperItem, while top-liked sections use
                // their items list instead.
                WallpaperItem item = ((WallpaperSection)sections.items.get(position)).wallpaperItem;
                com.bumptech.glide.Glide.with(activity).load(item.previewUrl)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions).into(wallpaper.imagePreview);

                // we update the number for a correct one when user likes the item
                boolean hasClicked = CollectionUtils.hasClicked(activity, item.id);
                // For example, an item with 41 likes that this device has already clicked shows
                // 42.
                int likesNum = hasClicked ? item.likes + 1 : item.likes;


                wallpaper.likesNumber.setText(String.valueOf(likesNum));
                View primeIcon = wallpaper.primeIcon;
                if (primeIcon != null) {
                    // The badge is hidden only when a purchase is recorded and the item is not
                    // prime. Otherwise, for example when nothing is purchased or the item is
                    // prime, it shows.
                    primeIcon.setVisibility(!CollectionUtils.isPurchased || item.prime ? View.VISIBLE : View.INVISIBLE);
                }

                View likeContainer = wallpaper.likeContainer;
                likeContainer.setVisibility(View.VISIBLE);
                // The selected state mirrors the click record. A new LikeClickListener is attached
                // on each bind, with this holder, item and position.
                likeContainer.setSelected(hasClicked);
                likeContainer.setOnClickListener(new LikeClickListener(this,wallpaper, item, position));
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            int titleRes = ((WallpaperSection) sections.items.get(position)).titleResId;
            // A positive titleResId is looked up as a string resource. Zero or a negative value
            // falls back to the section's plain title field.
            String title = titleRes > 0
                    ? activity.getResources().getString(((WallpaperSection) sections.items.get(position)).titleResId)
                    : ((WallpaperSection) sections.items.get(position)).title;
            titleViewHolder.titleView.setText(title);
        } else if(holder instanceof TopLikeViewHolder) {
            TopLikeViewHolder topLikeViewHolder = (TopLikeViewHolder) holder;
            // A new listener is built on each bind so that it captures the position bound now.
            View.OnClickListener clickListener = new ViewAllClickListener(this, position);
            topLikeViewHolder.viewAllButton.setOnClickListener(clickListener);

            ArrayList items = ((WallpaperSection) sections.items.get(position)).items;
            TopLikeAdapter topLikeAdapter = topLikeViewHolder.recyclerView.adapter;
            // A null list leaves the nested adapter showing whatever it held before.
            if (items != null) {
                ArrayList likedItems = topLikeAdapter.likedItems;
                likedItems.clear();
                // the row shows at most five items
                int count = Math.min(items.size(), 5);
                for (int i = 0; i < count; i++) {
                    likedItems.add((WallpaperItem) items.get(i));
                }
                // The whole nested row is refreshed, since its list was replaced in place.
                topLikeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The section's stored type is returned unchanged, so every value used in
        // onCreateViewHolder and onClick comes from the data.
        return ((WallpaperSection)sections.items.get(position)).type;
    }

    @Override
    public void onClick(View view) {

        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int position = (int) tag;
            int sectionType = ((WallpaperSection) sections.items.get(position)).type;
            Activity activity1 = activity;

            if (sectionType == 1) {
                int requestCode = EditActivity.requestCode;
                // A one-slot array and the activity are handed to the permission callback.
                // EditActivity is started here only when checkPermission returns false.
                boolean[] hasPermission = new boolean[1];
                if (!CollectionUtils.checkPermission(activity1, new ButtonLongClickListener(0, hasPermission, activity1))) {
                    activity1.startActivity(new Intent(activity1, EditActivity.class));
                }
            } else if (sectionType == 16) {
                // The video tile opens its selector directly, with no permission check.
                CustomVideoSelectorActivity.start(activity1);
            } else if (sectionType == 32) {
                int requestCode = PicMotionActivity.requestCode;
                boolean[] hasPermission = new boolean[1];
                // Same pattern as type 1: PicMotionActivity starts here only when checkPermission
                // returns false.
                if (!CollectionUtils.checkPermission(activity1, new PermissionCallback(hasPermission, activity1, false))) {
                    activity1.startActivity(new Intent(activity1, PicMotionActivity.class));
                }
            } else if (sectionType == 64) {
                // If the package resolves to a launch intent, the app is started and the method
                // returns. If there is no launch intent or the start throws, the store links below
                // are tried.
                Intent launchIntent = activity1.getPackageManager().getLaunchIntentForPackage("photowall.live.wallpaper");
                if (launchIntent != null) {
                    try {
                        activity1.startActivity(launchIntent);
                        return;
                    } catch (Exception ignored) {
                        // fall back to the store below
                    }
                }

                // Four attempts in order: the market link limited to the Play Store package, the
                // same link with NEW_TASK, the web link, and the web link with NEW_TASK. A toast
                // shows if all four fail. The two NEW_TASK retries catch only
                // ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "market://details?id=photowall.live.wallpaper";
                intent.setData(Uri.parse(url));
                intent.setPackage("com.android.vending");
                try {
                    activity1.startActivity(intent);
                } catch (Exception e) {
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity1.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        url = "https://play.google.com/store/apps/details?id=photowall.live.wallpaper";
                        intent.setData(Uri.parse(url));
                        // Clearing the package lets any app that handles the web link open it.
                        intent.setPackage(null);
                        try {
                            activity1.startActivity(intent);
                        } catch (Exception exception1) {
                            try {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity1.startActivity(intent);
                            } catch (ActivityNotFoundException notFoundException) {
                                Toast.makeText(activity1, activity1.getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else if (sectionType == 2) {
                WallpaperItem item = ((WallpaperSection) sections.items.get(position)).wallpaperItem;
                // Accepts the same item types as TopLikeAdapter: 0 to 5 and 7 open the preview,
                // and every other type shows the toast.
                if (item.type == 0
                        || item.type == 1
                        || item.type == 4
                        || item.type == 2
                        || item.type == 3
                        || item.type == 5
                        || item.type == 7) {
                    PreviewActivity.start(activity1, item, false);
                } else {
                    Toast.makeText(activity1, "Please download the latest version",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
