/*
 * Presents four swipeable pages (theme, wallpaper, live wallpaper and icon-pack lists) with a tab
 * strip kept in step with a ViewPager. onCreate builds each page view and hands them to the pager
 * adapter in the same order as the tabs. It then registers a non-exported receiver for theme
 * install, uninstall, download-and-apply, mine-data and favourite changes. Lifecycle callbacks
 * forward to the page views: start and stop show and hide the theme page, resume reloads the theme
 * and icon-pack pages when the applied theme package has changed, and destroy releases the pages
 * and unregisters the receiver.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cache.IconCache2;

import callback.LoadCallback;

import com.android.billingclient.api.PhotoFrameStore;
import com.welrovan.theme.ThemeConstants;
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import likes.LikeManager;

import java.util.ArrayList;

import observer.ShapeConfigObserver;

import receiver.ActionReceiver;

import settings.ProtectionSettings;

import themeui.LoadWallpaperBlock;

@Deprecated
public class MineTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Package of the theme applied when the pages were last synced; onResume compares it with the
     * current one to decide whether to refresh.
     */
    public String currentPackage;

    public TabView themeView;
    public ThemeTab themeTab;
    public MineWallpaperView wallpaperView;
    public ViewPager viewPager;
    /**
     * Index into pages of the page shown, kept equal to the ViewPager item and the tab strip
     * selection.
     */
    public int currentPage;
    public MineIconPackView iconPackView;

    /**
     * Page views in display order; their positions must line up with the indices passed to
     * themeTab.addTab.
     */
    public final ArrayList pages = new ArrayList();
    public View liveWallpaperContainer;
    public MineWallpaperRecyclerView wallpaperRecyclerView;
    public ActionReceiver actionReceiver;
    /**
     * When true, the next onStart refreshes the theme and icon-pack pages once and then clears it.
     */
    public boolean needsReload;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LikeManager.init();
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mine_tab_activity);
        // 1 is the portrait orientation constant, so the screen is locked upright.
        this.setRequestedOrientation(1);
        // Each package-aware page gets the applied theme package before initView, so its first
        // load can mark the applied entry.
        currentPackage = ThemeConstants.getAppliedThemePackage(this);
        this.themeView = (TabView) LayoutInflater.from(this).inflate(R.layout.mine_theme_container, null);
        this.themeView.setPackageName(currentPackage);
        this.themeView.initView(savedInstanceState);

        this.iconPackView = new MineIconPackView(this);
        this.iconPackView.setPackageName(currentPackage);
        this.iconPackView.initView(savedInstanceState);

        this.wallpaperView = new MineWallpaperView(this, null);
        this.wallpaperView.initView(savedInstanceState);
        this.liveWallpaperContainer = LayoutInflater.from(this).inflate(R.layout.mine_live_wallpaper_view, null);
        this.wallpaperRecyclerView = (MineWallpaperRecyclerView) this.liveWallpaperContainer.findViewById(R.id.mine_wallpaper_recycle_view);
        // The live, local and mine flags and mode 0 are set before loadWallpapers runs, so the
        // load uses them.
        this.wallpaperRecyclerView.isLive = true;
        this.wallpaperRecyclerView.isLocal = true;
        this.wallpaperRecyclerView.isMine = true;
        this.wallpaperRecyclerView.mode = 0;
        this.wallpaperRecyclerView.loadWallpapers();

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        this.themeTab = (ThemeTab) this.findViewById(R.id.indicator_layout);
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpage);
        // Order here defines page positions: theme 0, wallpaper 1, live wallpaper 2, icon pack 3.
        this.pages.add(this.themeView);
        this.pages.add(this.wallpaperView);
        if (this.liveWallpaperContainer != null) {
            this.pages.add(this.liveWallpaperContainer);
        }
        this.pages.add(this.iconPackView);
        // Each tab gets a callback object bound to this activity; tab indices mirror the page
        // order above.
        this.themeTab.addTab(0, this.getString(R.string.play_wallpaper_tab_theme), new LoadCallback((Object) this, 18));
        this.themeTab.addTab(1, this.getString(R.string.play_wallpaper_tab_wallpaper), new ShapeConfigObserver(this, 13));
        if (this.liveWallpaperContainer != null) {
            this.themeTab.addTab(2, this.getString(R.string.play_wallpaper_tab_live), new IconCache2(this, 9));
        }
        this.themeTab.addTab(3, this.getString(R.string.play_wallpaper_tab_iconpack), new PhotoFrameStore(this, 14));

        // An extra value of 3 opens on the icon-pack page, and with all four pages indexOf returns
        // 3; any other value, or no extra, opens on page 0.
        if (this.getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0) == 3) {
            this.currentPage = this.pages.indexOf(this.iconPackView);
        } else {
            this.currentPage = 0;
        }

        this.viewPager.setAdapter(new LoadWallpaperBlock(this.pages));
        this.viewPager.setCurrentItem(this.currentPage);
        this.themeTab.setCurrentTab(this.currentPage);
        // currentTab is assigned directly as well as through setCurrentTab, so the strip's field
        // holds the starting page.
        this.themeTab.currentTab = this.currentPage;
        this.viewPager.addOnPageChangeListener(this);
        this.themeTab.setViewPager(this.viewPager);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; a registration
        // failure is only logged, leaving the activity without these updates.
        this.actionReceiver = new ActionReceiver(this, 5);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("action_download_and_apply_theme");
        filter.addAction("action_mine_data_change");
        filter.addAction("action_favorite_data_change");
        try {
            ContextCompat.registerReceiver(this, actionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Each page releases its own resources; the null checks skip any page that was never
        // created.
        super.onDestroy();
        if(themeView!=null) {
            themeView.release();
        }
        if (iconPackView != null) {
            iconPackView.release();
        }
        if(wallpaperView!=null) {
            wallpaperView.release();
        }
        // Pairs with the registration made at the end of onCreate.
        unregisterReceiver(actionReceiver);

        ProtectionSettings.onActivityDestroy(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(themeView!=null) {
            themeView.getClass();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(themeView!=null) {
            // Only when the applied package differs from the cached one are the theme and
            // icon-pack pages given the new package and reloaded, so an unchanged theme costs no
            // reload.
            String appliedPackage = ThemeConstants.getAppliedThemePackage(this);
            if(!TextUtils.equals(currentPackage, appliedPackage)) {
                currentPackage = appliedPackage;
                themeView.setPackageName(currentPackage);
                themeView.refresh();

                if (iconPackView != null) {
                    iconPackView.setPackageName(currentPackage);
                    iconPackView.refresh();
                }
            }
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (themeView != null) {
            // The theme page builds its list lazily when shown, so this runs on every start, and
            // onStop hides it again.
            themeView.onShow();
        }
        // Unlike the checks above, this assumes both pages exist, which holds once onCreate has
        // completed.
        if (needsReload) {
            themeView.refresh();
            iconPackView.refresh();
            needsReload = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (themeView != null) {
            themeView.onHide();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back finishes this activity directly without calling super.
        this.finish();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Swipes route through selectPage so the tab strip follows the pager.
        this.selectPage(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * No-op when page is already current. currentPage is updated before setCurrentItem, so any
     * selection callback that call triggers sees the same page and stops at the guard. Example: a
     * swipe to 2 sets currentPage to 2 and moves both pager and tabs to 2.
     */
    public final void selectPage(int page) {
        if(this.currentPage!=page) {
            if(this.viewPager!=null) {
                this.currentPage = page;
                this.viewPager.setCurrentItem(this.currentPage);
                this.themeTab.setCurrentTab(this.currentPage);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both the theme and wallpaper pages regardless of requestCode; the
        // icon-pack and live pages receive none.
        themeView.handleActivityResult(requestCode, resultCode, data);
        wallpaperView.handleActivityResult(requestCode, resultCode, data);

    }
}
