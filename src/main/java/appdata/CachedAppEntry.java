/*
 * Snapshot of a launchable app for the current user: its label, component, user, a key for
 * selection sets and a ready-made icon bitmap. A static list of all such entries is filled once,
 * when the class loads. selected is the only field that can change.
 */
package appdata;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.UserHandle;

import com.midelor.compat.ComponentKey;
import com.model.s.launcher.LauncherApplication;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;

import java.util.ArrayList;

import decoration.GridSpacingDecoration;

public class CachedAppEntry {
    public static final ArrayList<CachedAppEntry> allApps = new ArrayList<>();
    public final LauncherActivityInfoCompat appInfo;
    public final ComponentName componentName;
    public final UserHandle user;
    public final String title;
    public final ComponentKey appKey;
    public boolean selected;

    static {
        // The list is filled only if the application context exists at class load. Otherwise it
        // stays empty, since this block never runs again.
        if (LauncherApplication.getContext() != null) {
            for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(LauncherApplication.getContext())
                    .getActivityList(null, UserHandleCompat.myUserHandle())) {
                allApps.add(new CachedAppEntry(info));
            }
        }
    }

    public CachedAppEntry(LauncherActivityInfoCompat info) {
        appInfo = info;
        componentName = info.getComponentName();
        user = info.getUser().getUser();
        // String.valueOf turns a null label into the text "null".
        title = String.valueOf(info.getLabel());
        appKey = new ComponentKey(componentName, GridSpacingDecoration.from(user));
        userHandle = user;
        icon = Utilities.createIconBitmap(LauncherApplication.getContext(), info.getIcon(0));
    }

    public final UserHandle userHandle;
    public final Bitmap icon;
}
