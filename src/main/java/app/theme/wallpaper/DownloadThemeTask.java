/*
 * Background task that downloads a theme zip from a URL, unpacks it into a folder named after the
 * theme, and reports the result on the main thread. doInBackground returns the folder or null.
 * onPostExecute shows a failure toast for null; otherwise it marks the detail screen's button
 * complete, broadcasts the install to this app's own package and shows a done toast.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.view.DownloadProgressButton;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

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
        // The host must be one of the two theme activities; any other type throws here, before the
        // try block starts.
        File root = new File(dir, host instanceof ThemeDetailActivity ? ((ThemeDetailActivity) host).dataBean.name : ((ThemeDownloadActivity) host).theme.themeName);
        try (ZipInputStream in = new ZipInputStream(new URL(url).openStream())) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.isDirectory()) continue;
                File file = new File(root, entry.getName());
                // Skips entries whose resolved path leaves the folder, such as ../x. For a folder
                // /d/theme, the added separator also rejects an entry resolving into /d/theme2.
                if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) continue;
                file.getParentFile().mkdirs();
                // Copies only the current entry, because the zip stream stops each read at the
                // entry's end, and overwrites any older file.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // A zip holding only directories creates nothing, so the folder is missing and the
            // download counts as failed.
            return root.exists() ? root : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            Toast.makeText(context, R.string.theme_download_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        if (host instanceof ThemeDetailActivity) {
            DownloadProgressButton button = ((ThemeDetailActivity) host).binding.downloadButton;
            button.setCurrentText(button.getCompletedText());
        }
        context.sendBroadcast(new Intent("com.welrovan.themeaction_installed_theme").setPackage(context.getPackageName()));
        Toast.makeText(context, R.string.theme_download_done, Toast.LENGTH_SHORT).show();
    }
}
