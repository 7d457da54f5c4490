/*
 * Shows edit-mode items as a horizontally paged grid: a fixed list of tool entries built in the
 * constructor, followed by the installed apps given to setApps. setApps stores the apps and
 * recomputes page counts. The first measure with a non-empty app list fixes the grid size and
 * calls invalidatePageData, after which syncPages creates the empty cell-layout pages and
 * syncPageItems fills each page with its slice of items. A tap on an icon either places that app
 * on the workspace page nearest the screen centre or runs a tool action chosen by its specialTag.
 * Dragging an icon hands it to the workspace, with this view as the drag source. setup must be
 * called before any click, drag or drop, because all of them dereference the stored launcher.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.select.activities.SelectAppsActivity;
import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s.launcher.hideapps.App;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import pager.PageChangeCallback;
import pager.PagedViewScrollListener;
import prefs.PreferenceHelper;

/**
 * Pager used in launcher edit mode. Pages are reached in reverse child order through indexToPage,
 * and each page is an AppsCustomizeCellLayout holding PagedViewIcon children whose tags are
 * AppInfo objects.
 */
public class EditModePagedView extends PagedViewWithDraggableItems implements DragSource,
        View.OnClickListener, PagedViewIcon.PressedCallback, View.OnKeyListener, PagedViewScrollListener {
    public static final int DEFAULT_PAGE_INDEX;
    private final LayoutInflater mLayoutInflater;
    protected final IconCache mIconCache;
    /**
     * Tool entries built once in the constructor. In content type 5 they come before the apps, so
     * they always fill the first cells of page 0.
     */
    final ArrayList<AppInfo> mTools;
    ArrayList<AppInfo> mApps;
    /**
     * Stays null until setup runs. Clicks, drags and drops all use it without a null check.
     */
    private Launcher mLauncher;
    private int mContentWidth;
    private int mContentHeight;
    /**
     * Page counts for each content type, recomputed by updatePageCounts from the list sizes and
     * the current grid size.
     */
    private int mNumAppsPages;
    private int mNumToolsAndAppsPages;
    /**
     * Flat item index used to pick the first page on the first measure. -1, or any value outside
     * the app list, means page 0; onPageEndMoving resets it to -1.
     */
    private int mSaveInstanceStateItemIndex = -1;
    /**
     * Icon currently shown as pressed, so that the previous one can be reset when another is
     * pressed.
     */
    private PagedViewIcon mPressedIcon;
    /**
     * 3 pages through the apps only; 5 pages through tools followed by apps. Any other value makes
     * syncPages and getCurrentPageDescription throw and makes syncPageItems do nothing.
     */
    int mContentType = 5;
    /**
     * Receives the settled page index at the end of every page move; null means no listener.
     */
    PageChangeCallback pageChangeCallback;

    static {
        DEFAULT_PAGE_INDEX = 0;
    }

    /**
     * Builds the tool entries in display order. Each one is an AppInfo with a title, a preview
     * bitmap and a specialTag, and onClick dispatches on that tag when the entry is tapped.
     */
    public EditModePagedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new Rect();
        new HashMap();
        mLayoutInflater = LayoutInflater.from(context);
        mIconCache = LauncherAppState.getInstance(context).getIconCache();
        new Canvas();

        mTools = new ArrayList<>();
        mApps = new ArrayList<>();
        // When IS_IOS_LAUNCHER is set, no tools are added, so content type 5 shows only apps and
        // the page counts for both types come from the app list alone.
        if (!Utilities.IS_IOS_LAUNCHER) {
            AppInfo folderTool = new AppInfo();
            folderTool.title = getResources().getString(R.string.pref_folder_title);
            folderTool.iconBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.edit_mode_folder_preview);
            folderTool.specialTag = 256;
            mTools.add(folderTool);

            AppInfo toolBoxTool = new AppInfo();
            toolBoxTool.title = getResources().getString(R.string.tool_box_widget_title);
            toolBoxTool.iconBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.edit_mode_tool_box_preview);
            toolBoxTool.specialTag = 261;
            mTools.add(toolBoxTool);

            AppInfo mostUseTool = new AppInfo();
            mostUseTool.title = getResources().getString(R.string.editmode_mostuse_folder_title);
            mostUseTool.iconBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.edit_mode_most_use_folder_preview);
            mostUseTool.specialTag = 259;
            mTools.add(mostUseTool);

            AppInfo superFolderTool = new AppInfo();
            superFolderTool.title = getResources().getString(R.string.editmode_super_folder_title);
            superFolderTool.iconBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.edit_mode_super_folder_preview);
            superFolderTool.specialTag = 257;
            mTools.add(superFolderTool);

            AppInfo privateFolderTool = new AppInfo();
            privateFolderTool.title = getResources().getString(R.string.editmode_private_folder_title);
            privateFolderTool.iconBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.edit_mode_private_folder_preview);
            privateFolderTool.specialTag = 258;
            mTools.add(privateFolderTool);

            if (TextUtils.equals("com.model.s10.launcher", "com.one.s20.launcher")) {
                AppInfo themedIconTool = new AppInfo();
                themedIconTool.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_themed_icon);
                themedIconTool.title = getResources().getString(R.string.desktop_themed_icon);
                themedIconTool.specialTag = 262;
                mTools.add(themedIconTool);
            }
        }
        mContentType = 5;
        // An explicit accessibility setting is left untouched; only the automatic default is
        // promoted to yes.
        if (getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Stores the seen flag under KEY_EVER_INTRO_SUPER_FOLDER through PreferenceHelper, dismisses
     * the dialog and only then runs the pending folder action, so the folder is created after the
     * dialog is gone.
     */
    public static void markSuperFolderIntroSeen(EditModePagedView editModePagedView,
                                                FolderPostRunnable folderPostRunnable,
                                                DialogInterface dialogInterface) {
        PreferenceHelper.getInstance(editModePagedView.mLauncher)
                .putBoolean(PreferenceHelper.getPrefsName(editModePagedView.mLauncher),
                        "KEY_EVER_INTRO_SUPER_FOLDER", true);
        dialogInterface.dismiss();
        folderPostRunnable.run();
    }

    /**
     * Joins the package names of the hidden apps, each followed by a semicolon (two apps give
     * "a;b;"). It then opens the app selection screen with that string, an empty list, request
     * code 36 and the current night-mode setting.
     */
    public static void startHideAppsSelection(EditModePagedView editModePagedView) {
        Launcher launcher = editModePagedView.mLauncher;
        CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
        ArrayList<App> hideApps = SettingData.getHideApps(launcher);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < hideApps.size(); i++) {
            stringBuilder.append(hideApps.get(i).getPackageName()).append(";");
        }
        launcher = editModePagedView.mLauncher;
        SelectAppsActivity.startSelectApps(launcher, launcher.getString(R.string.select_drawer_folder_apps_title),
                new ArrayList(), stringBuilder.toString(), 36,
                SettingData.getNightModeEnable(editModePagedView.mLauncher));
    }

    /**
     * Static accessor for the launcher field, used by the anonymous dialog listener in onClick.
     */
    public static Launcher getLauncher(EditModePagedView editModePagedView) {
        return editModePagedView.mLauncher;
    }

    /**
     * The base class decides first whether a drag may start. Only PagedViewIcon views are handed
     * to the workspace as a shared drag with this view as the source; any other view still returns
     * true.
     */
    @Override
    public final boolean beginDragging(View view) {
        if (!super.beginDragging(view)) {
            return false;
        }

        if ((view instanceof PagedViewIcon)) {
            mLauncher.mWorkspace.onDragStartedWithItem(view);
            mLauncher.mWorkspace.beginDragShared(view, this, null);
        }
        return true;
    }

    /**
     * Undoes the per-page drawing optimisations started in onPageBeginMoving. With hardware
     * acceleration, cell-layout hardware layers are recalculated while a move is still in progress
     * and switched off once it has stopped. Without it, the child drawing caches are turned off.
     */
    @Override
    public final void onPageEndMoving() {
        if (isHardwareAccelerated()) {
            if (mIsPageMoving) {
                enableHwLayersOnVisiblePages();
            } else {
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    if (view instanceof CellLayout) {
                        ((CellLayout) view).enableHardwareLayer(false);
                    }
                }
            }
        } else {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child instanceof CellLayout) {
                    CellLayout cellLayout = (CellLayout) child;
                    cellLayout.setChildrenDrawnWithCacheEnabled(false);
                    if (!isHardwareAccelerated()) {
                        cellLayout.setChildrenDrawingCacheEnabled(false);
                    }
                }
            }
        }
        // Every child is drawn on the next frame. The saved item index is cleared so that a later
        // first measure does not jump back to an old page, and the listener is given the page that
        // was settled on.
        mForceDrawAllChildrenNextFrame = true;
        mSaveInstanceStateItemIndex = -1;
        if (pageChangeCallback != null) {
            pageChangeCallback.onPageChanged(mCurrentPage);
        }
    }

    /**
     * Turns on drawing caches for an inclusive range of child indices. The bounds are swapped into
     * ascending order and then clamped to existing children: with 3 children, (3, 1) becomes 1..2.
     * With no children the upper bound becomes -1 and nothing runs.
     */
    public final void enableChildrenCache(int fromPage, int toPage) {
        if (fromPage > toPage) {
            int temp = toPage;
            //noinspection SuspiciousNameCombination
            toPage = fromPage;
            fromPage = temp;
        }

        int screenCount = getChildCount();

        fromPage = Math.max(fromPage, 0);
        toPage = Math.min(toPage, screenCount - 1);

        for (int i = fromPage; i <= toPage; i++) {
            View layout = getChildAt(i);
            if (layout instanceof CellLayout) {
                CellLayout cl = (CellLayout) layout;
                cl.setChildrenDrawnWithCacheEnabled(true);
                cl.setChildrenDrawingCacheEnabled(true);
            }
        }
    }

    /**
     * No work is needed here, because supportsFlingToDelete returns false for this source.
     */
    @Override
    public final void onFlingToDeleteCompleted() {
    }

    @Override
    public final boolean supportsFlingToDelete() {
        return false;
    }

    /**
     * Keeps hardware layers only on the visible pages plus one neighbour. If a single page is
     * visible, the range grows one page to the right, or to the left at the last page. With 3
     * pages and only page 2 visible, the range becomes 1..2 and page 1 is forced. If several pages
     * are visible, the page after the leftmost one is forced.
     */
    private void enableHwLayersOnVisiblePages() {
        int childCount = getChildCount();

        int[] visibleRange = mTempVisiblePagesRange;
        getVisiblePages(visibleRange);
        int leftScreen = visibleRange[0];
        int rightScreen = visibleRange[1];
        // One page next to the visible ones is kept drawn as well
        int forceDrawScreen;
        if (leftScreen == rightScreen) {
            if (rightScreen < childCount - 1) {
                rightScreen++;
                forceDrawScreen = rightScreen;
            } else if (leftScreen > 0) {
                leftScreen--;
                forceDrawScreen = leftScreen;
            } else {
                forceDrawScreen = -1;
            }
        } else {
            forceDrawScreen = leftScreen + 1;
        }
        // The first pass releases every layer outside the range, or on a page that neither is
        // forced nor should be drawn. The second pass requests hardware layers only where they are
        // missing, so no page gets a new layer while stale ones are still held.
        for (int i = 0; i < childCount; i++) {
            View layout = getPageAt(i);
            if (leftScreen > i || i > rightScreen ||
                    ((i != forceDrawScreen) && !shouldDrawChild(layout))) {
                layout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
        for (int i = 0; i < childCount; i++) {
            View layout = getPageAt(i);
            if ((leftScreen <= i && i <= rightScreen) && (i == forceDrawScreen ||
                    shouldDrawChild(layout))) {
                if (layout.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        }
    }

    /**
     * A fling-to-delete drop needs no cleanup. Spring-loaded mode is left on a failed drop, or on
     * a drop anywhere other than the workspace or a delete target. Orientation is unlocked in
     * every other case.
     */
    @Override
    public final void onDropCompleted(View target, DropTarget.DragObject d, boolean isFlingToDelete,
                                      boolean success) {
        if (isFlingToDelete) {
            return;
        }
        if (!success || (target != mLauncher.mWorkspace && !(target instanceof DeleteDropTarget))) {
            mLauncher.exitSpringLoadedDragMode();
        }
        mLauncher.unlockScreenOrientation(false);

        // On a failed drop onto the workspace, the item's span is recalculated and tested against
        // the current screen. The out-of-space message appears only when no cell range of that
        // size is free, and not when the screen's layout is missing.
        if (!success) {
            boolean showOutOfSpaceMessage;
            if (target instanceof Workspace) {
                int currentScreen = mLauncher.getCurrentWorkspaceScreen();
                Workspace workspace = (Workspace) target;
                CellLayout cl = (CellLayout) workspace.getChildAt(currentScreen);
                ItemInfo info = (ItemInfo) d.dragInfo;
                if (cl != null) {
                    CellLayout.calculateSpans(info);
                    showOutOfSpaceMessage = !cl.findCellForSpan(info.spanX, info.spanY, null);
                } else {
                    showOutOfSpaceMessage = false;
                }
            } else {
                showOutOfSpaceMessage = false;
            }
            if (showOutOfSpaceMessage) {
                mLauncher.showOutOfSpaceMessage(false);
            }
            // A failed drop does not defer the drag view cleanup until after the drop animation.
            d.deferDragViewCleanupPostAnimation = false;
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key navigation between icons is handled entirely by the shared focus helper.
        return FocusHelper.handleAppsCustomizeKeyEvent(view, keyCode, event);
    }

    /**
     * Ignores anything that is not a PagedViewIcon, and expects each icon's tag to be an AppInfo.
     * Entries with itemType 1 are dispatched by specialTag. Other entries are placed as apps on
     * the workspace page nearest the screen centre. The out-of-space message at the end is reached
     * only when the most-used folder finds no free full-width, two-row span, or when an app finds
     * no vacant cell.
     */
    @Override
    public final void onClick(View view) {
        if (view instanceof PagedViewIcon) {
            AppInfo appInfo = (AppInfo) view.getTag();
            if (appInfo.itemType == 1) {
                // Builds the same semicolon-joined list of hidden packages as
                // startHideAppsSelection. It then opens the component picker with an empty
                // component list and request code 35.
                if (appInfo.specialTag == 256) {
                    ArrayList<App> hideApps = SettingData.getHideApps(mLauncher);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < hideApps.size(); i++) {
                        stringBuilder.append((hideApps.get(i)).getPackageName()).append(";");
                    }
                    ABCChoseAppsActivity.startActivityForComponentNameResult(mLauncher,
                            new ArrayList<ComponentName>(), stringBuilder.toString(),
                            mLauncher.getString(R.string.select_drawer_folder_apps_title), 35);
                    return;
                }
                // The super folder action runs at once if the intro flag is already set in the
                // default shared preferences. Otherwise a titled intro dialog is shown, and its
                // button listener receives the runnable that it will run.
                if (appInfo.specialTag == 257) {
                    FolderPostRunnable folderPostRunnable = new FolderPostRunnable(this, 2);
                    if (PreferenceManager.getDefaultSharedPreferences(mLauncher)
                            .getBoolean("KEY_EVER_INTRO_SUPER_FOLDER", false)) {
                        folderPostRunnable.run();
                        return;
                    }
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = Utilities
                            .generateMDBuilder(mLauncher);
                    materialAlertDialogBuilder.setTitle(R.string.editmode_super_folder_title)
                            .setMessage(R.string.super_folder_intro_text).setPositiveButton(R.string.got_it,
                            new SuperFolderIntroListener(1, this, folderPostRunnable));
                    materialAlertDialogBuilder.show();
                    materialAlertDialogBuilder.setCancelable(false);
                    return;
                }
                // Does nothing but show a dialog unless private folders are enabled in settings.
                // That dialog offers to open the pref_common_securit settings screen.
                if (appInfo.specialTag == 258) {
                    Launcher launcher;
                    if (SettingData.getCommonEnablePrivateFolder(mLauncher)) {
                        // Scans a clone of the model's folder collection for any folder with
                        // itemType -4. If the app state or model is not available, the scan is
                        // skipped and the flag stays true, so the picker opens.
                        boolean noPrivateFolder = true;
                        HandlerThread workerThread = LauncherModel.sWorkerThread;
                        LauncherAppState appState = LauncherAppState.INSTANCE.getNoCreate();
                        if (appState != null && appState.getModel() != null) {
                            Iterator<FolderInfo> it = LauncherModel.sBgDataModel.folders.clone().iterator();
                            while (it.hasNext()) {
                                if (it.next().itemType == -4) {
                                    noPrivateFolder = false;
                                    break;
                                }
                            }
                        }
                        if (!noPrivateFolder) {
                            MaterialAlertDialogBuilder materialAlertDialogBuilder = Utilities
                                    .generateMDBuilder(mLauncher);
                            materialAlertDialogBuilder.setTitle(R.string.notice).setMessage(R.string
                                    .private_folder_ishave_dialog_msg).setPositiveButton(R.string.got_it,
                                    null);
                            materialAlertDialogBuilder.show();
                            return;
                        }
                        launcher = mLauncher;
                        // No matching folder exists yet, so the picker opens with the stored
                        // private-folder app JSON and request code 69.
                        ABCChoseAppsActivity.startActivityForJsonResult(launcher,
                                SettingData.getPrivateFolderAppsJson(launcher),
                                mLauncher.getString(R.string.pref_common_select_application_title), 69);
                        return;
                    }
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = Utilities.generateMDBuilder(mLauncher);
                    materialAlertDialogBuilder.setTitle(R.string.notice).setMessage(R.string
                            .private_folder_enable_dialog_msg).setPositiveButton(R.string.ok, new
                            DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    LauncherSetting.startLauncherSetting(getLauncher
                                            (EditModePagedView.this), "pref_common_securit");
                                    dialogInterface.dismiss();
                                }
                            });
                    materialAlertDialogBuilder.show();
                    return;
                }
                if (appInfo.specialTag == 259) {
                    // Only one most-used folder is allowed: if the cloned folder collection
                    // already holds one, a notice is shown instead.
                    boolean noMostUseFolder = true;
                    HandlerThread workerThread = LauncherModel.sWorkerThread;
                    LauncherAppState appState = LauncherAppState.INSTANCE.getNoCreate();
                    if (appState != null && appState.getModel() != null) {
                        Iterator<FolderInfo> it = LauncherModel.sBgDataModel.folders.clone().iterator();
                        while (it.hasNext()) {
                            if (it.next().isMostusefolder) {
                                noMostUseFolder = false;
                                break;
                            }
                        }
                    }
                    if (!noMostUseFolder) {
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = Utilities
                                .generateMDBuilder(mLauncher);
                        materialAlertDialogBuilder.setTitle(R.string.notice).setMessage(R.string
                                .mostuse_folder_ishave_dialog_msg).setPositiveButton(R.string.got_it,
                                null);
                        materialAlertDialogBuilder.show();
                        return;
                    }
                    ArrayList favoriteList = DrawerSortByFavoriteManager.getInstance(mLauncher)
                            .getSortFavoriteList();
                    Workspace workspace = mLauncher.mWorkspace;
                    // When no page is nearest the centre (-1), the page being scrolled to is used
                    // instead. A negative screen id stops the action silently, without the
                    // out-of-space message.
                    int currentScreen = workspace.getPageNearestToCenterOfScreen();
                    CellLayout cellLayout = (CellLayout) workspace.getChildAt(currentScreen == -1 ? workspace
                            .getNextPage() : currentScreen);
                    long screen = workspace.getIdForScreen(cellLayout);
                    if (screen < 0) {
                        return;
                    }
                    int[] pos = new int[2];
                    // The folder needs a free span the full width of the page and two rows high.
                    // pos receives its top-left cell.
                    if (cellLayout.findCellForSpan(cellLayout.mCountX, 2, pos)) {
                        FolderIcon addMostUseFolder = mLauncher.addMostUseFolder(cellLayout,
                                -100, screen, pos[0], pos[1]);
                        ArrayList<App> hideAppAndHideFolderApps = SettingData
                                .getHideAndPFolderApps(mLauncher);
                        ArrayList addedComponents = new ArrayList();
                        // Favourites are read from last to first. Empty entries are skipped, and
                        // any entry that matches a hidden or private-folder app is left out. Only
                        // the entries that are added are recorded in addedComponents.
                        for (int i = favoriteList.size() - 1; i >= 0; i--) {
                            if (!((String) favoriteList.get(i)).isEmpty()) {
                                ComponentName unflattenFromString = ComponentName
                                        .unflattenFromString((String) favoriteList.get(i));
                                ShortcutInfo shortcutInfo = new ShortcutInfo
                                        (unflattenFromString, mIconCache);
                                boolean notHidden = true;
                                for (App app : hideAppAndHideFolderApps) {
                                    if (app.equal(shortcutInfo)) {
                                        notHidden = false;
                                    }
                                }
                                if (notHidden) {
                                    addMostUseFolder.addItem(shortcutInfo);
                                    addedComponents.add(unflattenFromString);
                                }
                            }
                        }
                        // Fill up with common apps when there are too few favorites
                        if (addedComponents.size() < 4) {
                            // With fewer than 4 favourites added, every common app that is not
                            // already present is appended, not just enough to reach 4. With 2
                            // favourites and 6 common apps, one of them a duplicate, the folder
                            // ends with 7 items. The loop holds the list's lock while it iterates.
                            ArrayList<ComponentName> commonApps = LauncherModel
                                    .sCommonAppsCN;
                            if (commonApps.size() > 0) {
                                synchronized (commonApps) {
                                    for (int k = 0; k < commonApps.size(); k++) {
                                        if (!addedComponents.contains(commonApps.get(k))) {
                                            ComponentName componentName = commonApps.get(k);
                                            addMostUseFolder.addItem(new ShortcutInfo(componentName,
                                                    mIconCache));
                                            addedComponents.add(componentName);
                                        }
                                    }
                                }
                            }
                        }
                        // Shows the tips layout just below the new folder icon, on a transparent
                        // background, and dismisses it on any touch outside.
                        PopupWindow popupWindow = new PopupWindow(mLauncher);
                        popupWindow.setContentView(mLauncher.getLayoutInflater().inflate(R
                                        .layout.most_user_folder_tips_layout,
                                this, false));
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.showAsDropDown(addMostUseFolder, 0,
                                addMostUseFolder.getBottom());
                        return;
                    }
                } else {
                    if (appInfo.specialTag == 262) {
                        // Builds a 1x1 themed-icon shortcut whose intent uses this package's
                        // scheme. Any failure while building the icon or parsing the URI is only
                        // printed, and the shortcut is still placed with whatever fields were set
                        // before the failure.
                        ShortcutInfo shortcutInfo = new ShortcutInfo();
                        shortcutInfo.title = mLauncher.getString(R.string.desktop_themed_icon);
                        shortcutInfo.spanX = 1;
                        shortcutInfo.spanY = 1;
                        try {
                            shortcutInfo.iconResource = Intent.ShortcutIconResource.fromContext(mLauncher,
                                    R.drawable.ic_themed_icon);
                            Drawable fullResIcon = mIconCache.getFullResIcon(mLauncher.getResources(),
                                    R.drawable.ic_themed_icon);
                            Drawable drawable = mIconCache.attachBelowUponBitmapDrawable(fullResIcon, "", null);
                            shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher, drawable);
                            Intent intent = Intent.parseUri(mLauncher.getPackageName() + "://themed_icon/", 0);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shortcutInfo.intent = intent;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Workspace workspace = mLauncher.mWorkspace;
                        int currentScreen = workspace.getPageNearestToCenterOfScreen();
                        CellLayout cellLayout = (CellLayout) workspace.getChildAt(currentScreen == -1
                                ? workspace.getNextPage() : currentScreen);
                        long screen = workspace.getIdForScreen(cellLayout);
                        if (screen < 0) {
                            return;
                        }
                        int[] pos = new int[2];
                        // The shortcut goes into the first vacant cell of the chosen page; if
                        // there is none, the out-of-space message is shown.
                        if (cellLayout.getVacantCell(pos)) {
                            workspace.addApplicationShortcut(shortcutInfo, cellLayout, -100, screen, false,
                                    pos[0], pos[1]);
                            return;
                        }
                        mLauncher.showOutOfSpaceMessage(false);
                        return;
                    }
                    // Builds the toolbox shortcuts in folder order. Each one has an icon, a title
                    // and an intent from AppUtil.getIntentURI keyed by an action name, and the
                    // whole list is passed to the launcher to create the toolbox folder.
                    if (appInfo.specialTag == 261) {
                        Resources resources = mLauncher.getResources();
                        ArrayList toolboxItems = new ArrayList();
                        ShortcutInfo shortcutInfo = new ShortcutInfo();
                        Drawable drawable = resources.getDrawable(R.drawable.ic_battery_icon);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.battery);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "battery");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_hide_app);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.menu_hide_app);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "hide_app");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_tool_box_app_manage);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.menu_appsmanager);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "apps_manager");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_tool_box_data_usage);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.switch_apnswitch);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "usage_data");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.tnine_search);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.t9_search);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "t9_search");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_edit_mode);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.shortcut_edit_mode);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "launcher_edit_mode");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_gestures);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.setting_guesture_and_buttons);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "gestures");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_switch);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.launcher_switch);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "setting_switch");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.desktop_unlock);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.setting_desktop_lock);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "desktop_lock_switch");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_feedback);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.feedback);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "feedback");
                        toolboxItems.add(shortcutInfo);
                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_eye_protection);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher,
                                drawable);
                        shortcutInfo.title = resources.getString(R.string.eye_protection_mode);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "desktop_eye_protection");
                        toolboxItems.add(shortcutInfo);

                        shortcutInfo = new ShortcutInfo();
                        drawable = resources.getDrawable(R.drawable.ic_auto_folder);
                        shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher, drawable);
                        shortcutInfo.title = resources.getString(R.string.classify_app);
                        shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                "classify_folder");
                        toolboxItems.add(shortcutInfo);

                        if (TextUtils.equals("com.model.s10.launcher", "com.one.s20.launcher")) {
                            shortcutInfo = new ShortcutInfo();
                            drawable = resources.getDrawable(R.drawable.ic_themed_icon);
                            shortcutInfo.mIcon = Utilities.createIconBitmap(mLauncher, drawable);
                            shortcutInfo.title = resources.getString(R.string.desktop_themed_icon);
                            shortcutInfo.intent = AppUtil.getIntentURI(mLauncher.getPackageName(),
                                    "themed_icon");
                            toolboxItems.add(shortcutInfo);
                        }

                        mLauncher.addToolboxFolder(toolboxItems);
                    }
                    // Any other specialTag with itemType 1 ends here, with no action and no
                    // message.
                    return;
                }
            } else {
                // Places the tapped app in the first vacant cell of the page nearest the screen
                // centre. If there is no such page, the page being scrolled to is used.
                Workspace workspace = mLauncher.mWorkspace;
                int currentScreen = workspace.getPageNearestToCenterOfScreen();
                CellLayout cellLayout = (CellLayout) workspace.getChildAt(currentScreen == -1 ? workspace.getNextPage()
                        : currentScreen);
                long screen = workspace.getIdForScreen(cellLayout);
                if (screen < 0) {
                    return;
                }
                int[] pos = new int[2];
                if (cellLayout.getVacantCell(pos)) {
                    mLauncher.completeAddApplication(appInfo.intent, -100, screen,
                            pos[0], pos[1]);
                    return;
                }
            }
            mLauncher.showOutOfSpaceMessage(false);
        }
    }

    /**
     * Runs after the base initialisation, so that the vertical-centring flag set here wins.
     */
    @Override
    public final void init() {
        super.init();

        mCenterPagesVertically = false;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Forwards to the single-argument overload, which does the actual handling of the added
        // child.
        onChildViewAdded(child);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Vertical padding is twice the device edge margin: an edge margin of 16 px gives padding
        // 16, 32, 16, 32.
        int pagePadding = LauncherAppState.getInstance(getContext()).getDynamicGrid()
                .getDeviceProfile().edgeMarginPx;
        setPadding(pagePadding, 2 * pagePadding, pagePadding, 2 * pagePadding);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // One-time setup on the first measure that has apps. The measured size is set first,
        // because the content size below is read from it.
        if (!mIsDataReady && !mApps.isEmpty()) {
            mIsDataReady = true;
            setMeasuredDimension(width, height);

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Shorter screens force 3 rows in a static field shared with EditModeTabHost. At
            // 1920x1080 the ratio is 1.777 and 3 rows are used; at 2400x1080 the ratio is 2.22 and
            // the existing value is kept.
            if ((float) metrics.heightPixels / metrics.widthPixels < 1.78f) {
                EditModeTabHost.APPS_ROW_NUMS = 3;
            }
            mCellCountX = 4;
            mCellCountY = EditModeTabHost.APPS_ROW_NUMS;
            if (mContentType == 4) {
                mCellCountX = 3;
                mCellCountY = 2;
            }
            // Page counts are recomputed here because they depend on the grid size just chosen.
            // Calls to setApps before this point computed them without it.
            updatePageCounts();
            mContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            mContentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            int page = 0;
            // The saved index picks the starting page. With a 4x3 grid, index 13 gives page 13 /
            // 12 = 1.
            if (!(mSaveInstanceStateItemIndex < 0 || mSaveInstanceStateItemIndex >= mApps.size())) {
                page = mSaveInstanceStateItemIndex / (mCellCountX * mCellCountY);
            }
            invalidatePageData(Math.max(0, page), false);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Prepares for a page move: hardware layers on visible pages in one case, drawing caches in
     * the other. Without a snap target (mNextPage == -1), the pages on either side of the current
     * one are cached; enableChildrenCache clamps -1 and any index past the end.
     */
    @Override
    public final void onPageBeginMoving() {
        if (!isHardwareAccelerated()) {
            enableHwLayersOnVisiblePages();
        } else {
            int fromPage;
            int toPage;
            if (mNextPage != -1) {
                fromPage = mCurrentPage;
                toPage = mNextPage;
            } else {
                fromPage = mCurrentPage - 1;
                toPage = mCurrentPage + 1;
            }
            enableChildrenCache(fromPage, toPage);
        }
    }

    @Override
    public final void setPageIndicator() {
        super.setPageIndicator();

        if (mPageIndicator != null) {
            mPageIndicator.setmIndicatorType(0);
        }
    }

    /**
     * Measures a freshly built page at the content size. Existing children are hidden during the
     * measure and made visible again afterwards, and the minimum width keeps even a sparsely
     * filled page as wide as the content area.
     */
    private void setupPage(AppsCustomizeCellLayout layout) {
        layout.setGridSize(mCellCountX, mCellCountY);
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            layout.getChildAt(i).setVisibility(View.GONE);
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.AT_MOST);
        layout.setMinimumWidth(mContentWidth);
        layout.measure(widthSpec, heightSpec);
        childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            layout.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View getPageAt(int index) {
        // Page indices run opposite to child order: with 3 children, page 0 is child 2.
        return getChildAt(indexToPage(index));
    }

    /**
     * Throws away every page and adds as many empty pages as the current content type needs.
     * Paged-view animations are disabled while the views are removed and added, and enabled again
     * afterwards.
     */
    @Override
    public final void syncPages() {
        disablePagedViewAnimations();
        removeAllViews();
        getContext();
        if (mContentType == 3) {
            int i = 0;
            while (i < mNumAppsPages) {
                AppsCustomizeCellLayout layout = getAppsCustomizeCellLayout();
                setupPage(layout);
                addView(layout, new PagedView.LayoutParams(-1, -1));
                i++;
            }
        } else if (mContentType == 5) {
            int i = 0;
            while (i < mNumToolsAndAppsPages) {
                AppsCustomizeCellLayout layout = getAppsCustomizeCellLayout();
                setupPage(layout);
                addView(layout, new PagedView.LayoutParams(-1, -1));
                i++;
            }
        } else {
            throw new RuntimeException("Invalid ContentType");
        }
        enablePagedViewAnimations();
    }

    public final AppsCustomizeCellLayout getAppsCustomizeCellLayout() {
        return new AppsCustomizeCellLayout(mLauncher, this, null);
    }

    /**
     * Fills one page with the list slice [page * cells, min(next slice start, size)). With a 4x3
     * grid and 30 items, page 2 shows items 24 to 29. A failed lookup leaves that cell empty.
     */
    private void syncAppsPageItems(int page, ArrayList<AppInfo> list) {
        boolean rtl = isLayoutRtl();
        int numCells = mCellCountX * mCellCountY;
        int startIndex = page * numCells;
        int endIndex = Math.min(startIndex + numCells, list.size());
        if (page > 0) {
            endIndex = Math.min(startIndex + numCells, list.size());
        }
        AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
        layout.removeAllViewsOnPage();
        Resources res = mLauncher.getResources();
        for (int i = startIndex; i < endIndex; i++) {
            AppInfo app = null;
            try {
                app = list.get(i);
            } catch (Exception e) {
            }
            if (app != null) {
                PagedViewIcon icon = (PagedViewIcon) mLayoutInflater.inflate(
                        R.layout.apps_customize_application, layout, false);
                icon.applyFromApplicationInfo(app, false, this);
                icon.setOnClickListener(this);
                icon.setOnKeyListener(this);
                icon.setTextColor(res.getColor(android.R.color.white));
                // Position within the page is read row by row: index 5 on a 4-column grid is
                // column 1, row 1. In RTL layouts columns are mirrored, so column 0 becomes column
                // 3.
                int index = i - startIndex;
                int x = index % mCellCountX;
                int y = index / mCellCountX;
                if (rtl) {
                    x = mCellCountX - x - 1;
                }
                layout.addViewToCellLayout(icon, -1, i, new CellLayout.LayoutParams(x, y, 1, 1),
                        false);
            }
        }
        enableHwLayersOnVisiblePages();
    }

    @Override
    public final void syncPageItems(int page, boolean immediate) {
        // Content type 5 rebuilds the combined list on each call, tools first. With 5 tools, 20
        // apps and 12 cells per page, page 0 shows all 5 tools and the first 7 apps.
        int contentType = mContentType;
        ArrayList items;
        if (contentType == 3) {
            items = mApps;
        } else if (contentType != 5) {
            return;
        } else {
            ArrayList<AppInfo> toolsAndApps = new ArrayList<AppInfo>();
            toolsAndApps.addAll(mTools);
            toolsAndApps.addAll(mApps);
            items = toolsAndApps;
        }
        syncAppsPageItems(page, items);
    }

    @Override
    public final void iconPressed(PagedViewIcon icon) {
        // Clears the pressed look of the previous icon, so that only the newest pressed icon keeps
        // it.
        if (mPressedIcon != null) {
            mPressedIcon.resetDrawableState();
        }
        mPressedIcon = icon;
    }

    @Override
    public final void overScroll(float amount) {
        acceleratedOverScroll(amount);
    }

    @Override
    public final String getCurrentPageDescription() {
        String string;

        // Describes the page being scrolled to, when there is one, as a 1-based position. Current
        // page 0 heading to page 2 of 4 formats as 3 of 4.
        int realCurrentPage = mNextPage == -1 ? mCurrentPage : mNextPage;
        int pageCount;
        if (mContentType == 3) {
            pageCount = mNumAppsPages;
        } else if (mContentType == 5) {
            pageCount = mNumToolsAndAppsPages;
        } else {
            throw new RuntimeException("Invalid ContentType");
        }
        string = getContext().getString(R.string.apps_customize_apps_scroll_format);
        Object[] args = new Object[2];
        args[0] = realCurrentPage + 1;
        args[1] = pageCount;
        return String.format(string, args);
    }

    @Override
    public final void screenScrolled(int pageToSnapTo) {
    }

    @Override
    public final void snapToPageImmediately(int whichPage) {
        snapToPage(whichPage, 750, true);
    }

    /**
     * Both counts round up. With 20 apps, 5 tools and 12 cells, there are 2 app pages and 3
     * tools-and-apps pages. Empty lists give 0 pages.
     */
    private void updatePageCounts() {
        mNumAppsPages = (int) Math.ceil((float) mApps.size() / (mCellCountX * mCellCountY));
        int numTools = mTools.size();
        mNumToolsAndAppsPages = (int) Math.ceil(
                (float) (mApps.size() + numTools) / (mCellCountX * mCellCountY));
    }

    @Override
    public final int indexToPage(int index) {
        return getChildCount() - index - 1;
    }

    /**
     * Together with the upper bound, selects a window of up to five pages around the given page,
     * shifted inward at the ends. With 10 pages, page 5 gives pages 3 to 7 and page 0 gives pages
     * 0 to 4; with 3 pages the window is always 0 to 2.
     */
    @Override
    public final int getAssociatedLowerPageBound(int page) {
        int count = getChildCount();
        return Math.max(Math.min(page - 2,
                count - Math.min(count, 5)), 0);
    }

    @Override
    public final int getAssociatedUpperPageBound(int page) {
        int count = getChildCount();
        return Math.min(Math.max(page + 2,
                Math.min(count, 5) - 1), count - 1);
    }

    /**
     * A null list is ignored. The contents are copied into the existing list, so mApps keeps its
     * identity. Before the first setup, a layout request lets onMeasure do the first build; after
     * it, the page data is invalidated with -1 as the page argument.
     */
    public final void setApps(ArrayList<AppInfo> list) {
        if (list == null) {
            return;
        }
        if (mApps != null) {
            mApps.clear();
            mApps.addAll(list);
        } else {
            mApps = new ArrayList<AppInfo>(list);
        }
        updatePageCounts();

        if (!mIsDataReady) {
            requestLayout();
        } else {
            invalidatePageData(-1, false);
        }
    }

    public final void setOnChangeListener(PageChangeCallback onPageChangedCallback) {
        this.pageChangeCallback = onPageChangedCallback;
    }

    /**
     * Must run before the view takes any clicks, drags or drops, because those paths dereference
     * the stored launcher.
     */
    public final void setup(Launcher launcher, DragController dragController) {
        mLauncher = launcher;
    }
}
