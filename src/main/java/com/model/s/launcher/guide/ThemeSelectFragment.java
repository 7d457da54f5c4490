/*
 * Shows a single-choice list of themes and exposes the picked theme to the host activity. The list
 * depends on the launcher flags in Utilities, which are checked in a fixed order. The "go"
 * button's clicks go to the host activity, which must implement View.OnClickListener or the cast
 * fails. The runnables in this package then apply the ThemeInfo that getThemeSelected returns.
 */
package com.model.s.launcher.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public class ThemeSelectFragment extends Fragment {

    public static class ThemeInfo {
        public final String themePkg;
        public final String name;

        ThemeInfo(String themePkg, String name) {
            this.themePkg = themePkg;
            this.name = name;
        }
    }

    private final ArrayList<ThemeInfo> themes = new ArrayList<>();
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_setting_theme_select, container, false);
        // Fills themes before the names array is built from it, so list positions and themes
        // match.
        loadThemes();
        String[] names = new String[themes.size()];
        for (int i = 0; i < names.length; i++) names[i] = themes.get(i).name;
        listView = view.findViewById(R.id.theme_select_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, names));
        // Checks the first theme beforehand, so a pick exists even if the user taps nothing.
        listView.setItemChecked(0, true);
        view.findViewById(R.id.theme_select_goto).setOnClickListener((View.OnClickListener) requireActivity());
        return view;
    }

    private void loadThemes() {
        themes.clear();
        // The checks run in order: IS_OS14_LAUNCHER comes first, then Xdroid only when not the
        // lover launcher, then lover, and any other launcher gets a default and a native entry.
        if (Utilities.IS_OS14_LAUNCHER) {
            themes.add(new ThemeInfo("com.model.s10.launcher.ios", "Black & light texture"));
            themes.add(new ThemeInfo("Black & purple gradient", "Black & purple gradient"));
            themes.add(new ThemeInfo("Black & color", "Black & color"));
            themes.add(new ThemeInfo("Black & white", "Black & white"));
        } else if (!Utilities.IS_LOVER_LAUNCHER && Utilities.IS_XDROID_LAUNCHER) {
            themes.add(new ThemeInfo("com.model.s10.launcher.wallpaper_adapter4", "Violet"));
            themes.add(new ThemeInfo("com.model.s10.launcher.wallpaper_adapter3", "Royal Blue"));
            themes.add(new ThemeInfo("com.model.s10.launcher.wallpaper_adapter2", "Forest Green"));
            themes.add(new ThemeInfo("com.model.s10.launcher.wallpaper_adapter1", "Cherry"));
        } else if (Utilities.IS_LOVER_LAUNCHER) {
            themes.add(new ThemeInfo("com.model.s10.launcher.androidL", "Colorful love"));
            themes.add(new ThemeInfo("Nature love", "Nature love"));
            themes.add(new ThemeInfo("Neon love", "Neon love"));
            themes.add(new ThemeInfo("Pink love", "Pink love"));
        } else {
            String model = SettingData.getLauncherModel(requireContext());
            // Picks the default theme's package from the stored launcher model; an unknown or
            // missing model falls back to the androidL package.
            String pkg = "launcher_model_ios".equals(model) ? "com.model.s10.launcher.ios"
                    : "launcher_model_s10".equals(model) ? "com.model.s10.launcher.s8.unity"
                    : "com.model.s10.launcher.androidL";
            themes.add(new ThemeInfo(pkg, getString(R.string.quick_setting_default_theme)));
            themes.add(new ThemeInfo("native", getString(R.string.quick_setting_native_theme)));
        }
    }

    /**
     * Valid only after onCreateView has set listView; the checked position indexes the same themes
     * list.
     */
    public ThemeInfo getThemeSelected() {
        return themes.get(listView.getCheckedItemPosition());
    }
}
