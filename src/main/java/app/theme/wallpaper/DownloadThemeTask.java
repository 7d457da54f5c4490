package app.theme.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.model.s10.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadThemeTask extends AsyncTask<Void, Void, File> {
    public final Context context;
    public final String url;
    public final String dir;
    public final Object host;

    public DownloadThemeTask(Context context, String url, String dir, Object host) {
        this.context = context;
        this.url = url;
        this.dir = dir;
        this.host = host;
    }

    @Override
    protected File doInBackground(Void... params) {
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            Toast.makeText(context, R.string.theme_download_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        context.sendBroadcast(new Intent("com.welrovan.themeaction_installed_theme").setPackage(context.getPackageName()));
        Toast.makeText(context, R.string.theme_download_done, Toast.LENGTH_SHORT).show();
    }
}
