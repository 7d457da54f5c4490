package dialoglistener;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.welrovan.theme.store.WallpaperCropperActivity;

import app.clicks.ClickActionListener;
import app.theme.wallpaper.WallpaperSetTask;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final ClickActionListener owner;
    public final int kind;

    public DialogItemClickListener(ClickActionListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WallpaperCropperActivity activity = (WallpaperCropperActivity) owner.target;
        new WallpaperSetTask(activity, activity, which + 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        dialog.dismiss();
    }
}
