package com.model.s.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Process;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Makes launchable apps known to the package manager and starts the Launcher with its model loaded. */
public final class TestApps {
    private TestApps() {
    }

    public static ComponentName registerApp(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo ai = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        ai.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(ai, null, Process.myUserHandle())));
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
        return component;
    }

    /** Writes a one-cell row of the favorites table, as the launcher's database holds it; returns its id. */
    public static long addFavorite(String title, Intent intent, long container, long screen, int cellX, int cellY, int type) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(LauncherSettings.Favorites.TITLE, title);
        if (intent != null) values.put(LauncherSettings.Favorites.INTENT, intent.toUri(0));
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, screen);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, 1);
        values.put(LauncherSettings.Favorites.SPANY, 1);
        values.put(LauncherSettings.Favorites.ITEM_TYPE, type);
        android.net.Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(LauncherSettings.Favorites.CONTENT_URI, values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    public static Launcher startLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Picks the widget of the given type in the overview's widget picker, as a user does. */
    public static void placeWidget(Launcher launcher, int type) {
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(com.model.s10.launcher.R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.widget.ListView list = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        int row = launcher.getKKWidgetHost().getWidgetTypes().indexOf(LauncherKKWidgetHost.findType(type));
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** The first view of the given type in the tree under view, depth first. */
    public static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
