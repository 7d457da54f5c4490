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
import com.model.s10.launcher.R;

import java.util.ArrayList;

/** The home-screen activity: it shows the desktop and hosts what runs on it. */
public class Launcher extends AppCompatActivity implements LauncherModel.Callbacks, View.OnClickListener {
    static final String PREFS_NAME = "com.model.s10.launcher.prefs";
    public static BitmapDrawable sBackgroundIconBelow;
    Workspace mWorkspace;
    private FrameLayout mDragLayer;
    private RevealView mRevealView;
    private View mOverviewPanel;
    private View mDefaultPageButton;
    private View mHidePageButton;
    private LauncherModel mModel;
    private IconCache mIconCache;
    boolean mWorkspaceLoading = true;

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
        mWorkspace.setPageIndicator(findViewById(R.id.page_indicator));
        mWorkspace.setOnLongClickListener(v -> {
            if (!mWorkspace.isInOverviewMode()) mWorkspace.enterOverviewMode(true);
            return true;
        });
        setupOverviewPanel();
        mRevealView = new RevealView(this);
        mDragLayer.addView(mRevealView, new FrameLayout.LayoutParams(-1, -1));
        mModel.initialize(this);
        mModel.startLoader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mModel.initialize(null);
    }

    private void setupOverviewPanel() {
        mOverviewPanel = findViewById(R.id.overview_panel);
        mDefaultPageButton = findViewById(R.id.default_page_button);
        mHidePageButton = findViewById(R.id.hide_page_button);
        mDefaultPageButton.setOnClickListener(new Launcher47(this, mDefaultPageButton, mHidePageButton));
        Launcher57 touchFeedback = new Launcher57(this);
        for (int id : new int[]{R.id.wallpaper_button, R.id.widget_button, R.id.settings_button}) {
            findViewById(id).setOnTouchListener(touchFeedback);
        }
    }

    /** Shows the overview's buttons for the current page, or hides them when the overview ends. */
    void onOverviewModeChanged(boolean overview) {
        mOverviewPanel.setVisibility(overview ? View.VISIBLE : View.GONE);
        int page = mWorkspace.mCurrentPage;
        mDefaultPageButton.setSelected(page == mWorkspace.getWorkspaceMDefaultPage(false));
        mHidePageButton.setSelected(!mWorkspace.isPageHidden(page));
    }

    /** Presses an overview button in a little and lets it out again. */
    static void onclickScaleAnimation(Launcher launcher, View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWorkspace.isInOverviewMode()) {
            mWorkspace.exitOverviewMode(true);
        } else {
            super.onBackPressed();
        }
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

    /** Whether app lock guards this component: the lock is on and the app is among the locked ones. */
    public static boolean isAppLock(Launcher launcher, ComponentName component) {
        if (component == null) return false;
        SharedPreferences prefs = launcher.getSharedPrefs();
        return prefs.getBoolean("pref_common_enable_app_lock", false)
                && prefs.getStringSet("pref_common_lock_apps", new java.util.HashSet<>())
                        .contains(component.getPackageName());
    }

    @Override
    public void bindScreens(ArrayList<Long> screenIds) {
        mWorkspace.removeAllWorkspaceScreens();
        for (long id : screenIds) mWorkspace.insertNewWorkspaceScreen(id);
        mWorkspace.updatePageIndicator();
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        for (ItemInfo item : items) {
            if (!(item instanceof ShortcutInfo) && !(item instanceof FolderInfo)) continue;
            CellLayout page = mWorkspace.getScreenWithId(item.screenId);
            if (page == null) continue;
            View icon;
            if (item instanceof FolderInfo) {
                FolderIcon folderIcon = FolderIcon.fromXml(this, page, (FolderInfo) item);
                folderIcon.setOnClickListener(v -> openFolder(folderIcon));
                icon = folderIcon;
            } else {
                BubbleTextView shortcut = new BubbleTextView(this);
                shortcut.applyFromShortcutInfo((ShortcutInfo) item, mIconCache);
                shortcut.setOnClickListener(this);
                icon = shortcut;
            }
            page.addViewToCellLayout(icon, -1, -1,
                    new CellLayout.LayoutParams(item.cellX, item.cellY, item.spanX, item.spanY), true);
        }
    }

    /** Takes the views of removed items off their pages. */
    public void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<ItemInfo> appInfos,
            boolean packageRemoved) {
        for (int p = 0; p < mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer container = ((CellLayout) mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (appInfos.contains(container.getChildAt(i).getTag())) container.removeViewAt(i);
            }
        }
    }

    @Override
    public void finishBindingItems(boolean upgradePath) {
        onFinishBindingItems();
    }

    void onFinishBindingItems() {
        mWorkspaceLoading = false;
        mWorkspace.snapToPage(mWorkspace.getWorkspaceMDefaultPage(true));
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) startActivitySafely(v, ((ShortcutInfo) tag).intent);
    }

    /** Grows a circle from the icon, then starts the app once it has covered the screen. */
    public void startActivitySafely(View v, Intent intent) {
        Intent launch = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int[] pos = new int[2];
        v.getLocationInWindow(pos);
        mRevealView.setCenter(pos[0] + v.getWidth() / 2f, pos[1] + v.getHeight() / 2f);
        int radius = (int) Math.hypot(mDragLayer.getWidth(), mDragLayer.getHeight());
        ObjectAnimator reveal = ObjectAnimator.ofInt(mRevealView, "circleRadius", 0, radius).setDuration(250);
        reveal.addListener(new Launcher59(this, true, launch, UserHandleCompat.myUserHandle()));
        reveal.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRevealView.setCircleRadius(0);
    }

    public void openFolder(FolderIcon folderIcon) {
        Folder folder = folderIcon.mFolder;
        if (folder.getParent() != null) return;
        closeFolder2();
        mDragLayer.addView(folder, new FrameLayout.LayoutParams(-1, -1));
        mWorkspace.openFolder = folder;
        folder.mInfo.opened = true;
        folder.setAlpha(0f);
        folder.animate().alpha(1f).setDuration(150);
    }

    public void closeFolder2() {
        Folder folder = mWorkspace.openFolder;
        if (folder == null) return;
        folder.mInfo.opened = false;
        mDragLayer.removeView(folder);
        mWorkspace.openFolder = null;
    }
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> galleryPick;
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> osPhotoPick;
    public app.widget.PhotoWidget osGalleryWidget;
    private LauncherAppWidgetHost mAppWidgetHost;

    public LauncherAppWidgetHost getAppWidgetHost() {
        if (mAppWidgetHost == null) mAppWidgetHost = new LauncherAppWidgetHost(getApplicationContext());
        return mAppWidgetHost;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public FrameLayout getDragLayer() {
        return mDragLayer;
    }

    public static Launcher getLauncher(android.content.Context context) {
        while (!(context instanceof Launcher) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Launcher) context;
    }
}
