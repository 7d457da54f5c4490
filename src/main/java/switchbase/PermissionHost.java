package switchbase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

public abstract class PermissionHost {
    public final Object host;
    public final Object target;
    public final Object activity;
    public Object title;
    public int state;

    public PermissionHost(Activity activity) {
        this.host = activity;
        this.target = activity;
        this.activity = activity;
    }

    public abstract String getTitle();

    public abstract void bind(ImageView icon);

    public abstract void unbind();

    public abstract void toggle();

    public final boolean checkPermission() {
        Activity a = (Activity) host;
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(a)) return true;
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + a.getPackageName()));
        try {
            a.startActivity(intent);
        } catch (Exception ignored) {
        }
        return false;
    }
}
