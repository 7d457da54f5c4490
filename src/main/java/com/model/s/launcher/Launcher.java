/*
 * onCreate builds the desktop: the workspace pages, the dock, the drawer, the overview panel and
 * the overlays. It then starts LauncherModel's loader, which calls back through bindScreens,
 * bindItems, bindAllApplications and finishBindingItems. Clicks, widget drops and the results of
 * chooser screens come back through onClick, addAppWidgetFromDrop and onActivityResult, which
 * write rows through LauncherModel and add views to the pages. An open folder, the edit-mode tray,
 * the drawer and the overview close in a fixed order on back and all at once on home. onResume
 * rereads the settings and recreates the activity when the desktop's grid or look has changed.
 */
package com.model.s.launcher;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.launcher.folder.FolderSuperLayout;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/** The home-screen activity: it shows the desktop and hosts what runs on it. */
public class Launcher extends AppCompatActivity implements LauncherModel.Callbacks, View.OnClickListener {
    /**
     * The name of the private preferences file that getSharedPrefs opens. Dock gestures, unread
     * counts, the Gmail account and the cling flag are kept there, apart from the default
     * preferences.
     */
    public static final String PREFS_NAME = "com.model.s10.launcher.prefs";
    /**
     * When set, it is drawn beneath every icon in IconCache.attachBelowUponBitmapDrawable.
     * clearCachedState sets it back to null.
     */
    public static BitmapDrawable sBackgroundIconBelow;
    public Workspace mWorkspace;
    private FrameLayout mDragLayer;
    private RevealView mRevealView;
    public AppsCustomizePagedView mAppsCustomizeContent;
    private AppsCustomizeTabHost mAppsCustomizeTabHost;
    private Hotseat mHotseat;
    private View mOverviewPanel;
    private View mDefaultPageButton;
    private View mHidePageButton;
    private final LauncherKKWidgetHost mKKWidgetHost = new LauncherKKWidgetHost();
    private LauncherModel mModel;
    private IconCache mIconCache;
    /**
     * True until the first bind finishes. While it is true, onFinishBindingItems sends the desktop
     * to its home page.
     */
    boolean mWorkspaceLoading = true;
    /**
     * These snapshots of the label colour and the desktop settings are taken in onCreate. onResume
     * compares them with the current values to decide whether to recreate.
     */
    private int mLabelColor;
    private java.util.List<Object> mDesktopSettings;
    /**
     * The hidden set seen by the last removeHiddenApps. It is null before the first call, so the
     * first run never counts as unhiding anything.
     */
    private java.util.Set<ComponentName> mHiddenShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mModel = app.getModel();
        mIconCache = app.getIconCache();
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mWorkspace.setup(this);
        mLabelColor = com.model.s.launcher.setting.data.SettingData.getDesktopIconLabelColor(this);
        mDesktopSettings = getDesktopSettings();
        mHotseat = findViewById(R.id.hotseat);
        mWorkspace.setPageIndicator(findViewById(R.id.page_indicator));
        // A long press first offers the desktop lock dialog, and enters the overview only when
        // that dialog is not shown. The press is consumed either way.
        mWorkspace.setOnLongClickListener(v -> {
            if (mWorkspace.showDesktopLockDialog()) return true;
            if (!mWorkspace.isInOverviewMode()) mWorkspace.enterOverviewMode(true);
            return true;
        });
        setupOverviewPanel();
        mAppsCustomizeTabHost = findViewById(R.id.apps_customize_pane);
        // The drawer's paged content is taken from the tab host and set up with this activity
        // before any apps are bound into it.
        mAppsCustomizeContent = mAppsCustomizeTabHost.mContent;
        mAppsCustomizeContent.setup(this);
        // The reveal view covers the whole drag layer, so the launch circle in startActivitySafely
        // can grow over everything.
        mRevealView = new RevealView(this);
        mDragLayer.addView(mRevealView, new FrameLayout.LayoutParams(-1, -1));
        // The model gets this activity as its callbacks before the loader starts, so the bind
        // calls reach it. onDestroy sets the callbacks back to null.
        mModel.initialize(this);
        mModel.startLoader();
        // The theme and wallpaper configs load on the model's worker thread, off the UI thread.
        LauncherModel.sWorker.post(() -> {
            com.welrovan.theme.store.config.ThemeConfigService.loadConfig(this);
            com.welrovan.theme.store.config.WpaperConfigService.loadConfig(this);
        });
        LauncherModel.sWorker.post(new LikeClickListener(this, 0));
        LauncherModel.sWorker.post(new LikeClickListener(this, 1));
        registerEventReceiver();
        setupFirstFrame();
        // This runs last, once the drag layer is fully built, because it takes that layer out of
        // the content view and wraps it in the sliding menu.
        attachSlidingMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the model's callbacks keeps loader results from binding into this destroyed
        // activity.
        mModel.initialize(null);
        // All three receivers registered in registerEventReceiver are unregistered here.
        unregisterReceiver(mEventReceiver);
        unregisterReceiver(mSearchStyleReceiver);
        unregisterReceiver(mWeatherReceiver);
        new ClearCachedStateRunnable().run();
    }

    private void setupOverviewPanel() {
        mOverviewPanel = findViewById(R.id.overview_panel);
        mDefaultPageButton = findViewById(R.id.default_page_button);
        mHidePageButton = findViewById(R.id.hide_page_button);
        mHidePageButton.setOnClickListener(new LauncherActionClickListener(this, mHidePageButton, 1));
        mDefaultPageButton.setOnClickListener(new DefaultPageClickListener(this, mDefaultPageButton, mHidePageButton));
        // closeEditModeTray returns false when there was nothing to close, so the tray is then
        // shown. The button therefore toggles the tray.
        findViewById(R.id.add_button).setOnClickListener(v -> showEditModeTray(!closeEditModeTray()));
        findViewById(R.id.widget_button).setOnClickListener(new WidgetButtonClickListener(this, 1));
        findViewById(R.id.settings_button).setOnClickListener(new WallpaperSettingsClickListener(this, 1));
        findViewById(R.id.wallpaper_button).setOnClickListener(new WallpaperSettingsClickListener(this, 0));
        findViewById(R.id.wallpaper_button).setOnLongClickListener(new WallpaperButtonLongClickListener(this));
        // One OverviewTouchListener is shared by the four round buttons.
        OverviewTouchListener touchFeedback = new OverviewTouchListener(this);
        for (int id : new int[]{R.id.add_button, R.id.wallpaper_button, R.id.widget_button, R.id.settings_button}) {
            findViewById(id).setOnTouchListener(touchFeedback);
        }
        setupOverviewTips();
        setupOverviewDragTip();
        mOverviewCreateFolderTip = findViewById(R.id.overview_create_folder_tip);
        mOverviewCreateFolderTip.setOnClickListener(new WidgetButtonClickListener(this, 0));
    }

    /** Shows the overview's buttons for the current page, or hides them when the overview ends. */
    void onOverviewModeChanged(boolean overview) {
        mOverviewPanel.setVisibility(overview ? View.VISIBLE : View.GONE);
        // Leaving the overview clears the folder creator.
        if (!overview) mFolderCreator.clear();
        int page = mWorkspace.mCurrentPage;
        // The default-page button is selected when the current page is the default page. The
        // hide-page button is selected while the page is not hidden.
        mDefaultPageButton.setSelected(page == mWorkspace.getWorkspaceMDefaultPage(false));
        mHidePageButton.setSelected(!mWorkspace.isPageHidden(page));
    }

    /** Presses an overview button in a little and lets it out again. */
    static void onclickScaleAnimation(Launcher launcher, View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A press shrinks the button to 90% in 100 ms. Both release and cancel bring it back
            // to full size, so a press that slides off the button does not leave it small.
            view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press of back closes only the topmost layer, in this order: folder, edit-mode tray,
        // drawer, overview. The system's back runs only when none of them is open.
        if (mWorkspace.openFolder != null) closeFolder2(); // an open folder closes first, as a tap outside it does
        else if (closeEditModeTray()) return;
        else if (isAllAppsVisible()) {
            hideAllApps();
        } else if (mWorkspace.isInOverviewMode()) {
            mWorkspace.exitOverviewMode(true);
        } else {
            super.onBackPressed();
        }
    }

    /** Home: an open folder, the drawer or the overview (with its edit-mode tray) closes, and the desktop goes back to its home page. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike back, a home press clears every layer at once. closeFolder2 and closeEditModeTray
        // do nothing when their layer is not open.
        closeFolder2();
        if (isAllAppsVisible()) hideAllApps();
        closeEditModeTray();
        // The overview exits without animation, before the snap to the home page.
        if (mWorkspace.isInOverviewMode()) mWorkspace.exitOverviewMode(false);
        // getWorkspaceMDefaultPage(true) is the same page the first bind goes to in
        // onFinishBindingItems.
        mWorkspace.snapToPage(mWorkspace.getWorkspaceMDefaultPage(true));
    }

    public DeviceProfile getDeviceProfile() {
        return LauncherAppState.getInstance(this).getDynamicGrid().getDeviceProfile();
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public SharedPreferences getSharedPrefs() {
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }

    public static RevealView getRevealView(Launcher launcher) {
        return launcher.mRevealView;
    }

    /** Whether app lock guards this component: the lock is on, a pattern is set and the app is among those picked on Security & privacy. */
    public static boolean isAppLock(Launcher launcher, ComponentName component) {
        // A null component, such as an intent that names only an action, is never locked.
        if (component == null) return false;
        return android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_common_enable_app_lock", false)
                && !android.text.TextUtils.isEmpty(com.model.s.launcher.setting.data.SettingData.getCommonChangeUnlockPattern(launcher))
                && com.model.s.launcher.util.AppUtil.getComponentNameList(com.model.s.launcher.setting.data.SettingData.getCommonSelectApplication(launcher))
                        .contains(component);
    }

    @Override
    public void bindScreens(ArrayList<Long> screenIds) {
        // Everything is cleared before rebinding, the dock's views included, so a second load does
        // not double the icons.
        mWorkspace.removeAllWorkspaceScreens();
        mHotseat.getLayout().removeAllViewsInLayout();
        // Pages are made in the order of screenIds, and that order decides the page index each id
        // ends up at.
        for (long id : screenIds) mWorkspace.insertNewWorkspaceScreen(id);
        if (mWorkspace.isInOverviewMode()) mWorkspace.enterOverviewMode(false); // pages loaded anew in the overview shrink as it shows them
        // The indicator is updated only after all pages exist.
        mWorkspace.updatePageIndicator();
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        for (ItemInfo item : items) {
            // Items in CONTAINER_HOTSEAT go to the dock's single layout. All others are looked up
            // by screen id, and an item whose page was not bound is skipped.
            boolean inDock = item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT;
            CellLayout page = inDock ? mHotseat.getLayout() : mWorkspace.getScreenWithId(item.screenId);
            if (page == null) continue;
            View icon;
            if (item instanceof LauncherAppWidgetInfo) {
                icon = createWidgetView((LauncherAppWidgetInfo) item);
                // A widget the host cannot create is skipped.
                if (icon == null) continue;
            } else if (item instanceof FolderInfo) {
                FolderIcon folderIcon = FolderIcon.fromXml(this, page, (FolderInfo) item);
                folderIcon.setOnClickListener(v -> openFolder(folderIcon));
                // A super folder shows its apps in place, laid over its icon.
                if (FolderSuperLayout.isSuperFolder(this, (FolderInfo) item)) showSuperLayout(folderIcon);
                icon = folderIcon;
            } else if (item instanceof ShortcutInfo) {
                BubbleTextView shortcut = new BubbleTextView(this);
                // The text size is the view's own size scaled by the stored factor: a 14 px label
                // with a factor of 1.2 becomes 16.8 px.
                shortcut.applyFromShortcutInfo((ShortcutInfo) item, mIconCache, Utilities.getIconSize(this, (int) item.container));
                shortcut.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, shortcut.getTextSize() * com.model.s.launcher.setting.data.SettingData.getDesktopTextSize(this));
                shortcut.setTextColor(com.model.s.launcher.setting.data.SettingData.getDesktopIconLabelColor(this));
                shortcut.setOnClickListener(this);
                // Dock icons also get a key listener; desktop icons do not.
                if (inDock) shortcut.setOnKeyListener(new HotseatIconKeyEventListener());
                icon = shortcut;
            } else {
                continue;
            }
            // The view is placed at the record's cell and span.
            page.addViewToCellLayout(icon, -1, -1,
                    new CellLayout.LayoutParams(item.cellX, item.cellY, item.spanX, item.spanY), true);
        }
    }

    private View createWidgetView(LauncherAppWidgetInfo info) {
        FrameLayout view = mKKWidgetHost.createView(this, info.appWidgetId, info, info.appWidgetId);
        if (view == null) return null;
        // Built-in widgets receive the item's span in their own span fields.
        if (view instanceof com.model.s.widget.OSBasicWidget) {
            ((com.model.s.widget.OSBasicWidget) view).mCellHSpan = info.spanX;
            ((com.model.s.widget.OSBasicWidget) view).mCellVSpan = info.spanY;
        }
        view.setTag(info);
        // The search bar widget, with the fixed id SEARCH_BAR_WIDGET, records itself on a long
        // press, so onRemoveSearchBarClick later removes the bar that opened the dialog.
        if (info.appWidgetId == SEARCH_BAR_WIDGET) {
            SearchBarLongClickListener removal = new SearchBarLongClickListener(this);
            view.setOnLongClickListener(v -> {
                mPressedSearchBar = v;
                return removal.onLongClick(v);
            });
        }
        return view;
    }

    public static LauncherAppWidgetHost getAppWidgetHost(Launcher launcher) {
        return launcher.getAppWidgetHost();
    }

    public LauncherKKWidgetHost getKKWidgetHost() {
        return mKKWidgetHost;
    }

    /** Lists the launcher's widgets; the one picked goes to the first free place of the current page. */
    void showWidgetPicker() {
        java.util.List<LauncherKKWidgetHost.WidgetType> types = mKKWidgetHost.getWidgetTypes();
        String[] names = new String[types.size()];
        // The names are built in the order of the types list, so a tapped position maps straight
        // back to its type.
        for (int i = 0; i < names.length; i++) names[i] = getString(types.get(i).titleRes);
        com.model.s.launcher.dialog.MaterialDialog dialog = new com.model.s.launcher.dialog.MaterialDialog(this);
        dialog.setTitle(R.string.widget_button_text);
        android.widget.ListView list = new android.widget.ListView(this);
        list.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            addCustomWidget(types.get(position));
        });
        dialog.setContentView(list);
        dialog.show();
    }

    boolean addCustomWidget(LauncherKKWidgetHost.WidgetType type) {
        CellLayout page = (CellLayout) mWorkspace.getChildAt(mWorkspace.mCurrentPage);
        int[] cell = new int[2];
        // The current page must have room for the whole span. findCellForSpan gives the top-left
        // cell through cell.
        if (page == null || !page.findCellForSpan(type.spanX, type.spanY, cell)) {
            android.widget.Toast.makeText(this, R.string.out_of_space, android.widget.Toast.LENGTH_SHORT).show();
            return false;
        }
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(type.type);
        info.spanX = type.spanX;
        info.spanY = type.spanY;
        // The row is written first. The id it gives info is what the frame and search-bar setup
        // screens below receive.
        LauncherModel.addItemToDatabase(this, info, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                mWorkspace.getIdForScreen(page), cell[0], cell[1]);
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(info);
        // Binding a one-item list makes the view the same way a load does.
        bindItems(items);
        if (type.type == LauncherKKWidgetHost.RAHMEN) com.model.s.widget.rahmen.SelectRahmenActivity.launch(this, (int) info.id, true, true);
        if (type.type == LauncherKKWidgetHost.SEARCH_BAR) startActivity(new Intent(this, com.model.s.widget.search.SelectSearchStyleActivity.class)
                .putExtra("appWidgetId", (int) info.id).putExtra("is_drop_widget", true));
        return true;
    }

    /** Takes the views of removed items off their pages. */
    public void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<ItemInfo> appInfos,
            boolean packageRemoved) {
        // Only desktop pages are scanned here, each tag being compared with the removed infos.
        for (int p = 0; p < mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            // Children are walked from the end, so removing one does not shift the children not
            // yet checked.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (appInfos.contains(container.getChildAt(i).getTag())) container.removeViewAt(i);
            }
        }
        // Folders are handled separately, by package name, because their items are not direct
        // children of the pages.
        removeFolderItemsByPackageName(this, packageNames);
    }

    /** Apps hidden while the Launcher ran leave the desktop, the dock, folders and the App Library; their rows stay, and apps taken off the list come back from them. */
    void removeHiddenApps() {
        java.util.HashSet<ComponentName> hidden = LauncherModel.getHiddenComponents(this);
        // p starts at -1, so the first pass covers the dock and the later passes cover pages 0 to
        // n-1.
        for (int p = -1; p < mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = (p < 0 ? mHotseat.getLayout() : (CellLayout) mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                if (child.getTag() instanceof ShortcutInfo && hidden.contains(((ShortcutInfo) child.getTag()).getTargetComponent())) container.removeViewAt(i);
                // Private folders, item type -4, keep their hidden apps. For other folders,
                // removeIf returns true only if something was removed, and only then is the folder
                // laid out again.
                if (child instanceof FolderIcon && ((FolderIcon) child).mInfo.itemType != -4 && ((FolderIcon) child).mInfo.contents.removeIf(item -> hidden.contains(item.getTargetComponent()))) Folder.rearrangeContent(((FolderIcon) child).mFolder);
            }
        }
        // An app counts as unhidden when the last set held something this set does not: last {A,
        // B} and now {A} gives true, and B comes back by reloading.
        boolean unhidden = mHiddenShown != null && !hidden.containsAll(mHiddenShown);
        if (unhidden) mModel.startLoader(); // apps taken off the list go back to their cells, as at start
        mHiddenShown = hidden;
        // The App Library reloads only once it has been built, and only if something was unhidden
        // or one of its shortcuts is now hidden.
        if (mAppLibraryLayout != null && (unhidden || LauncherModel.getAppLibraryShortcuts(this).stream().anyMatch(s -> hidden.contains(s.getTargetComponent())))) {
            mModel.loadAppLibraryFolders(this);
            OSAppLibraryLayout.reloadUI(mAppLibraryLayout);
        }
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        mAppsCustomizeContent.setApps(apps);
    }

    /** Shows the app drawer over the desktop; with resetPage, at its first page. */
    public void showAllApps(boolean animated, boolean resetPage) {
        if (resetPage) mAppsCustomizeContent.snapToPage(0);
        mAppsCustomizeTabHost.setVisibility(View.VISIBLE);
        if (animated) {
            // The drawer settings' transition animation: Fade, SlideUp (from the bottom) or Zoom.
            String animation = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("pref_drawer_transition_animation", "Fade");
            // The start state depends on the setting. Fade starts transparent at full size,
            // SlideUp starts opaque one drag-layer height below, and Zoom starts transparent at
            // half size. Any other value behaves like Fade. The animator below brings all of them
            // to alpha 1, offset 0 and scale 1 in 200 ms.
            float scale = "Zoom".equals(animation) ? 0.5f : 1f;
            mAppsCustomizeTabHost.setAlpha("SlideUp".equals(animation) ? 1f : 0f);
            mAppsCustomizeTabHost.setTranslationY("SlideUp".equals(animation) ? mDragLayer.getHeight() : 0f);
            mAppsCustomizeTabHost.setScaleX(scale);
            mAppsCustomizeTabHost.setScaleY(scale);
            // The workspace and the drawer both draw through hardware layers while the drawer
            // animates, and the end listener receives both views.
            mWorkspace.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mAppsCustomizeTabHost.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            ObjectAnimator fade = ObjectAnimator.ofPropertyValuesHolder(mAppsCustomizeTabHost,
                    android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                    android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f),
                    android.animation.PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                    android.animation.PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)).setDuration(200);
            fade.addListener(new LauncherAnimationEndListener(this, mWorkspace, mAppsCustomizeTabHost, 0));
            fade.start();
        }
    }

    public void hideAllApps() {
        mAppsCustomizeTabHost.setVisibility(View.GONE);
    }

    public boolean isAllAppsVisible() {
        return mAppsCustomizeTabHost.getVisibility() == View.VISIBLE;
    }

    public void refreshAllAppsView() {
        mModel.reloadAllApps();
    }

    @Override
    public void finishBindingItems(boolean upgradePath) {
        onFinishBindingItems();
    }

    void onFinishBindingItems() {
        mWorkspace.snapToPage(mWorkspaceLoading ? mWorkspace.getWorkspaceMDefaultPage(true) : mWorkspace.mCurrentPage); // a reload keeps the user's page
        mWorkspaceLoading = false;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only shortcut tags react. showChooseApps runs first, and when it shows a chooser it
        // takes the click instead of the launch.
        if (tag instanceof ShortcutInfo && !showChooseApps(v)) startActivitySafely(v, ((ShortcutInfo) tag).intent);
    }

    /** Grows a circle from the icon, then starts the app once it has covered the screen. */
    public void startActivitySafely(View v, Intent intent) {
        // Toolbox tools are handled inside the launcher, so they never reach the lock check or the
        // reveal.
        if (startToolboxTool(intent)) return;
        // A locked app goes to the unlock pattern screen, with its package and class, instead of
        // starting.
        if (isAppLock(this, intent.getComponent())) {
            com.model.s.launcher.locker.UnlockPatternActivity.startUnlockActivity(this, intent.getComponent().getPackageName(),
                    intent.getComponent().getClassName(), -1);
            return;
        }
        // A copy of the intent is launched with NEW_TASK, so the shortcut's stored intent is left
        // unchanged.
        Intent launch = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int[] pos = new int[2];
        v.getLocationInWindow(pos);
        // The circle is centred on the middle of the tapped view, in window coordinates.
        mRevealView.setCenter(pos[0] + v.getWidth() / 2f, pos[1] + v.getHeight() / 2f);
        // The radius is the drag layer's diagonal, so the circle covers the layer from any centre:
        // 1080 x 2400 gives 2631 px.
        int radius = (int) Math.hypot(mDragLayer.getWidth(), mDragLayer.getHeight());
        ObjectAnimator reveal = ObjectAnimator.ofInt(mRevealView, "circleRadius", 0, radius).setDuration(250);
        reveal.addListener(new AppLaunchAnimatorListener(this, true, launch, UserHandleCompat.myUserHandle()));
        // AppLaunchAnimatorListener collapses the circle when the start fails: only a started app moves to the head of the most-used list
        reveal.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Intents without a component are not counted.
                if (intent.getComponent() == null || mRevealView.getCircleRadius() == 0) return;
                ArrayList<String> used = getStats().getSortFavoriteList();
                // The component is removed and then put at index 0, so it moves to the front
                // without appearing twice: launching A turns [B, A, C] into [A, B, C].
                used.remove(intent.getComponent().flattenToString());
                used.add(0, intent.getComponent().flattenToString());
                getStats().setSortFavoriteList(used);
            }
        });
        reveal.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reveal circle of an earlier launch is collapsed, so the desktop shows again on
        // return.
        mRevealView.setCircleRadius(0);
        // The Gmail count is requested again, and the badge listener service recounts when it is
        // running.
        requestNotificationCount();
        if (com.model.s.launcher.notificationbadge.ShowBadgeListenerService.myService != null) com.model.s.launcher.notificationbadge.ShowBadgeListenerService.myService.recount();
        mWorkspace.readGestureSwitches();
        // Apps hidden in the settings while the launcher was away are removed before the desktop
        // is shown.
        removeHiddenApps();
        // the settings' dark status-bar icons: the system bar's and the launcher's own
        boolean darkIcons = com.model.s.launcher.setting.data.SettingData.getDesktopStatusDarkIcon(this);
        util.WindowUtils.applyStatusBarStyle(this, !darkIcons);
        if (mStatusBar != null) mStatusBar.updateStatusColorMode(darkIcons);
        // a theme applied since the pages were built: draw its icons, in its icon shape and scale, anew
        if (com.model.s.launcher.setting.data.SettingData.getPrefHadChangeTheme(this)) {
            // The flag is cleared before recreating, so the recreated activity does not flush and
            // recreate again.
            com.model.s.launcher.setting.data.SettingData.setPrefHadChangeTheme(this, false);
            mIconCache.flush();
            // The return skips the grid check, since recreate rebuilds the pages anyway.
            recreate();
            return;
        }
        // a desktop grid, label colour or other desktop setting changed since the pages were built: build them anew
        CellLayout firstPage = (CellLayout) mWorkspace.getChildAt(0);
        // Only the first page's rows and columns are compared with the device profile's grid. When
        // there is no page, nothing here triggers a recreate.
        if (firstPage != null && (firstPage.getCountY() != (int) getDeviceProfile().numRows
                || firstPage.getCountX() != (int) getDeviceProfile().numColumns
                || mLabelColor != com.model.s.launcher.setting.data.SettingData.getDesktopIconLabelColor(this)
                || mWorkspace.mDefaultPage != com.model.s.launcher.setting.data.SettingData.getDesktopDefaultPage(this)
                || !mDesktopSettings.equals(getDesktopSettings()))) recreate();
    }

    /** The stored settings the desktop, dock, folders and labels are built with. */
    private java.util.List<Object> getDesktopSettings() {
        SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // List.equals compares the lists element by element, so a change to any one of these
        // values, such as the dock icon size, makes onResume recreate.
        return java.util.Arrays.asList(com.model.s.launcher.setting.data.SettingData.getDesktopIconScale(this),
                com.model.s.launcher.setting.data.SettingData.getDockIconSize(this), com.model.s.launcher.setting.data.SettingData.getDesktopTextSize(this),
                com.model.s.launcher.setting.data.SettingData.getDesktopHorizontalMargin(this), com.model.s.launcher.setting.data.SettingData.getDesktopVerticalMargin(this),
                com.model.s.launcher.setting.data.SettingData.getFolderPreviewStyle(this),
                prefs.getInt("pref_dock_bg", 0), prefs.getString("pref_user_font_path", null));
    }

    public void openFolder(FolderIcon folderIcon) {
        Folder folder = folderIcon.mFolder;
        // A folder already attached to a parent is already open, so a second tap does nothing.
        if (folder.getParent() != null) return;
        // Only one folder is open at a time: any other open folder is closed first.
        closeFolder2();
        // The folder's contents are laid out again before the folder is shown over the whole drag
        // layer.
        Folder.rearrangeContent(folder);
        mDragLayer.addView(folder, new FrameLayout.LayoutParams(-1, -1));
        // Back, home and closeFolder2 check the workspace's openFolder to find the open folder.
        mWorkspace.openFolder = folder;
        folder.mInfo.opened = true;
        // The folder fades in from alpha 0 over 150 ms.
        folder.setAlpha(0f);
        ObjectAnimator open = ObjectAnimator.ofFloat(folder, View.ALPHA, 1f).setDuration(150);
        open.addListener(new FolderOpenAnimatorListener(this, folderIcon, folderIcon));
        open.start();
    }

    public void closeFolder2() {
        Folder folder = mWorkspace.openFolder;
        if (folder == null) return;
        // The folder leaves at once, without animation. A folder emptied while it was open is then
        // removed along with its icon.
        folder.mInfo.opened = false;
        mDragLayer.removeView(folder);
        mWorkspace.openFolder = null;
        if (folder.mInfo.contents.isEmpty()) removeEmptyFolder(folder.mFolderIcon);
    }
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity starts.
     */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> galleryPick =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(),
                    new GalleryResultCallback(this));
    /**
     * Assigned in the instance initializer below, for the same reason.
     */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> osPhotoPick;
    public app.widget.PhotoWidget osGalleryWidget;
    private LauncherAppWidgetHost mAppWidgetHost;

    public LauncherAppWidgetHost getAppWidgetHost() {
        // Made on first use, with the application context.
        if (mAppWidgetHost == null) mAppWidgetHost = new LauncherAppWidgetHost(getApplicationContext());
        return mAppWidgetHost;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public DragLayer getDragLayer() {
        // The drag_layer view must be a DragLayer for this cast to succeed.
        return (DragLayer) mDragLayer;
    }

    public static Launcher getLauncher(android.content.Context context) {
        // Unwraps ContextWrapper layers until a Launcher is reached. A context that does not wrap
        // a Launcher ends in a failed cast.
        while (!(context instanceof Launcher) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Launcher) context;
    }

    private EditModeTabHost mEditModeTabHost;

    /** Shows the edit-mode tray at the bottom of the desktop, building it the first time, or hides it. */
    void showEditModeTray(boolean show) {
        if (mEditModeTabHost == null) {
            // Hiding a tray that was never built does nothing and builds nothing.
            if (!show) return;
            // The tray is inflated once, added to the drag layer and set up with a new
            // DragController. Later calls only change its visibility.
            mEditModeTabHost = (EditModeTabHost) getLayoutInflater().inflate(R.layout.edit_mode_tab_host, mDragLayer, false);
            mDragLayer.addView(mEditModeTabHost);
            mEditModeTabHost.setup(this, new DragController());
        }
        mEditModeTabHost.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    boolean closeEditModeTray() {
        // Returns true only when it actually hid a visible tray. onBackPressed and the add button
        // use this to tell whether the tray was open.
        if (mEditModeTabHost == null || mEditModeTabHost.getVisibility() != View.VISIBLE) return false;
        showEditModeTray(false);
        return true;
    }

    public int getCurrentWorkspaceScreen() {
        return mWorkspace.mCurrentPage;
    }

    public void showOutOfSpaceMessage(boolean isHotseatLayout) {
        android.widget.Toast.makeText(this, R.string.out_of_space, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void unlockScreenOrientation(boolean immediate) {
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** After a drag from the tray that did not land on the desktop, the tray comes back. */
    public void exitSpringLoadedDragMode() {
        if (mWorkspace.isInOverviewMode()) showEditModeTray(true);
    }

    /** Puts the app of the intent into the given cell: a favorites row and its icon on the page. */
    public void completeAddApplication(Intent intent, long container, long screenId, int cellX, int cellY) {
        CellLayout page = mWorkspace.getScreenWithId(screenId);
        // A missing page, intent or component adds nothing and shows no message.
        if (page == null || intent == null || intent.getComponent() == null) return;
        ShortcutInfo info = new ShortcutInfo(intent.getComponent(), mIconCache);
        mWorkspace.addApplicationShortcut(info, page, container, screenId, false, cellX, cellY);
    }

    /** A most-used folder across the page's width, two rows tall, at the given cell. */
    public FolderIcon addMostUseFolder(CellLayout layout, long container, long screenId, int cellX, int cellY) {
        FolderInfo info = new FolderInfo();
        info.title = getString(R.string.editmode_mostuse_folder_title);
        info.isMostusefolder = true;
        // spanX is the page's column count, so on a 4-column grid the folder is 4 x 2.
        info.spanX = layout.mCountX;
        info.spanY = 2;
        FolderIcon icon = addFolder(layout, info, container, screenId, cellX, cellY);
        // The folder's id is stored after addFolder has written its row.
        android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("pref_most_use_folder_id", info.id).apply();
        return icon;
    }

    /** A toolbox folder holding the given tool shortcuts, in the first free cell of the current page. */
    public void addToolboxFolder(ArrayList<ShortcutInfo> items) {
        addFolderInVacantCell(getString(R.string.tool_box_widget_title), items, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
    }

    /** A new folder from the apps picked in the edit-mode tray's folder tile (request 35). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The widget setup result is handled whatever its result code, because a cancel must give
        // the widget id back.
        if (requestCode == REQUEST_CREATE_APPWIDGET) completeTwoStageWidgetDrop(resultCode);
        // A successful result for 1101 opens HideAppsShowActivity with request 1001.
        if (requestCode == 1101 && resultCode == RESULT_OK) com.model.s.launcher.hide.HideAppsShowActivity.startActivity(this, 1001);
        // The picked components may come under either extra name, and the one present is used.
        // picked stays null when there is no data.
        ArrayList<ComponentName> picked = data == null ? null : data.getParcelableArrayListExtra(data.hasExtra("intent_key_apps") ? "intent_key_apps" : "extra_selected");
        // For request 36, with no folder waiting, the picks become a new super folder. An App
        // Library folder must still be the very object stored under its id, and a desktop folder
        // must still be the open one; otherwise the picks are dropped.
        if (requestCode == 36 && resultCode == RESULT_OK && data != null) {
            if (mAddAppsFolder == null) addSuperFolder(picked);
            else if (mAddAppsFolder.id >= 1000 && LauncherModel.sAppLibraryFolders.get(mAddAppsFolder.id) == mAddAppsFolder) addAppLibraryFolder(picked, mAddAppsFolder.id);
            else if (mWorkspace.openFolder != null && mWorkspace.openFolder.mInfo == mAddAppsFolder) setFolderApps(mWorkspace.openFolder, picked);
        }
        // The waiting folder is cleared after any result of request 36, a cancel included, so a
        // later chooser result does not reach it.
        if (requestCode == 36) mAddAppsFolder = null;
        // Request 4 stores the chosen app for the dock item whose gestures dialog opened the
        // chooser. Hotseat reads this key on an upward swipe.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null && mDockGestureItem != null) {
            ComponentName app = data.getParcelableExtra("extra_component");
            getSharedPrefs().edit().putString("pref_dock_gesture_" + mDockGestureItem.id, app.flattenToString()).apply();
        }
        if (requestCode == 301 && resultCode == RESULT_OK) mAppsCustomizeContent.refreshAppsViewAfterChangeSort(); // the custom sort stored
        if (requestCode == 72 && resultCode == RESULT_OK && data != null) {
            // Request 72 always makes a new App Library folder, because -1 is below 1000.
            addAppLibraryFolder(picked, -1);
        }
        // The private folder's apps come as a JSON string, not as a list of components.
        if (requestCode == 69 && resultCode == RESULT_OK && data != null) addPrivateFolder(data.getStringExtra("intent_key_apps"));
        // Request 24204 is handled only while the folder info kept by FolderSuperConfigActivity
        // still has a FolderIcon on the desktop.
        if (requestCode == 24204 && mWorkspace.getViewForTag(com.model.s.launcher.folder.FolderSuperConfigActivity.sFolderInfo) instanceof FolderIcon) {
            FolderIcon superFolder = (FolderIcon) mWorkspace.getViewForTag(com.model.s.launcher.folder.FolderSuperConfigActivity.sFolderInfo);
            int[] size = FolderSuperLayout.getGridSize(this, superFolder.mInfo);
            // The icon is resized to the new grid, and its old super layouts are removed, walking
            // back so the indexes hold. A new layout is then added; it is the last child and
            // receives the span.
            superFolder.expandFolder(size[0], size[1]);
            for (int i = superFolder.getChildCount() - 1; i >= 0; i--) if (superFolder.getChildAt(i) instanceof FolderSuperLayout) superFolder.removeViewAt(i);
            showSuperLayout(superFolder);
            ((FolderSuperLayout) superFolder.getChildAt(superFolder.getChildCount() - 1)).updateGridLayout(superFolder.mInfo.spanX, superFolder.mInfo.spanY);
        }
        // A theme or wallpaper picked in the toolbox is matched by name or URL against the
        // suggested lists, and only the first match opens.
        if (requestCode == REQUEST_TOOLBOX && resultCode == RESULT_OK && data != null) {
            String themeName = data.getStringExtra("theme_item"), wallpaperUrl = data.getStringExtra("wallpaper_item");
            for (themedata.ThemeConfig theme : suggestThemeDataBeans) {
                if (themeName != null && themeName.equals(theme.themeName)) {
                    analytics.Analytics.startThemeDetail(this, theme);
                    break;
                }
            }
            for (themedata.WallpaperItem2 wallpaper : suggestWallpaperBeans) {
                if (wallpaperUrl != null && wallpaperUrl.equals(wallpaper.url)) {
                    utils.CollectionUtils.startWallpaperDetail(this, wallpaper);
                    break;
                }
            }
            // apps_manager opens the system app settings. Any other tool name is handed to
            // startToolboxTool as a class name in this package.
            if ("apps_manager".equals(data.getStringExtra("toolbox_item")))
                startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
            else if (data.hasExtra("toolbox_item"))
                startToolboxTool(new Intent().setComponent(new ComponentName(this, data.getStringExtra("toolbox_item"))));
        }
        // Everything after this line handles request 35 only.
        if (requestCode != 35 || resultCode != RESULT_OK || data == null) return;
        ArrayList<ShortcutInfo> items = new ArrayList<>();
        for (ComponentName cn : picked) items.add(new ShortcutInfo(cn, mIconCache));
        addFolderInVacantCell(getString(R.string.pref_folder_title), items, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
    }

    /** The apps picked for the private folder (request 69) are stored under its setting, which hides them from the desktop and drawer, and a private folder (item type -4) holding them goes to the current page. */
    private void addPrivateFolder(String json) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_private_folder_apps_json", json).apply();
        ArrayList<ShortcutInfo> items = new ArrayList<>();
        for (com.model.s.launcher.hideapps.App app : com.model.s.launcher.setting.data.SettingData.parseApps(json)) items.add(new ShortcutInfo(app.getComponentName(), mIconCache));
        addFolderInVacantCell(getString(R.string.editmode_private_folder_title), items, -4);
        // The drawer is refreshed after the setting is stored, so it reads the new list.
        mAppsCustomizeContent.refreshAppsViewAfterChangeSort();
    }

    private void addFolderInVacantCell(String title, ArrayList<ShortcutInfo> items, int itemType) {
        CellLayout layout = (CellLayout) mWorkspace.getChildAt(mWorkspace.mCurrentPage);
        int[] cell = new int[2];
        // Only one free cell is needed. With none, nothing is written and the toast shows.
        if (layout == null || !layout.getVacantCell(cell)) {
            showOutOfSpaceMessage(false);
            return;
        }
        FolderInfo info = new FolderInfo();
        info.title = title;
        info.itemType = itemType;
        // The folder row is written before any item is added.
        FolderIcon icon = addFolder(layout, info, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                mWorkspace.getIdForScreen(layout), cell[0], cell[1]);
        // The items are added through the icon, in list order.
        for (ShortcutInfo item : items) icon.addItem(item);
    }

    private FolderIcon addFolder(CellLayout layout, FolderInfo info, long container, long screenId, int cellX, int cellY) {
        // The row is written before the view is made.
        LauncherModel.addItemToDatabase(this, info, container, screenId, cellX, cellY);
        FolderIcon icon = FolderIcon.fromXml(this, layout, info);
        // Tapping the icon opens its folder through openFolder.
        icon.setOnClickListener(v -> openFolder(icon));
        layout.addViewToCellLayout(icon, -1, -1, new CellLayout.LayoutParams(cellX, cellY, info.spanX, info.spanY), true);
        return icon;
    }

    /** Takes the user back to the overview and its list of widgets. */
    public void showWidgetsView(boolean animated) {
        // The overview is entered before the picker opens, so a picked widget goes to the page
        // that is current there.
        mWorkspace.enterOverviewMode(animated);
        showWidgetPicker();
    }

    public android.os.Handler mHandler = new BadgeHandler(this);
    public boolean isShowNotification;
    public static String gmail_icon_name = "com.google.android.gm";
    private com.model.s.launcher.notificationbadge.StatusBarView mStatusBar;
    private View mCutoutPaddingView;

    /** Shows the status bar strip at the top when the notification setting is on. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The strip shows only when pref_desktop_show_notification is on. Otherwise the status bar
        // view is taken out and mStatusBar becomes null, which onResume and getBadgeLayer then
        // find.
        isShowNotification = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("pref_desktop_show_notification", false);
        android.view.ViewGroup layer = findViewById(R.id.status_bar_layer);
        mCutoutPaddingView = findViewById(R.id.cutout_padding);
        mStatusBar = findViewById(R.id.status_bar);
        if (isShowNotification) {
            layer.setVisibility(View.VISIBLE);
            mStatusBar.updateStatusColorMode(com.model.s.launcher.setting.data.SettingData.getDesktopStatusDarkIcon(this));
            getWindow().getDecorView().post(new LauncherWindowRunnable(this, 0));
            getWindow().getDecorView().post(new LauncherTask(this, 1));
        } else if (mStatusBar != null) {
            layer.removeView(mStatusBar);
            mStatusBar = null;
        }
        // The overlay service starts only when this app may draw over other apps.
        if (android.provider.Settings.canDrawOverlays(this)) {
            startService(new Intent(this, com.model.s.notificationtoolbar.OverlayService.class));
        }
    }

    static com.model.s.launcher.notificationbadge.StatusBarView getBadgeLayer(Launcher launcher) {
        return launcher.mStatusBar;
    }

    static View getCutoutPaddingView(Launcher launcher) {
        return launcher.mCutoutPaddingView;
    }

    /** Shows the count of the chosen Gmail account on the desktop and dock icons of the given package, and stores it for the drawer's icons (laid anew each time it shows) and the next start. */
    static void updateBadge(Launcher launcher, String pkg, int count) {
        if (!launcher.getSharedPrefs().contains("pref_gmail_unread_account")) return; // without one, Gmail's badge follows its notifications
        // The count is stored under unread_ followed by the flattened launch component, the same
        // key updateUnreadApp reads.
        Intent launch = launcher.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null && launch.getComponent() != null) launcher.getSharedPrefs().edit().putInt("unread_" + launch.getComponent().flattenToString(), count).apply();
        // The drawer is redrawn only while it is showing.
        if (launcher.isAllAppsVisible()) launcher.mAppsCustomizeContent.refreshAppsViewAfterChangeSort();
        launcher.mWorkspace.mapOverItems(false, (info, child, parent) -> {
            if (child instanceof BubbleTextView && info instanceof ShortcutInfo) {
                ComponentName cn = ((ShortcutInfo) info).getTargetComponent();
                if (cn != null && cn.getPackageName().equals(pkg)) ((BubbleTextView) child).setBadgeCount(count);
            }
            return false;
        });
    }

    public blur.BlurWallpaperProvider mBlurWallpaperProvider = new blur.BlurWallpaperProvider(this);
    private com.model.s.launcher.blur.LauncherRootBlurView mBlurWorkspace;
    private int mBlurWorkspaceType;

    public static FrameLayout getBlurLayer(Launcher launcher) {
        return launcher.findViewById(R.id.blur_layer);
    }

    public static FrameLayout getOverlayLayer(Launcher launcher) {
        return launcher.findViewById(R.id.overlay_layer);
    }

    /** The blurred wallpaper at screen size ratio, with the colour laid over it. */
    public android.graphics.Bitmap getLauncherBlur(int color) {
        android.graphics.Bitmap wallpaper = mBlurWallpaperProvider.getWallpaper();
        // When the provider has no wallpaper yet, the blur is built on the calling thread.
        if (wallpaper == null) wallpaper = com.welrovan.theme.store.util.WallpaperUtils.buildWallpaperBlur(this);
        // A mutable copy is tinted, so the provider's bitmap stays as it was.
        android.graphics.Bitmap bitmap = wallpaper.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        new android.graphics.Canvas(bitmap).drawColor(color);
        return bitmap;
    }

    /** A blurred picture of the drag layer (scaled down and up again), with the colour laid over it. */
    public android.graphics.Bitmap getDragLayerBlur(int color, boolean hideBlurLayer) {
        View blurLayer = getBlurLayer(this);
        int visibility = blurLayer.getVisibility();
        // With hideBlurLayer, the blur layer is hidden while drawing, so an earlier blur is not
        // captured in the new one. Its visibility is restored afterwards.
        if (hideBlurLayer) blurLayer.setVisibility(View.INVISIBLE);
        // A 1080 x 2400 drag layer is drawn at 1/16 scale into 67 x 150 pixels, then scaled up to
        // 268 x 600. Math.max keeps a layer that has not been laid out from giving a zero-size
        // bitmap.
        int w = Math.max(mDragLayer.getWidth() / 16, 1), h = Math.max(mDragLayer.getHeight() / 16, 1);
        android.graphics.Bitmap small = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(small);
        canvas.scale(1 / 16f, 1 / 16f);
        mDragLayer.draw(canvas);
        blurLayer.setVisibility(visibility);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createScaledBitmap(small, w * 4, h * 4, true);
        new android.graphics.Canvas(bitmap).drawColor(color);
        return bitmap;
    }

    /** Lays a blurred view over the desktop in the blur layer: type 0 blurs the wallpaper, others the drag layer. */
    public void addBlurWorkspace(int type) {
        mBlurWorkspace = new com.model.s.launcher.blur.LauncherRootBlurView(this);
        mBlurWorkspace.mDragViewWeak = new java.lang.ref.WeakReference<>(mWorkspace);
        // The type is kept so removeBlurWorkspace picks the matching remover.
        mBlurWorkspaceType = type;
        android.graphics.Bitmap blur = type == 0 ? getLauncherBlur(0x22000000) : getDragLayerBlur(0x22000000, true);
        mBlurWorkspace.setBackgroundDrawableNoAnimator(new BitmapDrawable(getResources(), blur));
        // The view is added fully transparent and fades in over 200 ms.
        mBlurWorkspace.setAlpha(0f);
        getBlurLayer(this).addView(mBlurWorkspace, new FrameLayout.LayoutParams(-1, -1));
        mBlurWorkspace.animate().alpha(1f).setDuration(200).start();
    }

    /** Fades the blurred view out and takes it out of the blur layer. */
    public void removeBlurWorkspace() {
        // A second call returns here, because the field is cleared as soon as the fade starts.
        if (mBlurWorkspace == null) return;
        ObjectAnimator fade = ObjectAnimator.ofFloat(mBlurWorkspace, View.ALPHA, 0f).setDuration(200);
        // The remover matching the type given to addBlurWorkspace takes the view out of the blur
        // layer.
        fade.addListener(mBlurWorkspaceType == 0 ? new WallpaperBlurRemover(this, mBlurWorkspace) : new DragLayerBlurRemover(this, mBlurWorkspace));
        fade.start();
        mBlurWorkspace = null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Two init tasks run on the task executor. The second is followed by a post to the model's
        // worker thread, which then runs WorkspaceUpdateTask kind 2 on the UI thread. That task
        // therefore starts only after init task 1 and any work queued on the worker before the
        // post.
        executor.TaskExecutor.execute(new BackgroundInitTask(this, 0));
        executor.TaskExecutor.execute(() -> {
            new BackgroundInitTask(this, 1).run();
            LauncherModel.sWorker.post(() -> runOnUiThread(new WorkspaceUpdateTask(this, 2)));
        });
        // A delayed task runs 3 s later, posted on the workspace.
        mWorkspace.postDelayed(new DelayedActionTask(this, 0), 3000);
    }

    /** Sorts the desktop on the worker thread: the items of the second page on (added when missing), by name; then the process restarts. */
    public static void tidyIcons(Launcher launcher, boolean withRarely) {
        // The rarely-used choice is stored before the sort starts.
        com.model.s.launcher.setting.data.SettingData.setTidyIconWithRarely(launcher, withRarely);
        // The sort fills the desktop from the second page on. When there is no screen at index 1,
        // which shows as -1, an empty page is added and committed.
        if (launcher.mWorkspace.getScreenIdForPageIndex(1) == -1 && launcher.mWorkspace.addExtraEmptyScreen()) {
            launcher.mWorkspace.commitExtraEmptyScreen();
        }
        // Each choice runs a different task: LauncherTask kind 4 with the rarely used apps,
        // WorkspaceUpdateTask kind 3 without them.
        LauncherModel.sWorker.post(withRarely ? new LauncherTask(launcher, 4) : new WorkspaceUpdateTask(launcher, 3));
    }

    private final ArrayList<String> mPackagesUpdated = new ArrayList<>();
    private AppVerifier mAppVerifier;

    static ArrayList<String> takePackagesUpdated(Launcher launcher) {
        // The copy and the clear happen under the list's own lock, the same lock
        // bindPackageReplaced adds under, so a name added in between is not lost.
        synchronized (launcher.mPackagesUpdated) {
            ArrayList<String> packages = new ArrayList<>(launcher.mPackagesUpdated);
            launcher.mPackagesUpdated.clear();
            return packages;
        }
    }

    /** Gives the desktop icons of the updated packages their new icon. */
    public void bindPackagesUpdated(ArrayList<String> packages) {
        for (int p = 0; p < mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (!(child instanceof BubbleTextView) || !(child.getTag() instanceof ShortcutInfo)) continue;
                ShortcutInfo info = (ShortcutInfo) child.getTag();
                ComponentName cn = info.getTargetComponent();
                // Only shortcuts whose target belongs to an updated package are touched.
                if (cn == null || !packages.contains(cn.getPackageName())) continue;
                // The old entry is dropped first, so getIcon draws the new icon instead of
                // returning the cached one.
                mIconCache.remove(info.intent);
                info.setIcon(mIconCache.getIcon(info.intent));
                ((BubbleTextView) child).applyFromShortcutInfo(info, mIconCache);
            }
        }
    }

    static void reloadWorkspaceCells(Launcher launcher) {
        for (int p = 0; p < launcher.mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) launcher.mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            // Each page's container is laid out and redrawn again, with no items changed.
            container.requestLayout();
            container.invalidate();
        }
    }

    /** Fills the most-used folders that hold fewer than four apps with the common apps they lack. */
    public void bindCommonItems(ArrayList<ComponentName> commonApps) {
        for (int p = 0; p < mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                if (!(container.getChildAt(i) instanceof FolderIcon)) continue;
                FolderIcon icon = (FolderIcon) container.getChildAt(i);
                // Folders that already hold four or more apps are left alone.
                if (!icon.mInfo.isMostusefolder || icon.mInfo.contents.size() >= 4) continue;
                ArrayList<ComponentName> present = new ArrayList<>();
                for (ShortcutInfo item : icon.mInfo.contents) present.add(item.getTargetComponent());
                // The common list is read under its own lock, and each common app missing from the
                // folder is added in list order.
                synchronized (commonApps) {
                    for (ComponentName cn : commonApps) {
                        if (!present.contains(cn)) icon.addItem(new ShortcutInfo(cn, mIconCache));
                    }
                }
            }
        }
    }

    static AppVerifier getAppVerifier(Launcher launcher) {
        // Made on first use and kept for the activity's lifetime.
        if (launcher.mAppVerifier == null) launcher.mAppVerifier = new AppVerifier(launcher);
        return launcher.mAppVerifier;
    }

    public boolean isAlreadyOpenLockDialog;

    private FolderInfo mAddAppsFolder;

    /** Asks the chooser (request 36) for the apps of the folder whose menu asked, its own apps ticked. */
    public void requestAddAppsToFolder(FolderInfo info) {
        ArrayList<ComponentName> selected = new ArrayList<>();
        for (ShortcutInfo item : info.contents) if (item.getTargetComponent() != null) selected.add(item.getTargetComponent());
        // The folder is remembered so that onActivityResult can send the request 36 result to it.
        mAddAppsFolder = info;
        ABCChoseAppsActivity.startActivityForComponentNameResult(this, selected, "", getString(R.string.pref_folder_title), 36);
    }

    /** The folder then holds the ticked apps: the unticked leave it, the newly ticked join it. */
    private void setFolderApps(Folder folder, ArrayList<ComponentName> picked) {
        for (ShortcutInfo item : new ArrayList<>(folder.mInfo.contents)) {
            // picked.remove both tests and consumes, so afterwards picked holds only the new apps.
            // For a folder {A, B} with picks [B, C]: A leaves and its row is deleted, B stays, and
            // C is added.
            if (item.getTargetComponent() == null || picked.remove(item.getTargetComponent())) continue;
            folder.mInfo.remove(item);
            LauncherModel.deleteItemFromDatabase(this, item);
        }
        for (ComponentName cn : picked) folder.mFolderIcon.addItem(new ShortcutInfo(cn, mIconCache));
        Folder.rearrangeContent(folder);
        if (folder.mInfo.container == -200) refreshAllAppsView(); // a drawer folder's apps leave the drawer's loose icons, unticked ones come back
    }

    public static boolean isShowTeachingView;

    public void setRecentAppsToSearchPage() {
        // The favourite list is joined with ";" and written to the search_cards preferences;
        // startToolboxTool calls this before it opens the search screen.
        getSharedPreferences("search_cards", 0).edit().putString("recent_apps_list", android.text.TextUtils.join(";",
                com.model.s.launcher.data.DrawerSortByFavoriteManager.getInstance(this).getSortFavoriteList())).apply();
    }

    private LauncherEventReceiver mEventReceiver;
    /** Restyles the search bar whose style was just picked (action_create_search_widget_view). */
    private final com.weather.widget.DateChangeReceiver mSearchStyleReceiver = new com.weather.widget.DateChangeReceiver(this, 6);
    /** Tells the placed weather widgets of a forecast the weather screen stored. */
    private final com.weather.widget.DateChangeReceiver mWeatherReceiver = new com.weather.widget.DateChangeReceiver(this, 7);
    public static boolean isAllResetIndicator;
    /**
     * The alpha of the last colour set by setDesktopColorWallpaper; it is 255 until then.
     */
    public int tempAlpha = 255;
    /**
     * Ids bound by addAppWidgetFromDrop. A cancelled setup removes its id again.
     */
    private final ArrayList<Integer> mWidgetIds = new ArrayList<>();
    /**
     * The state of a widget drop: the target cell, and whether the last bind succeeded.
     * clearPendingWidget resets both.
     */
    private int[] mPendingWidgetCell;
    private boolean mWidgetAvailable;

    private void registerEventReceiver() {
        // Most actions share this prefix, so each filter action is built as prefix plus name, and
        // all of them go to one LauncherEventReceiver.
        String p = "com.model.s10.launcher.";
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        for (String action : new String[]{"ACTION_DRAWER_ADD_FOLDER_EVENT", "ACTION_HIDE_APPS_CHANGE",
                "ACTION_GESTURE_COVER_WIDGET_EVENT", "ACTION_ADD_CUSTOM_WIDGET_EVENT", "ACTION_APPLY_THEME",
                "ACTION_UNLOCK_GUEST_MODE", "ACTION_UNREAD_UPDATE_APP", "ACTION_GROUPS_CHANGE", "ACTION_ALL_APPS",
                "action_register_notification_listener", "wallpaper_save_w_h_ACTION", "refreshwallpaper1",
                "refreshwallpaper2", "themerefresh", "remove_control_center_panel", "open_control_center",
                "open_control_center_service", "open_control_center_setting", "show_set_default_dialog_ios",
                "customSort", "control_center_change_dark_mode"}) {
            filter.addAction(p + action);
        }
        filter.addAction("_editinfo_action");
        filter.addAction("action_update_color_wallpaper");
        // These two actions use the running package name as their prefix, not the fixed one.
        filter.addAction(getPackageName() + ".ACTION_SEND_TO_DESKTOP");
        filter.addAction(getPackageName() + ".ACTION_PISITIONING");
        mEventReceiver = new LauncherEventReceiver(this, 0);
        androidx.core.content.ContextCompat.registerReceiver(this, mEventReceiver, filter,
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        androidx.core.content.ContextCompat.registerReceiver(this, mSearchStyleReceiver,
                new android.content.IntentFilter("action_create_search_widget_view"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        androidx.core.content.ContextCompat.registerReceiver(this, mWeatherReceiver,
                new android.content.IntentFilter(com.weather.widget.WidgetWeatherActivity.ACTION_WEATHER_UPDATE), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        // Installed widget providers are grouped by package in sWidgetCache; computeIfAbsent makes
        // each package's list the first time that package is seen.
        for (android.appwidget.AppWidgetProviderInfo info
                : android.appwidget.AppWidgetManager.getInstance(this).getInstalledProviders()) {
            LauncherModel.sWidgetCache.computeIfAbsent(info.provider.getPackageName(), k -> new ArrayList<>())
                    .add(new LauncherAppWidgetProviderInfo(info));
        }
    }

    static IconCache userHandleOf(Launcher launcher) {
        return launcher.mIconCache;
    }

    public View getSlidingMenu() {
        return mDragLayer;
    }

    /** Paints the stored desktop colour over the wallpaper. */
    public void setDesktopColorWallpaper() {
        int color = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("pref_desktop_kk_color_wallpaper", 0x00FFFFFF);
        // tempAlpha keeps the colour's alpha, from 0 to 255.
        tempAlpha = android.graphics.Color.alpha(color);
        mDragLayer.setBackgroundColor(color);
    }

    /** With night mode following the wallpaper, a dark wallpaper turns it on and a light one off. */
    public void autoColorModeByWallpaperChange() {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.getBoolean("pref_auto_color_mode_by_wallpaper", false)) return;
        android.graphics.Bitmap blur = com.welrovan.theme.store.util.WallpaperUtils.buildWallpaperBlur(this);
        // The blurred wallpaper is scaled to one pixel to get its average colour, whose brightness
        // is weighted 0.299, 0.587 and 0.114. A grey of 100, 100, 100 gives 0.39, which is below
        // 0.5, so night mode turns on.
        android.graphics.Bitmap pixel = android.graphics.Bitmap.createScaledBitmap(blur, 1, 1, true);
        int c = pixel.getPixel(0, 0);
        double luminance = (0.299 * android.graphics.Color.red(c) + 0.587 * android.graphics.Color.green(c)
                + 0.114 * android.graphics.Color.blue(c)) / 255;
        com.model.s.launcher.setting.data.SettingData.setNightModeEnable(this, luminance < 0.5);
    }

    public android.appwidget.AppWidgetHost getGestureWidgetHost() {
        return getAppWidgetHost();
    }

    static ArrayList<Integer> widgetIds(Launcher launcher) {
        return launcher.mWidgetIds;
    }

    static void clearPendingWidget(Launcher launcher) {
        launcher.mPendingWidgetCell = null;
        launcher.mWidgetAvailable = false;
    }

    static void setWidgetCell(Launcher launcher, int[] cell) {
        launcher.mPendingWidgetCell = cell;
    }

    static boolean isWidgetAvailable(Launcher launcher) {
        return launcher.mWidgetAvailable;
    }

    /** Binds a new widget id to the provider and puts its view at the cell of the given screen. */
    public void addAppWidgetFromDrop(com.model.s.launcher.widget.PendingAddWidgetInfo info, long container,
            long screenId, int[] cell, int[] span) {
        CellLayout page = mWorkspace.getScreenWithId(screenId);
        // An id is always allocated first. If the page is gone or binding is not allowed, the id
        // is deleted again and nothing is placed.
        int appWidgetId = getAppWidgetHost().allocateAppWidgetId();
        mWidgetAvailable = page != null && android.appwidget.AppWidgetManager.getInstance(this)
                .bindAppWidgetIdIfAllowed(appWidgetId, info.info.provider);
        if (!mWidgetAvailable) {
            getAppWidgetHost().deleteAppWidgetId(appWidgetId);
            return;
        }
        // The id is recorded before the optional setup screen, so completeTwoStageWidgetDrop can
        // remove it on a cancel.
        mWidgetIds.add(appWidgetId);
        // A provider with a setup activity is placed only after that screen returns, through
        // configureAppWidget and completeTwoStageWidgetDrop.
        if (info.info.configure != null) {
            configureAppWidget(info, appWidgetId, container, screenId, cell, span);
            return;
        }
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(appWidgetId);
        item.spanX = span[0];
        item.spanY = span[1];
        LauncherModel.addItemToDatabase(this, item, container, screenId, cell[0], cell[1]);
        View view = getAppWidgetHost().createView(this, appWidgetId, info.info);
        view.setTag(item);
        page.addViewToCellLayout(view, -1, -1, new CellLayout.LayoutParams(cell[0], cell[1], span[0], span[1]), true);
        // The pending cell is cleared once the widget sits on the page.
        mPendingWidgetCell = null;
    }

    /** Sets the wallpaper a theme package carries as its drawable "wallpaper". */
    static void applyThemeWallpaper(Launcher launcher, android.content.Context context, String packageName) {
        // Any failure, such as a package that is not installed, leaves the wallpaper as it was.
        try {
            android.content.Context theme = context.createPackageContext(packageName, 0);
            int id = theme.getResources().getIdentifier("wallpaper", "drawable", packageName);
            // A theme without that drawable leaves the wallpaper unchanged.
            if (id == 0) return;
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(theme.getResources(), id);
            android.app.WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (Exception e) {
        }
    }

    static void applyWallpaperAdapter(Launcher launcher, android.content.Context context, String packageName) {
        // Only stores the package name under pref_wallpaper_adapter.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_wallpaper_adapter", packageName).apply();
    }

    /** Shows the unread count stored for the component on its desktop icons. */
    static void updateUnreadApp(Launcher launcher, String componentName) {
        ComponentName cn = componentName == null ? null : ComponentName.unflattenFromString(componentName);
        // A null or unparsable name does nothing.
        if (cn == null) return;
        int count = launcher.getSharedPrefs().getInt("unread_" + componentName, 0);
        // The key passed on is the package and this process's user handle joined by ";". The badge
        // is set in a post on the workspace, so it runs on the UI thread.
        launcher.mWorkspace.post(new BadgeUpdateRunnable(launcher, cn.getPackageName() + ";" + android.os.Process.myUserHandle(), count));
    }

    static String groupsData(Launcher launcher) {
        // The raw stored groups string; it is empty when none were saved.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(launcher)
                .getString("pref_drawer_groups", "");
    }

    static LauncherModel appsCustomizeHost(Launcher launcher) {
        return launcher.mModel;
    }

    /** Asks for notification access when the launcher does not have it yet. */
    static void registerNotificationListener(Launcher launcher) {
        // Nothing opens when this package is already an enabled notification listener.
        if (androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(launcher)
                .contains(launcher.getPackageName())) return;
        launcher.startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Turns to the desktop page holding the app's icon (or shows it in the drawer) and pulses the icon. */
    public void positioningApp(boolean inDrawer, com.midelor.compat.ComponentKey key) {
        // Desktop pages are searched first, in page order, and the first matching shortcut wins.
        for (int p = 0; p < mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getTag() instanceof ShortcutInfo
                        && key.componentName.equals(((ShortcutInfo) child.getTag()).getTargetComponent())) {
                    if (isAllAppsVisible()) hideAllApps();
                    mWorkspace.snapToPage(p);
                    // The icon grows to 120% in 200 ms and shrinks back in another 200 ms.
                    child.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200)
                            .withEndAction(() -> child.animate().scaleX(1f).scaleY(1f).setDuration(200));
                    return;
                }
            }
        }
        // Next the desktop folders are searched. An app found in neither place is shown by opening
        // the drawer at its first page.
        if (positioningAppInFolder(key.componentName)) return;
        showAllApps(true, true);
    }

    static android.view.ViewGroup getWorkspaceContainer(Launcher launcher) {
        return launcher.mDragLayer;
    }

    /** Offers to make this launcher the default home app. */
    public void showDefaultLauncherDialog(Launcher launcher) {
        SetDefaultLauncherDialog dialog = new SetDefaultLauncherDialog(launcher);
        dialog.setOnGoButtonOnclickListener(new PackageNameFilter(launcher, dialog));
        dialog.show();
    }

    /** Puts the apps the folder does not show yet after its last item, writes them to the database and redraws its icon. */
    public void addAppsToFolder(FolderInfo info, java.util.List<ShortcutInfo> items, boolean animate) {
        // A null folder or a null list does nothing.
        if (info == null || items == null) return;
        for (ShortcutInfo item : items) {
            boolean shown = false;
            // An app counts as shown when an item already there has the same target component.
            // Items without a component are always added.
            for (ShortcutInfo child : info.contents) shown |= item.getTargetComponent() != null && item.getTargetComponent().equals(child.getTargetComponent());
            if (shown) continue;
            // a new item replaces the rows its app left in the folder (while hidden)
            if (item.id == ItemInfo.NO_ID) getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI, LauncherSettings.Favorites.CONTAINER
                    + "=? AND " + LauncherSettings.Favorites.INTENT + "=?", new String[]{String.valueOf(info.id), item.intent.toUri(0)});
            // info.contents.size() grows with each add, so new items take consecutive positions: a
            // folder of 3 gets its next two at 3 and 4.
            LauncherModel.addOrMoveItemInDatabase(this, item, info.id, 0, info.contents.size(), 0);
            info.add(item);
        }
        // The folder view is found by id. When that view is not a FolderIcon, only the data and
        // the rows are updated.
        View icon = mWorkspace.getViewForId((int) info.id);
        if (icon instanceof FolderIcon) Folder.rearrangeContent(((FolderIcon) icon).mFolder);
    }
    public app.widget.PhotoRandomWidget osPhotoWidget;

    public static void onNoticeDialogClick(Launcher launcher, android.content.DialogInterface dialog) {
        dialog.dismiss();
        try {
            // Opens this app's draw-over-other-apps setting with request 2112. A device without
            // that screen gets a toast instead.
            launcher.startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    android.net.Uri.parse("package:" + launcher.getPackageName())), 2112);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(launcher, R.string.go_to_overlay_permission_fail, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /** Whether the shortcut's app is among the drawer's most-used apps. */
    public boolean isAllAppsShortcutRank(ShortcutInfo info) {
        ComponentName cn = info.getTargetComponent();
        return cn != null && com.model.s.launcher.data.DrawerSortByFavoriteManager.getInstance(this)
                .getSortFavoriteList().contains(cn.flattenToString());
    }

    public EditItemInfo createEditItemInfo(View v) {
        return new EditItemInfo(this, v);
    }

    /** The dock item whose dialog last opened the app chooser (request 4). */
    private ItemInfo mDockGestureItem;

    public DockGesturesInfo createDockGesturesInfo(ItemInfo info) {
        mDockGestureItem = info;
        return new DockGesturesInfo(this, info);
    }

    public void showParallelSpaceTipsDialog(android.content.Context context, String title) {
        com.model.s.launcher.dialog.MaterialDialog dialog = new com.model.s.launcher.dialog.MaterialDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(context.getString(R.string.parallel_space_tips, title));
        dialog.setPositiveButton(android.R.string.ok, v -> dialog.dismiss());
        dialog.show();
    }

    public View mPermissionReqBaseView;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. When it is granted, the widget that asked refreshes
        // through both update methods. The widget is forgotten whatever the result.
        if (mPermissionReqBaseView instanceof com.model.s.widget.OSBasicWidget && grantResults.length > 0
                && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ((com.model.s.widget.OSBasicWidget) mPermissionReqBaseView).updateData$2();
            ((com.model.s.widget.OSBasicWidget) mPermissionReqBaseView).updateData();
        }
        mPermissionReqBaseView = null;
    }

    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        // Every search request, the search key included, opens the launcher's own search screen.
        com.example.search.SearchActivity.startSearch(this, false, true);
    }
    public ArrayList<themedata.ThemeConfig> suggestThemeDataBeans = new ArrayList<>();
    public ArrayList<themedata.WallpaperItem2> suggestWallpaperBeans = new ArrayList<>();
    public static final long SCALE_ANIMATION_DELAYED = 150;
    private void setupOverviewTips() {
        findViewById(R.id.overview_tips_button).setOnClickListener(new OverviewTipsClickListener(this, 0));
        findViewById(R.id.overview_all_apps_button).setOnClickListener(new OverviewTipsClickListener(this, 2));
    }

    public static void clearCachedState() {
        // Static state outlives the activity; this empties the widget cache and clears the icon
        // background.
        LauncherModel.sWidgetCache.clear();
        sBackgroundIconBelow = null;
    }

    public View hideAppNotice;

    /** Shows over the desktop that a hidden app stays in the hidden apps, with a box to stop the notice. */
    public void showIOSHideAppNotice() {
        // Only one notice is shown at a time: while one is up, a second call returns until the OK
        // button clears hideAppNotice.
        if (hideAppNotice != null) return;
        hideAppNotice = getLayoutInflater().inflate(R.layout.hide_app_notice, getOverlayLayer(this), false);
        android.widget.CheckBox box = hideAppNotice.findViewById(R.id.hide_app_notice_checkbox);
        hideAppNotice.findViewById(R.id.hide_app_notice_ok).setOnClickListener(new HideAppNoticeClickListener(this, box));
        getOverlayLayer(this).addView(hideAppNotice);
    }

    public static int getNoticeCount() {
        // Read from the default preferences through the application context, so no activity is
        // needed.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext())
                .getInt("pref_notice_count", 0);
    }

    public static void setNoticeCount(int count) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext()).edit()
                .putInt("pref_notice_count", count).apply();
    }

    /** After a widget's setup screen: a kept widget ends the overview, a cancelled one brings the tray back. */
    public void exitSpringLoadedDragModeDelayed(boolean successfulDrop, boolean extendedDelay) {
        // The action runs after 300 ms, or after 600 ms with extendedDelay.
        mWorkspace.postDelayed(() -> {
            if (successfulDrop) mWorkspace.exitOverviewMode(true);
            else exitSpringLoadedDragMode();
        }, extendedDelay ? 600 : 300);
    }

    static final String WORKSPACE_CLING_DISMISSED_KEY = "cling_gel.workspace.dismissed";

    public static SharedPreferences getPrefs(Launcher launcher) {
        return launcher.getSharedPrefs();
    }

    /** Builds the page layers once the first frame is drawn; on the first start a cling explains the desktop. */
    private void setupFirstFrame() {
        mWorkspace.getViewTreeObserver().addOnDrawListener(new FirstDrawListener(this));
        // Once the flag is set in the launcher preferences, the cling never shows again.
        if (getPrefs(this).getBoolean(WORKSPACE_CLING_DISMISSED_KEY, false)) return;
        Cling cling = (Cling) getLayoutInflater().inflate(R.layout.workspace_cling, mDragLayer, false);
        // Dismissing fades the cling out over 250 ms. DismissClingRunnable receives the cling, the
        // flag key, and a step that opens QuickSettingActivity.
        cling.findViewById(R.id.cling_dismiss).setOnClickListener(v -> cling.animate().alpha(0f).setDuration(250)
                .withEndAction(new DismissClingRunnable(this, cling, WORKSPACE_CLING_DISMISSED_KEY,
                        () -> startActivity(new Intent(this, com.model.s.launcher.guide.QuickSettingActivity.class)))));
        mDragLayer.addView(cling);
    }

    static Runnable getStartedRunnable(Launcher launcher) {
        return new WorkspaceUpdateTask(launcher, 0);
    }

    public View mOverviewDragPageTip;
    /**
     * A one-element array, so the flag is shared by reference through overviewDragFlags.
     */
    private final boolean[] mOverviewDragFlags = new boolean[1];

    static boolean[] overviewDragFlags(Launcher launcher) {
        return launcher.mOverviewDragFlags;
    }

    private void setupOverviewDragTip() {
        mOverviewDragPageTip = findViewById(R.id.overview_drag_page_tip);
        mOverviewDragPageTip.setOnClickListener(new OverviewDragTipClickListener(this, 0));
    }

    /**
     * The widget id given to the search bar. createWidgetView checks it to add the removal long
     * press.
     */
    static final int SEARCH_BAR_WIDGET = 8081;
    /** The search bar last long-pressed: the one its removal dialog takes away. */
    private View mPressedSearchBar;

    /** Takes the long-pressed search bar off the desktop and out of the database. */
    public static void onRemoveSearchBarClick(Launcher launcher, android.content.DialogInterface dialog) {
        View bar = launcher.mPressedSearchBar;
        // The bar is removed only while it still has a parent. The pressed bar is forgotten and
        // the dialog closes either way.
        if (bar != null && bar.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) bar.getParent()).removeView(bar);
            LauncherModel.deleteItemFromDatabase(launcher, (ItemInfo) bar.getTag());
        }
        launcher.mPressedSearchBar = null;
        dialog.dismiss();
    }

    public static void onConfirmDialogClick(Launcher launcher, android.content.DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void onPromptDialogClick(Launcher launcher, android.content.DialogInterface dialog) {
        dialog.dismiss();
    }

    static IconCache iconCacheOf(Launcher launcher) {
        return launcher.mIconCache;
    }

    static android.view.ViewGroup dialogParent(Launcher launcher) {
        return launcher.mDragLayer;
    }

    /** An icon of a general intent that several apps answer shows those apps to pick from. */
    boolean showChooseApps(View v) {
        Intent intent = ((ShortcutInfo) v.getTag()).intent;
        // Intents with a component start directly; only intents without one can show a chooser.
        if (intent == null || intent.getComponent() != null) return false;
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (android.content.pm.ResolveInfo ri : getPackageManager().queryIntentActivities(intent, 0)) {
            apps.add(new AppInfo(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name),
                    ri.loadLabel(getPackageManager()), mIconCache));
        }
        // With zero or one answering app, the click goes on to start the intent as usual.
        if (apps.size() < 2) return false;
        com.model.s.launcher.dialog.ChooseAppsLayout layout = new com.model.s.launcher.dialog.ChooseAppsLayout(this, apps);
        layout.setOnItemClickListener(new LauncherAppClickListener(this, apps, layout, v));
        // The chooser sits at the bottom of the drag layer, full width and as tall as its content.
        mDragLayer.addView(layout, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        return true;
    }

    private WorkerHandler mWorkerHandler;

    /** The unread conversations in the inbox of the Gmail account chosen for the badge. */
    static int getNotificationCount(Launcher launcher) {
        String account = launcher.getSharedPrefs().getString("pref_gmail_unread_account", null);
        // With no chosen account the count is 0, and no query is made.
        if (account == null) return 0;
        android.net.Uri labels = android.net.Uri.parse("content://com.google.android.gm/" + account + "/labels");
        try (android.database.Cursor c = launcher.getContentResolver().query(labels,
                new String[]{"canonicalName", "numUnreadConversations"}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                // The first row whose canonicalName matches gives the unread count.
                if ("^i".equals(c.getString(0))) return c.getInt(1);
            }
        } catch (RuntimeException e) {
        }
        // A failed or refused query ends here too, as does an account with no matching row.
        return 0;
    }

    /** Asks the worker thread for the Gmail unread count; the answer goes to the Gmail icon's badge. */
    private void requestNotificationCount() {
        // The handler is built once on the model's worker looper, so the count is requested off
        // the UI thread; message 2015 asks for it.
        if (mWorkerHandler == null) mWorkerHandler = new WorkerHandler(this, LauncherModel.sWorkerThread.getLooper());
        mWorkerHandler.sendEmptyMessage(2015);
    }

    static final int REQUEST_CREATE_APPWIDGET = 5;
    private com.model.s.launcher.widget.PendingAddWidgetInfo mPendingAddWidget;
    private int mPendingAddWidgetId;

    /** Opens the widget's setup screen; the widget is placed when it comes back done. */
    private void configureAppWidget(com.model.s.launcher.widget.PendingAddWidgetInfo info, int appWidgetId,
            long container, long screenId, int[] cell, int[] span) {
        // The target cell and span are kept on the pending info, where completeTwoStageWidgetDrop
        // reads them.
        info.container = container;
        info.screenId = screenId;
        info.cellX = cell[0];
        info.cellY = cell[1];
        info.spanX = span[0];
        info.spanY = span[1];
        mPendingAddWidget = info;
        mPendingAddWidgetId = appWidgetId;
        startActivityForResult(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(info.info.configure)
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId), REQUEST_CREATE_APPWIDGET);
    }

    /** A set-up widget goes to its cell; a cancelled one gives its id back. Then the overview or the tray follows. */
    private void completeTwoStageWidgetDrop(int resultCode) {
        com.model.s.launcher.widget.PendingAddWidgetInfo info = mPendingAddWidget;
        // The pending add is taken and cleared first, so a repeated result finds nothing and
        // returns.
        mPendingAddWidget = null;
        if (info == null) return;
        CellLayout page = mWorkspace.getScreenWithId(info.screenId);
        if (resultCode == RESULT_OK && page != null) {
            // On success, the info moves to mPendingAddInfo, which addAppWidgetToWorkspace reads
            // and clears. The view is created now, but it is added in a later post.
            mPendingAddInfo = info;
            mWorkspace.post(new AddWidgetRunnable(mPendingAddWidgetId, resultCode,
                    getAppWidgetHost().createView(this, mPendingAddWidgetId, info.info), this));
            return;
        } else {
            // A cancel, or a page that is gone, frees the id and drops it from mWidgetIds. The
            // (Integer) cast makes remove take the value rather than an index.
            getAppWidgetHost().deleteAppWidgetId(mPendingAddWidgetId);
            mWidgetIds.remove((Integer) mPendingAddWidgetId);
        }
        mWorkspace.post(new ExitSpringLoadedRunnable(this, resultCode));
    }

    {
        // This runs in an instance initializer, so the registration happens at construction,
        // before the activity starts.
        osPhotoPick = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(),
                new PhotoResultCallback(this));
    }
    private DragController mDragController;
    public OSAppLibraryLayout mAppLibraryLayout;
    /**
     * Added in showAppLibrary, enabled while the App Library shows, and disabled again by
     * hideAppLibrary.
     */
    private final androidx.activity.OnBackPressedCallback mAppLibraryBack = new AppLibraryBackCallback(this);

    public DragController getDragController() {
        if (mDragController == null) mDragController = new DragController();
        return mDragController;
    }

    public void startActivitySafely(View v, Intent intent, Object tag) {
        startActivitySafely(v, intent);
    }

    public com.model.s.launcher.data.DrawerSortByFavoriteManager getStats() {
        return com.model.s.launcher.data.DrawerSortByFavoriteManager.getInstance(this);
    }

    /** The average colour of an icon. */
    public static int getIconColor(android.graphics.Bitmap icon) {
        return android.graphics.Bitmap.createScaledBitmap(icon, 1, 1, true).getPixel(0, 0);
    }

    /** Shows the App Library over the desktop, building it the first time and refreshing its folders (suggestions from the most-used list) after. */
    public void showAppLibrary() {
        if (mAppLibraryLayout == null) {
            // The folders are loaded before the layout is built, so the layout has them on its
            // first show.
            mModel.loadAppLibraryFolders(this);
            mAppLibraryLayout = new OSAppLibraryLayout(this);
            getOverlayLayer(this).addView(mAppLibraryLayout, new FrameLayout.LayoutParams(-1, -1));
            // The back callback is added only once, tied to this activity's lifecycle.
            getOnBackPressedDispatcher().addCallback(this, mAppLibraryBack);
        } else mAppLibraryLayout.refresh();
        mAppLibraryLayout.setVisibility(View.VISIBLE);
        mAppLibraryBack.setEnabled(true);
    }

    /**
     * The apps picked from the App Library's create-folder (request 72) become one of its folders;
     * those picked from a made folder's "Add apps" (request 36, folderId 1000 on) become its apps.
     */
    private void addAppLibraryFolder(ArrayList<ComponentName> picked, long folderId) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // The stored set has no order, so it is sorted into a list. A made folder's id minus 1000
        // is its index in that sorted list: id 1002 is the third entry.
        ArrayList<String> folders = new ArrayList<>(new java.util.TreeSet<>(prefs.getStringSet("pref_app_library_folders", java.util.Collections.emptySet())));
        ArrayList<String> apps = new ArrayList<>();
        for (ComponentName cn : picked) apps.add(cn.flattenToString());
        // An edit replaces the entry at that index, and a new folder is appended. Each entry holds
        // the picked components, flattened and joined with ";".
        if (folderId >= 1000) folders.set((int) (folderId - 1000), android.text.TextUtils.join(";", apps));
        else folders.add(android.text.TextUtils.join(";", apps));
        // Writing a set back drops duplicates: two folders with the same apps become one entry.
        prefs.edit().putStringSet("pref_app_library_folders", new java.util.HashSet<>(folders)).apply();
        mModel.loadAppLibraryFolders(this);
        if (mAppLibraryLayout != null) OSAppLibraryLayout.reloadUI(mAppLibraryLayout);
    }

    public void hideAppLibrary() {
        if (mAppLibraryLayout == null) return;
        // Search is closed too, so the next show starts without it.
        mAppLibraryLayout.showSearch(false);
        mAppLibraryLayout.setVisibility(View.GONE);
        mAppLibraryBack.setEnabled(false);
    }

    public com.model.s.slidingmenu.lib.SlidingMenu mSlidingMenu;
    public app.sidebar.SidebarFragment mSidebarFragment;

    /** Puts the drag layer into the sliding menu, with the sidebar fragment as the menu that swipes in from the left. */
    void attachSlidingMenu() {
        android.view.ViewGroup root = findViewById(android.R.id.content);
        // The drag layer is removed from the content view before SlidingMenu takes it, because a
        // view can have only one parent.
        root.removeView(mDragLayer);
        FrameLayout menu = new FrameLayout(this);
        menu.setId(R.id.sidebar_frame);
        mSlidingMenu = new com.model.s.slidingmenu.lib.SlidingMenu(this, mDragLayer, menu);
        root.addView(mSlidingMenu, new FrameLayout.LayoutParams(-1, -1));
        mSidebarFragment = new app.sidebar.SidebarFragment();
        // commitNow adds the fragment at once, so the listeners set below can refer to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.sidebar_frame, mSidebarFragment).commitNow();
        mSlidingMenu.openListener = mSidebarFragment::loadContent;
        mSlidingMenu.addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The sidebar receives the slid distance in pixels: an offset of 0.5 on a 600 px
                // menu gives 300.
                mSidebarFragment.applyOffset(slideOffset * drawerView.getWidth());
            }
        });
    }

    public View mChayeLoadingLayout;

    /** Covers the desktop with a spinner while a sort rewrites the desktop rows. */
    static void prepareSort(Launcher launcher) {
        // The spinner is built once, on the UI thread, and then kept. Being clickable, it keeps
        // touches from reaching the desktop below.
        launcher.runOnUiThread(() -> {
            if (launcher.mChayeLoadingLayout == null) {
                FrameLayout loading = new FrameLayout(launcher);
                loading.setClickable(true);
                loading.setBackgroundColor(0x99000000);
                loading.addView(new android.widget.ProgressBar(launcher),
                        new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
                launcher.mDragLayer.addView(loading, new FrameLayout.LayoutParams(-1, -1));
                launcher.mChayeLoadingLayout = loading;
            }
            // The sort task runs on the UI thread right after the spinner is in place.
            new LauncherTask(launcher, 3).run();
        });
    }

    public void hideNotificationBar() {
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public ArrayList<AppInfo> getMDrawerShowApps() {
        // Returns a copy, so callers can change it without touching the drawer's list.
        return new ArrayList<>(mAppsCustomizeContent.getApps());
    }

    public View getMWidgetsView() {
        return findViewById(R.id.widget_button);
    }


    private View mFolderIconImageView;

    /** Leaves a picture of the folder icon where it sits, growing and fading while the folder opens; the icon hides meanwhile. */
    void copyFolderIconToImage(FolderIcon fi) {
        // The size is kept at least 1 x 1, because createBitmap rejects a zero size for an icon
        // that has not been laid out.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(fi.getWidth(), 1),
                Math.max(fi.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        fi.draw(new android.graphics.Canvas(bitmap));
        android.widget.ImageView image = new android.widget.ImageView(this);
        image.setImageBitmap(bitmap);
        int[] icon = new int[2];
        int[] layer = new int[2];
        fi.getLocationInWindow(icon);
        mRevealView.getLocationInWindow(layer);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // The position is the icon's window position minus the reveal view's, so the picture lands
        // over the icon: an icon at 200, 900 with the layer at 0, 60 gives margins of 200 and 840.
        lp.leftMargin = icon[0] - layer[0];
        lp.topMargin = icon[1] - layer[1];
        mRevealView.addView(image, lp);
        mFolderIconImageView = image;
        // The picture grows to 150% while it fades out over 150 ms, the same length as the
        // folder's fade-in.
        image.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(150);
        fi.setVisibility(View.INVISIBLE);
        // When the icon sits in a page's container, the CellLayout two parents up receives the
        // icon's cell, taken from its layout params, as the leave-behind cell.
        if (fi.getParent() instanceof ShortcutAndWidgetContainer) {
            CellLayout.LayoutParams clp = (CellLayout.LayoutParams) fi.getLayoutParams();
            ((CellLayout) fi.getParent().getParent()).setFolderLeaveBehindCell(clp.cellX, clp.cellY);
        }
    }

    static View getFolderLeaveBehind(Launcher launcher) {
        return launcher.mFolderIconImageView;
    }

    /** Ends a show or hide transition on a view: it drops the layer it was drawn with. */
    void dispatchOnLauncherTransitionEnd(View v, boolean animated, boolean toWorkspace) {
        // Only an animated transition set a layer, so only then is it dropped.
        if (animated) v.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    /** A folder left empty shrinks away and leaves the desktop and the database. */
    private void removeEmptyFolder(FolderIcon icon) {
        // An icon that is no longer on a page is left alone.
        if (icon == null || mWorkspace.getParentCellLayoutForView(icon) == null) return;
        ObjectAnimator shrink = LauncherAnimUtils.ofPropertyValuesHolder(icon,
                android.animation.PropertyValuesHolder.ofFloat(View.SCALE_X, 0f),
                android.animation.PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f));
        shrink.setDuration(200);
        // The end listener, kind 1, receives the icon and its info once the shrink ends.
        shrink.addListener(new LauncherAnimationEndListener(this, icon, icon.mInfo, 1));
        shrink.start();
    }

    private com.model.s.launcher.widget.PendingAddWidgetInfo mPendingAddInfo;

    static com.model.s.launcher.widget.PendingAddWidgetInfo getPendingAddInfo(Launcher launcher) {
        return launcher.mPendingAddInfo;
    }

    static android.appwidget.AppWidgetProviderInfo getPendingWidgetProviderInfo(Launcher launcher) {
        // Valid only between a successful setup result and addAppWidgetToWorkspace; outside that
        // window mPendingAddInfo is null.
        return launcher.mPendingAddInfo.info;
    }

    /** Puts the set-up widget at the cell and span of the pending add and writes it to the database. */
    static void addAppWidgetToWorkspace(Launcher launcher, int appWidgetId, long container, long screenId,
            android.appwidget.AppWidgetHostView hostView, android.appwidget.AppWidgetProviderInfo appWidgetInfo) {
        com.model.s.launcher.widget.PendingAddWidgetInfo info = launcher.mPendingAddInfo;
        // Cleared first, so each pending add is placed only once.
        launcher.mPendingAddInfo = null;
        CellLayout page = launcher.mWorkspace.getScreenWithId(screenId);
        // When the page has gone in the meantime, no row is written and no view is added.
        if (page == null) return;
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(appWidgetId);
        item.spanX = info.spanX;
        item.spanY = info.spanY;
        LauncherModel.addItemToDatabase(launcher, item, container, screenId, info.cellX, info.cellY);
        hostView.setTag(item);
        page.addViewToCellLayout(hostView, -1, -1, new CellLayout.LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY), true);
    }

    /** Snaps to the desktop folder that holds the app, opens it and pulses the app's icon in it; false when no folder holds it. */
    boolean positioningAppInFolder(ComponentName component) {
        for (int p = 0; p < mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                if (!(container.getChildAt(i) instanceof FolderIcon)) continue;
                FolderIcon fi = (FolderIcon) container.getChildAt(i);
                // Items are checked in the folder's reading order, and every item's tag is cast to
                // ShortcutInfo.
                for (View item : fi.mFolder.getItemsInReadingOrder()) {
                    if (!component.equals(((ShortcutInfo) item.getTag()).getTargetComponent())) continue;
                    if (isAllAppsVisible()) hideAllApps();
                    CellLayout.LayoutParams lp = (CellLayout.LayoutParams) fi.getLayoutParams();
                    new ShapeAdapter((CellLayout) mWorkspace.getChildAt(p), fi, fi.mInfo, mWorkspace, new int[]{lp.cellX, lp.cellY}).run();
                    FolderPagedView pages = fi.mFolder.mFolderPagedView;
                    // The folder icon dips to 90% and back within 200 ms.
                    ObjectAnimator press = LauncherAnimUtils.ofPropertyValuesHolder(fi,
                            android.animation.PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.9f, 1f),
                            android.animation.PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.9f, 1f));
                    press.setDuration(200);
                    // FolderPulseListener receives the folder page that holds the item, found as
                    // the index of the item's parent among the paged view's children.
                    press.addListener(new FolderPulseListener(this, fi, item, pages.indexOfChild((View) item.getParent()), pages));
                    press.start();
                    return true;
                }
            }
        }
        return false;
    }

    public boolean onLongClick(View v) {
        return mWorkspace.showQuickAction(v);
    }

    /** A 2x2 super folder of the apps picked from the edit-mode tray (request 36), showing its apps in place. */
    void addSuperFolder(ArrayList<ComponentName> picked) {
        CellLayout layout = (CellLayout) mWorkspace.getChildAt(mWorkspace.mCurrentPage);
        int[] cell = new int[2];
        // A super folder needs a free 2 x 2 area on the current page.
        if (layout == null || !layout.findCellForSpan(2, 2, cell)) {
            showOutOfSpaceMessage(false);
            return;
        }
        FolderInfo info = new FolderInfo();
        info.title = getString(R.string.editmode_super_folder_title);
        info.spanX = 2;
        info.spanY = 2;
        FolderIcon icon = addFolder(layout, info, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                mWorkspace.getIdForScreen(layout), cell[0], cell[1]);
        for (ComponentName cn : picked) icon.addItem(new ShortcutInfo(cn, mIconCache));
        // bindItems checks this mark on later loads to lay the super layout over the icon again.
        FolderSuperLayout.setSuperFolder(this, info);
        showSuperLayout(icon);
    }

    private void showSuperLayout(FolderIcon icon) {
        // The layout covers the whole icon and is added as its last child; onActivityResult for
        // request 24204 relies on it being last.
        icon.addView(new FolderSuperLayout(this, icon.mInfo), new FrameLayout.LayoutParams(-1, -1));
    }

    public static boolean DRAWER_NIGHT_MODE;
    public View mOverviewCreateFolderTip;
    private final FolderCreator mFolderCreator = new FolderCreator(this);

    static FolderCreator getFolderCreator(Launcher launcher) {
        return launcher.mFolderCreator;
    }

    public com.model.s.launcher.mode.WidgetsModel mWidgetsModel;

    /** Keeps the widget list loaded for the pickers; until the launcher is resumed it waits there. */
    public void bindWidgetsModel(com.model.s.launcher.mode.WidgetsModel model) {
        mWidgetsModel = model;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (com.model.s.launcher.setting.data.SettingData.getIsShowTeachingView(this)) {
            // The teaching task is posted on the workspace, so it runs after this resume.
            mWorkspace.post(new TeachingViewTask(this, 0));
        }
    }

    /** Lays the teaching view over the desktop; long-pressing it enters the overview it teaches. */
    public void showTeachingView() {
        // The setting is cleared first, so the view shows only once. The static flag stops a
        // second view while one is up.
        com.model.s.launcher.setting.data.SettingData.setIsShowTeachingView(this, false);
        if (isShowTeachingView) return;
        isShowTeachingView = true;
        com.model.s.blurfilter.TeachingView teaching = new com.model.s.blurfilter.TeachingView(this);
        android.widget.TextView tips = new android.widget.TextView(this);
        tips.setText(R.string.teaching_long_press_tips);
        tips.setTextColor(0xFFFFFFFF);
        teaching.longPressTipView = tips;
        teaching.addView(tips, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        teaching.setBackgroundColor(0xB3000000);
        // A long press removes the view, resets the flag and enters the overview.
        teaching.setOnLongClickListener(v -> {
            mDragLayer.removeView(teaching);
            isShowTeachingView = false;
            mWorkspace.enterOverviewMode(true);
            return true;
        });
        mDragLayer.addView(teaching, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Starts voice search; without a voice app it says so. */
    public void startVoice() {
        try {
            startActivity(new Intent(android.speech.RecognizerIntent.ACTION_WEB_SEARCH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(this, R.string.activity_not_found, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void closeOpenFolder() {
        closeFolder2();
    }

    /** A positive answer sends the user to pick this launcher as the home app. */
    public static void onChoiceDialogClick(Launcher launcher, android.content.DialogInterface dialog, int which) {
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) LauncherSetting.makeDefaultLauncherPre(launcher);
        dialog.dismiss();
    }

    /** Takes the apps of the packages out of the desktop folders and their open views. */
    static void removeFolderItemsByPackageName(Launcher launcher, ArrayList<String> packageNames) {
        java.util.HashSet<String> packages = new java.util.HashSet<>(packageNames);
        for (int p = 0; p < launcher.mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) launcher.mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                if (!(container.getChildAt(i) instanceof FolderIcon)) continue;
                FolderIcon icon = (FolderIcon) container.getChildAt(i);
                ArrayList<ItemInfo> shown = new ArrayList<>();
                // The items are taken from the folder's views, not from its data.
                for (View item : icon.mFolder.getItemsInReadingOrder()) shown.add((ItemInfo) item.getTag());
                java.util.HashSet<ComponentName> removed = new java.util.HashSet<>();
                // When filterItemInfos returns no match, the folder is skipped. Otherwise the
                // components gathered in removed are taken out of its data.
                if (LauncherModel.filterItemInfos(shown, new PackageNameFilter(packages, removed)).isEmpty()) continue;
                icon.mInfo.contents.removeIf(item -> removed.contains(item.getTargetComponent()));
                Folder.rearrangeContent(icon.mFolder);
            }
        }
    }

    {
        // A gallery picker registered at construction and stored in GalleryConfigHost.holders
        // under this activity.
        gallery.GalleryConfigHolder galleryConfig = new gallery.GalleryConfigHolder();
        galleryConfig.launcher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(),
                (androidx.activity.result.ActivityResultCallback) new app.theme.CallbackHub(this, 0));
        widgetconfig.GalleryConfigHost.holders.put(this, galleryConfig);
    }

    /** A newly installed package joins the drawer; while "Add new apps to desktop" is on, its apps also get icons in the first vacant cells. */
    void bindPackageAdded(String packageName) {
        refreshAllAppsView();
        // The setting is on unless it has been turned off.
        if (!android.preference.PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_add_new_apps_icon_to_desktop", true)) return;
        int[] cell = new int[2];
        // Each activity of the package takes the first page with a free cell, and the inner break
        // moves on to the next activity. Pages with no room are passed over.
        for (com.model.s.launcher.compat.LauncherActivityInfoCompat app : com.model.s.launcher.compat.LauncherAppsCompat.getInstance(this)
                .getActivityList(packageName, UserHandleCompat.myUserHandle())) {
            for (int p = 0; p < mWorkspace.getChildCount(); p++) {
                CellLayout page = (CellLayout) mWorkspace.getChildAt(p);
                if (!page.getVacantCell(cell)) continue;
                mWorkspace.addApplicationShortcut(new ShortcutInfo(app.getComponentName(), mIconCache), page,
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, mWorkspace.getIdForScreen(page), false, cell[0], cell[1]);
                break;
            }
        }
    }

    void bindPackageReplaced(String packageName) {
        // Names are queued under the list's lock and taken later through takePackagesUpdated.
        synchronized (mPackagesUpdated) {
            mPackagesUpdated.add(packageName);
        }
        mWorkspace.post(new WorkspaceUpdateTask(this, 1));
    }

    /** Opens the screen a toolbox-folder shortcut (launcher package, tool name) stands for. */
    boolean startToolboxTool(Intent intent) {
        ComponentName cn = intent.getComponent();
        // Only a component in this package counts. Any other intent gets an empty name, matches
        // nothing and returns false.
        String name = cn == null || !getPackageName().equals(cn.getPackageName()) ? "" : cn.getClassName();
        if ("usage_data".equals(name)) {
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(R.string.tool_box_usage_data)
                    .setMessage(R.string.usage_access_message).setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new ActivityDialogClickListener(this, 1)).show();
            return true;
        }
        if ("classify_folder".equals(name) || "tidy_icons".equals(name)) {
            showTidyIconsDialog();
            return true;
        }
        if ("control_center".equals(name)) {
            // Without the overlay permission, the tips dialog shows. With it, a toast shows when
            // the overlay service is not running or does not show the panel.
            if (!permission.OverlayPermission.hasPermission(this)) LauncherSetting.showDrawOverPermissionDialogTips(this);
            else if (com.model.s.notificationtoolbar.OverlayService.instance == null || !com.model.s.notificationtoolbar.OverlayService.instance.showControlPanel())
                android.widget.Toast.makeText(this, R.string.widget_control_click_tips, android.widget.Toast.LENGTH_LONG).show();
            return true;
        }
        if ("battery".equals(name)) {
            Utilities.startBatterySys(this);
            return true;
        }
        if ("launcher_edit_mode".equals(name)) {
            closeFolder2();
            mWorkspace.enterOverviewMode(true);
            return true;
        }
        // Each tool name maps to a screen, and both eye-protection names open the same one.
        Class<?> screen = "desktop_eye_protection".equals(name) || "eye_protection".equals(name) ? com.welrovan.sidebar.QuaveTroActivity.class
                : "setting_switch".equals(name) ? com.model.s.switchwidget.SettingSwitchActivity.class
                : "hide_app".equals(name) ? com.model.s.launcher.hide.HideAppsShowActivity.class
                : "t9_search".equals(name) ? com.example.search.SearchActivity.class
                : "feedback".equals(name) ? com.example.feedback_client.MainActivity.class
                : "gestures".equals(name) ? com.model.s.launcher.setting.pref.ABCGestureAndButtonsPrefActivity.class
                : "desktop_lock_switch".equals(name) ? com.model.s.launcher.setting.pref.ABCDesktopScreenManagementPrefActivity.class
                : "apps_manager".equals(name) ? com.welrovan.toolboxlib.ToolboxActivity.class
                : null;
        if (screen == com.example.search.SearchActivity.class) setRecentAppsToSearchPage();
        // Only the toolbox screen is started for a result, under REQUEST_TOOLBOX, which
        // onActivityResult reads for themes, wallpapers and tools.
        if (screen == com.welrovan.toolboxlib.ToolboxActivity.class) startActivityForResult(new Intent(this, screen), REQUEST_TOOLBOX);
        else if (screen != null) startActivity(new Intent(this, screen));
        return screen != null;
    }

    static final int REQUEST_TOOLBOX = 37;

    /** The desktop lock dialog's unlock: the desktop stays unlocked for five minutes. */
    static void confirmDialogAction(Launcher launcher) {
        com.model.s.launcher.util.UIUtil.sUnlockTime = System.currentTimeMillis();
    }

    /** The toolbox folder's classify tool: sorts the desktop icons A-Z, with the rarely used drawer apps when ticked. */
    void showTidyIconsDialog() {
        com.model.s.launcher.dialog.MaterialDialog dialog = new com.model.s.launcher.dialog.MaterialDialog(this);
        dialog.setTitle(R.string.tidy_icons);
        android.widget.CheckBox withRarely = new android.widget.CheckBox(this);
        withRarely.setText(R.string.tidy_icons_with_rarely);
        // The box starts from pref_tidy_icon_with_rarely and is unticked by default.
        withRarely.setChecked(android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("pref_tidy_icon_with_rarely", false));
        withRarely.setOnCheckedChangeListener(new LauncherCheckedListener(this, withRarely));
        dialog.setContentView(withRarely);
        dialog.setPositiveButton(R.string.tidy_icons, new LauncherActionClickListener(this, withRarely, 0));
        dialog.setOnCancelListener(new LauncherCancelListener(this, new boolean[]{true}));
        dialog.show();
    }
}
