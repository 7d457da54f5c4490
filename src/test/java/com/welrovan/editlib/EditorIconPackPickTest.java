/*
 * Tests the path from the icon editor to the icon-pack chooser and back. The first test starts
 * EditInfoActivity through its static starter and lays out the template list so its tiles exist.
 * It clicks the tile tagged 1 and checks the result request sent to ChangeIconSelectActivity, then
 * feeds back PNG bytes and checks that the editor shows the decoded bitmap. The second test opens
 * ChangeIconSelectActivity directly for a package with no launcher entry. It checks that the jump
 * button starts nothing and leaves the list open.
 */
package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditorIconPackPickTest {
    @Test
    public void iconPackTileAsksForAnIconAndTheEditorShowsTheOneReturned() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        ComponentName cn = new ComponentName("com.example.notes", "com.example.notes.Main");
        // The same bitmap is passed for both icon arguments. The component name given here is
        // expected back as the chooser's component_name extra.
        EditInfoActivity.startEditInfo(app, 7, "Notes", icon, icon, cn, true, false);
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView templates = editor.findViewById(R.id.template_list);
        // RecyclerView creates no child views until it is measured and laid out, so without these
        // calls the tile loop below would find nothing.
        templates.measure(480, 1600);
        templates.layout(0, 0, 480, 1600);
        // Clicks every laid-out tile whose tag equals Integer 1. A tile that is not bound on
        // screen would be missed.
        for (int i = 0; i < templates.getChildCount(); i++) {
            if (Integer.valueOf(1).equals(templates.getChildAt(i).getTag())) templates.getChildAt(i).performClick();
        }

        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The chooser must be started for a result with request code 17, and the result delivered
        // below is matched to that request.
        assertEquals(17, pick.requestCode);
        assertEquals(ChangeIconSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(cn, pick.intent.getParcelableExtra("component_name"));
        // Encodes a 30 x 30 bitmap as PNG at quality 100. The editor must decode the package_icon
        // bytes, so a shown width of 30, rather than the original 48, proves the returned icon is
        // displayed.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("package_icon", png.toByteArray()));

        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.info_icon)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
    }

    @Test
    public void jumpButtonForAnAppWithoutLauncherEntryLeavesTheIconListOpen() {
        // The package is not registered with the package manager in this test, so there is no
        // launch entry to jump to.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ChangeIconSelectActivity.class)
                .putExtra("package_name", "com.example.notes").putExtra("app_name", "Notes")
                .putExtra("component_name", new ComponentName("com.example.notes", "com.example.notes.Main"));
        ChangeIconSelectActivity select = Robolectric.buildActivity(ChangeIconSelectActivity.class, pick).setup().get();
        select.findViewById(R.id.change_icon_jump).performClick();
        // Nothing may be started, and the activity must stay open.
        assertNull(shadowOf(select).getNextStartedActivity());
        assertFalse(select.isFinishing());
    }
}
