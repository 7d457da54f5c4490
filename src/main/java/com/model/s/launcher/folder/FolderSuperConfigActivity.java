/*
 * Shows the settings screen for the folder placed in the static sFolderInfo, which must be set
 * before the screen starts. onCreate only sets the title, and onPostCreate builds the rest: a live
 * FolderSuperLayout preview, a radio group for the swipe mode, and one button for each grid size.
 * The buttons and the radio group pass this activity to listener classes, which call back into its
 * getters and setters. The swipe mode is saved per folder id in the default preferences, under the
 * same key that FolderSuperLayout reads.
 */
package com.model.s.launcher.folder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s.launcher.FolderInfo;

/** The settings of one super folder, handed over in sFolderInfo before the screen starts. */
public class FolderSuperConfigActivity extends AppCompatActivity {
    public static FolderInfo sFolderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no folder info, the screen keeps its default title.
        if (sFolderInfo != null) setTitle(sFolderInfo.title);
    }

    private FolderSuperLayout mFolderSuperLayout;
    private final kotlin.jvm.internal.Ref.FloatRef mFlipValue = new kotlin.jvm.internal.Ref.FloatRef();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Without folder info no layout is set and mFolderSuperLayout stays null, which
        // BgDownloadCallback checks for.
        if (sFolderInfo == null) return;
        setContentView(com.model.s10.launcher.R.layout.folder_super_config);
        mFolderSuperLayout = new FolderSuperLayout(this, sFolderInfo);
        ((android.view.ViewGroup) findViewById(com.model.s10.launcher.R.id.folder_super_preview)).addView(mFolderSuperLayout);
        android.widget.RadioGroup swipe = findViewById(com.model.s10.launcher.R.id.swipe_mode);
        // Checks the radio button before the listener is added, so the first check does not
        // trigger a save.
        swipe.check(getSwipeOpenGesture() ? com.model.s10.launcher.R.id.swipe_open : com.model.s10.launcher.R.id.swipe_close);
        swipe.setOnCheckedChangeListener(new app.folder.FolderSwipeModeListener(this));
        addGridItems(findViewById(com.model.s10.launcher.R.id.folder_super_grid));
    }

    public FolderSuperLayout getFolderSuperLayout() {
        return mFolderSuperLayout;
    }

    public boolean getSwipeOpenGesture() {
        return FolderSuperLayout.getSwipeOpen(this, sFolderInfo);
    }

    /**
     * Saves the choice under the folder's id, then plays a 300 ms animation from 0 to 1 on the
     * gesture image; the direction value passed along is 1 for open and -1 for close.
     */
    public void setSwipeOpenGesture(boolean open) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("pref_folder_super_swipe_open_" + sFolderInfo.id, open).apply();
        android.animation.ValueAnimator flip = android.animation.ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        // The same FloatRef is passed to every animation, so one flip can build on the value the
        // last one left.
        flip.addUpdateListener(new app.folder.FlipAnimatorListener(open ? 1f : -1f,
                findViewById(com.model.s10.launcher.R.id.swipe_gesture_gif), mFlipValue));
        flip.start();
    }

    public static final int defaultFlag = 0;

    public static class CfgItem {
    }

    public static class BgItem extends CfgItem {
        public SuperFolderBgItem superFolderBgItem;
    }

    public static class GridItem extends CfgItem {
        public final int spanX;
        public final int spanY;

        public GridItem(int spanX, int spanY) {
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }

    private void addGridItems(android.view.ViewGroup grid) {
        // Offers the sizes 2 x 2, 3 x 2 and 3 x 3; each button's listener gets a GridItem with
        // that size.
        for (int[] size : new int[][]{{2, 2}, {3, 2}, {3, 3}}) {
            android.widget.Button item = new android.widget.Button(this);
            item.setText(size[0] + " x " + size[1]);
            item.setOnClickListener(new app.folder.SwitchingClickListener(0, new GridItem(size[0], size[1]), this));
            grid.addView(item);
        }
    }
}
