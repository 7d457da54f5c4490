/*
 * Exercises the dock. Seeded hotseat rows show as icons in their cells, and D-pad right moves
 * focus along them. A dock icon's long-press menu edits its name and icon at once, and sets or
 * clears a swipe-up gesture that is gated by the prime preference. addToDock writes hotseat rows
 * before the launcher starts. dockGestureButton and swipeUp drive the gesture dialog and the touch
 * path through the hotseat view.
 */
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
    /**
     * Writes a row at cellX in hotseat row 0. The label is the package name, which the first test
     * reads back.
     */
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

        // Making the icons focusable in touch mode lets requestFocus work without a keyboard.
        phone.setFocusableInTouchMode(true);
        camera.setFocusableInTouchMode(true);
        phone.requestFocus();
        // true means the key was consumed, and focus must then be on the next dock cell.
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
        // The quick actions are shown in a popup window, and their items are found by numeric id.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A dock icon's menu has no item 115.
        assertNull(menu.findViewById(115));
        // Item 105 starts EditInfoActivity, and that started intent builds the editor.
        menu.findViewById(105).performClick();
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.edit_icon_name)).setText("Post");
        Bitmap picked = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF00FF00);
        // A solid green bitmap lets the centre-pixel check below prove the picked icon was
        // applied.
        editor.iconView.setImageBitmap(picked);
        editor.findViewById(R.id.edit_ok).performClick();
        TestApps.idle();
        assertEquals("Post", ((BubbleTextView) mail).getText().toString());
        Bitmap shown = ((ShortcutInfo) mail.getTag()).mIcon;
        assertEquals(0xFF00FF00, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The new title must also reach the favorites row, not only the view.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites.TITLE}, "_id=?", new String[]{String.valueOf(id)}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Post", c.getString(0));
        }

        assertTrue(mail.performLongClick());
        // Without prime, item 107 shows a dialog with the prime feature message.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(107).performClick();
        assertEquals(launcher.getString(R.string.prime_feature_msg), ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        // Once prime_user is set, the same item opens the dock gestures dialog.
        launcher.getSharedPreferences("store_pref_file", 0).edit().putBoolean("prime_user", true).commit();
        ComponentName camera = TestApps.registerApp("com.example.camera", "Camera");
        dockGestureButton(mail, R.string.dock_gesture_choose);
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(4, chooser.requestCode);
        android.app.Activity picker = Robolectric.buildActivity(com.model.s.launcher.gesture.AppChooserActivity.class, chooser.intent).setup().get();
        android.widget.ListView apps = TestApps.find(picker.getWindow().getDecorView(), android.widget.ListView.class);
        // Clicks each row whose text contains camera. The picker's result code and intent are then
        // replayed to the launcher under the chooser's request.
        for (int i = 0; i < apps.getCount(); i++) if (String.valueOf(apps.getItemAtPosition(i)).contains("camera")) shadowOf(apps).performItemClick(i);
        shadowOf(launcher).receiveResult(chooser.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With the gesture set, swiping up from the icon starts Camera.
        swipeUp(launcher, mail);
        assertEquals(camera, shadowOf(launcher).getNextStartedActivity().getComponent());
        shadowOf(launcher).clearNextStartedActivities();
        // After the gesture is cleared, the same swipe starts nothing.
        dockGestureButton(mail, R.string.dock_gesture_clear);
        swipeUp(launcher, mail);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** Long-presses a dock icon, picks 107 and presses the dock-gestures dialog's button of that text. */
    private static void dockGestureButton(View icon, int text) {
        assertTrue(icon.performLongClick());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(107).performClick();
        java.util.ArrayList<View> button = new java.util.ArrayList<>();
        // The button is found by its visible text. get(0) throws if no view matches.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(button, icon.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
    }

    /**
     * Sends a down event at the icon's horizontal centre and the dock's mid-height. Move and up
     * follow at minus the dock's height, above its top edge, 50 ms apart in dock coordinates. It
     * then idles so any started activity is recorded.
     */
    private static void swipeUp(Launcher launcher, View icon) {
        View dock = launcher.findViewById(R.id.hotseat);
        float x = icon.getLeft() + icon.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        dock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, dock.getHeight() / 2f, 0));
        dock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, -dock.getHeight(), 0));
        dock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, -dock.getHeight(), 0));
        TestApps.idle();
    }
}
