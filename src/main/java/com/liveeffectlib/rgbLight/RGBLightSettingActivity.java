/*
 * Settings screen for the RGB edge light. onCreate builds three presets, restores saved state from
 * the default shared preferences and wires the preset list, border type list, switch and seek
 * bars. It then pushes the values into the preview's renderer, and onPause writes the state back.
 * The public fields hold the current state, and the handlers created here are given this activity.
 */
package com.liveeffectlib.rgbLight;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.lighteffect.ui.BorderTypeAdapter;
import app.lighteffect.ui.ImageIdPair;
import app.lighteffect.ui.PresetAdapter;
import app.lighteffect.ui.SeekBarChangeHandler;
import app.lighteffect.ui.SwitchCheckedHandler;
import loader.LoadCallback;
import observer.ShapeConfigObserver;

public class RGBLightSettingActivity extends AppCompatActivity {
    public boolean enabled;
    public int radius;
    public int borderType;
    public int borderWidth;
    public int duration;
    public int[] colors;
    public String presetKey;
    /**
     * Preset list; its first entry is the fallback when the saved key matches none.
     */
    public final ArrayList presets = new ArrayList();
    public RGBLightPreviewView previewView;
    public View settingsLayout;
    public SeekBar speedBar;
    public SeekBar borderWidthBar;
    public BorderTypeAdapter borderTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgb_light_setting);
        // Each preset gives colors, border type, border width and duration; fire, for example,
        // uses border type 1 (the dash entry below), width 10 and 3000.
        presets.add(new RGBLightItem("rainbow", R.drawable.rgb_preset_rainbow, R.string.rgb_preset_rainbow,
                new int[]{0xffff0000, 0xffffff00, 0xff00ff00, 0xff00ffff, 0xff0000ff, 0xffff00ff, 0xffff0000}, 0, 12, 4000));
        presets.add(new RGBLightItem("ocean", R.drawable.rgb_preset_ocean, R.string.rgb_preset_ocean,
                new int[]{0xff00e5ff, 0xff2962ff, 0xff00e5ff}, 0, 8, 6000));
        presets.add(new RGBLightItem("fire", R.drawable.rgb_preset_fire, R.string.rgb_preset_fire,
                new int[]{0xffff1744, 0xffffc400, 0xffff1744}, 1, 10, 3000));
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        enabled = sp.getBoolean("pref_rgb_light_enable", false);
        presetKey = sp.getString("pref_rgb_light_preset", "rainbow");
        RGBLightItem preset = (RGBLightItem) presets.get(0);
        // A linear match by key: an unknown key keeps the first preset, and if keys repeated the
        // last match would win.
        for (Object o : presets) if (((RGBLightItem) o).key.equals(presetKey)) preset = (RGBLightItem) o;
        // Colors always come from the preset, while border type, width and duration prefer saved
        // values and fall back to the preset's. A saved preset of ocean with no saved width gives
        // width 8.
        colors = preset.colors;
        borderType = sp.getInt("pref_rgb_light_border_type", preset.borderType);
        borderWidth = sp.getInt("pref_rgb_light_border_width", preset.borderWidth);
        duration = sp.getInt("pref_rgb_light_duration", preset.duration);
        radius = sp.getInt("pref_rgb_light_radius", 40);

        previewView = findViewById(R.id.rgb_preview);
        settingsLayout = findViewById(R.id.rgb_settings_layout);
        speedBar = findViewById(R.id.rgb_speed_bar);
        borderWidthBar = findViewById(R.id.rgb_border_width_bar);
        SeekBar radiusBar = findViewById(R.id.rgb_radius_bar);
        CompoundButton enableSwitch = findViewById(R.id.rgb_enable_switch);

        // The adapter starts with the saved preset key selected.
        PresetAdapter presetAdapter = new PresetAdapter(presetKey, presets);
        presetAdapter.listener = new ShapeConfigObserver(this, 0);
        RecyclerView presetList = findViewById(R.id.rgb_preset_list);
        presetList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        presetList.setAdapter(presetAdapter);
        ArrayList types = new ArrayList();
        // Type values 0 and 1 are the same borderType numbers used by the presets and preferences.
        types.add(new ImageIdPair(R.drawable.rgb_border_solid, 0));
        types.add(new ImageIdPair(R.drawable.rgb_border_dash, 1));
        borderTypeAdapter = new BorderTypeAdapter(borderType, types);
        borderTypeAdapter.listener = new LoadCallback(this, 0);
        RecyclerView typeList = findViewById(R.id.rgb_border_type_list);
        typeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        typeList.setAdapter(borderTypeAdapter);

        // refreshViews only pushes colors, so radius, enabled, border and duration have to be set
        // on the renderer directly here.
        previewView.getRenderer().radius = radius;
        previewView.getRenderer().enabled = enabled;
        previewView.getRenderer().setBorder(borderWidth, borderType);
        previewView.getRenderer().setDuration(duration);
        refreshViews();
        settingsLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The checked state is set before the listener is attached, so restoring it does not fire
        // the handler; the seek bars below follow the same order.
        enableSwitch.setChecked(enabled);
        enableSwitch.setOnCheckedChangeListener(new SwitchCheckedHandler(this, 0));
        radiusBar.setProgress(radius);
        radiusBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 0));
        // Maps duration in ms to a 0–100 speed where shorter means higher: 4000 gives 100 − 40 =
        // 60, 9000 gives 10, 0 gives 0, and anything above 9000 gives 50.
        speedBar.setProgress(duration == 0 ? 0 : duration <= 9000 ? 100 - duration / 100 : 50);
        speedBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 1));
        borderWidthBar.setProgress(borderWidth);
        // Border width follows the bar on every change, whether from the user or not, and the
        // renderer gets it together with the current border type.
        borderWidthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                borderWidth = progress;
                previewView.getRenderer().setBorder(borderWidth, borderType);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Pushes only the current colors to the renderer; call it after colors changes.
     */
    public void refreshViews() {
        previewView.getRenderer().setColors(colors);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause with apply, which writes in the background. Colors are not stored;
        // only the preset key that leads back to them is.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("pref_rgb_light_enable", enabled)
                .putString("pref_rgb_light_preset", presetKey)
                .putInt("pref_rgb_light_border_type", borderType)
                .putInt("pref_rgb_light_border_width", borderWidth)
                .putInt("pref_rgb_light_duration", duration)
                .putInt("pref_rgb_light_radius", radius).apply();
    }
}
