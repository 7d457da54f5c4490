package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.model.s10.launcher.R;
import com.welrovan.editlib.EditInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HotseatTest {
    private static void addToDock(String pkg, int cellX) {
        TestApps.addFavorite(pkg, AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main")),
                LauncherSettings.Favorites.CONTAINER_HOTSEAT, 0, cellX, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    @Test
    public void dockIconsShowInTheDockAndArrowKeysMoveAlongIt() {
        addToDock("com.example.phone", 0);
        addToDock("com.example.camera", 1);
        Launcher launcher = TestApps.startLauncher();
        CellLayout dock = ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout();
        View phone = dock.getChildAt(0, 0);
        View camera = dock.getChildAt(1, 0);
        assertEquals("com.example.camera", ((BubbleTextView) camera).getText().toString());

        phone.setFocusableInTouchMode(true);
        camera.setFocusableInTouchMode(true);
        phone.requestFocus();
        assertTrue(phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(camera.isFocused());
    }

    @Test
    public void aDockIconsQuickActionEditsItAtOnceAndOffersItsSwipeUpGesture() {
        addToDock("com.example.mail", 2);
        Launcher launcher = TestApps.startLauncher();
        View mail = ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout().getChildAt(2, 0);
        long id = ((ShortcutInfo) mail.getTag()).id;
        assertTrue(mail.performLongClick());
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNull(menu.findViewById(115));
        menu.findViewById(105).performClick();
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.edit_icon_name)).setText("Post");
        Bitmap picked = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF00FF00);
        editor.iconView.setImageBitmap(picked);
        editor.findViewById(R.id.edit_ok).performClick();
        TestApps.idle();
        assertEquals("Post", ((BubbleTextView) mail).getText().toString());
        Bitmap shown = ((ShortcutInfo) mail.getTag()).mIcon;
        assertEquals(0xFF00FF00, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites.TITLE}, "_id=" + id, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Post", c.getString(0));
        }

        assertTrue(mail.performLongClick());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(107).performClick();
        assertEquals(launcher.getString(R.string.prime_feature_msg), ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        launcher.getSharedPreferences("store_pref_file", 0).edit().putBoolean("prime_user", true).commit();
        assertTrue(mail.performLongClick());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(107).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        java.util.ArrayList<View> title = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(title, launcher.getString(R.string.dock_gestures_title), View.FIND_VIEWS_WITH_TEXT);
        android.view.ViewGroup root = (android.view.ViewGroup) title.get(0).getParent();
        android.widget.ListView actions = (android.widget.ListView) ((android.view.ViewGroup) root.getChildAt(2)).getChildAt(0);
        actions.performItemClick(null, 1, 1);
        assertEquals(1, launcher.getSharedPrefs().getInt("pref_dock_gesture_" + id, 0));
    }
}
