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
    public static final String EXTRA_PREF_KEY = "extra_pref_key";
    public static final String EXTRA_OPEN_PREF = "extra_open_pref";
    private static final int PROGRESS_OFFSET = 40;

    public static CheckBoxPreference mMissedCallCount;
    public static CheckBoxPreference mUnreadSMSCount;
    private static LauncherSetting sInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        addPreferencesFromResource(R.xml.launcher_setting);
        mMissedCallCount = (CheckBoxPreference) findPreference("pref_more_missed_call_count");
        mUnreadSMSCount = (CheckBoxPreference) findPreference("pref_more_unread_sms_count");
        for (String marginKey : new String[]{"pref_desktop_horizontal_margin", "pref_desktop_vertical_margin"}) {
            IconListPreference margin = (IconListPreference) findPreference(marginKey);
            margin.setOnPreferenceChangeListener(new LauncherSetting$52(this, margin));
        }
        Preference setDefault = findPreference("pref_set_default_launcher");
        setDefault.setOnPreferenceClickListener(p -> {
            makeDefaultLauncherPre(this);
            return true;
        });
        findPreference("pref_rate").setOnPreferenceClickListener(p -> {
            rate(this);
            return true;
        });
        String key = getIntent().getStringExtra(EXTRA_PREF_KEY);
        if (key != null) showPreference(key, getIntent().getBooleanExtra(EXTRA_OPEN_PREF, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDefaultLauncherPref(this, isDefaultLauncher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sInstance == this) sInstance = null;
    }

    private void showPreference(String key, boolean open) {
        ListAdapter adapter = getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                getListView().setSelection(i);
                if (open) getPreferenceScreen().onItemClick(null, null, i, 0);
                return;
            }
        }
    }

    public static LauncherSetting getInstance() {
        return sInstance;
    }

    public static void startLauncherSetting(Context context) {
        startLauncherSetting(context, null, false);
    }

    public static void startLauncherSetting(Context context, String key) {
        startLauncherSetting(context, key, false);
    }

    public static void startLauncherSetting(Context context, String key, boolean open) {
        Intent intent = new Intent(context, LauncherSetting.class);
        if (key != null) intent.putExtra(EXTRA_PREF_KEY, key);
        intent.putExtra(EXTRA_OPEN_PREF, open);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showDrawOverPermissionDialogTips(Activity activity) {
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.draw_over_permission_title)
                .setMessage(R.string.draw_over_permission_tips)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    try {
                        activity.startActivityForResult(intent, 2112);
                    } catch (ActivityNotFoundException e) {
                        android.widget.Toast.makeText(activity, R.string.go_to_overlay_permission_fail,
                                android.widget.Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void rate(Context context) {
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
        preference.setOnPreferenceChangeListener((p, newValue) -> false);
        preference.setOnPreferenceClickListener(p -> {
            new MaterialAlertDialogBuilder(activity).setTitle(R.string.prime_feature_title)
                    .setMessage(R.string.prime_feature_msg).setPositiveButton(android.R.string.ok, null).show();
            return true;
        });
    }

    public static void setGuestureSummary(Activity activity, int action, String appKey, Preference preference, String[] actionNames) {
        if (action == actionNames.length - 1) {
            String component = PreferenceManager.getDefaultSharedPreferences(activity).getString(appKey, null);
            ComponentName cn = component == null ? null : ComponentName.unflattenFromString(component);
            if (cn != null) {
                try {
                    PackageManager pm = activity.getPackageManager();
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
                    if (which == actionNames.length - 1) {
                        showAppList(activity, preference, actionNames);
                    } else {
                        SettingData.setGuestureAction(activity, key, String.valueOf(which));
                        setGuestureSummary(activity, which, key + "_string", preference, actionNames);
                    }
                }).show();
    }

    private static void showAppList(Activity activity, Preference preference, String[] actionNames) {
        PackageManager pm = activity.getPackageManager();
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
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                            .putString(key + "_string", cn.flattenToString()).apply();
                    int action = actionNames.length - 1;
                    SettingData.setGuestureAction(activity, key, String.valueOf(action));
                    setGuestureSummary(activity, action, key + "_string", preference, actionNames);
                }).show();
    }

    public static int getIconProgress(SeekBar seekBar, int percent) {
        return Math.max(0, Math.min(seekBar.getMax(), percent - PROGRESS_OFFSET));
    }

    public static int getIconProgress(SeekBar seekBar) {
        return seekBar.getProgress() + PROGRESS_OFFSET;
    }

    public static int getTitleProgress(SeekBar seekBar, int percent) {
        return getIconProgress(seekBar, percent);
    }

    public static int getTitleText(SeekBar seekBar) {
        return getIconProgress(seekBar);
    }

    public static int getStanderProgress(SeekBar seekBar, int part) {
        int step = Math.max(1, seekBar.getMax() / part);
        return Math.round(seekBar.getProgress() / (float) step) * step;
    }

    public static int getStanderProgressLimited(Context context, SeekBar seekBar, int part) {
        int progress = getStanderProgress(seekBar, part);
        int rows = SettingData.getDesktopGridRow(context);
        if (rows > 5) {
            int diff = rows - SettingData.getDesktopGridColumn(context);
            progress = Math.min(progress, diff >= 2 ? 160 : diff == 1 ? 100 : 80);
        }
        return progress;
    }
}
