/*
 * Lays out desktop pages as CellLayout children of a PagedView and keeps mScreenOrder parallel to
 * them, so page index i holds screen id mScreenOrder.get(i). Every screen-id lookup is correct
 * only while pages come and go through insertNewWorkspaceScreen, addExtraEmptyScreen and
 * removeAllWorkspaceScreens. The class reads desktop gestures from raw touch events and runs
 * stored actions for them. It switches an overview mode that scales pages and reaches hidden ones,
 * places and moves shortcuts while writing them through LauncherModel, and builds the long-press
 * quick-action menu. Item walks treat the dock's layout, found through the launcher's hotseat
 * view, as page -1.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;

import com.model.s.launcher.setting.data.SettingData;

import java.util.ArrayList;

/** The desktop: a page a screen id; in the overview its pages shrink and hidden ones can be reached. */
public class Workspace extends PagedView {
    /**
     * Pages shrink to 70% of full size in overview and go back to 1 when it ends.
     */
    private static final float OVERVIEW_SCALE = 0.7f;
    /**
     * The home page index, loaded from settings in setup. It can exceed the current page count,
     * which is why getWorkspaceMDefaultPage can clamp it.
     */
    public int mDefaultPage;
    Launcher mLauncher;
    /**
     * The screen id of each child page, kept in the same order as the children.
     */
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private boolean mInOverviewMode;
    /**
     * The gesture's start point: the first finger's position on a one-finger down, and the Y of
     * the two fingers' midpoint once a second finger lands.
     */
    private float mSwipeDownX;
    private float mSwipeDownY;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The desktop's gestures run the actions stored on the gestures screen: swipe up (while the
     * drawer's swipe switch is on) and down, pinch in and out, double tap, two-finger up and down
     * and two-finger quarter turns clockwise and counterclockwise.
     */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // Gestures are read here rather than in onTouchEvent, so they are seen even when a child
        // icon takes the touch. super.dispatchTouchEvent always runs afterwards, so normal
        // scrolling and clicks still happen.
        int action = ev.getActionMasked();
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            mSwipeDownX = ev.getX();
            mSwipeDownY = ev.getY();
            // mGesturePointers is 1 after a down and 2 once a second finger lands. It is reset to
            // 0 when a two-finger result is taken.
            mGesturePointers = 1;
        } else if (action == android.view.MotionEvent.ACTION_POINTER_DOWN && ev.getPointerCount() == 2) {
            mGesturePointers = 2;
            // Only the second finger counts, since the pointer count includes the finger just
            // landed; a third finger's down is ignored. The start span, the midpoint and the angle
            // of the line from finger 0 to finger 1 are saved for the lift.
            mPinchStartSpan = (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
            mSwipeDownY = (ev.getY(0) + ev.getY(1)) / 2;
            mTurnStartAngle = Math.toDegrees(Math.atan2(ev.getY(1) - ev.getY(0), ev.getX(1) - ev.getX(0)));
        } else if (action == android.view.MotionEvent.ACTION_POINTER_UP && mGesturePointers == 2 && mLauncher != null
                && !mInOverviewMode) {
            // On POINTER_UP the lifting finger is still in the event, so indices 0 and 1 give both
            // final positions. Resetting the count first keeps the later ACTION_UP from also being
            // read as a one-finger swipe or tap.
            mGesturePointers = 0;
            // The final span is divided by the start span, with the start floored at 1 px so it
            // never divides by zero. For example, fingers going from 400 px to 240 px apart give
            // 0.6, a pinch in, and going to 600 px give 1.5, a pinch out.
            float scale = (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1)) / Math.max(1f, mPinchStartSpan);
            // dy is positive when the midpoint moved up, because screen Y grows downward.
            float dy = mSwipeDownY - (ev.getY(0) + ev.getY(1)) / 2;
            // IEEEremainder folds the angle change into -180..180, so crossing atan2's ±180 line
            // does not look like a full turn: 170 to -170 degrees gives -340, folded to 20. With Y
            // pointing down, a positive value is a clockwise turn on screen.
            double turn = Math.IEEEremainder(Math.toDegrees(Math.atan2(ev.getY(1) - ev.getY(0), ev.getX(1) - ev.getX(0))) - mTurnStartAngle, 360);
            // The tests run in order, so one lift gives at most one action: a pinch wins over a
            // turn, and a turn wins over a two-finger swipe. A turn needs more than 45 degrees.
            if (scale < 0.7f) {
                runGestureAction(SettingData.getGuesturePinchIn(getContext()), "pref_guesture_pinch_in");
            } else if (scale > 1.4f) {
                runGestureAction(SettingData.getGuesturePinchOut(getContext()), "pref_guesture_pinch_out");
            } else if (Math.abs(turn) > 45) {
                runGestureAction(turn > 0 ? SettingData.getGuestureTwoFingersRotateCW(getContext()) : SettingData.getGuestureTwoFingersRotateCCW(getContext()),
                        turn > 0 ? "pref_guesture_two_fingers_rotate_cw" : "pref_guesture_two_fingers_rotate_ccw");
            } else if (sTwoFingersUpDownOn && Math.abs(dy) > getHeight() / 6f) {
                // A two-finger swipe also needs its midpoint to move more than a sixth of the view
                // height, for example 300 px on an 1800 px view. Only this test depends on a
                // switch, sTwoFingersUpDownOn.
                runGestureAction(dy > 0 ? SettingData.getGuestureTwoFingersUp(getContext()) : SettingData.getGuestureTwoFingersDown(getContext()),
                        dy > 0 ? "pref_guesture_two_fingers_up" : "pref_guesture_two_fingers_down");
            }
        } else if (action == android.view.MotionEvent.ACTION_UP && mGesturePointers == 1 && mLauncher != null
                && !mInOverviewMode) {
            // dy is positive for an upward swipe, and dx is positive to the right.
            float dy = mSwipeDownY - ev.getY(), dx = ev.getX() - mSwipeDownX;
            // A swipe must go past a sixth of the height and be more vertical than horizontal, so
            // a sideways page fling is not taken as one. For example, on an 1800 px view, 400 px
            // up with 100 px of sideways drift counts.
            if (Math.abs(dy) > getHeight() / 6f && Math.abs(dy) > Math.abs(dx)) {
                // Swipe up is off only when the default-preferences key pref_drawer_swipe is
                // false; a missing key counts as on.
                if (dy > 0 && android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("pref_drawer_swipe", true)) {
                    runGestureAction(SettingData.getGuestureSwipeUp(getContext()), "pref_guesture_swipe_up");
                } else if (dy < 0 && mSwipeGestureOn) {
                    // Swipe down depends on mSwipeGestureOn, which readGestureSwitches sets, not
                    // on a preference read here.
                    runGestureAction(SettingData.getGuestureSwipeDown(getContext()), "pref_guesture_swipe_down");
                }
            } else if (Math.hypot(dx, dy) < android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // A lift within the touch slop of its down point is a tap. Two taps within the
                // system double-tap timeout make a double tap. The very first tap compares against
                // 0, and the time is zeroed after a double tap, so a third quick tap starts a new
                // pair.
                boolean doubleTap = ev.getEventTime() - mLastTapTime < android.view.ViewConfiguration.getDoubleTapTimeout();
                mLastTapTime = doubleTap ? 0 : ev.getEventTime();
                if (doubleTap) runGestureAction(SettingData.getGuestureDesktopDoubleTap(getContext()), "pref_guesture_desktop_double_tap");
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shared with onTouchEvent, which reads mGesturePointers and mSwipeDownX to spot the last-page
     * swipe.
     */
    private int mGesturePointers;
    private float mPinchStartSpan;
    /**
     * In degrees, from atan2 of the line from finger 0 to finger 1.
     */
    private double mTurnStartAngle;
    /**
     * The event time of the last single tap, or 0 right after a double tap.
     */
    private long mLastTapTime;

    /** The gesture switches as stored: swipe down and the two-finger swipes act while an action is set. */
    void readGestureSwitches() {
        // These switches are static, so one read applies to every Workspace. Until this runs both
        // are false, and swipe down and two-finger swipes are ignored.
        mSwipeGestureOn = SettingData.getGuestureSwipeDown(getContext()) != 0;
        // One switch covers both two-finger directions: setting either one turns the check on, and
        // the direction then picks which stored action runs.
        sTwoFingersUpDownOn = SettingData.getGuestureTwoFingersUp(getContext()) != 0
                || SettingData.getGuestureTwoFingersDown(getContext()) != 0;
    }

    /** Runs a gesture's action, numbered as the gestures screen's list; the last opens the app stored under key_string. */
    private void runGestureAction(int action, String key) {
        // Action numbers follow pref_guesture_action_entries, and a number that matches no branch
        // does nothing. l is never null here, because the only callers in dispatchTouchEvent check
        // mLauncher first.
        Launcher l = mLauncher;
        try {
            if (action == 1 || action == 10) {
                // The status bar expand methods are found by name through reflection. A missing
                // method or a failure inside it ends in the catch below and is only logged.
                Object statusBar = l.getSystemService("statusbar");
                statusBar.getClass().getMethod(action == 1 ? "expandNotificationsPanel" : "expandSettingsPanel").invoke(statusBar);
            } else if (action == 2) {
                l.startSearch(null, false, null, false);
            } else if (action == 3) {
                LauncherSetting.startLauncherSetting(l);
            } else if (action == 4) {
                l.showAllApps(true, true);
            } else if (action == 5) {
                enterOverviewMode(true);
            } else if (action == 6) {
                // The clamped home page is used, so a stored index past the last page still snaps
                // to a page that exists.
                snapToPage(getWorkspaceMDefaultPage(true));
            } else if (action == 8) {
                // XOR flips the fullscreen bit in the current flags, and the mask limits the
                // change to that bit, so each run toggles fullscreen.
                l.getWindow().setFlags(l.getWindow().getAttributes().flags ^ android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (action == 11 || action == 12) {
                // Actions 11 and 12 open the same store screen on different tabs.
                com.welrovan.theme.store.KKStoreTabHostActivity.startTab(l, action == 11 ? "THEME" : "WALLPAPER", 0, false);
            } else if (action == 13) {
                // Hidden apps are behind the unlock pattern only when locking is on and a pattern
                // is stored; otherwise the hidden-apps screen opens directly.
                if (SettingData.getCommonLockHiddenApp(l) && !android.text.TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(l))) {
                    com.model.s.launcher.locker.UnlockPatternActivity.startUnlockActivity(l, null, null, 1101);
                } else {
                    com.model.s.launcher.hide.HideAppsShowActivity.startActivity(l, 1001);
                }
            } else if (action == getResources().getStringArray(com.model.s10.launcher.R.array.pref_guesture_action_entries).length - 1) {
                // The chosen app is stored in flattened form under the gesture key plus _string,
                // for example pref_guesture_swipe_up_string. A missing or unreadable value makes
                // cn null, and nothing is launched.
                String app = android.preference.PreferenceManager.getDefaultSharedPreferences(l).getString(key + "_string", null);
                android.content.ComponentName cn = app == null ? null : android.content.ComponentName.unflattenFromString(app);
                if (cn != null) l.startActivitySafely(this, AppInfo.makeLaunchIntent(cn));
            }
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("Workspace", "gesture action " + action + " failed", e);
        }
    }

    void setup(Launcher launcher) {
        // Several methods below use mLauncher with no null check, so setup must run before any of
        // them.
        mLauncher = launcher;
        mDefaultPage = SettingData.getDesktopDefaultPage(launcher);
    }

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        CellLayout page = new CellLayout(getContext());
        // The stored margin settings multiply edgeMarginPx; for example, an 8 px edge margin with
        // a horizontal setting of 2 gives 16 px on the left and right.
        int margin = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().edgeMarginPx;
        page.setPadding(SettingData.getDesktopHorizontalMargin(getContext()) * margin, SettingData.getDesktopVerticalMargin(getContext()) * margin,
                SettingData.getDesktopHorizontalMargin(getContext()) * margin, SettingData.getDesktopVerticalMargin(getContext()) * margin);
        // The id is appended just as the page is added as the last child, which keeps mScreenOrder
        // in step with the children.
        mScreenOrder.add(screenId);
        LayoutParams lp = new LayoutParams();
        // The page's hidden flag from settings goes on its layout params; isShowingHiddenPages
        // below reports true only in overview mode.
        lp.disableVisible = SettingData.getPrefIsScreenHide(getContext(), screenId);
        addView(page, lp);
        return page;
    }

    public void removeAllWorkspaceScreens() {
        // The ids and the views are cleared together, so the two stay aligned.
        mScreenOrder.clear();
        removeAllViews();
    }

    public CellLayout getScreenWithId(long screenId) {
        // indexOf boxes the long and compares with equals, so ids match by value; an id that is
        // not shown gives null.
        int index = mScreenOrder.indexOf(screenId);
        return index < 0 ? null : (CellLayout) getChildAt(index);
    }

    public long getIdForScreen(CellLayout layout) {
        // A layout that is not a direct child, such as the dock's, gives -1.
        int index = indexOfChild(layout);
        return index < 0 ? -1 : mScreenOrder.get(index);
    }

    public int getPageIndexForScreenId(long screenId) {
        // Gives -1 when no page shows that id.
        return mScreenOrder.indexOf(screenId);
    }

    public long getScreenIdForPageIndex(int index) {
        // An index out of range gives -1 instead of throwing.
        return index >= 0 && index < mScreenOrder.size() ? mScreenOrder.get(index) : -1;
    }

    public void snapToScreenId(long screenId, Runnable onComplete) {
        // An unknown id passes -1 to snapToPage. onComplete is posted rather than called, so it
        // runs later on the UI thread; nothing here waits for the page scroll.
        snapToPage(getPageIndexForScreenId(screenId));
        if (onComplete != null) post(onComplete);
    }

    /** The home page; with clamp, kept within the pages there are. */
    public int getWorkspaceMDefaultPage(boolean clamp) {
        // For example, a stored home page of 5 with 3 pages gives 2. With no pages, min(5, -1) =
        // -1 is raised to 0.
        return clamp ? Math.max(0, Math.min(mDefaultPage, getChildCount() - 1)) : mDefaultPage;
    }

    /** Makes the current page the home page. */
    public void setDefaultPage() {
        // The choice is saved to settings at once, so setup reads it the next time.
        mDefaultPage = mCurrentPage;
        SettingData.setDesktopDefaultPage(getContext(), mDefaultPage);
    }

    public boolean isInOverviewMode() {
        return mInOverviewMode;
    }

    @Override
    protected boolean isShowingHiddenPages() {
        return mInOverviewMode;
    }

    public void enterOverviewMode(boolean animated) {
        setOverviewMode(true, animated);
    }

    public void exitOverviewMode(boolean animated) {
        setOverviewMode(false, animated);
        // Normal mode has no way to show a hidden page, so leaving overview while on one moves to
        // the clamped home page.
        if (isPageHidden(mCurrentPage)) snapToPage(getWorkspaceMDefaultPage(true));
    }

    private void setOverviewMode(boolean overview, boolean animated) {
        // The flag is set first, so isInOverviewMode and isShowingHiddenPages already report the
        // new mode during the calls below.
        mInOverviewMode = overview;
        float scale = overview ? OVERVIEW_SCALE : 1f;
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            // Only the home page gets the default background, and only in overview; leaving
            // overview clears it on every page.
            page.setDefaultBg(overview && i == mDefaultPage);
            if (animated) {
                // ViewPropertyAnimator starts by itself on the next frame. Without animation, the
                // scale is set at once.
                page.animate().scaleX(scale).scaleY(scale).setDuration(200);
            } else {
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
        if (mLauncher != null) mLauncher.onOverviewModeChanged(overview);
    }

    @Override
    public void snapToPage(int page) {
        super.snapToPage(page);
        if (mLauncher != null && mInOverviewMode) mLauncher.onOverviewModeChanged(true);
    }

    public Folder openFolder;

    public int getPageNearestToCenterOfScreen() {
        // Gives -1 when there are no pages; otherwise it is just the current page, not a position
        // measured from the scroll.
        return getChildCount() == 0 ? -1 : mCurrentPage;
    }

    /** Writes the shortcut to the database and shows its icon in the given cell. */
    public void addApplicationShortcut(ShortcutInfo info, CellLayout target, long container, long screenId,
            boolean insertAtFirst, int cellX, int cellY) {
        // This always calls addItemToDatabase, even when info already has an id;
        // addApplicationShortcutWithReturn is the version that moves a stored item.
        LauncherModel.addItemToDatabase(getContext(), info, container, screenId, cellX, cellY);
        BubbleTextView icon = new BubbleTextView(getContext());
        // The container, cast to int, picks the drawer, dock or desktop scale in
        // Utilities.getIconSize.
        icon.applyFromShortcutInfo(info, LauncherAppState.getInstance(getContext()).getIconCache(), Utilities.getIconSize(getContext(), (int) container));
        // The label is the view's default text size times the desktop text scale; for example, 36
        // px times 1.2 gives 43.2 px.
        icon.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, icon.getTextSize() * SettingData.getDesktopTextSize(getContext()));
        icon.setTextColor(SettingData.getDesktopIconLabelColor(getContext()));
        icon.setOnClickListener(mLauncher);
        // insertAtFirst puts the icon at child index 0 instead of the end, and its span comes from
        // info.
        target.addViewToCellLayout(icon, insertAtFirst ? 0 : -1, -1,
                new CellLayout.LayoutParams(cellX, cellY, info.spanX, info.spanY), true);
    }

    /** Hides the tray so the desktop takes the drag that starts from it. */
    public void onDragStartedWithItem(View v) {
        mLauncher.showEditModeTray(false);
    }

    /** Starts dragging child; a drop on a free cell of the current page places the app there. */
    public void beginDragShared(View child, DragSource source, DragController controller) {
        DropTarget.DragObject d = new DropTarget.DragObject();
        // The item rides as the drag's local state, not as ClipData, so only views in this app can
        // read it; onDragEvent refuses any drag without it.
        d.dragInfo = child.getTag();
        d.dragSource = source;
        startDragAndDrop(null, new View.DragShadowBuilder(child), d, 0);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        // Returning false at the start of a drag tells the system that this view wants no more
        // events for that drag.
        if (!(event.getLocalState() instanceof DropTarget.DragObject)) return false;
        DropTarget.DragObject d = (DropTarget.DragObject) event.getLocalState();
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // A drop always lands on the current page; if mCurrentPage has no child, the drop is
            // refused.
            CellLayout page = (CellLayout) getChildAt(mCurrentPage);
            // Only AppInfo items with an intent can be dropped; other drags still get events but
            // are refused at the drop.
            if (page == null || !(d.dragInfo instanceof AppInfo) || ((AppInfo) d.dragInfo).intent == null) return false;
            // The drop point is scaled onto the grid. For example, with no padding, x = 500 on a
            // 1000 px wide page of 4 columns gives 500 * 4 / 1000 = column 2. The width is floored
            // at 1, so an unmeasured page does not divide by zero.
            int x = (int) (event.getX() - getPaddingLeft()) * page.getCountX() / Math.max(1, page.getWidth());
            int y = (int) (event.getY() - getPaddingTop()) * page.getCountY() / Math.max(1, page.getHeight());
            // A point outside the grid or on a taken cell refuses the drop, and DRAG_ENDED's
            // getResult then reports false.
            if (x < 0 || y < 0 || x >= page.getCountX() || y >= page.getCountY() || page.isOccupied(x, y)) return false;
            // The app is added on the current page's screen id, at the computed cell.
            mLauncher.completeAddApplication(((AppInfo) d.dragInfo).intent, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                    getIdForScreen(page), x, y);
            return true;
        }
        if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            // DRAG_ENDED reaches every view that accepted the drag, and here the source is told
            // the outcome through getResult.
            d.dragSource.onDropCompleted(this, d, false, event.getResult());
        }
        // Returning true for every other event keeps this view receiving the rest of the drag,
        // including DRAG_ENDED.
        return true;
    }

    /**
     * Static and set by readGestureSwitches, so it is shared by every Workspace.
     */
    public static boolean sTwoFingersUpDownOn;

    public View getViewForId(int id) {
        // p starts at -1, so the dock is searched before the pages. The first child whose ItemInfo
        // id matches wins, and the int id is widened to compare with the long id.
        for (int p = -1; p < getChildCount(); p++) {
            ShortcutAndWidgetContainer container = pageOrDock(p).getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getTag() instanceof ItemInfo && ((ItemInfo) child.getTag()).id == id) return child;
            }
        }
        return null;
    }

    /** The dock's items too, as on the pages. */
    @Override
    public void mapOverItems(boolean recurse, ItemOperator op) {
        // The dock comes first at p = -1, and the walk stops at the first layout for which the
        // three-argument mapOverItems returns true.
        for (int p = -1; p < getChildCount(); p++) {
            if (mapOverItems(pageOrDock(p), recurse, op)) return;
        }
    }

    /** Page p, or the dock's row for p = -1. */
    private CellLayout pageOrDock(int p) {
        // The launcher's layout must contain the hotseat; it is looked up again on every call.
        return p < 0 ? ((Hotseat) mLauncher.findViewById(com.model.s10.launcher.R.id.hotseat)).getLayout() : (CellLayout) getChildAt(p);
    }

    public void buildPageHardwareLayers() {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setLayerType(LAYER_TYPE_HARDWARE, null);
            // buildLayer throws on a view that is not attached, hence the check. Detached pages
            // keep the hardware layer type and build the layer when first drawn.
            if (page.isAttachedToWindow()) page.buildLayer();
        }
    }

    /** Writes the new cells of the page's items marked for a database update. */
    public void updateItemLocationsInDatabase(CellLayout page) {
        // Items are written under this page's screen id; the dock's layout would give -1.
        long screenId = getIdForScreen(page);
        ShortcutAndWidgetContainer container = page.getShortcutsAndWidgets();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Only items flagged requiresDbUpdate are written. The flag is cleared before the
            // write, so each move is saved once.
            if (!(child.getTag() instanceof ItemInfo) || !((ItemInfo) child.getTag()).requiresDbUpdate) continue;
            ItemInfo info = (ItemInfo) child.getTag();
            info.requiresDbUpdate = false;
            // The cell comes from the view's layout params, which hold where the view now sits.
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            LauncherModel.addOrMoveItemInDatabase(getContext(), info, info.container, screenId, lp.cellX, lp.cellY);
        }
    }

    /** Moves the current page's items, in reading order, to the first free cells from the top left. */
    public void tidyByShakeLeftUp() {
        CellLayout page = (CellLayout) getChildAt(mCurrentPage);
        if (page == null) return;
        // Each moved item starts 30 ms after the one before, so the slides are staggered.
        int delay = 0;
        for (View child : page.getAllChildInReadingOrder()) {
            if (!(child.getTag() instanceof ItemInfo)) continue;
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // The page's own occupancy grid, indexed [x][y], is edited in place.
            boolean[][] occupied = page.getMOccupied();
            // The item's own cells are freed first, so it can move into space that overlaps where
            // it sits now.
            for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan; x++) {
                for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan; y++) occupied[x][y] = false;
            }
            int target = -1;
            // Cells are scanned in reading order: cell n is column n % countX and row n / countX,
            // so on a 4-column grid cell 6 is column 2, row 1. The scan stops at the first cell
            // where the whole span fits and is free.
            for (int cell = 0; cell < page.mCountX * page.mCountY && target < 0; cell++) {
                int cx = cell % page.mCountX, cy = cell / page.mCountX;
                // A start cell from which the span would run past the right or bottom edge is
                // skipped.
                if (cx + lp.cellHSpan > page.mCountX || cy + lp.cellVSpan > page.mCountY) continue;
                boolean free = true;
                for (int x = cx; x < cx + lp.cellHSpan && free; x++) {
                    for (int y = cy; y < cy + lp.cellVSpan && free; y++) free = !occupied[x][y];
                }
                if (free) target = cell;
            }
            // An item moves only when the free cell comes before its own cell in reading order, so
            // nothing goes down or right. For example, on a 4-column grid, an item at column 1,
            // row 2 (cell 9) moves to a free cell 3 but stays if the first fit is cell 9 or later.
            if (target >= 0 && target < lp.cellY * page.mCountX + lp.cellX) {
                page.animateChildToPosition(child, target % page.mCountX, target / page.mCountX, 150, delay, true, true);
                ((ItemInfo) child.getTag()).requiresDbUpdate = true;
                delay += 30;
            }
        }
        // Only the items flagged above are saved, with their new cells.
        updateItemLocationsInDatabase(page);
    }

    public interface ItemOperator {
        boolean evaluate(ItemInfo info, View view, View parent);
    }

    public com.model.s.launcher.widget.QuickAction mQuickAction;
    /**
     * Reused on every quick-action call to hold the pressed view's visible bounds.
     */
    private final android.graphics.Rect mQuickActionRect = new android.graphics.Rect();
    private final DragController mDragController = new DragController();
    /**
     * Lists of views by screen id; removeTimeTickObserver drops one view from its screen's list.
     */
    private final java.util.HashMap<Long, ArrayList<View>> mTimeTickObservers = new java.util.HashMap<>();
    /**
     * The id of an uncommitted empty page, or -1 when there is none.
     */
    private long mExtraEmptyScreenId = -1;

    /**
     * These static accessors give other classes in the package this workspace's icon cache, drag
     * controller and reused rect.
     */
    static IconCache getIconCache(Workspace workspace) {
        return LauncherAppState.getInstance(workspace.getContext()).getIconCache();
    }

    static DragController getDragController(Workspace workspace) {
        return workspace.mDragController;
    }

    static android.graphics.Rect getQuickActionRect(Workspace workspace) {
        return workspace.mQuickActionRect;
    }

    public CellLayout getCurrentDropLayout() {
        // The layout at getNextPage(); null if that index has no child.
        return (CellLayout) getChildAt(getNextPage());
    }

    public CellLayout getParentCellLayoutForView(View v) {
        // Starting at -1 checks the dock too. A view matches only when its direct parent is a
        // layout's shortcut container, so a view nested deeper gives null.
        for (int i = -1; i < getChildCount(); i++) {
            CellLayout page = pageOrDock(i);
            if (v.getParent() == page.getShortcutsAndWidgets()) return page;
        }
        return null;
    }

    public View getViewForTag(Object tag) {
        // Tags are compared by identity, not equals, and only the pages are searched, never the
        // dock.
        for (int p = 0; p < getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i).getTag() == tag) return container.getChildAt(i);
            }
        }
        return null;
    }

    public void removeTimeTickObserver(long screenId, View v) {
        ArrayList<View> observers = mTimeTickObservers.get(screenId);
        // An unknown screen id, or a view not in the list, is ignored.
        if (observers != null) observers.remove(v);
    }

    /** Appends an empty page; it stays only once committed. */
    public boolean addExtraEmptyScreen() {
        // At most one uncommitted empty page exists; a second call returns true without adding
        // another.
        if (mExtraEmptyScreenId != -1) return true;
        long id = 0;
        // The new id is one past the largest id in use, or 0 with no pages; for example, ids 0, 3
        // and 7 give 8.
        for (long screenId : mScreenOrder) id = Math.max(id, screenId + 1);
        insertNewWorkspaceScreen(id);
        mExtraEmptyScreenId = id;
        return true;
    }

    /** Keeps the empty page added last: it is written to the pages table. */
    public void commitExtraEmptyScreen() {
        if (mExtraEmptyScreenId == -1) return;
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(LauncherSettings.WorkspaceScreens._ID, mExtraEmptyScreenId);
        // The rank is the page's current index, for example 3 when it follows three pages.
        values.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, mScreenOrder.indexOf(mExtraEmptyScreenId));
        getContext().getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
        // The in-memory model gets the same id, so it agrees with the table.
        LauncherModel.sBgDataModel.workspaceScreens.add(mExtraEmptyScreenId);
        // Clearing the id lets the next addExtraEmptyScreen make a new page.
        mExtraEmptyScreenId = -1;
        updatePageIndicator();
    }

    /** Places the shortcut (moving it when it is stored already) in the given cell and returns its icon. */
    public View addApplicationShortcutWithReturn(ShortcutInfo info, CellLayout target, long container, long screenId,
            int cellX, int cellY) {
        // NO_ID means the shortcut has never been saved, so it is inserted. Otherwise its position
        // fields are set first, because updateItemInDatabase takes only info.
        if (info.id == ItemInfo.NO_ID) {
            LauncherModel.addItemToDatabase(getContext(), info, container, screenId, cellX, cellY);
        } else {
            info.container = container;
            info.screenId = screenId;
            info.cellX = cellX;
            info.cellY = cellY;
            LauncherModel.updateItemInDatabase(getContext(), info);
            LauncherModel.sBgDataModel.addItem(info);
        }
        // The icon is set up as in addApplicationShortcut, but the view always goes at the end of
        // the child list.
        BubbleTextView icon = new BubbleTextView(getContext());
        icon.applyFromShortcutInfo(info, LauncherAppState.getInstance(getContext()).getIconCache(), Utilities.getIconSize(getContext(), (int) container));
        icon.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, icon.getTextSize() * SettingData.getDesktopTextSize(getContext()));
        icon.setTextColor(SettingData.getDesktopIconLabelColor(getContext()));
        icon.setOnClickListener(mLauncher);
        target.addViewToCellLayout(icon, -1, -1, new CellLayout.LayoutParams(cellX, cellY, info.spanX, info.spanY), true);
        return icon;
    }

    /** A locked desktop unlocked more than five minutes ago shows the lock dialog instead of being edited, as a folder's "Add apps" does. */
    boolean showDesktopLockDialog() {
        // The lock setting is checked first, so UIUtil is asked about the unlock time only when
        // the lock is on.
        if (!SettingData.getDesktopLockDesktop(getContext()) || !com.model.s.launcher.util.UIUtil.isUnlockOver5Minute()) return false;
        com.model.s.launcher.util.UIUtil.showDesktopLockDialog(mLauncher, mLauncher.isAlreadyOpenLockDialog);
        return true;
    }

    /** The quick-action menu of a long-pressed desktop or dock item. */
    public boolean showQuickAction(View v) {
        // inDock is false for a view without an ItemInfo tag, so such a view counts as a desktop
        // one until the tag check below.
        boolean inDock = v.getTag() instanceof ItemInfo && ((ItemInfo) v.getTag()).container == LauncherSettings.Favorites.CONTAINER_HOTSEAT;
        // In overview, a long press on a desktop shortcut picks it for a new folder instead of
        // opening the menu. Dock shortcuts and other items fall to the next check, which returns
        // false in overview.
        if (mInOverviewMode && v.getTag() instanceof ShortcutInfo && !inDock) return Launcher.getFolderCreator(mLauncher).pick(v);
        if (!(v.getTag() instanceof ItemInfo) || mInOverviewMode) return false;
        // The lock check comes after the tag and overview checks, so it fires only for a real menu
        // request.
        if (showDesktopLockDialog()) return true;
        ItemInfo info = (ItemInfo) v.getTag();
        DropTarget.DragObject d = new DropTarget.DragObject();
        d.dragInfo = info;
        // The view's visible bounds, in root coordinates, place the menu.
        v.getGlobalVisibleRect(mQuickActionRect);
        // Any menu still open is dismissed before mQuickAction is replaced, so at most one is
        // shown.
        if (mQuickAction != null) mQuickAction.dismiss();
        mQuickAction = new com.model.s.launcher.widget.QuickAction(mLauncher, d, mQuickActionRect, v,
                new WorkspaceActionListener(this, info, v, d));
        com.model.s.launcher.widget.QuickAction qa = mQuickAction;
        if (info instanceof FolderInfo) {
            // Folder menu: rename always, ungroup only off the dock, configure for super folders,
            // then expand or collapse by size.
            qa.addItem(112, com.model.s10.launcher.R.drawable.quick_item_ic_rename, com.model.s10.launcher.R.string.quickmenu_rename, false);
            if (!inDock) qa.addItem(110, com.model.s10.launcher.R.drawable.quick_item_ic_ungroup, com.model.s10.launcher.R.string.quickmenu_ungroup, false);
            if (com.model.s.launcher.folder.FolderSuperLayout.isSuperFolder(getContext(), (FolderInfo) info)) {
                qa.addItem(108, com.model.s10.launcher.R.drawable.quick_item_ic_setting, com.model.s10.launcher.R.string.quickmenu_configure, false);
            }
            if (inDock) {
                // A dock folder stays one cell: the one-row dock has no room to expand it.
            } else if (info.spanX == 1 && info.spanY == 1) {
                // A 1x1 folder offers expand; any larger span offers collapse and a background
                // choice.
                qa.addItem(120, com.model.s10.launcher.R.drawable.qm_expand_folder_2x2, com.model.s10.launcher.R.string.quickmenu_expand_folder, false);
            } else {
                qa.addItem(123, com.model.s10.launcher.R.drawable.qm_expand_folder_2x2, com.model.s10.launcher.R.string.quickmenu_collapse_folder, false);
                qa.addItem(125, com.model.s10.launcher.R.drawable.quick_item_ic_edit, com.model.s10.launcher.R.string.quickmenu_folder_background, false);
            }
        } else if (info instanceof LauncherAppWidgetInfo) {
            // Certain fixed appWidgetId values add configure, watch-style or edit entries.
            int type = ((LauncherAppWidgetInfo) info).appWidgetId;
            // Resize is added only when the view is one of the two widget host view classes.
            if (v instanceof LauncherKKWidgetHostView || v instanceof LauncherAppWidgetHostView) {
                qa.addItem(104, com.model.s10.launcher.R.drawable.quick_item_ic_resize, com.model.s10.launcher.R.string.quickmenu_resize, false);
            }
            if (type == 8091 || v instanceof com.model.widget.flip.FlipWidgetView) {
                qa.addItem(108, com.model.s10.launcher.R.drawable.quick_item_ic_setting, com.model.s10.launcher.R.string.quickmenu_configure, false);
            }
            if (type == 8090) qa.addItem(109, com.model.s10.launcher.R.drawable.quick_item_ic_setting, com.model.s10.launcher.R.string.quickmenu_watch_style, false);
            if (type == 8030 || type == 8032 || type == 8081) {
                qa.addItem(105, com.model.s10.launcher.R.drawable.quick_item_ic_edit, com.model.s10.launcher.R.string.quickmenu_edit, false);
            }
        } else if (info instanceof ShortcutInfo && ((ShortcutInfo) info).getTargetComponent() != null) {
            // A shortcut whose intent has no component, or that has no intent, skips these app
            // entries and gets only the shared ones below.
            qa.addItem(101, com.model.s10.launcher.R.drawable.quick_item_ic_appinfo, com.model.s10.launcher.R.string.quickmenu_info, false);
            qa.addItem(103, com.model.s10.launcher.R.drawable.quick_item_ic_uninstall, com.model.s10.launcher.R.string.quickmenu_uninstall, false);
            qa.addItem(106, com.model.s10.launcher.R.drawable.quick_item_ic_share, com.model.s10.launcher.R.string.quickmenu_share, false);
            qa.addItem(105, com.model.s10.launcher.R.drawable.quick_item_ic_edit, com.model.s10.launcher.R.string.quickmenu_edit, false);
            qa.addItem(127, com.model.s10.launcher.R.drawable.quick_item_ic_edit, com.model.s10.launcher.R.string.quickmenu_icon_color, false);
            qa.addItem(114, com.model.s10.launcher.R.drawable.quick_item_ic_hideapp, com.model.s10.launcher.R.string.quickmenu_hide_app, false);
            // The move entries depend on the item's page index, and dock items get none. For
            // example, with 3 pages an item on index 2 gets first page and second page but not
            // last page; an unknown screen gives -1 and gets second and last.
            if (!inDock && getPageIndexForScreenId(info.screenId) > 0) {
                qa.addItem(115, com.model.s10.launcher.R.drawable.quick_item_ic_move, com.model.s10.launcher.R.string.quickmenu_move_to_first_page, false);
            }
            if (!inDock && getPageIndexForScreenId(info.screenId) != 1) qa.addItem(116, com.model.s10.launcher.R.drawable.quick_item_ic_move, com.model.s10.launcher.R.string.quickmenu_move_to_second_page, false);
            if (!inDock && getPageIndexForScreenId(info.screenId) != getChildCount() - 1) qa.addItem(117, com.model.s10.launcher.R.drawable.quick_item_ic_move, com.model.s10.launcher.R.string.quickmenu_move_to_last_page, false);
            qa.addItem(119, com.model.s10.launcher.R.drawable.quick_item_ic_add_to_desktop, com.model.s10.launcher.R.string.quickmenu_locate_app, false);
        }
        // Dock items get the dock gestures entry; every menu then ends with remove and edit home.
        if (inDock) qa.addItem(107, com.model.s10.launcher.R.drawable.quick_item_ic_setting, com.model.s10.launcher.R.string.dock_gestures_title, false);
        qa.addItem(102, com.model.s10.launcher.R.drawable.quick_item_ic_remove, com.model.s10.launcher.R.string.quickmenu_remove, false);
        qa.addItem(111, com.model.s10.launcher.R.drawable.quick_item_ic_edit_home, com.model.s10.launcher.R.string.quickmenu_edit_home, false);
        qa.show();
        return true;
    }

    /**
     * Static and set by readGestureSwitches, so it is shared by every Workspace.
     */
    public static boolean mSwipeGestureOn;

    /** A one-finger swipe left on the last page opens the App Library. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        // Fires when one finger lifts on the last page after moving left by more than a quarter of
        // the width, for example 300 px on a 1080 px view. mGesturePointers is still 1 here,
        // because only the two-finger path resets it, and super.onTouchEvent still sees the lift.
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_UP && mLauncher != null && !mInOverviewMode && mGesturePointers == 1
                && mCurrentPage == getChildCount() - 1 && mSwipeDownX - ev.getX() > getWidth() / 4f) {
            mLauncher.showAppLibrary();
        }
        return super.onTouchEvent(ev);
    }

    public void setWorkspaceScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /** Puts the apps picked in the overview into a new folder in the cell of the first one picked. */
    public void createFolderWithDragviews() {
        // The picked views are copied before clear(), so the list outlives the creator being
        // emptied. At least one view must be picked, or get(0) throws.
        ArrayList<View> views = new ArrayList<>(Launcher.getFolderCreator(mLauncher).mDragViews);
        Launcher.getFolderCreator(mLauncher).clear();
        // The first picked view's cell and page become the folder's place.
        ItemInfo first = (ItemInfo) views.get(0).getTag();
        CellLayout page = getParentCellLayoutForView(views.get(0));
        int cellX = first.cellX, cellY = first.cellY;
        ArrayList<ShortcutInfo> items = new ArrayList<>();
        for (View v : views) {
            CellLayout parent = getParentCellLayoutForView(v);
            // Each picked view leaves its layout, which frees the first one's cell for the folder.
            if (parent != null) parent.removeView(v);
            // Every picked view must carry a ShortcutInfo tag; ranks follow pick order from 0.
            ShortcutInfo item = (ShortcutInfo) v.getTag();
            item.rank = items.size();
            items.add(item);
        }
        FolderInfo folder = new FolderInfo();
        folder.title = getContext().getString(com.model.s10.launcher.R.string.pref_folder_title);
        // The folder row is written to the desktop container, at the first item's screen and cell.
        LauncherModel.addItemToDatabase(getContext(), folder, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                getIdForScreen(page), cellX, cellY);
        mLauncher.addAppsToFolder(folder, items, false);
        FolderIcon icon = FolderIcon.fromXml(mLauncher, page, folder);
        // Tapping the new icon opens this folder through the launcher.
        icon.setOnClickListener(v -> mLauncher.openFolder(icon));
        // The folder always takes one cell, whatever span the first item had.
        page.addViewToCellLayout(icon, -1, -1, new CellLayout.LayoutParams(cellX, cellY, 1, 1), true);
    }
}
