/*
 * Click listener whose kind picks a detail-screen action on target. Kind 5 makes the launcher
 * default and closes; kind 10 opens the weather screen; kind 7 goes back. Kind 9 toggles a
 * wallpaper like, kind 4 saves a photo-frame widget, and kind 6 toggles a theme favourite. target
 * must be the type that the kind casts to. Both like toggles flip the stored flag, change the
 * count by one, update the stored favourites and swap the heart icon.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.model.s.widget.SamsungWeatherClockView;
import com.weather.widget.WidgetWeatherActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DetailClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            android.app.Activity activity = (android.app.Activity) target;
            com.model.s.launcher.LauncherSetting.makeDefaultLauncherPre(activity);
            activity.finish();
        } else if (kind == 10) {
            SamsungWeatherClockView clockView = (SamsungWeatherClockView) target;
            clockView.getContext().startActivity(new Intent(clockView.getContext(), WidgetWeatherActivity.class));
        } else if (kind == 7) {
            ((android.app.Activity) target).onBackPressed();
        } else if (kind == 9) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
            // requireArguments throws if the fragment has no arguments. The toggle below changes
            // this argument object in place.
            com.welrovan.theme.store.beans.WallapaperDataBeans data =
                    (com.welrovan.theme.store.beans.WallapaperDataBeans) fragment.requireArguments().getSerializable("wallpaper_data");
            data.liked = !data.liked;
            // For example, 10 likes become 11 when liked and go back to 10 when unliked.
            data.likeCount += data.liked ? 1 : -1;
            if (data.liked) {
                likes.LikeManager.addLiked(fragment.requireContext(), data);
            } else {
                likes.LikeManager.removeLiked(fragment.requireContext(), data);
            }
            likes.LikeManager.setLiked(fragment.requireContext(), data.id, data.liked);
            ((android.widget.ImageView) fragment.requireView().findViewById(com.model.s10.launcher.R.id.wp_detail_like)).setImageResource(data.liked ? com.model.s10.launcher.R.drawable.ic_love_selected
                    : com.model.s10.launcher.R.drawable.ic_love);
            ((android.widget.TextView) fragment.requireView().findViewById(com.model.s10.launcher.R.id.wp_detail_like_num)).setText(String.valueOf(data.likeCount));
        } else if (kind == 4) {
            com.dalnorio.lib.landetia.FrameEditActivity activity = (com.dalnorio.lib.landetia.FrameEditActivity) target;
            app.landetia.LandeTiaPreview preview = activity.framePreview();
            com.dalnorio.lib.landetia.LandeTiaBean frame = activity.currentFrame();
            // A missing widget id gives -1, so the key becomes "frame_widget_-1". Every setting
            // for a widget shares this prefix.
            String key = "frame_widget_" + activity.getIntent().getIntExtra("widget_id", -1);
            android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("widget_box_pref", 0).edit()
                    .putString(key + "_frame_name", frame.frame_name);
            for (int i = 0; i < frame.copyFiles.size(); i++) {
                // Writes one source path per copied photo, named by that entry's key in copyFiles.
                editor.putString(key + "_photo_source_paths_" + frame.copyFiles.keyAt(i), frame.copyFiles.valueAt(i));
            }
            // Skips the snapshot when the preview has no size yet; the frame name and photo paths
            // are still saved.
            if (preview.getWidth() > 0 && preview.getHeight() > 0) {
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                preview.draw(new android.graphics.Canvas(bitmap));
                // A millisecond timestamp names the PNG, which is written privately to the app's
                // files with mode 0.
                String fileName = System.currentTimeMillis() + ".png";
                try (java.io.OutputStream out = activity.openFileOutput(fileName, 0)) {
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                    // The path is stored only after compress returns. On an IOException any
                    // earlier stored path is left as it was.
                    editor.putString(key + "_photo_path", fileName);
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
            // apply commits in the background, so the activity finishes without waiting for the
            // write.
            editor.apply();
            activity.finish();
        } else if (kind == 6) {
            com.welrovan.theme.store.ThemeDetailActivity activity = (com.welrovan.theme.store.ThemeDetailActivity) target;
            themedata.ThemeConfig theme = activity.dataBean;
            // The new favourite state is the opposite of the stored liked flag, not of the current
            // field.
            theme.favorite = !com.welrovan.theme.ThemeConstants.isLiked(activity, theme.name);
            int count = com.welrovan.theme.ThemeConstants.getLikeCount(activity, theme.likeCount, theme.name);
            // Adjusts the stored count by one; for example, 5 becomes 6 when liking and 4 when
            // unliking.
            com.welrovan.theme.ThemeConstants.setLikeCount(activity, count + (theme.favorite ? 1 : -1), theme.name);
            if (theme.favorite) {
                com.welrovan.theme.ThemeConstants.addFavorite(activity, theme);
            } else {
                com.welrovan.theme.ThemeConstants.removeFavorite(activity, theme);
            }
            com.welrovan.theme.ThemeConstants.setLiked(activity, theme.name, theme.favorite);
            activity.binding.loveIcon.setImageResource(theme.favorite ? com.model.s10.launcher.R.drawable.ic_love_selected
                    : com.model.s10.launcher.R.drawable.ic_love);
        }
    }
}
