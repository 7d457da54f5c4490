/*
 * Shared helpers that the tests build on to set up and drive the launcher under Robolectric. Apps
 * are registered with both the package manager and LauncherApps, and rows go straight into the
 * favorites content provider before the Launcher is built. idle() is the one step that lets the
 * model's worker looper, the background task runner and the main looper settle. The widget,
 * sidebar, touch, chooser and store helpers each end in a state the tests then assert on.
 */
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

    /**
     * Registers packageName.Main as a launcher activity with the given label, both for
     * MAIN/LAUNCHER intent resolution in the package manager and in the LauncherApps service for
     * the current user, and returns its component.
     */
    public static ComponentName registerApp(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo ai = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        ai.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        // LauncherActivityInfo is not publicly constructible, so it is built reflectively from the
        // app context and a LauncherActivityInfoInternal that holds the activity info for the
        // current user.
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
        // Folders pass a null intent and leave the column unset; other rows store the intent as
        // its URI string.
        if (intent != null) values.put(LauncherSettings.Favorites.INTENT, intent.toUri(0));
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, screen);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        // Every row spans one cell; wider items, such as SearchBarRemoveTest's four-wide bars, go
        // in through LauncherModel.addItemToDatabase instead.
        values.put(LauncherSettings.Favorites.SPANX, 1);
        values.put(LauncherSettings.Favorites.SPANY, 1);
        values.put(LauncherSettings.Favorites.ITEM_TYPE, type);
        android.net.Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(LauncherSettings.Favorites.CONTENT_URI, values);
        // The provider's insert URI ends in the new row's id, which callers use as the container
        // of items put inside a folder.
        return Long.parseLong(uri.getLastPathSegment());
    }

    /**
     * setup() takes the activity through create, start and resume; idle() then runs the work those
     * steps queued before the launcher is returned.
     */
    public static Launcher startLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    public static void idle() {
        // Five rounds, because work run on one of the three queues may post more work onto
        // another, and each round lets one more such hop run.
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            java.util.concurrent.FutureTask<Void> background = new java.util.concurrent.FutureTask<>(() -> { }, null);
            tasks.BackgroundTaskRunner.execute(background); // the App Library's rebuilds end before the test goes on or ends
            try {
                // A failure or a 10-second timeout of this wait becomes an AssertionError, so the
                // test fails here rather than hanging.
                background.get(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Picks the widget of the given type in the overview's widget picker, as a user does; returns the picked row's name. */
    public static Object placeWidget(Launcher launcher, int type) {
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(com.model.s10.launcher.R.id.widget_button).performClick();
        // The picker is shown only after the overview's scale-animation delay, so that much
        // main-looper time is run first.
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.widget.ListView list = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        // The picker's rows follow the host's getWidgetTypes order, so the type's index there is
        // its row.
        int row = launcher.getKKWidgetHost().getWidgetTypes().indexOf(LauncherKKWidgetHost.findType(type));
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return list.getAdapter().getItem(row);
    }

    /** Leaves the desktop one empty page, places the widget of the given type on it from the picker; returns the view at its first cell. */
    public static android.view.View placeWidgetOnEmptyFirstPage(Launcher launcher, int type) {
        // Clearing the screens and inserting screen 0 leaves a single empty page, so the returned
        // view is null unless the widget was placed at cell (0, 0).
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        placeWidget(launcher, type);
        idle();
        return launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
    }

    /** Starts the Launcher with a folder in the first cell of the first page and places the widget of the given type beside it from the picker. */
    public static Launcher startLauncherAndPlaceWidgetBesideAFolder(int type) {
        // The folder row is written before start, so the folder already sits at cell (0, 0) of
        // page 0 when the widget is placed.
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new FolderInfo(), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = startLauncher();
        placeWidget(launcher, type);
        idle();
        return launcher;
    }

    /** Idles the main looper until done holds (at most about two seconds), then asserts it. */
    public static void awaitCondition(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each try sleeps 10 ms of real time for other threads and runs one second of main-looper
        // time; the 200 tries bound the wait, and the final assert reports a condition that is
        // still false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** Drags a finger from the left edge of the sliding menu to the right, as a user opens the sidebar, and asserts it is open. */
    public static void swipeSidebarOpenFromLeftEdge(com.model.s.slidingmenu.lib.SlidingMenu menu) {
        // Times start at the current uptime; the finger goes down at x 2, on the left edge,
        // halfway down the menu.
        long t = android.os.SystemClock.uptimeMillis();
        float y = menu.getHeight() / 2f;
        menu.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 2, y, 0));
        // Ten moves, 10 ms apart and 60 px per step, run from x 62 to 602; the up at 120 ms ends
        // at that same x.
        for (int i = 1; i <= 10; i++) {
            menu.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 2 + i * 60, y, 0));
        }
        menu.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 602, y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        org.junit.Assert.assertTrue(menu.isDrawerOpen(menu.menuLayer.view));
    }

    /** One or two fingers down at from (x, y of each) and up at to; the second finger lifts first. */
    public static void touch(android.view.View view, float[] from, float[] to) {
        long t = android.os.SystemClock.uptimeMillis();
        // from and to hold x, y pairs, so four values mean two fingers; both passes refill the
        // same pointer arrays, from to on the second pass.
        int fingers = from.length / 2;
        android.view.MotionEvent.PointerProperties[] ids = new android.view.MotionEvent.PointerProperties[fingers];
        android.view.MotionEvent.PointerCoords[] at = new android.view.MotionEvent.PointerCoords[fingers];
        for (float[] xy : new float[][]{from, to}) {
            for (int i = 0; i < fingers; i++) {
                ids[i] = new android.view.MotionEvent.PointerProperties();
                ids[i].id = i;
                at[i] = new android.view.MotionEvent.PointerCoords();
                at[i].x = xy[2 * i];
                at[i].y = xy[2 * i + 1];
            }
            boolean down = xy == from;
            int first = down ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_UP;
            int second = down ? android.view.MotionEvent.ACTION_POINTER_DOWN : android.view.MotionEvent.ACTION_POINTER_UP;
            if (down) view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, first, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            // The pointer action is shifted to pointer index 1, the second finger, and the event
            // carries both pointers; with one finger it is skipped.
            if (fingers == 2) view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, second | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                    2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            // The up events are stamped t + 100, the same time as the second finger's down, and no
            // move is sent, so the gesture jumps straight from from to to; for example, from {10,
            // 20, 30, 40} and to {10, 20, 60, 40} spreads the second finger by 30 px.
            if (!down) view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, first, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /** The favorites rows of the given desktop page, as "title@cellX,cellY" in reading order. */
    public static java.util.ArrayList<String> desktopRowsOfScreen(long screen) {
        java.util.ArrayList<String> rows = new java.util.ArrayList<>();
        try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "screen=?", new String[]{String.valueOf(screen)}, "cellY, cellX")) {
            while (c.moveToNext()) {
                rows.add(c.getString(c.getColumnIndexOrThrow("title")) + "@" + c.getInt(c.getColumnIndexOrThrow("cellX"))
                        + "," + c.getInt(c.getColumnIndexOrThrow("cellY")));
            }
        }
        return rows;
    }

    /** Opens the theme store on the given tab ("THEME", "WALLPAPER", "LIVE_WALLPAPER"), as its startTab does. */
    public static com.welrovan.theme.store.KKStoreTabHostActivity openStoreTab(String tab) {
        Application app = RuntimeEnvironment.getApplication();
        // startTab is called with the application context, and the intent it started is taken from
        // the application's shadow to build the store activity.
        com.welrovan.theme.store.KKStoreTabHostActivity.startTab(app, tab, 0, false);
        com.welrovan.theme.store.KKStoreTabHostActivity store = Robolectric.buildActivity(
                com.welrovan.theme.store.KKStoreTabHostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return store;
    }

    /** Ticks the apps whose label matches in the chooser the Launcher started for a result, confirms, and hands its answer back to the Launcher. */
    public static void answerChooser(Launcher launcher, org.robolectric.shadows.ShadowActivity.IntentForResult pick,
                                     Class<? extends android.app.Activity> type, String labels) {
        android.app.Activity chooser = Robolectric.buildActivity(type, pick.intent).setup().get();
        android.widget.ListView apps = (android.widget.ListView) chooser.findViewById(com.model.s10.launcher.R.id.chose_apps_ok).getParent();
        // Each position's text must match the labels regular expression as a whole, e.g.
        // "Music|Radio" ticks both apps; the last position is not checked.
        for (int i = 0; i < apps.getCount() - 1; i++) {
            if (String.valueOf(apps.getItemAtPosition(i)).matches(labels)) apps.performItemClick(null, i, i);
        }
        chooser.findViewById(com.model.s10.launcher.R.id.chose_apps_ok).performClick();
        // The result code and intent the chooser set when confirm ran are passed to the launcher
        // as the answer to pick.intent.
        shadowOf(launcher).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** A content provider that only answers queries, for tests that stand in for another app's provider. */
    public abstract static class QueryOnlyContentProvider extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        /**
         * Writes are accepted and ignored: insert gives no URI, and delete and update report zero
         * rows.
         */
        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The first view of the given type in the tree under view, depth first. */
    public static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        // The view itself is tested first, so a root of the wanted type is returned before any of
        // its children.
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
