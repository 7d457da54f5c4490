package com.welrovan.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.compat.ComponentKey;
import com.model.s10.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChoseAppsTest {
    private static void register(Application app, ComponentName cn, String label) {
        ActivityInfo ai = shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        ai.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(ai, null, Process.myUserHandle())));
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    @Test
    public void pickingAnAppAndConfirmingReturnsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        register(app, notes, "Notes");
        register(app, new ComponentName("com.example.clock", "com.example.clock.Main"), "Clock");

        Intent intent = new Intent(app, ChoseAppsActivity.class)
                .putParcelableArrayListExtra("extra_selected_apps", new ArrayList<ComponentKey>());
        ChoseAppsActivity activity = Robolectric.buildActivity(ChoseAppsActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(480, 800);
        rv.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();

        CheckBox picked = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (notes.equals(activity.apps.get(rv.getChildAdapterPosition(rv.getChildAt(i))).componentName)) {
                picked = (CheckBox) ((ViewGroup) rv.getChildAt(i)).getChildAt(0);
            }
        }
        picked.performClick();
        activity.findViewById(R.id.done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ComponentKey> result = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("extra_selected_apps");
        assertEquals(1, result.size());
        assertEquals(notes, result.get(0).componentName);
    }
}
