/*
 * Tests the free style widget's app slots. The first test places the widget on an empty first page
 * and opens its settings from the long-press menu. It then picks Notes for slot 2 through
 * ChoseAppsActivity and passes the chooser's result back by hand. Both the settings preview and
 * the placed widget must then show Notes and launch it. The second test seeds the stored slot
 * string for widget 7 and returns a selection. It checks that Notes keeps its slot and the new app
 * lands in the tapped slot.
 */
package freestyle.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s.widget.FreeStyleWrapView;
import com.model.s10.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import decoration.GridSpacingDecoration;

@RunWith(RobolectricTestRunner.class)
public class FreeStyleShapeWidgetTest {
    @Test
    public void appPickedForASlotIsShownOnTheWidgetAndLaunches() {
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        FreeStyleWrapView widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.FREE_STYLE), FreeStyleWrapView.class);
        launcher.getWorkspace().exitOverviewMode(false);
        TestApps.idle();

        assertTrue(widget.performLongClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu entry with view id 108 must open FreeStyleSettingActivity.
        menu.getContentView().findViewById(108).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FreeStyleSettingActivity.class.getName(), open.getComponent().getClassName());

        FreeStyleSettingActivity settings = Robolectric.buildActivity(FreeStyleSettingActivity.class, open).setup().get();
        FreeStyleWrapView slots = TestApps.find(settings.findViewById(android.R.id.content), FreeStyleWrapView.class);
        // Slot views use their slot number as view id, so id 2 is slot 2. After picking, its tag
        // holds the chosen ComponentKey.
        slots.widget.findViewById(2).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ChoseAppsActivity.class.getName(), pick.getComponent().getClassName());

        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, pick).setup().get();
        RecyclerView rv = chooser.findViewById(R.id.rv);
        // The chooser list is measured and laid out by hand so that it has child rows to scan. In
        // the row whose app is Notes, the CheckBox, its first child, is clicked.
        rv.measure(480, 800);
        rv.layout(0, 0, 480, 800);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (notes.equals(chooser.apps.get(rv.getChildAdapterPosition(rv.getChildAt(i))).componentName)) {
                ((CheckBox) ((ViewGroup) rv.getChildAt(i)).getChildAt(0)).performClick();
            }
        }
        chooser.findViewById(R.id.done).performClick();
        // Results are not passed between separately built activities, so the chooser's result code
        // and intent are handed to receiveResult directly.
        shadowOf(settings).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        assertEquals(notes, ((ComponentKey) slots.widget.findViewById(2).getTag()).componentName);
        View icon = widget.widget.findViewById(2);
        // The widget on the desktop must show the same app, and clicking it must start Notes.
        assertEquals(notes, ((ComponentKey) icon.getTag()).componentName);
        icon.performClick();
        assertEquals(notes, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void appsAlreadyPlacedKeepTheirSlotAndANewOneGoesToTheTappedSlot() {
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        ComponentName clock = TestApps.registerApp("com.example.clock", "Clock");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("free_style_widget_pref", 0);
        // In the stored format, a shape name is followed by ;slot,component entries. So
        // circle;2,<notes> puts Notes in slot 2 of widget 7.
        prefs.edit().putString("free_style_widget_7", "circle;2," + notes.flattenToString()).commit();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FreeStyleSettingActivity.class).putExtra("widget_id", 7);
        FreeStyleSettingActivity settings = Robolectric.buildActivity(FreeStyleSettingActivity.class, open).setup().get();
        TestApps.find(settings.findViewById(android.R.id.content), FreeStyleWrapView.class).widget.findViewById(5).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;

        ArrayList<ComponentKey> chosen = new ArrayList<>();
        chosen.add(new ComponentKey(clock, GridSpacingDecoration.from(Process.myUserHandle())));
        chosen.add(new ComponentKey(notes, GridSpacingDecoration.from(Process.myUserHandle())));
        // The selection holds Clock and Notes. Notes already sits in slot 2, so only Clock is new,
        // and it goes to the tapped slot 5, giving circle;2,notes;5,clock.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_selected_apps", chosen));

        assertEquals("circle;2," + notes.flattenToString() + ";5," + clock.flattenToString(), prefs.getString("free_style_widget_7", null));
    }
}
