/*
 * Checks that ChoseAppsActivity caps how many apps can be ticked. Two apps are registered, and the
 * activity starts with an empty selection and extra_max_select of 1. The list is laid out so its
 * rows exist, and the first two rows are ticked in turn. The second tick must be refused, and
 * confirming must return RESULT_OK with exactly one key.
 */
package com.welrovan.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChoseAppsMaxSelectTest {
    @Test
    public void aTickPastTheMaximumIsRefused() {
        TestApps.registerApp("com.example.notes", "Notes");
        TestApps.registerApp("com.example.clock", "Clock");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseAppsActivity.class)
                .putParcelableArrayListExtra("extra_selected_apps", new ArrayList<ComponentKey>())
                .putExtra("extra_max_select", 1);
        ChoseAppsActivity activity = Robolectric.buildActivity(ChoseAppsActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Measuring and laying out make the RecyclerView create its row views, which getChildAt
        // reads next.
        rv.measure(480, 800);
        rv.layout(0, 0, 480, 800);

        // Each row's first child is taken as its checkbox. Which app sits in which row does not
        // matter here.
        CheckBox first = (CheckBox) ((ViewGroup) rv.getChildAt(0)).getChildAt(0);
        CheckBox second = (CheckBox) ((ViewGroup) rv.getChildAt(1)).getChildAt(0);
        first.performClick();
        second.performClick();
        // With the maximum at 1, the second tick is refused and the box stays unchecked.
        assertFalse(second.isChecked());
        activity.findViewById(R.id.done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ComponentKey> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("extra_selected_apps");
        assertEquals(1, result.size());
    }
}
