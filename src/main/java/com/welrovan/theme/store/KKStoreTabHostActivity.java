/*
 * Hosts the theme store: a bottom radio group of four tabs (theme, wallpaper, live wallpaper,
 * mine) over a swipe-disabled ViewPager2. The static helpers resolve storage paths, read and write
 * the prime-user flag, send the prime-unlock broadcast and launch this activity on a chosen tab.
 * onCreate registers the receiver for that broadcast, builds the pager and tab icons, and picks
 * the starting tab from the launch extras. The lifecycle methods pair analytics sessions with
 * Glide request pausing, and onDestroy releases static caches, the receiver and any child-activity
 * records.
 */
package com.welrovan.theme.store;

import android.app.ActivityGroup;
import android.app.Application;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.midelor.ToolbarActivity;
import com.model.s.launcher.LauncherApplication;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import common.AdCallback;

import app.util.image.FileUtils;

import guard.ActivityGuard;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import util.DisplayUtils;
import likes.LikeManager;

import pager.StorePagerAdapter;

import prefs.PreferenceHelper;

import utils.CollectionUtils;

import settings.ProtectionSettings;

import styling.WindowStyler;

import app.theme.wallpaper.ApplicationHolder;
import app.theme.wallpaper.ThemeBroadcastReceiver;
import app.theme.wallpaper.ToolbarTabListener;

import toast.ErrorLogger;

public class KKStoreTabHostActivity extends ToolbarActivity {
    /**
     * Shared by every instance and set once by initStoragePaths; onCreate treats an empty value as
     * no usable storage.
     */
    public static String storageRoot;
    public Toolbar toolbar;
    public ViewPager2 viewPager;
    public String displayTab;
    public RadioGroup radioGroup;
    public ThemeBroadcastReceiver primeUnlockReceiver;

    /**
     * Prefers the app's external files dir and falls back to the external storage root; e.g.
     * "/x/files" gives themeRoot "/x/files/.ThemePlay/" and wallpaperPath
     * "/x/files/.ThemePlay/wallpaper/". If neither exists, it returns early and leaves storageRoot
     * and both derived paths unchanged.
     */
    public static void initStoragePaths(Context context) {
        File filesDir = context.getExternalFilesDir(null);
        String wallpaperDir;
        if (filesDir != null) {
            storageRoot = filesDir.getPath();
            wallpaperDir = "wallpaper/";
        } else {
            File sdCard = Environment.getExternalStorageDirectory();
            if (sdCard == null) return;
            storageRoot = sdCard.getPath();
            wallpaperDir = "/wallpaper/";
        }
        FileUtils.themeRoot = storageRoot + "/.ThemePlay/";
        LikeManager.wallpaperPath = FileUtils.themeRoot + wallpaperDir;
    }

    /**
     * Reads the stored flag (default false) and also caches it in CollectionUtils.primeUser, so
     * calling this refreshes the shared cache as a side effect.
     */
    public static boolean isPrimeUser(Context context) {
        CollectionUtils.primeUser = context
                .getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
                .getBoolean("prime_user", false);
        return CollectionUtils.primeUser;
    }

    /**
     * The action string must match the IntentFilter registered in onCreate. setPackage keeps
     * delivery inside this app, in step with the RECEIVER_NOT_EXPORTED registration.
     */
    public static void sendPrimeUnlockBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".PRIME_THEME_UNLOCK_ACTION");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * tab is only added when non-null and tabsTab only when positive; onCreate reads a missing
     * child tab as 0. EXTRA_TAB_LAST is forced false so the explicit tab wins over the saved last
     * tab.
     */
    public static void startTab(Context context, String tab, int tabsTab, boolean showPrimeDialog) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra("show_dialog_key", showPrimeDialog);
        if (tab != null) {
            intent.putExtra("EXTRA_TAB_STRING", tab);
        }
        if (tabsTab > 0) {
            intent.putExtra("EXTRA_TAB_CHILD_STRING", tabsTab);
        }
        intent.putExtra("EXTRA_TAB_LAST", false);
        // startActivity from a non-Activity context throws unless FLAG_ACTIVITY_NEW_TASK is set,
        // so the retry adds that flag.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Sets the in-memory cache before persisting; commit writes synchronously, so a later
     * isPrimeUser in the same process reads true.
     */
    public static void markPrimeUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
        CollectionUtils.primeUser = true;
        prefs.edit().putBoolean("prime_user", true).commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the hook sees the activity before the toolbar base class
        // initialises it.
        AdCallback.onPreCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_main_activity);

        // Paths are resolved lazily on first launch; the second check catches the case where
        // neither storage location exists and warns the user, but the activity still continues.
        if (TextUtils.isEmpty(storageRoot)) {
            initStoragePaths(this);
        }
        if (TextUtils.isEmpty(storageRoot)) {
            ErrorLogger.makeText(this, R.string.sd_card_check_msg).show();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Window window = getWindow();
        if (window != null) {
            // Removing the window background avoids drawing it under the opaque layout.
            window.setBackgroundDrawable(null);
        }

        WindowStyler.apply(this);

        boolean showPrimeDialog = false;
        if (getIntent() != null) {
            showPrimeDialog = getIntent().getBooleanExtra("show_dialog_key", false);
        }

        // Registration can fail; the failure is swallowed, and onDestroy guards its unregister
        // call for the same reason.
        primeUnlockReceiver = new ThemeBroadcastReceiver(0);
        try {
            ContextCompat.registerReceiver(this, primeUnlockReceiver,
                    new IntentFilter(getPackageName() + ".PRIME_THEME_UNLOCK_ACTION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            // receiver registration failure is non-fatal
        }

        MobclickThemeReceiver.logEvent(getApplicationContext(), "theme_enter_theme_store");

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        viewPager = (ViewPager2) findViewById(R.id.view_pager);
        if (!DisplayUtils.legacyDevice && DisplayUtils.atLeastOreo) {
            viewPager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        // Defaults to 0 when startTab was called with a non-positive child tab.
        int extraTab = getIntent().getIntExtra("EXTRA_TAB_CHILD_STRING", 0);
        StorePagerAdapter pagerAdapter = new StorePagerAdapter(this, extraTab);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through the radio group listener.
        viewPager.setUserInputEnabled(false);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new ToolbarTabListener(this, 0));

        Resources res = getResources();
        // Each tab icon is scaled to a 30dp width with its height kept in proportion: a 60x90
        // minimum-size drawable at 3x density (90px wide) gets height 90*90/60 = 135px. This
        // relies on each drawable reporting a nonzero minimum width.
        int iconSizePx = DisplayUtils.dpToPx(this, 30.0f);
        int iconPaddingPx = DisplayUtils.dpToPx(this, 0.0f);

        Drawable themeDrawable = res.getDrawable(R.drawable.theme_theme_tab_selector_new);
        themeDrawable.setBounds(0, 0, iconSizePx, themeDrawable.getMinimumHeight() * iconSizePx / themeDrawable.getMinimumWidth());
        RadioButton themeTab = (RadioButton) findViewById(R.id.theme_tab);
        themeTab.setCompoundDrawablePadding(iconPaddingPx);
        themeTab.setCompoundDrawables(null, themeDrawable, null, null);

        Drawable wallpaperDrawable = res.getDrawable(R.drawable.theme_wallpaper_tab_selector_new);
        wallpaperDrawable.setBounds(0, 0, iconSizePx, wallpaperDrawable.getMinimumHeight() * iconSizePx / wallpaperDrawable.getMinimumWidth());
        RadioButton wallpaperTab = (RadioButton) findViewById(R.id.wallpaper_tab);
        wallpaperTab.setCompoundDrawablePadding(iconPaddingPx);
        wallpaperTab.setCompoundDrawables(null, wallpaperDrawable, null, null);

        Drawable liveDrawable = res.getDrawable(R.drawable.theme_live_tab_selector);
        liveDrawable.setBounds(0, 0, iconSizePx, liveDrawable.getMinimumHeight() * iconSizePx / liveDrawable.getMinimumWidth());
        RadioButton liveTab = (RadioButton) findViewById(R.id.live_wallpaper_tab);
        liveTab.setCompoundDrawablePadding(iconPaddingPx);
        liveTab.setCompoundDrawables(null, liveDrawable, null, null);

        Drawable mineDrawable = res.getDrawable(R.drawable.theme_mine_tab_selector_new);
        mineDrawable.setBounds(0, 0, iconSizePx, mineDrawable.getMinimumHeight() * iconSizePx / mineDrawable.getMinimumWidth());
        RadioButton mineTab = (RadioButton) findViewById(R.id.mine_tab);
        mineTab.setCompoundDrawablePadding(iconPaddingPx);
        mineTab.setCompoundDrawables(null, mineDrawable, null, null);

        // The explicit tab extra is used unless EXTRA_TAB_LAST is true, in which case the saved
        // last tab (default "THEME") replaces it.
        displayTab = getIntent() != null ? getIntent().getStringExtra("EXTRA_TAB_STRING") : null;
        if (getIntent() != null && getIntent().getBooleanExtra("EXTRA_TAB_LAST", false)) {
            displayTab = PreferenceHelper.get(this).getString("store_pref_file", "pref_last_display_tab", "THEME");
        }

        // Only the wallpaper and theme tabs set a toolbar title here. Any unrecognised tab string
        // falls through to the mine tab, and a null tab selects the theme tab.
        if (displayTab != null) {
            if (TextUtils.equals(displayTab, "WALLPAPER")) {
                radioGroup.check(R.id.wallpaper_tab);
                toolbar.setTitle(R.string.play_wallpaper_tab_title);
            } else if (TextUtils.equals(displayTab, "THEME")) {
                radioGroup.check(R.id.theme_tab);
                toolbar.setTitle(R.string.play_theme_tab_title);
            } else if (TextUtils.equals(displayTab, "LIVE_WALLPAPER")) {
                radioGroup.check(R.id.live_wallpaper_tab);
            } else {
                radioGroup.check(R.id.mine_tab);
            }
        } else {
            radioGroup.check(R.id.theme_tab);
            toolbar.setTitle(R.string.play_theme_tab_title);
        }
    }

    @Override
    public final void onDestroy() {
        // Counts visits to the store: the default is 1, so the first destroy stores 2.
        int backTime = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("pref_theme_store_back_time", 1);
        PreferenceHelper.get(this).putInt(backTime + 1, PreferenceHelper.getDefaultName(this), "pref_theme_store_back_time");

        // Drops the statically held item list and its backing capacity, plus Glide's memory cache,
        // when the store closes.
        LikeManager.loadedItems.clear();
        LikeManager.loadedItems.trimToSize();
        Glide.get(this).clearMemory();

        // Guarded because the receiver may never have been registered if registration failed in
        // onCreate.
        try {
            unregisterReceiver(primeUnlockReceiver);
        } catch (Exception e) {
            // ignored
        }

        // Only runs when this instance is an ActivityGroup. It copies LocalActivityManager's
        // private record list before super.onDestroy, because the record references are needed
        // after the base class tears the group down.
        List childActivities = null;
        if ((Object) this instanceof ActivityGroup) {
            LocalActivityManager localActivityManager = ((ActivityGroup) (Object) this).getLocalActivityManager();
            if (localActivityManager != null) {
                Class<?> clazz = localActivityManager.getClass();
                try {
                    Field fieldArray = clazz.getDeclaredField("mActivityArray");
                    if (fieldArray != null) {
                        fieldArray.setAccessible(true);
                        List arrayList = (List) fieldArray.get(localActivityManager);
                        childActivities = new ArrayList<>(arrayList);
                    }
                } catch (Exception e) {
                }
            }
        }
        super.onDestroy();
        ProtectionSettings.release(this);

        // After destruction, reflection nulls the activity and window held by the resumed record
        // and by each copied record, and clears mResumed. Any reflection failure is printed and
        // ignored.
        if ((Object) this instanceof ActivityGroup) {
            LocalActivityManager localActivityManager = ((ActivityGroup) (Object) this).getLocalActivityManager();
            if (localActivityManager != null) {
                Class<?> clazz = localActivityManager.getClass();
                try {
                    // Clear the resumed record's activity and window
                    Field fieldResumed = clazz.getDeclaredField("mResumed");
                    if (fieldResumed != null) {
                        fieldResumed.setAccessible(true);
                        Class<?> localActivityRecordClass = Class.forName("android.app.LocalActivityManager$LocalActivityRecord");
                        Object resumed = fieldResumed.get(localActivityManager);

                        Field activityField = localActivityRecordClass.getDeclaredField("activity");
                        if (activityField != null) {
                            activityField.setAccessible(true);
                            activityField.set(resumed, null);
                        }
                        Field windowField = localActivityRecordClass.getDeclaredField("window");
                        if (windowField != null) {
                            windowField.setAccessible(true);
                            windowField.set(resumed, null);
                        }
                        fieldResumed.set(localActivityManager, null);
                    }

                    // Clear activity references from the saved array
                    if (childActivities != null && childActivities.size() > 0) {
                        for (Object record : childActivities) {
                            Class<?> recordClass = Class.forName("android.app.LocalActivityManager$LocalActivityRecord");
                            Field activityField = recordClass.getDeclaredField("activity");
                            if (activityField != null) {
                                activityField.setAccessible(true);
                                activityField.set(record, null);
                            }
                            Field windowField = recordClass.getDeclaredField("window");
                            if (windowField != null) {
                                windowField.setAccessible(true);
                                windowField.set(record, null);
                            }
                        }
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pauses the analytics session and Glide loads together; onResume undoes both in the reverse
     * order.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Glide.with(this).pauseRequests();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Application application = getApplication();
        // The guard check runs only when the application object is an ApplicationHolder.
        if (application instanceof ApplicationHolder) {
            ((LauncherApplication) application).getClass();
            ActivityGuard.check(this);
        }
        Glide.with(this).resumeRequests();
    }

    @Override
    public final void setupWindowInsets(View content, boolean immersive) {
        // Falls back to the supplied content view when the layout has no root_view.
        View root = findViewById(R.id.root_view);
        super.setupWindowInsets(root != null ? root : content, immersive);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to each fragment in the support fragment manager's list, so the
        // pages inside the pager can handle results started from this activity.
        for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Adds one untitled-id item; onOptionsItemSelected treats any non-home item as that entry.
        menu.add(R.string.pref_theme_store_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) return super.onOptionsItemSelected(item);
        // Opens SimpleStoreActivity on the last displayed tab, defaulting to "THEME".
        startActivity(new Intent(this, SimpleStoreActivity.class)
                .putExtra("EXTRA_TAB", PreferenceHelper.get(this).getString("store_pref_file", "pref_last_display_tab", "THEME")));
        return true;
    }
}
