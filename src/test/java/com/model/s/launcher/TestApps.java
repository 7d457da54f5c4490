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
