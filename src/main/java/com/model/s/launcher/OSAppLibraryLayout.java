/*
 * Hosts the app library screen: a two-column grid of folders, and a search bar that swaps the grid
 * for a full app list. initUIOnThread snapshots the model's library folders and shortcuts and
 * hands them to a background task. buildFolders stages suggested, new-install and category folders
 * in mTempFolderInfos, and applyFolders then moves that list into mFolderInfos, reuses or inflates
 * a Folder view for each entry and updates the adapter, so applyFolders must follow buildFolders.
 * The inRefreshing flag blocks a new load until applyFolders clears it. Intercepted downward drags
 * feed a fling detector whose result can open search, and a leftward swipe closes it.
 */
package com.model.s.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.SelectAppsActivity;
import com.model.s.launcher.allapps.AppListContainerView;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s.launcher.drawable.BezierRoundCornerDrawable;
import com.model.s.launcher.gesture.FlingGesture;
import com.model.s.launcher.library.LibraryController;
import com.model.s.launcher.mode.LoaderTask;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.LibrarySettingActivity;
import com.model.s.launcher.util.AppUtil;
import com.model.s.launcher.widget.SimpleDropDownAdapter;
import com.model.s.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.model.s.launcher.widget.SimpleSpinner;
import com.model.s.launcher.widget.SimpleSpinner$OnDropDownListener;
import com.model.s10.launcher.R;
import tasks.BackgroundTaskRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class OSAppLibraryLayout extends FrameLayout implements FlingGesture.FlingListener, SimpleSpinner$OnDropDownListener, Insettable, LibraryController.LibraryLayoutImpl {
    final RecyclerView recyclerView;
    /**
     * Created by the first applyFolders; later calls only notify it of changes.
     */
    OSAppLibraryFolderListAdapter adapter;
    private final FlingGesture mFlingGesture;
    private final Launcher mLauncher;
    final View libraryLayout;
    final SimpleSpinner libraryMore;
    final View searchBar;
    /**
     * Set on every folder rebuild so the next showSearch(true) reloads the full app list once.
     */
    private boolean needRefreshAppList;
    private final AppListContainerView mAppListContainerView;
    final View searchBarBg;
    final TextView searchBarSummary;
    final BroadcastReceiver receiver;
    /**
     * the Y of ACTION_DOWN event.
     */
    private float mInitialMotionY;

    /**
     * the X of ACTION_DOWN event.
     */
    private float mInitialMotionX;
    /**
     * the Y of previous motion event.
     */
    private float mLastMotionY;

    /**
     * the X of previous motion event.
     */
    private float mLastMotionX;

    /**
     * The paging touch slop used to detect drags.
     */
    private final int mTouchSlop;
    /**
     * Alpha is driven by FadeScrollListener from the grid's scroll position.
     */
    final View searchDivider;
    private final View mAppLibrary;
    /**
     * Read once from settings in the constructor to choose dark or light colours.
     */
    boolean isDark = false;
    /**
     * Caches one inflated Folder per FolderInfo so applyFolders can reuse views across refreshes
     * instead of inflating them again.
     */
    private final HashMap<FolderInfo, Folder> mFolderMap = new HashMap<FolderInfo, Folder>();
    /**
     * Refilled in place by applyFolders; this is the list handed to the adapter when it is
     * created.
     */
    private final ArrayList<FolderInfo> mFolderInfos = new ArrayList<FolderInfo>();
    /**
     * Staging list written by buildFolders and emptied by applyFolders after copying.
     */
    private final ArrayList<FolderInfo> mTempFolderInfos = new ArrayList<FolderInfo>();
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * this view; postToHandler queues work on it.
     */
    private final Handler mHandler = new Handler();
    /**
     * True from the start of initUIOnThread until applyFolders finishes, so overlapping reload
     * requests are dropped rather than queued.
     */
    private boolean inRefreshing = false;

    public OSAppLibraryLayout(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        ViewConfiguration configuration = ViewConfiguration.get(launcher);
        // Paging slop in pixels, used by onInterceptTouchEvent as the drag threshold on both axes.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        isDark = SettingData.getNightModeEnable(launcher);
        LayoutInflater inflater = (LayoutInflater) launcher.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_os_app_library, this);
        libraryLayout = this.findViewById(R.id.library_layout);
        // A click listener makes the panel clickable, so taps on empty areas are consumed here.
        libraryLayout.setOnClickListener(new NoOpClickListener());
        recyclerView = (RecyclerView) this.findViewById(R.id.app_library_recyclerview);
        // Two spans. GridItemDecoration also assumes two columns, so both must change together.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(launcher, 2);
        recyclerView.setLayoutManager(layoutManager);
        libraryMore = (SimpleSpinner) this.findViewById(R.id.app_library_more);
        searchBar = this.findViewById(R.id.app_library_search);
        searchBarBg = this.findViewById(R.id.app_library_search_bg);
        searchBarBg.setOnClickListener(new WorkspaceClickListener(this, 9));
        searchBarSummary = (TextView) this.findViewById(R.id.app_library_search_summary);

        BezierRoundCornerDrawable roundCorner = new BezierRoundCornerDrawable();
        roundCorner.setRadius(getResources().getDimension(R.dimen.search_bar_round_corner));
        Drawable dr = getResources().getDrawable(R.drawable.library_search_logo);
        final ImageView mToggleView = findViewById(R.id.app_library_toggle);
        // The settings toggle is shown and wired only when Utilities.IS_IOS_REAL_LAUNCHER is set;
        // otherwise its layout visibility stands.
        if (Utilities.IS_IOS_REAL_LAUNCHER) {
            if (mToggleView != null) {
                mToggleView.setVisibility(VISIBLE);
                mToggleView.setOnClickListener(v -> openLibrarySettings(OSAppLibraryLayout.this));
            }
        }
        if (isDark) {
            roundCorner.setColor(getResources().getColor(R.color.app_library_bg_color_dark));
            searchBarSummary.setTextColor(0xAAFFFFFF);
            // The logo gets the same tint in both themes; only the dark branch also tints the
            // spinner and the toggle.
            dr.setColorFilter(0xB3FFFFFF, PorterDuff.Mode.SRC_IN);
            libraryMore.setColorFilter(0xAAFFFFFF, PorterDuff.Mode.SRC_IN);
            if (mToggleView != null) {
                mToggleView.setColorFilter(0xAAFFFFFF, PorterDuff.Mode.SRC_IN);
            }
        } else {
            roundCorner.setColor(getResources().getColor(R.color.app_library_bg_color));
            searchBarSummary.setTextColor(0xFFFFFFFF);
            dr.setColorFilter(0xB3FFFFFF, PorterDuff.Mode.SRC_IN);

        }
        searchBarSummary.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
        searchBarBg.setBackgroundDrawable(roundCorner);
        // 20dp in pixels, the scroll distance over which the divider fades to full opacity.
        float topOffset = Utilities.pxFromDp(20f, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new GridItemDecoration(this));
        mFlingGesture = new FlingGesture();
        mFlingGesture.setListener(this);
        searchDivider = this.findViewById(R.id.search_divider);
        // Starts invisible so the divider appears only after the grid scrolls.
        searchDivider.setAlpha(0f);
        recyclerView.addOnScrollListener(new FadeScrollListener(this, topOffset));
        mAppListContainerView = findViewById(R.id.app_list_container_view);
        mAppListContainerView.setOsAppLibraryLayout(this);
        mAppLibrary = findViewById(R.id.app_library);
        // findViewById may return null, so the menu is built only when the spinner exists in the
        // layout.
        if (libraryMore != null) {
            ArrayList<SimpleDropDownAdapter$DropDownItem> items = new ArrayList<SimpleDropDownAdapter$DropDownItem>();
            // Ids 201 and 202 are matched in onDropDownItemClick: 201 opens the app picker, and
            // any other id opens library settings.
            SimpleDropDownAdapter$DropDownItem none = new SimpleDropDownAdapter$DropDownItem(201,
                    getResources().getString(R.string.menu_create_folder),
                    R.drawable.menu_create_folder);
            items.add(none);
            // The settings entry is added only when Utilities.IS_OS14_LAUNCHER is set.
            if (Utilities.IS_OS14_LAUNCHER) {
                SimpleDropDownAdapter$DropDownItem settings = new SimpleDropDownAdapter$DropDownItem(202,
                        getResources().getString(R.string.action_settings),
                        R.drawable.menu_drawersetting);
                items.add(settings);
            }
            SimpleDropDownAdapter adapter = new SimpleDropDownAdapter(launcher, items);
            libraryMore.setSpinnerAdapter(adapter);
            libraryMore.setOnDropDownListener(this);
        }
        // Starts the first folder load; inRefreshing stays true until applyFolders clears it.
        initUIOnThread();
        receiver = new LibraryRefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_refresh_library");
        // Registered as not exported, so refresh requests reach this receiver only from within
        // this app.
        ContextCompat.registerReceiver(getContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void openLibrarySettings(OSAppLibraryLayout library) {
        library.mLauncher.startActivity(new Intent(library.mLauncher, LibrarySettingActivity.class));
    }

    /**
     * Adds an app suggest for the given intent, if that app is available, onto the bottom
     * of {@code shortcuts}.
     */
    private void addCommonSuggest(ArrayList<ShortcutInfo> shortcuts, IconCache iconCache, Intent intent) {
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(getContext());
        LauncherActivityInfoCompat info = launcherApps.resolveActivity(intent, UserHandleCompat.myUserHandle());
        // Nothing is added when no activity resolves for the intent.
        if (info != null && info.getComponentName() != null) {
            ShortcutInfo shortcutInfo = new ShortcutInfo();
            // The caller's intent is modified: its component is pinned to the resolved activity
            // and it becomes the shortcut's intent.
            intent.setComponent(info.getComponentName());
            shortcutInfo.intent = intent;
            shortcutInfo.user = info.getUser().getUser();
            ArrayList<com.model.s.launcher.hideapps.App> hideApps = SettingData.getHideApps(this.getContext());
            // Apps on the hidden list are never suggested; the method returns before loading an
            // icon.
            for (com.model.s.launcher.hideapps.App hideApp : hideApps) {
                if (hideApp.equal(shortcutInfo)) {
                    return;
                }
            }
            iconCache.getTitleAndIcon(shortcutInfo, info.getComponentName(), info, UserHandleCompat.myUserHandle(), false);
            // A list that already holds eight entries is left unchanged, even though the title and
            // icon were already loaded.
            if (shortcuts.size() < 8) {
                shortcuts.add(shortcutInfo);
            }
        }
    }

    /**
     * Stages the folder list for the next applyFolders in mTempFolderInfos. Non-empty category
     * folders are sorted by name and the stored "other" folder is moved last. A new-installs
     * folder and a suggestions folder are then inserted at the front, so suggestions come first.
     * The full app list is also marked stale.
     */
    public static void buildFolders(OSAppLibraryLayout instance, HashMap<Long, FolderInfo> folders, ArrayList<ShortcutInfo> shortcuts) {
        long t0 = System.currentTimeMillis();
        instance.needRefreshAppList = true;
        ArrayList<FolderInfo> tempFolderInfos = instance.mTempFolderInfos;
        tempFolderInfos.clear();
        for (FolderInfo folder : folders.values()) {
            // Empty category folders are dropped.
            if (folder.contents.size() > 0) {
                tempFolderInfos.add(folder);
            }
        }
        Collections.sort(tempFolderInfos, LauncherModel.getAppNameComparator());
        // The folder whose id matches the stored "other" id is moved to the end whatever its
        // title; only the exact title "Other" is renamed.
        long otherFolderId = SettingData.getAppLibraryOtherFolderId(instance.getContext());
        int otherFolderIndex = -1;
        for (int i = 0; i < tempFolderInfos.size(); i++) {
            long id = tempFolderInfos.get(i).id;
            if (otherFolderId == id) {
                otherFolderIndex = i;
                break;
            }
        }
        if (otherFolderIndex >= 0) {
            FolderInfo otherFolder = tempFolderInfos.remove(otherFolderIndex);
            if (TextUtils.equals(otherFolder.title, "Other")) {
                otherFolder.title = "Other Apps";
            }
            tempFolderInfos.add(otherFolder);
        }

        FolderInfo newAppFolder = new FolderInfo();
        newAppFolder.title = instance.getResources().getString(R.string.library_new_install_folder);
        // Id -111 marks a synthetic folder; applyFolders makes folders with this id read-only.
        newAppFolder.id = -111;

        Context mContext = instance.mLauncher;
        ArrayList<String> dockApps = DrawerSortByFavoriteManager.getInstance(mContext).getRecentsFavoriteList(-1);
        StringBuilder builder = new StringBuilder();
        // Dock packages are joined into one ";"-separated string, and a shortcut is skipped when
        // its package name occurs anywhere in that string.
        for (int i = 0; i < dockApps.size(); i++) {
            builder.append(dockApps.get(i));
            builder.append(";");
        }
        long installTime = 0;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {

        }
        // The cutoff is the launcher's own first install time, but never later than six hours ago.
        // If the launcher was installed 2 hours ago, apps from the last 6 hours count; if it was
        // installed 3 days ago, apps installed since then count. If the lookup fails, installTime
        // stays 0 and any later install time passes.
        installTime = Math.min(installTime, System.currentTimeMillis() - 60 * 60 * 6 * 1000);
        String s = builder.toString();
        Collections.sort(shortcuts, instance.comparator);
        for (int i = 0; i < shortcuts.size(); i++) {
            // The new-installs folder holds at most eight apps, taken in the order set by
            // comparator.
            if (newAppFolder.contents.size() >= 8) {
                break;
            }
            ShortcutInfo shortcutInfo = shortcuts.get(i);
            if (!s.contains(shortcutInfo.intent.getComponent().getPackageName()) && shortcutInfo.firstInstallTime > installTime) {
                // Adds a new ShortcutInfo built from the original, not the list entry itself.
                newAppFolder.add(new ShortcutInfo(mContext, shortcutInfo));
            }
        }
        if (newAppFolder.contents.size() != 0) {
            // Placed at index 0 for now; the suggestions folder is later inserted ahead of it.
            tempFolderInfos.add(0, newAppFolder);
        }

        ArrayList<ShortcutInfo> suggestShortcuts = new ArrayList<>();
        DrawerSortByFavoriteManager sortByFavoriteManager = DrawerSortByFavoriteManager.getInstance(instance.getContext());
        ArrayList<String> favoriteList = sortByFavoriteManager.getRecentsFavoriteList(16);
        IconCache iconCache = LauncherAppState.getInstance(instance.getContext()).getIconCache();
        FolderInfo suggestAppFolder = new FolderInfo();
        suggestAppFolder.title = instance.getResources().getString(R.string.library_suggest_folder);
        suggestAppFolder.id = -111;

        if (favoriteList.size() > 0) {
            LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(instance.getContext());

            for (int i = 0; i < favoriteList.size(); i++) {
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                if (!TextUtils.isEmpty(favoriteList.get(i))) {
                    // Entries are flattened component names; empty strings and ones
                    // unflattenFromString cannot parse are skipped.
                    ComponentName componentName = ComponentName.unflattenFromString(favoriteList.get(i));
                    if (componentName != null) {
                        boolean hasFavorite = false;
                        // Skips a component already among the suggestions.
                        for (ShortcutInfo suShortcut : suggestShortcuts) {
                            try {
                                if (suShortcut.intent.getComponent().equals(componentName)) {
                                    hasFavorite = true;
                                    break;
                                }
                            } catch (Exception ignored) {

                            }
                        }
                        if (hasFavorite) {
                            continue;
                        }
                        ShortcutInfo shortcutInfo = new ShortcutInfo();
                        UserHandleCompat currentUser = UserHandleCompat.myUserHandle();
                        intent.setComponent(componentName);
                        LauncherActivityInfoCompat info = launcherApps.resolveActivity(intent, currentUser);
                        iconCache.getTitleAndIcon(shortcutInfo, componentName, info, UserHandleCompat.myUserHandle(), false);
                        Intent launchIntent = new Intent(intent);
                        // NEW_TASK is set because the intent is started from the launcher's views.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shortcutInfo.intent = launchIntent;
                        // The favourite is added only when an app-library shortcut shares its
                        // package, once for each such shortcut, and only while fewer than eight
                        // are held.
                        if (suggestShortcuts.size() < 8) {
                            for (ShortcutInfo shortcutInfo1 : shortcuts) {
                                if (shortcutInfo1.intent.getComponent().getPackageName().equals(shortcutInfo.intent.getComponent().getPackageName())) {
                                    suggestShortcuts.add(shortcutInfo);
                                }
                            }
                        }
                    }
                }
            }
        }

        // With fewer than eight suggestions, pads the list with launcher settings, themes and then
        // common app intents. Each entry respects the eight-entry cap, so later ones are dropped
        // once it is full.
        if (suggestShortcuts.size() < 8) {
            ShortcutInfo setting = new ShortcutInfo();
            setting.isUriShortcut = true;
            setting.title = instance.getContext().getResources().getString(R.string.launcher_setting);
            setting.intent = AppUtil.getIntent("com.model.s10.launcher", "launcher_setting");
            // Prefers the bitmap preloaded by LoaderTask and falls back to rendering the bundled
            // drawable.
            setting.mIcon = LoaderTask.sSettingBitmap;
            if (setting.mIcon == null){
                Drawable drawable = instance.getContext().getResources().getDrawable(R.drawable.ios_theme_launcher_setting);
                setting.mIcon = Utilities.createIconBitmap(instance.getContext(),drawable);
            }
            if (suggestShortcuts.size() < 8) suggestShortcuts.add(setting);

            ShortcutInfo themes = new ShortcutInfo();
            themes.isUriShortcut = true;
            themes.title = instance.getContext().getResources().getString(R.string.theme);
            themes.intent = AppUtil.getIntent("com.model.s10.launcher", "theme");
            themes.mIcon = LoaderTask.sThemeBitmap;
            if (themes.mIcon == null){
                Drawable drawable = instance.getContext().getResources().getDrawable(R.drawable.ios_theme_themes);
                themes.mIcon = Utilities.createIconBitmap(instance.getContext(),drawable);
            }
            if (suggestShortcuts.size() < 8) suggestShortcuts.add(themes);

            PackageManager pm = instance.getContext().getPackageManager();
            Intent intent = AppUtil.getGalleryIntent(pm);
            if (intent != null) {
                instance.addCommonSuggest(suggestShortcuts, iconCache, intent);
            }

            intent = AppUtil.getCalenderIntent(pm);
            if (intent != null) {
                instance.addCommonSuggest(suggestShortcuts, iconCache, intent);
            }

            intent = AppUtil.getCameraIntent(pm);
            if (intent != null) {
                instance.addCommonSuggest(suggestShortcuts, iconCache, intent);
            }

            intent = AppUtil.getEmailIntent(pm);
            if (intent != null) {
                instance.addCommonSuggest(suggestShortcuts, iconCache, intent);
            }

            // No helper is used here, so the music intent is built inline from the music category.
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_MUSIC);
            instance.addCommonSuggest(suggestShortcuts, iconCache, intent);

            intent = AppUtil.getGPIntent();
            instance.addCommonSuggest(suggestShortcuts, iconCache, intent);
        }

        suggestAppFolder.contents.clear();
        for (int i = 0; i < suggestShortcuts.size(); i++) {
            suggestAppFolder.add(suggestShortcuts.get(i));
        }
        // The suggestions folder is always inserted, even when empty, ahead of the new-installs
        // folder.
        tempFolderInfos.add(0, suggestAppFolder);
        long t1 = System.currentTimeMillis();
    }

    /**
     * Orders shortcuts before the new-installs folder takes its first eight matches.
     */
    private final Comparator<ShortcutInfo> comparator = new LauncherModelComparator(1);


    /**
     * Publishes the list staged by buildFolders. It drops cached Folder views whose FolderInfo is
     * gone, inflates and binds a Folder for each new entry, creates or notifies the adapter, and
     * clears inRefreshing. Because it inflates views and changes the adapter, it must run on the
     * UI thread.
     */
    public static void applyFolders(OSAppLibraryLayout instance) {
        long t0 = System.currentTimeMillis();
        instance.mFolderInfos.clear();
        // The staging list is copied and then cleared, so a second call without a buildFolders in
        // between empties the library.
        instance.mFolderInfos.addAll(instance.mTempFolderInfos);
        instance.mTempFolderInfos.clear();
        ArrayList<FolderInfo> mFolderInfos = instance.mFolderInfos;
        ArrayList<FolderInfo> needRemove = new ArrayList<FolderInfo>();
        HashMap<FolderInfo, Folder> map = instance.mFolderMap;
        // Stale keys are collected first, because removing from the map while iterating its key
        // set would throw ConcurrentModificationException.
        for (FolderInfo folderInfo : map.keySet()) {
            boolean find = false;
            for (FolderInfo folderInfo1 : mFolderInfos) {
                if (folderInfo.equals(folderInfo1)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                needRemove.add(folderInfo);
            }
        }

        for (FolderInfo folderInfo : needRemove) {
            // Removing a key from keySet also removes its mapping from the map.
            map.keySet().remove(folderInfo);
        }

        for (int i = 0; i < mFolderInfos.size(); i++) {
            Folder folder = map.get(mFolderInfos.get(i));
            if (folder == null) {
                FolderInfo info = mFolderInfos.get(i);
                if (info == null) {
                    folder = null;
                } else {
                    final Context context = instance.mLauncher;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    folder = Folder.fromXml(inflater);
                    folder.isOSAppLibraryFolder = true;
                    // Synthetic folders with id -111 (suggestions and new installs) are read-only.
                    if (info.id == -111) {
                        folder.isOnlyRead = true;
                    }
                    folder.mDragController = instance.mLauncher.getDragController();
                    folder.bind(info);
                }
            }
            if (folder != null) {
                map.put(mFolderInfos.get(i), folder);
            }
        }

        // The first publish attaches the adapter; later publishes only refresh it, since
        // mFolderInfos is changed in place.
        if (instance.adapter == null) {
            instance.adapter = new OSAppLibraryFolderListAdapter(map, mFolderInfos);
            instance.recyclerView.setAdapter(instance.adapter);
        } else {
            instance.adapter.notifyDataSetChanged();
        }

        // Allows the next initUIOnThread to start a load.
        instance.inRefreshing = false;
        long t1 = System.currentTimeMillis();
    }

    public static void reloadUI(OSAppLibraryLayout instance) {
        instance.initUIOnThread();
    }

    /**
     * Queues the runnable on the handler created with this view.
     */
    public static void postToHandler(OSAppLibraryLayout instance, Runnable runnable) {
        instance.mHandler.post(runnable);
    }

    private void initUIOnThread() {
        // Drops the request while a load is in flight; it is not repeated afterwards.
        if (inRefreshing) {
            return;
        }
        inRefreshing = true;
        HashMap<Long, FolderInfo> folders1;
        HashMap<Long, FolderInfo> sAppLibraryFolders = LauncherModel.sAppLibraryFolders;
        synchronized (sAppLibraryFolders) {
            // Clones the shared model map under its lock so the background task works on a
            // snapshot. HashMap.clone is shallow, so the FolderInfo objects are still shared.
            folders1 = (HashMap<Long, FolderInfo>) sAppLibraryFolders.clone();
        }
        // Shortcuts are fetched on the calling thread before the task is queued.
        ArrayList<ShortcutInfo> shortcuts = mLauncher.getModel().getAppLibraryShortcuts(mLauncher);
        final HashMap<Long, FolderInfo> folders = folders1;
        BackgroundTaskRunner.execute(new IconCacheRunnable(this, 3, folders, shortcuts));
    }

    @Override
    public final void OnFling(int velocity) {
        // Opens search only for gesture value 4, and only while the search list is hidden.
        if (velocity == 4 && mAppListContainerView.getVisibility() != VISIBLE) {
            showSearch(true);
        }
    }

    @Override
    public final View getContent() {
        // No content view is exposed through this interface.
        return null;
    }

    public final void hideSoftInput() {
        // The keyboard is hidden only when a focused view supplies a window token; with nothing
        // focused it is left alone.
        View focus = mLauncher.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public final void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item) {
        // Joins the hidden apps' package names with ";" and passes them to the app picker.
        if (item.id == 201) {
            ArrayList<com.model.s.launcher.hideapps.App> apps = SettingData.getHideApps(mLauncher);
            StringBuilder pkgBuilder = new StringBuilder();
            for (int i = 0; i < apps.size(); i++) {
                pkgBuilder.append(apps.get(i).getPackageName());
                pkgBuilder.append(";");
            }
            SelectAppsActivity.start(mLauncher, mLauncher.getString(R.string.select_drawer_folder_apps_title), null, pkgBuilder.toString(), 72, false);
        } else {
            mLauncher.startActivity(new Intent(mLauncher, LibrarySettingActivity.class));
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        boolean interceptFling = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The differences are measured from the previous event's position, since
                // mLastMotion is updated only after the switch.
                float yDiff = mLastMotionY - mInitialMotionY;
                float xDiff = mLastMotionX - mInitialMotionX;

                float longXDiff = Math.abs(xDiff);
                float longYDiff = Math.abs(yDiff);

                // A downward drag past the slop with little sideways motion is a candidate for
                // interception.
                if (longYDiff > mTouchSlop && yDiff > 0 && longXDiff < mTouchSlop) {
                    interceptFling = true;
                }

                // A leftward swipe with little vertical motion closes search and the keyboard but
                // does not intercept, so the child still gets the event.
                if (longXDiff > mTouchSlop && xDiff < 0 && longYDiff < mTouchSlop) {
                    if (mAppListContainerView.getVisibility() == View.VISIBLE) {
                        hideSoftInput();
                        showSearch(false);
                    }
                }
                break;
            }
        }

        mLastMotionX = ev.getX();
        mLastMotionY = ev.getY();

        // Intercept a downward drag only while the search list is hidden and the
        // folder list is already scrolled to the top.
        if (interceptFling && (mAppListContainerView.getVisibility() == View.VISIBLE || recyclerView.canScrollVertically(-1))) {
            intercept = false;
        } else {
            intercept = interceptFling;
        }
        return intercept;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returns true so the rest of the gesture keeps arriving, and each event is forwarded to
        // the fling detector.
        super.onTouchEvent(ev);
        mFlingGesture.ForwardTouchEvent(ev);
        return true;
    }

    public final void refresh() {
        initUIOnThread();
    }

    @Override
    public final void setInsets(Rect insets) {
        // Only the bottom inset is applied, as bottom padding.
        setPadding(0, 0, 0, insets.bottom);
    }

    public final void showSearch(boolean show) {
        // Reloads the app list lazily, at most once after each folder rebuild.
        if (show && needRefreshAppList) {
            updateAppList();
            needRefreshAppList = false;
        }
        if (show) {
            // Search and the folder grid are shown one at a time by swapping their visibility.
            mAppLibrary.setVisibility(GONE);
            mAppListContainerView.setVisibility(VISIBLE);
            mAppListContainerView.show();
        } else {
            mAppLibrary.setVisibility(VISIBLE);
            mAppListContainerView.setVisibility(GONE);
        }
    }

    public final void updateAppList() {
        LauncherModel model = LauncherAppState.getInstance(getContext()).getModel();
        // Hands the container a clone of the model's all-apps list, then refreshes it with that
        // list.
        mAppListContainerView.setApps((ArrayList) model.mBgAllAppsList.data.clone());
        mAppListContainerView.refresh(mAppListContainerView.getApps());
    }
}
