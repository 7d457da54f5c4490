/*
 * Checks the basic pick-and-confirm flow of ChoseAppsActivity. Two apps are registered and the
 * activity starts with an empty selection. The list is laid out and the main looper idled so rows
 * are bound. The Notes row is found through the activity's apps list by adapter position, and its
 * checkbox is clicked before done is pressed. The result intent must carry one ComponentKey for
 * Notes.
 */
package com.welrovan.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.compat.ComponentKey;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChoseAppsTest {
    @Test
    public void pickingAnAppAndConfirmingReturnsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        TestApps.registerApp("com.example.clock", "Clock");

        Intent intent = new Intent(app, ChoseAppsActivity.class)
                .putParcelableArrayListExtra("extra_selected_apps", new ArrayList<ComponentKey>());
        ChoseAppsActivity activity = Robolectric.buildActivity(ChoseAppsActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(480, 800);
        rv.layout(0, 0, 480, 800);
        // Idling after layout runs any posted work, so rows are bound before they are searched.
        ShadowLooper.idleMainLooper();

        CheckBox picked = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Maps each visible row to its adapter position and reads apps at that position, so
            // the match does not depend on sort order. If Notes is not visible, picked stays null
            // and the click fails.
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
        // Only the component name of the returned key is compared.
        assertEquals(notes, result.get(0).componentName);
    }
}
