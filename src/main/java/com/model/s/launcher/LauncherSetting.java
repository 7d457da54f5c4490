/*
 * Builds the launcher's main settings screen and holds static helpers that other settings code
 * calls with the running screen passed in. onCreate loads the preference XML, records the live
 * instance in sInstance and wires listeners; onPostCreate and onStart attach more, handing each
 * listener a position in a key array so one listener class can serve many rows. Dialog helpers
 * read the current value from SettingData or the default SharedPreferences, show a choice and
 * write the pick back. Restoring a backup copies stored files into the app's data folder and then
 * ends the process.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.BaseSettingActivity;
import com.model.s.launcher.setting.sub.IconListPreference;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

import java.util.Collections;
import java.util.List;

public class LauncherSetting extends BaseSettingActivity {
    /**
     * Intent extra naming the preference key to scroll to when the screen opens; read in onCreate
     * and passed to showPreference.
     */
    public static final String EXTRA_PREF_KEY = "extra_pref_key";
    /**
     * Intent extra saying whether the preference found by EXTRA_PREF_KEY should also be opened as
     * if tapped; false when absent.
     */
    public static final String EXTRA_OPEN_PREF = "extra_open_pref";
    /**
     * Distance between a stored percent and a SeekBar position: position 0 stands for 40 percent,
     * so the bar never goes below 40.
     */
    private static final int PROGRESS_OFFSET = 40;

    /**
     * Static, so other code can reach these rows; they are reassigned every time onCreate runs and
     * keep pointing at the last created screen.
     */
    public static CheckBoxPreference mMissedCallCount;
    public static CheckBoxPreference mUnreadSMSCount;
    /**
     * The screen currently alive, or null once it is destroyed; returned by getInstance.
     */
    private static LauncherSetting sInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the preferences load so getInstance already returns this screen while the
        // rest of setup runs.
        sInstance = this;
        addPreferencesFromResource(R.xml.launcher_setting);
        mMissedCallCount = (CheckBoxPreference) findPreference("pref_more_missed_call_count");
        mUnreadSMSCount = (CheckBoxPreference) findPreference("pref_more_unread_sms_count");
        // Both margin rows must be IconListPreference in the XML; the cast fails otherwise, and
        // each gets its own listener bound to its own row.
        for (String marginKey : new String[]{"pref_desktop_horizontal_margin", "pref_desktop_vertical_margin"}) {
            IconListPreference margin = (IconListPreference) findPreference(marginKey);
            margin.setOnPreferenceChangeListener(new DesktopMarginChangeListener(this, margin));
        }
        Preference setDefault = findPreference("pref_set_default_launcher");
        setDefault.setOnPreferenceClickListener(p -> {
            startActivity(new Intent(this, com.model.s.launcher.guide.SetDefaultLauncherActivity.class));
            return true;
        });
        // Index 11 lies past the positions handed out by the key array in onStart, which end at 9.
        findPreference("pref_rate").setOnPreferenceClickListener(new LauncherSetting$7(this, 11));
        String key = getIntent().getStringExtra(EXTRA_PREF_KEY);
        // Runs after all listeners are attached, so opening a row here behaves like a real tap.
        if (key != null) showPreference(key, getIntent().getBooleanExtra(EXTRA_OPEN_PREF, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every return to the screen, so a default-launcher change made in system
        // settings shows in the row's summary.
        updateDefaultLauncherPref(this, isDefaultLauncher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer screen has replaced this one, so an older instance's destroy
        // never erases a live reference.
        if (sInstance == this) sInstance = null;
    }

    private void showPreference(String key, boolean open) {
        // The root adapter lists the rows in display order, so a match's position is also its row
        // in the list view.
        ListAdapter adapter = getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                getListView().setSelection(i);
                // Tapping is simulated by calling the screen's item-click handler with that
                // position; the view arguments are null. Only the first matching key is used, and
                // an unknown key does nothing.
                if (open) getPreferenceScreen().onItemClick(null, null, i, 0);
                return;
            }
        }
    }

    public static LauncherSetting getInstance() {
        return sInstance;
    }

    public static CheckBoxPreference getShowNotificationPref(LauncherSetting setting) {
        return (CheckBoxPreference) setting.findPreference("pref_desktop_show_notification");
    }

    public static CheckBoxPreference getStatusBarDarkIconPref(LauncherSetting setting) {
        return (CheckBoxPreference) setting.findPreference("pref_desktop_status_dark_icon");
    }

    public static void startLauncherSetting(Context context) {
        startLauncherSetting(context, null, false);
    }

    public static void startLauncherSetting(Context context, String key) {
        startLauncherSetting(context, key, false);
    }

    public static void startLauncherSetting(Context context, String key, boolean open) {
        Intent intent = new Intent(context, LauncherSetting.class);
        // A null key leaves the extra out, so the screen opens at its top; the open flag is always
        // sent.
        if (key != null) intent.putExtra(EXTRA_PREF_KEY, key);
        intent.putExtra(EXTRA_OPEN_PREF, open);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so services and application contexts can use this too.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showDrawOverPermissionDialogTips(Activity activity) {
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.draw_over_permission_title)
                .setMessage(R.string.draw_over_permission_tips)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Opens the system overlay-permission screen for this package only; 2112 is
                    // the request code sent with it.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    try {
                        activity.startActivityForResult(intent, 2112);
                    } catch (ActivityNotFoundException e) {
                        // No activity can handle the overlay-permission action on this device, so
                        // the user is told instead; the dialog closes in both cases.
                        android.widget.Toast.makeText(activity, R.string.go_to_overlay_permission_fail,
                                android.widget.Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void rate(Context context) {
        // Tries the store app's market scheme first; if nothing handles it, the same intent is
        // retargeted at the web page for this package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    public static boolean isPrimeUser(Context context) {
        return AppUtil.isFeatureUnlock(context);
    }

    public static boolean isDefaultLauncher(Context context) {
        return Utilities.isDefaultLauncher(context);
    }

    public static void makeDefaultLauncherPre(Context context) {
        // Opens the system home-app picker; devices without it fall back to the general settings
        // screen, which always gets FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void updateDefaultLauncherPref(LauncherSetting setting, boolean isDefault) {
        Preference pref = setting.findPreference("pref_set_default_launcher");
        if (pref != null) pref.setSummary(isDefault ? R.string.pref_set_default_launcher_on : R.string.pref_set_default_launcher_off);
    }

    public static void setupPrimePreferenceLayout(Preference preference) {
        if (preference != null) preference.setWidgetLayoutResource(R.layout.preference_prime_widget);
    }

    public static void setupPrimePreferenceClick(Activity activity, Preference preference) {
        if (preference == null) return;
        // Rejecting every change keeps the stored value as it is, so the row cannot be switched
        // until the click dialog's actions allow it.
        preference.setOnPreferenceChangeListener((p, newValue) -> false);
        preference.setOnPreferenceClickListener(p -> {
            com.model.s.launcher.dialog.MaterialDialog dialog = new com.model.s.launcher.dialog.MaterialDialog(activity);
            dialog.setTitle(R.string.prime_feature_title);
            dialog.setMessage(R.string.prime_feature_msg);
            dialog.setNegativeButton(android.R.string.ok, v -> dialog.dismiss());
            dialog.setPositiveButton(R.string.premium_watch_video, new VideoSearchSelectClickListener(activity, dialog));
            dialog.show();
            // Returning true marks the click as handled, so the row's own click behaviour does not
            // run after the dialog opens.
            return true;
        });
    }

    /**
     * The last entry of actionNames means "open an app": its summary is that app's label, read
     * from the component stored under appKey. For example, with five names and action 4, a stored
     * component whose package is installed gives its label; a missing or unparsable one falls
     * through to actionNames[4]. An action outside 0 to length-1 leaves the summary unchanged.
     */
    public static void setGuestureSummary(Activity activity, int action, String appKey, Preference preference, String[] actionNames) {
        if (action == actionNames.length - 1) {
            String component = PreferenceManager.getDefaultSharedPreferences(activity).getString(appKey, null);
            ComponentName cn = component == null ? null : ComponentName.unflattenFromString(component);
            if (cn != null) {
                try {
                    PackageManager pm = activity.getPackageManager();
                    // getActivityInfo throws NameNotFoundException when the stored app is no
                    // longer installed; that case is ignored so the plain action name is shown.
                    preference.setSummary(pm.getActivityInfo(cn, 0).loadLabel(pm));
                    return;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        if (action >= 0 && action < actionNames.length) preference.setSummary(actionNames[action]);
    }

    public static void showAppChooserAcivity(Activity activity, Preference preference) {
        String[] actionNames = activity.getResources().getStringArray(R.array.pref_guesture_action_entries);
        String key = preference.getKey();
        new MaterialAlertDialogBuilder(activity).setTitle(preference.getTitle())
                .setItems(actionNames, (dialog, which) -> {
                    // Choosing the last entry defers saving until an app is picked; any other
                    // choice stores its index as a string at once.
                    if (which == actionNames.length - 1) {
                        showAppList(activity, preference, actionNames);
                    } else {
                        SettingData.setGuestureAction(activity, key, String.valueOf(which));
                        // The app key is the preference key plus "_string", the same suffix
                        // showAppList writes under.
                        setGuestureSummary(activity, which, key + "_string", preference, actionNames);
                    }
                }).show();
    }

    private static void showAppList(Activity activity, Preference preference, String[] actionNames) {
        PackageManager pm = activity.getPackageManager();
        // Only activities that appear in the app drawer (MAIN with LAUNCHER) are listed, sorted by
        // their visible names so labels and apps share indices.
        List<ResolveInfo> apps = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = apps.get(i).loadLabel(pm);
        String key = preference.getKey();
        new MaterialAlertDialogBuilder(activity).setTitle(preference.getTitle())
                .setItems(labels, (dialog, which) -> {
                    ResolveInfo info = apps.get(which);
                    ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                    // The component is written before the action index, and apply() updates the
                    // in-memory preferences at once, so setGuestureSummary below already finds the
                    // new app.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                            .putString(key + "_string", cn.flattenToString()).apply();
                    int action = actionNames.length - 1;
                    SettingData.setGuestureAction(activity, key, String.valueOf(action));
                    setGuestureSummary(activity, action, key + "_string", preference, actionNames);
                }).show();
    }

    /**
     * Converts a stored percent to a bar position, clamped to 0 through the bar's max. With max
     * 80: 100 gives 60, 30 gives 0, and 150 gives 80.
     */
    public static int getIconProgress(SeekBar seekBar, int percent) {
        return Math.max(0, Math.min(seekBar.getMax(), percent - PROGRESS_OFFSET));
    }

    /**
     * The reverse of the method above: bar position 60 reads back as 100 percent.
     */
    public static int getIconProgress(SeekBar seekBar) {
        return seekBar.getProgress() + PROGRESS_OFFSET;
    }

    /**
     * Title sizes use the same 40-percent offset and clamping as icon sizes.
     */
    public static int getTitleProgress(SeekBar seekBar, int percent) {
        return getIconProgress(seekBar, percent);
    }

    public static int getTitleText(SeekBar seekBar) {
        return getIconProgress(seekBar);
    }

    /**
     * Snaps the bar's position to the nearest of part evenly spaced steps; part must not be zero
     * or integer division throws ArithmeticException. For example, max 100 and part 4 give step
     * 25, and position 60 becomes round(2.4) * 25 = 50. A max below part still uses a step of 1.
     */
    public static int getStanderProgress(SeekBar seekBar, int part) {
        int step = Math.max(1, seekBar.getMax() / part);
        return Math.round(seekBar.getProgress() / (float) step) * step;
    }

    public static int getStanderProgressLimited(Context context, SeekBar seekBar, int part) {
        int progress = getStanderProgress(seekBar, part);
        int rows = SettingData.getDesktopGridRow(context);
        // The cap applies only for more than five rows and depends on how many rows exceed
        // columns: 7 rows by 5 columns (difference 2) caps at 160, 6 by 5 at 100, and 6 by 6 or
        // fewer rows than columns at 80. Grids of five rows or fewer keep the snapped value.
        if (rows > 5) {
            int diff = rows - SettingData.getDesktopGridColumn(context);
            progress = Math.min(progress, diff >= 2 ? 160 : diff == 1 ? 100 : 80);
        }
        return progress;
    }

    public static void showNoticesPrefDialog(Activity activity, int type) {
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.notice)
                .setMessage(R.string.set_unlock_pattern_first_msg)
                .setPositiveButton(android.R.string.ok, new LockPatternDialogListener(activity, type))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * Per screen, false until the default-launcher question is declined; needsDefaultLauncherCheck
     * reads it, and a new screen starts with it cleared.
     */
    private boolean mDefaultLauncherDialogClosed;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Each key's position is passed to the listener, so the null slots keep the later keys at
        // fixed indices; rows missing from the XML are skipped.
        String[] keys = {"pref_more_help", "pref_more_restore", null, null, "pref_audio_apps", "pref_dock_icon_size",
                "pref_add_new_apps_icon_to_desktop", "pref_search_bar_style", "pref_desktop_text_size",
                "pref_hide_apps", "pref_security_and_privacy"};
        for (int i = 0; i < keys.length; i++) {
            Preference pref = keys[i] == null ? null : findPreference(keys[i]);
            if (pref != null) pref.setOnPreferenceClickListener(new LauncherSetting$5(this, i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every handled request needs RESULT_OK; cancelled results are dropped.
        if (resultCode != RESULT_OK) return;
        // Request 33 hands the string extra "intent_key_apps" to
        // HideAppsShowActivity.setHideAppsJson; a result without data is ignored.
        if (requestCode == 33 && data != null) {
            com.model.s.launcher.hide.HideAppsShowActivity.setHideAppsJson(this, data.getStringExtra("intent_key_apps"), false);
        } else if (requestCode == 1101) {
            com.model.s.launcher.hide.HideAppsShowActivity.startActivity(this, 1001);
        } else if (requestCode == 1102) {
            com.model.s.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(this);
        }
    }

    public void createRestoreDialog() {
        // listFiles returns null when the backup folder is missing or unreadable, which is treated
        // like an empty folder.
        java.io.File[] backups = new java.io.File(com.model.s.launcher.util.FileUtil.getBaseBackupPath()).listFiles();
        if (backups == null || backups.length == 0) {
            android.widget.Toast.makeText(this, R.string.pref_more_restore_none, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[backups.length];
        // Names are shown in the order listFiles returns them, and the tapped position is later
        // looked up in a new listing by restoreBackup(LauncherSetting, int).
        for (int i = 0; i < names.length; i++) names[i] = backups[i].getName();
        new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_more_restore_title)
                .setItems(names, new OverlayPermissionClickListener(this, 2))
                .show();
    }

    private void restoreBackup(java.io.File backup) {
        java.io.File dataDir = new java.io.File(getApplicationInfo().dataDir);
        try {
            // Only these two folders are restored; a folder absent from the backup is skipped, and
            // each file replaces the one of the same name in the app's data folder.
            for (String dir : new String[]{"databases", "shared_prefs"}) {
                java.io.File[] files = new java.io.File(backup, dir).listFiles();
                if (files == null) continue;
                for (java.io.File f : files) {
                    java.nio.file.Files.copy(f.toPath(), new java.io.File(new java.io.File(dataDir, dir), f.getName()).toPath(),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (java.io.IOException e) {
            // A copy failure stops at that file: files copied before it stay, and the process is
            // not ended.
            android.widget.Toast.makeText(this, R.string.pref_more_restore_failed, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // Ending the process means the copied databases and preferences are read from disk when
        // the app next starts.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean needsDefaultLauncherCheck(LauncherSetting setting) {
        return !setting.mDefaultLauncherDialogClosed;
    }

    public static void checkDefaultLauncher(LauncherSetting setting) {
        updateDefaultLauncherPref(setting, isDefaultLauncher(setting));
    }

    public static void setDefaultLauncherDialogClosed(LauncherSetting setting, boolean closed) {
        setting.mDefaultLauncherDialogClosed = closed;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Preference folderGrid = getFolderGridPref(this);
        if (folderGrid != null) {
            // Shows the folder grid as rows by columns, for example "4 x 4".
            folderGrid.setSummary(getGridProfile(this).folderNumRows + " x " + getGridProfile(this).folderNumColumns);
            folderGrid.setOnPreferenceClickListener(p -> {
                new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_folder_grid_title)
                        .setSingleChoiceItems(R.array.pref_folder_grid_entries, getGridProfile(this).folderNumRows - 3,
                                new FolderGridChoiceListener(this, this)).show();
                return true;
            });
        }
        // Same position scheme as onPostCreate: nulls hold places so each key keeps its index for
        // LauncherSetting$7.
        String[] keys = {"pref_teaching_view", null, null, null, "pref_more_unread_sms_count", "pref_folder_preview_style",
                "pref_dock_bg", null, "pref_desktop_show_notification", "pref_prime_features"};
        for (int i = 0; i < keys.length; i++) {
            Preference pref = keys[i] == null ? null : findPreference(keys[i]);
            if (pref != null) pref.setOnPreferenceClickListener(new LauncherSetting$7(this, i));
        }
        Preference backup = findPreference("pref_more_backup");
        // The positive and neutral buttons share one listener class and are told apart by the last
        // argument, 0 or 1.
        if (backup != null) backup.setOnPreferenceClickListener(p -> {
            new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_more_backup_title)
                    .setPositiveButton(R.string.pref_more_backup_title, new LauncherSettingDialogListener(this, this, 0))
                    .setNeutralButton(R.string.pref_more_restore_title, new LauncherSettingDialogListener(this, this, 1))
                    .setNegativeButton(android.R.string.cancel, null).show();
            return true;
        });
        // Positions 0 to 3 and 9 are left empty, so the keys given keep their indices for
        // LauncherSetting$6.
        String[] keys6 = {null, null, null, null, "pref_control_center_controls", "pref_theme_store",
                "pref_desktop_default_page", "pref_desktop_icon_label_color", "pref_desktop_status_dark_icon", null,
                "pref_default_badge_apps"};
        for (int i = 0; i < keys6.length; i++) {
            Preference pref = keys6[i] == null ? null : findPreference(keys6[i]);
            if (pref != null) pref.setOnPreferenceClickListener(new LauncherSetting$6(this, i));
        }
        CheckBoxPreference swipeDown = (CheckBoxPreference) findPreference("pref_swipe_down_notification");
        if (swipeDown != null) {
            // The box shows checked only when the stored swipe-down action is 1.
            swipeDown.setChecked(SettingData.getGuestureSwipeDown(this) == 1);
            swipeDown.setOnPreferenceClickListener(p -> {
                // The box has already toggled when this runs, so isChecked is the new state.
                // Unchecking stores action "0" and switches the workspace gesture flag off at
                // once.
                if (!swipeDown.isChecked()) {
                    SettingData.setGuestureAction(this, "pref_guesture_swipe_down", "0");
                    Workspace.mSwipeGestureOn = false;
                    return true;
                }
                // Checking is undone until the user confirms; the dialog's listeners decide
                // whether it ends up checked, and the OK listener also gets the control-center
                // switch.
                swipeDown.setChecked(false);
                new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_swipe_down_notification_title)
                        .setMessage(R.string.pref_swipe_down_notification_msg)
                        .setPositiveButton(android.R.string.ok, new SettingDialogListener(this, swipeDown,
                                (CheckBoxPreference) findPreference("pref_launcher_control_center_enable")))
                        .setNegativeButton(android.R.string.cancel, new SettingDialogListener(this, swipeDown, this, 0))
                        .show();
                return true;
            });
        }
        Preference font = findPreference("pref_user_font");
        if (font != null) font.setOnPreferenceClickListener(p -> {
            showUserFontDialog(this);
            return true;
        });
    }

    public static DeviceProfile getGridProfile(LauncherSetting setting) {
        // The profile is shared through LauncherAppState, so filling in the folder size here
        // changes it for every user of that profile.
        DeviceProfile grid = LauncherAppState.getInstance(setting).getDynamicGrid().getDeviceProfile();
        // A folder row count of 0 means the size was never set; both rows and columns are then
        // taken from the stored maximums.
        if (grid.folderNumRows == 0) {
            grid.folderNumRows = SettingData.getMaxFolderGridRow(setting);
            grid.folderNumColumns = SettingData.getMaxFolderGridColumn(setting);
        }
        return grid;
    }

    public static Preference getFolderGridPref(LauncherSetting setting) {
        return setting.findPreference("pref_folder_grid");
    }

    public static void restoreBackup(LauncherSetting setting, int index) {
        java.io.File[] backups = new java.io.File(com.model.s.launcher.util.FileUtil.getBaseBackupPath()).listFiles();
        // An index outside the new listing, or a missing folder, restores nothing.
        if (backups != null && index >= 0 && index < backups.length) setting.restoreBackup(backups[index]);
    }

    public static void showUserFontDialog(LauncherSetting setting) {
        com.model.s.launcher.data.UserFonts fonts = new com.model.s.launcher.data.UserFonts();
        // found and adapter are filled in the same order on the UI thread, so the tapped position
        // in the dialog indexes found directly.
        List<java.io.File> found = new java.util.ArrayList<>();
        android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(setting, android.R.layout.simple_list_item_1);
        new MaterialAlertDialogBuilder(setting).setTitle(R.string.pref_user_font_title)
                .setAdapter(adapter, (dialog, which) -> PreferenceManager.getDefaultSharedPreferences(setting).edit()
                        .putString("pref_user_font_path", found.get(which).getPath()).apply())
                .setNegativeButton(android.R.string.cancel, new NotificationAccessListener(fonts, 2))
                .setOnDismissListener(new FontScanStopListener(fonts)).show();
        // Scanning external storage runs off the UI thread, so the dialog opens at once and fills
        // in as results arrive; results are added only after the whole scan ends.
        new Thread(() -> {
            List<java.io.File> result = new java.util.ArrayList<>();
            fonts.scan(android.os.Environment.getExternalStorageDirectory(), result);
            setting.runOnUiThread(() -> {
                found.addAll(result);
                for (java.io.File f : result) adapter.add(f.getName());
            });
        }).start();
    }

    public static void showOptionDialog(LauncherSetting setting, Activity activity) {
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.pref_folder_preview_style_title)
                .setSingleChoiceItems(R.array.pref_folder_preview_style_entries, SettingData.getFolderPreviewStyle(activity),
                        (dialog, which) -> {
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putString("pref_folder_preview_style", String.valueOf(which)).apply();
                            dialog.dismiss();
                        }).show();
    }

    public static void onDialogConfirm(LauncherSetting setting, Activity activity, android.content.DialogInterface dialog) {
        // The first dialog is closed before the naming dialog opens, so only one is on screen.
        dialog.dismiss();
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.pref_more_backup_title)
                .setView(R.layout.pref_backup_name)
                .setPositiveButton(android.R.string.ok, new ConfirmDialogListener(activity, 0))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void onDialogChoice(LauncherSetting setting, Activity activity, android.content.DialogInterface dialog) {
        dialog.dismiss();
        setting.createRestoreDialog();
    }

    public static void onActivityDialogClick(Activity activity, android.content.DialogInterface dialog) {
        dialog.dismiss();
        startLauncherSetting(activity);
    }

    public static void prepareThemeStore(LauncherSetting setting) {
        com.welrovan.theme.store.KKStoreTabHostActivity.initStoragePaths(setting);
    }

    public static Preference getPickerPreference(LauncherSetting setting) {
        return setting.findPreference("pref_desktop_default_page");
    }

    public static void showPickerDialog(LauncherSetting setting, Activity activity, Preference preference) {
        android.widget.NumberPicker picker = new android.widget.NumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(9);
        // Pages are stored from 0 but shown from 1: a stored 2 shows as 3, and choosing 5 saves 4
        // with summary "5". The picker allows only 1 to 9.
        picker.setValue(SettingData.getDesktopDefaultPage(activity) + 1);
        new MaterialAlertDialogBuilder(activity).setTitle(preference.getTitle()).setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    SettingData.setDesktopDefaultPage(activity, picker.getValue() - 1);
                    preference.setSummary(String.valueOf(picker.getValue()));
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void showSelectDialog(LauncherSetting setting, Activity activity) {
        int[] colors = activity.getResources().getIntArray(R.array.pref_desktop_icon_label_color_values);
        int checked = 0;
        // Checks the item whose color equals the current one; with no match the first item stays
        // checked, and with duplicate colors the last match wins.
        for (int i = 0; i < colors.length; i++) if (colors[i] == SettingData.getDesktopIconLabelColor(activity)) checked = i;
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.pref_desktop_icon_label_color_title)
                .setSingleChoiceItems(R.array.pref_desktop_icon_label_color_entries, checked, (dialog, which) -> {
                    // The color value itself is stored, not the list position, which is why colors
                    // is looked up by which.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                            .putInt("pref_desktop_icon_label_color", colors[which]).apply();
                    dialog.dismiss();
                }).show();
    }

    public static void onPreferenceDialogClick(LauncherSetting setting, Preference preference, Activity activity,
            android.content.DialogInterface dialog) {
        ((CheckBoxPreference) preference).setChecked(false);
        dialog.dismiss();
    }

    public static com.model.s.launcher.setting.sub.CustomPreference getSettingContainer(LauncherSetting setting) {
        return (com.model.s.launcher.setting.sub.CustomPreference) setting.findPreference("pref_theme_store");
    }

    /** Shows the current theme's icon on the theme row each time the settings come back. */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every return, replacing the listener attached last time; the theme-store row
        // must be a CustomPreference and present in the XML.
        getSettingContainer(this).setOnPreferenceVisibleListener(new ThemeIconPreferenceListener(this));
    }

    /** Declining the default-launcher question closes it for this visit. */
    public static void onSettingDialogClick(LauncherSetting setting, android.content.DialogInterface dialog) {
        // Setting the flag makes needsDefaultLauncherCheck return false for this screen.
        setDefaultLauncherDialogClosed(setting, true);
        dialog.dismiss();
    }

    @Override
    public boolean onPreferenceTreeClick(android.preference.PreferenceScreen screen, Preference preference) {
        // The share row is handled here with the listener's own result, and the default tree
        // handling is skipped for it.
        if ("pref_share_app".equals(preference.getKey())) return new ShareAppClickListener(this).onPreferenceClick(preference);
        return super.onPreferenceTreeClick(screen, preference);
    }

    /** A key (Back) on the set-default question declines it for this visit. */
    public static void onDialogKey(LauncherSetting setting) {
        setDefaultLauncherDialogClosed(setting, true);
    }
}
