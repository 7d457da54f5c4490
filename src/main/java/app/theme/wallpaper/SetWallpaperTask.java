/*
 * Applies the preview image of a WallpaperSetActivity as the wallpaper without blocking the UI
 * thread. onPreExecute, on the UI thread, shows the progress view, logs which screen started the
 * action and takes the preview bitmap. doInBackground crops it and sets it for the requested
 * target. It then sends 1002 to the activity's handler on success or 1001 on failure. Finally it
 * saves a copy and broadcasts an update to the app's own package.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.model.s10.launcher.R;


public final class SetWallpaperTask extends AsyncTask<Void, Void, Boolean>
{
    public final Context context;
    public final WallpaperSetActivity activity;
    /**
     * Passed to realSetWallpaper unchanged, except that 3 is split into two calls.
     */
    public final int target;

    /**
     * Set in onPreExecute. It stays null if the preview drawable is missing or is not a
     * BitmapDrawable, because that failure is caught.
     */
    public Bitmap bitmap = null;

    public SetWallpaperTask(final WallpaperSetActivity activity, Context context, final int target)
    {
        this.activity = activity;
        this.context = context;
        this.target = target;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.findViewById(R.id.watting).setVisibility(View.VISIBLE);
        if (activity.wallpaperUri == null)
        {
            // Theme click downloaded wallpaper.
            MobclickThemeReceiver.logEvent(activity.getApplicationContext(), "theme_wallpaper_click_set_wallpaper");
        }
        else
        {
            // Click set wallpaper on my wallpaper page.
            MobclickThemeReceiver.logEvent(activity.getApplicationContext(), "theme_mine_click_set_wallpaper");
        }
        try
        {
            bitmap = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected Boolean doInBackground(Void[] args)
    {
        try
        {
            // The crop target is twice the screen width by the screen height. Example: a 1080 x
            // 2340 display gives 2160 x 2340.
            PointF out = new PointF(activity.displayMetrics.widthPixels * 2, activity.displayMetrics.heightPixels);

            Bitmap cropped = WallpaperUtils.cropWallpaperBitmap(bitmap, out, null);

            WallpaperUtils.saveSuggestWallpaperDimension(activity);
            // Target 3 applies the same cropped bitmap twice, once with 1 and once with 2.
            if (target == 3)
            {
                WallpaperUtils.realSetWallpaper(activity, cropped, out, 1);
                WallpaperUtils.realSetWallpaper(activity, cropped, out, 2);
            }
            else
            {
                WallpaperUtils.realSetWallpaper(activity, cropped, out, target);
            }
            if (activity.handler != null)
            {
                activity.handler.sendEmptyMessage(1002);
            }
            // A chosen uri is kept as a mine wallpaper. Otherwise a downloaded item's cropped
            // bitmap is saved under its id. With neither, nothing is saved.
            if (activity.wallpaperUri != null)
            {
                WallpaperSetActivity.saveMineWallpaper(activity, activity.wallpaperUri);
            }
            else if (activity.wallpaperItem != null)
            {
                WallpaperSetActivity.saveWallpaperBitmap(cropped, activity.wallpaperItem.id);
            }
            Intent updateIntent = new Intent("action_theme_install_update");
            // setPackage limits the broadcast to receivers in this app.
            updateIntent.setPackage(activity.getPackageName());
            activity.sendBroadcast(updateIntent);
            return true;
        }
        catch (OutOfMemoryError error)
        {
            // Out-of-memory and other failures (IO among them) return false and send 1001.
            System.gc();
            error.printStackTrace();
            if (activity.handler != null)
            {
                activity.handler.sendEmptyMessage(1001);
            }
            return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (activity.handler != null)
            {
                activity.handler.sendEmptyMessage(1001);
            }
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        super.onPostExecute(result);
    }

}
