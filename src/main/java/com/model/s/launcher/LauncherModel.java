/*
 * Keeps an in-memory desktop model in step with the SQLite rows served by LauncherProvider and
 * with package changes. Reads run on one static worker thread, sWorker, and their results are
 * copied into new lists and posted to the main thread, where the registered Callbacks bind them.
 * The static sBgDataModel, sAppsFolders and sAppLibraryFolders are shared by every instance and
 * rebuilt by the load methods. The static add, move and delete helpers write a row through the
 * ContentResolver and then update sBgDataModel to match.
 */
package com.model.s.launcher;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.launcher.util.LongArrayMap;

import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the desktop from the database on a worker thread and hands it to the launcher; as a
 * receiver of package broadcasts it takes the icons of removed apps off the desktop and hands installed ones on.
 */
public class LauncherModel extends BroadcastReceiver {
    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    static {
        sWorkerThread.start();
    }
    /**
     * Built after the static block has started the thread: HandlerThread.getLooper returns null
     * for a thread that is not alive, so placing this field above that block would give the
     * handler no looper.
     */
    static final Handler sWorker = new Handler(sWorkerThread.getLooper());
    /**
     * One model shared by all instances; loadWorkspace clears and refills it on the worker thread,
     * and the static database helpers update it after each write.
     */
    public static final BgDataModel sBgDataModel = new BgDataModel();
    /**
     * Folders whose container is -200, keyed by folder id; loadWorkspace refills it and
     * deleteFolderContentsFromDatabase drops entries.
     */
    public static final LongArrayMap<FolderInfo> sAppsFolders = new LongArrayMap<>();

    /**
     * startLoader calls bindScreens, bindItems and bindAllApplications in that order on the main
     * thread, then posts a FinishBindingRunnable instead of calling finishBindingItems itself.
     */
    public interface Callbacks {
        void bindScreens(ArrayList<Long> screenIds);

        void bindItems(ArrayList<ItemInfo> items);

        void finishBindingItems(boolean upgradePath);

        void bindAllApplications(ArrayList<AppInfo> apps);
    }

    private final LauncherAppState mApp;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by initialize and read on the main thread when results arrive; while it is null, loaded
     * data is not bound, and package broadcasts reach the UI only when it is a Launcher.
     */
    private Callbacks mCallbacks;

    LauncherModel(LauncherAppState app) {
        mApp = app;
    }

    public void initialize(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * The package name is the data uri's scheme-specific part, so package:com.example.app gives
     * com.example.app. A replacement goes to bindPackageReplaced and a fresh install to
     * bindPackageAdded. A removal without EXTRA_REPLACING deletes that package's shortcuts. Added
     * or removed broadcasts flagged EXTRA_REPLACING, other actions and intents without data are
     * ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction()) && intent.getData() != null && mCallbacks instanceof Launcher) {
            ((Launcher) mCallbacks).bindPackageReplaced(intent.getData().getSchemeSpecificPart());
            return;
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                && intent.getData() != null && mCallbacks instanceof Launcher) {
            ((Launcher) mCallbacks).bindPackageAdded(intent.getData().getSchemeSpecificPart());
            return;
        }
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) || intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        // Running on the worker thread queues the deletions behind any load already posted there.
        sWorker.post(() -> {
            ArrayList<ItemInfo> removed = new ArrayList<>();
            // Matches are gathered first and deleted after the walk, so removeItem never runs
            // while itemsIdMap is being read by index. Only shortcuts whose target belongs to the
            // package match; folders and widgets stay.
            for (int i = 0; i < sBgDataModel.itemsIdMap.size(); i++) {
                ItemInfo item = sBgDataModel.itemsIdMap.valueAt(i);
                if (item instanceof ShortcutInfo && ((ShortcutInfo) item).getTargetComponent() != null
                        && packageName.equals(((ShortcutInfo) item).getTargetComponent().getPackageName())) {
                    removed.add(item);
                }
            }
            for (ItemInfo item : removed) deleteItemFromDatabase(mApp.getContext(), item);
            ArrayList<String> packages = new ArrayList<>();
            packages.add(packageName);
            // mCallbacks is checked again on the main thread because it may have changed after the
            // broadcast arrived.
            mMainHandler.post(() -> {
                if (mCallbacks instanceof Launcher) {
                    new ComponentsRemovedRunnable((Launcher) mCallbacks, packages, removed, true).run();
                }
            });
        });
    }

    /**
     * Screens and items are copied into new lists before posting, so a later load that clears
     * sBgDataModel does not change what the main thread binds; the items themselves are still
     * shared objects.
     */
    public void startLoader() {
        sWorker.post(() -> {
            Context context = mApp.getContext();
            loadWorkspace(context);
            // An empty desktop counts as a first run: addDefaultWorkspace writes rows and a second
            // load reads them back. With no launchable apps the second load is empty too, and
            // nothing more is tried.
            if (sBgDataModel.workspaceItems.isEmpty()) {
                addDefaultWorkspace(context);
                loadWorkspace(context);
            }
            ArrayList<AppInfo> apps = loadAllApps(context);
            ArrayList<Long> screens = new ArrayList<>(sBgDataModel.workspaceScreens);
            ArrayList<ItemInfo> items = new ArrayList<>(sBgDataModel.workspaceItems);
            mMainHandler.post(() -> {
                Callbacks callbacks = mCallbacks;
                if (callbacks == null) return;
                callbacks.bindScreens(screens);
                callbacks.bindItems(items);
                callbacks.bindAllApplications(apps);
                // Finishing is posted separately, so it runs after main-thread work already
                // queued; the callbacks must be a Launcher for this cast.
                mMainHandler.post(new FinishBindingRunnable((Launcher) callbacks, false));
            });
        });
    }

    /**
     * Pages are read first, ordered by screenRank; column 0 is _id, the first column of
     * workspaceScreens. Folders enter the model while rows are read, and other items are held in
     * children, so that all folders are present before any child is checked against
     * sBgDataModel.folders.
     */
    void loadWorkspace(Context context) {
        sBgDataModel.clear();
        sAppsFolders.clear();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null,
                LauncherSettings.WorkspaceScreens.SCREEN_RANK)) {
            while (c != null && c.moveToNext()) sBgDataModel.workspaceScreens.add(c.getLong(0));
        }
        ArrayList<ItemInfo> children = new ArrayList<>();
        java.util.HashSet<android.content.ComponentName> hidden = getHiddenComponents(context);
        try (Cursor c = resolver.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)) {
            while (c != null && c.moveToNext()) {
                int type = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE));
                ItemInfo item;
                if (type == LauncherSettings.Favorites.ITEM_TYPE_FOLDER || type == -4) {
                    item = new FolderInfo();
                } else if (type == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION
                        || type == LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT) {
                    ShortcutInfo shortcut = new ShortcutInfo();
                    try {
                        // A row whose intent is missing or unparsable is skipped: it stays in the
                        // database but never reaches the model.
                        shortcut.intent = Intent.parseUri(c.getString(c.getColumnIndexOrThrow(
                                LauncherSettings.Favorites.INTENT)), 0);
                    } catch (URISyntaxException | NullPointerException e) {
                        continue;
                    }
                    byte[] icon = c.getBlob(c.getColumnIndexOrThrow(LauncherSettings.Favorites.ICON));
                    if (icon != null && type == LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT) shortcut.setIcon(BitmapFactory.decodeByteArray(icon, 0, icon.length));
                    item = shortcut;
                } else if (type == LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET) {
                    item = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow(
                            LauncherSettings.Favorites.APPWIDGET_ID)));
                } else {
                    continue;
                }
                item.id = c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites._ID));
                item.itemType = type;
                item.title = c.getString(c.getColumnIndexOrThrow(LauncherSettings.Favorites.TITLE));
                item.container = c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CONTAINER));
                item.screenId = c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SCREEN));
                item.cellX = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX));
                item.cellY = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLY));
                item.spanX = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANX));
                item.spanY = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANY));
                item.rank = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.RANK));
                // The stored preference defaults to -1 when unset.
                if (item instanceof FolderInfo) ((FolderInfo) item).isMostusefolder = item.id == android.preference.PreferenceManager
                        .getDefaultSharedPreferences(context).getLong("pref_most_use_folder_id", -1);
                if (item instanceof FolderInfo && item.container == -200) sAppsFolders.put(item.id, (FolderInfo) item); // a drawer folder
                if (item instanceof FolderInfo) sBgDataModel.addItem(item);
                else children.add(item);
            }
        }
        // A child whose container is a loaded folder of type -4 is always kept. Otherwise a
        // shortcut targeting a hidden component is left out of the model, its row staying in the
        // database; every other item is added.
        for (ItemInfo item : children) {
            FolderInfo folder = sBgDataModel.folders.get(item.container);
            if (folder != null && folder.itemType == -4 || !(item instanceof ShortcutInfo && hidden.contains(((ShortcutInfo) item).getTargetComponent()))) sBgDataModel.addItem(item);
        }
        // Pages used by desktop items but missing from the screens table are appended after the
        // ranked ones: with pages 0 and 1 stored and an item on screen 3, the list becomes 0, 1,
        // 3.
        for (ItemInfo item : sBgDataModel.workspaceItems) {
            if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                    && !sBgDataModel.workspaceScreens.contains(item.screenId)) {
                sBgDataModel.workspaceScreens.add(item.screenId);
            }
        }
    }

    /** The apps the user hid (hide-apps list) and those of the private folder: the drawer, the desktop and the App Library leave them out. */
    public static java.util.HashSet<android.content.ComponentName> getHiddenComponents(Context context) {
        // A new set is built on every call, so a settings change applies at the next load with no
        // cache to clear.
        java.util.HashSet<android.content.ComponentName> hidden = new java.util.HashSet<>();
        for (com.model.s.launcher.hideapps.App app : com.model.s.launcher.setting.data.SettingData.getHideAndPFolderApps(context)) hidden.add(app.getComponentName());
        return hidden;
    }

    /** Every launchable app but the launcher itself and the hidden ones, in the drawer's sort order. */
    ArrayList<AppInfo> loadAllApps(Context context) {
        // Runs on the calling thread and also replaces mBgAllAppsList.data in sorted order, so
        // every caller refreshes that list. All activities of this app's own package are left out.
        List<LauncherActivityInfoCompat> apps = LauncherAppsCompat.getInstance(context)
                .getActivityList(null, UserHandleCompat.myUserHandle());
        ArrayList<AppInfo> infos = new ArrayList<>();
        java.util.HashSet<android.content.ComponentName> hidden = getHiddenComponents(context);
        for (LauncherActivityInfoCompat app : apps) {
            if (app.getComponentName().getPackageName().equals(context.getPackageName()) || hidden.contains(app.getComponentName())) continue;
            infos.add(new AppInfo(app.getComponentName(), app.getLabel(), mApp.getIconCache()));
        }
        infos.sort(getAppsComparator(context));
        mBgAllAppsList.data.clear();
        mBgAllAppsList.data.addAll(infos);
        return infos;
    }

    /** Reads the apps again and hands them to the drawer. */
    public void reloadAllApps() {
        // Unlike startLoader this leaves the desktop alone; the list is bound only if callbacks
        // are registered when the post runs.
        sWorker.post(() -> {
            ArrayList<AppInfo> apps = loadAllApps(mApp.getContext());
            mMainHandler.post(() -> {
                if (mCallbacks != null) mCallbacks.bindAllApplications(apps);
            });
        });
    }

    /** Puts every launchable app on the desktop, row by row, a new page when one is full. */
    void addDefaultWorkspace(Context context) {
        // Example with 4 columns and 5 rows: perPage is 20, so app 23 goes to page 1, cell 3,
        // giving cellX 3 and cellY 0. A page row whose _id and rank equal the page index is
        // inserted whenever an app starts a page. Zero columns or rows make perPage 0, and the
        // first app then throws ArithmeticException.
        ArrayList<AppInfo> infos = loadAllApps(context);
        DeviceProfile grid = mApp.getDynamicGrid().getDeviceProfile();
        int columns = (int) grid.numColumns;
        int perPage = columns * (int) grid.numRows;
        for (int i = 0; i < infos.size(); i++) {
            long screen = i / perPage;
            if (i % perPage == 0) {
                ContentValues values = new ContentValues();
                values.put(LauncherSettings.WorkspaceScreens._ID, screen);
                values.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, screen);
                context.getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
            }
            int cell = i % perPage;
            writeItem(context, infos.get(i).makeShortcut(), LauncherSettings.Favorites.CONTAINER_DESKTOP,
                    screen, cell % columns, cell / columns);
        }
    }

    /**
     * With NO_ID a new row is inserted and its id is read from the uri the provider returns, which
     * ends in the new id. Otherwise _id is set and the provider's CONFLICT_REPLACE overwrites the
     * existing row, which is how a move rewrites it.
     */
    private static void writeItem(Context context, ItemInfo item, long container, long screenId, int cellX,
            int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        if (item instanceof ShortcutInfo && ((ShortcutInfo) item).mIcon != null) {
            values.put(LauncherSettings.Favorites.ICON, ItemInfo.flattenBitmap(((ShortcutInfo) item).mIcon));
        }
        if (item.id == ItemInfo.NO_ID) {
            item.id = Long.parseLong(context.getContentResolver()
                    .insert(LauncherSettings.Favorites.CONTENT_URI, values).getLastPathSegment());
        } else {
            values.put(LauncherSettings.Favorites._ID, item.id);
            context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
        }
    }

    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId,
            int cellX, int cellY) {
        // Resetting the id makes this always insert a new row, even for an item that already had
        // one.
        item.id = ItemInfo.NO_ID;
        writeItem(context, item, container, screenId, cellX, cellY);
        sBgDataModel.addItem(item);
    }

    public static void addOrMoveItemInDatabase(Context context, ItemInfo item, long container, long screenId,
            int cellX, int cellY) {
        // The item leaves the model before its fields change and returns after, so the model sees
        // its new container and page.
        sBgDataModel.removeItem(item);
        writeItem(context, item, container, screenId, cellX, cellY);
        sBgDataModel.addItem(item);
    }

    public static void updateItemInDatabase(Context context, ItemInfo item) {
        // Only the row changes; sBgDataModel is not touched, and the position written is whatever
        // the item already holds.
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        context.getContentResolver().update(LauncherSettings.Favorites.getContentUri(item.id, false), values,
                null, null);
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        context.getContentResolver().delete(LauncherSettings.Favorites.getContentUri(item.id, false), null, null);
        sBgDataModel.removeItem(item);
    }

    public static void deleteFolderContentsFromDatabase(Context context, FolderInfo info) {
        // Child rows go by container id through the no-notification uri; the folder row is then
        // deleted with a notification.
        context.getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION,
                LauncherSettings.Favorites.CONTAINER + "=?", new String[]{String.valueOf(info.id)});
        for (ShortcutInfo child : new ArrayList<>(info.contents)) sBgDataModel.removeItem(child);
        deleteItemFromDatabase(context, info);
        sAppsFolders.remove(info.id);
    }

    public static Comparator<ItemInfo> getAppNameComparator() {
        // A new Collator for the default locale is made on each call; a null title compares as the
        // text null.
        Collator collator = Collator.getInstance();
        return (a, b) -> collator.compare(String.valueOf(a.title), String.valueOf(b.title));
    }

    /** The drawer's order picked on the sorting screen: 0 name A-Z, 1 name Z-A, 2 newest install first, 3 most used first. */
    public static Comparator<AppInfo> getAppsComparator(Context context) {
        // The method reference adapts the ItemInfo comparator to AppInfo. Sort 3 ranks apps by
        // their index in the favorite list, giving unlisted ones Integer.MAX_VALUE, with names
        // breaking ties: a list of B then A orders B, A, then C. Any value but 1, 2 or 3 sorts by
        // name.
        Comparator<AppInfo> byName = getAppNameComparator()::compare;
        int sort = com.model.s.launcher.setting.data.SettingData.getAppsSort(context);
        if (sort == 1) return byName.reversed();
        if (sort == 3) {
            ArrayList<String> used = com.model.s.launcher.data.DrawerSortByFavoriteManager.getInstance(context).getSortFavoriteList();
            return Comparator.<AppInfo>comparingInt(app -> {
                int rank = used.indexOf(app.componentName.flattenToString());
                return rank < 0 ? Integer.MAX_VALUE : rank;
            }).thenComparing(byName);
        }
        if (sort != 2) return byName;
        java.util.HashMap<String, Long> installed = new java.util.HashMap<>();
        // Install times are negated so newest comes first, and cached per package for this
        // comparator's life, so each package is looked up once; an unknown package counts as 0 and
        // sorts last.
        return Comparator.<AppInfo>comparingLong(app -> -installed.computeIfAbsent(app.componentName.getPackageName(), pkg -> {
            try {
                return context.getPackageManager().getPackageInfo(pkg, 0).firstInstallTime;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return 0L;
            }
        })).thenComparing(byName);
    }

    private final com.model.s.launcher.mode.WidgetsModel mWidgetsModel = new com.model.s.launcher.mode.WidgetsModel();

    public com.model.s.launcher.mode.WidgetsModel getWidgetModel() {
        return mWidgetsModel;
    }

    /**
     * The static block below hands this same list object to LauncherProvider.mCommonFavorite.
     */
    public static final ArrayList<android.content.ComponentName> sCommonAppsCN = new ArrayList<>();

    public static final java.util.HashMap<String, ArrayList<android.appwidget.AppWidgetProviderInfo>> sWidgetCache = new java.util.HashMap<>();
    public final AllAppsList mBgAllAppsList = new AllAppsList();

    /** Writes the values to the item's row; its desktop icon takes the title and picture at once (none: the app's own). */
    public static void updateItemInDatabaseHelper(Context context, ContentValues values, int id) {
        // The row is always updated. The visible icon changes only when the context is a Launcher
        // and the view for that id is a BubbleTextView tagged with a ShortcutInfo; absent title or
        // icon values set a null title or null icon.
        context.getContentResolver().update(LauncherSettings.Favorites.getContentUri(id, false), values, null, null);
        android.view.View view = context instanceof Launcher ? ((Launcher) context).getWorkspace().getViewForId(id) : null;
        if (!(view instanceof BubbleTextView) || !(view.getTag() instanceof ShortcutInfo)) return;
        ShortcutInfo info = (ShortcutInfo) view.getTag();
        info.title = values.getAsString(LauncherSettings.Favorites.TITLE);
        byte[] icon = values.getAsByteArray(LauncherSettings.Favorites.ICON);
        info.setIcon(icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length));
        ((BubbleTextView) view).applyFromShortcutInfo(info, LauncherAppState.getInstance(context).getIconCache(),
                Utilities.getIconSize(context, (int) info.container));
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    static {
        LauncherProvider.mCommonFavorite = sCommonAppsCN;
    }

    /**
     * Category folders use the ApplicationInfo category value as id, picked-app folders 1000
     * upward; readers and the loader lock on this map.
     */
    public static final java.util.HashMap<Long, FolderInfo> sAppLibraryFolders = new java.util.HashMap<>();

    /** The shortcuts held by the App Library's folders. */
    public static ArrayList<ShortcutInfo> getAppLibraryShortcuts(Context context) {
        // The caller gets a separate list holding the same shortcut objects, in HashMap iteration
        // order.
        ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
        synchronized (sAppLibraryFolders) {
            for (FolderInfo folder : sAppLibraryFolders.values()) shortcuts.addAll(folder.contents);
        }
        return shortcuts;
    }

    /** The resource name of the icon a launcher shortcut was given, or null. */
    public static String queryMyWidgetIcon(Context context, long id) {
        // Reads the in-memory model, not the database: an unknown id, a non-shortcut or a shortcut
        // without iconResource gives null.
        ItemInfo item = sBgDataModel.itemsIdMap.get(id);
        if (!(item instanceof ShortcutInfo) || ((ShortcutInfo) item).iconResource == null) return null;
        return ((ShortcutInfo) item).iconResource.resourceName;
    }

    /** Groups the installed apps into App Library folders, one a category (apps of none go to "Other"), then the folders made of picked apps (ids from 1000 in sorted order). */
    public void loadAppLibraryFolders(Context context) {
        // Runs on the calling thread and holds the lock during package manager calls. A category
        // folder's id is the category value, so CATEGORY_UNDEFINED apps, and packages that cannot
        // be looked up, share folder -1, the latter with install time 0. A shortcut's rank is the
        // folder's size when it is added.
        ArrayList<AppInfo> apps = loadAllApps(context);
        android.content.pm.PackageManager pm = context.getPackageManager();
        synchronized (sAppLibraryFolders) {
            sAppLibraryFolders.clear();
            for (AppInfo app : apps) {
                int category = android.content.pm.ApplicationInfo.CATEGORY_UNDEFINED;
                long installTime = 0;
                try {
                    android.content.pm.PackageInfo info = pm.getPackageInfo(app.componentName.getPackageName(), 0);
                    category = info.applicationInfo.category;
                    installTime = info.firstInstallTime;
                } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
                }
                FolderInfo folder = sAppLibraryFolders.get((long) category);
                if (folder == null) {
                    folder = new FolderInfo();
                    folder.id = category;
                    CharSequence title = android.content.pm.ApplicationInfo.getCategoryTitle(context, category);
                    folder.title = title != null ? title : "Other";
                    sAppLibraryFolders.put(folder.id, folder);
                }
                ShortcutInfo shortcut = app.makeShortcut();
                shortcut.firstInstallTime = installTime;
                shortcut.container = folder.id;
                shortcut.rank = folder.contents.size();
                folder.add(shortcut);
            }
            // Each entry is a semicolon-separated list of flattened component names; the TreeSet
            // sorts entries, so the first in that order gets 1000. Emptied category folders stay
            // in the map, and since earlier picked folders are searched too, an app listed in
            // several entries ends in the last.
            long id = 1000;
            for (String entry : new java.util.TreeSet<>(android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                    .getStringSet("pref_app_library_folders", java.util.Collections.emptySet()))) {
                FolderInfo folder = new FolderInfo();
                folder.id = id++;
                folder.title = context.getString(com.model.s10.launcher.R.string.pref_folder_title);
                java.util.List<String> picked = java.util.Arrays.asList(entry.split(";"));
                for (FolderInfo category : sAppLibraryFolders.values()) {
                    // Walked as a copy because shortcuts are removed from category during the
                    // scan.
                    for (ShortcutInfo shortcut : new ArrayList<>(category.contents)) {
                        if (!picked.contains(shortcut.getTargetComponent().flattenToString())) continue;
                        category.remove(shortcut);
                        shortcut.container = folder.id;
                        shortcut.rank = folder.contents.size();
                        folder.add(shortcut);
                    }
                }
                sAppLibraryFolders.put(folder.id, folder);
            }
        }
    }

    /**
     * parent is null for items outside a folder and the holding folder for items inside one.
     */
    public interface ItemInfoFilter {
        boolean filterItem(FolderInfo parent, ItemInfo info, android.content.ComponentName cn);
    }

    /** The shortcuts among the items and in their folders that the filter takes. */
    public static ArrayList<ItemInfo> filterItemInfos(Iterable<ItemInfo> infos, ItemInfoFilter filter) {
        // Looks one level into folders; widgets, other types and shortcuts without a target
        // component are skipped, and each folder's matches take the folder's place in input order.
        ArrayList<ItemInfo> filtered = new ArrayList<>();
        for (ItemInfo info : infos) {
            if (info instanceof ShortcutInfo) {
                android.content.ComponentName cn = ((ShortcutInfo) info).getTargetComponent();
                if (cn != null && filter.filterItem(null, info, cn)) filtered.add(info);
            } else if (info instanceof FolderInfo) {
                for (ShortcutInfo item : ((FolderInfo) info).contents) {
                    android.content.ComponentName cn = item.getTargetComponent();
                    if (cn != null && filter.filterItem((FolderInfo) info, item, cn)) filtered.add(item);
                }
            }
        }
        return filtered;
    }
}
