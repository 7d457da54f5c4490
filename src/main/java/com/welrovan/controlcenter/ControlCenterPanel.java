/*
 * Builds the control centre panel from a layout and wires its controls: the eye-protection and
 * auto-brightness switches, an edge-lighting entry, a row of system toggle icons, and the media
 * and ringtone volume bars. The toggles need an Activity host, so they and the ringtone bar exist
 * only when one is found. While the panel is attached, the toggles are bound to their icons and
 * the brightness-mode observer is registered; detaching undoes both. Visibility is animated either
 * by setExpanded, which OverlayService uses, or by show and close.
 */
package com.welrovan.controlcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.model.s.switchwidget.util.MediaSeekBar;
import com.model.s.switchwidget.util.RingtoneSeekBar;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.switches.AirplaneRotationSwitch;
import app.switches.AutoSyncSwitch;
import app.switches.BrightnessToggle;
import app.switches.SwitchObserver;
import app.switches.VibrateToggle;
import switchbase.PermissionHost;

public class ControlCenterPanel extends LinearLayout {
    public final Context context;
    public final boolean usesOverlayWindow;
    /**
     * Set true by show and setExpanded(true); cleared by playAnimator, close and
     * setExpanded(false).
     */
    public boolean isShowing;
    public final CompoundButton quaveTroSwitch;
    public final CompoundButton autoBrightnessSwitch;
    public final ColorLayerView overlayFilter;
    public final ColorLayerView layerFilter;
    /**
     * Index i of this list matches child i of the toggle row.
     */
    private final ArrayList<PermissionHost> toggles = new ArrayList<>();
    private final SwitchObserver brightnessModeObserver;

    public ControlCenterPanel(Context context, boolean usesOverlayWindow) {
        super(context);
        this.context = context;
        this.usesOverlayWindow = usesOverlayWindow;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.control_center_panel, this, true);
        overlayFilter = new ColorLayerView(context, true);
        layerFilter = new ColorLayerView(context, false);
        quaveTroSwitch = findViewById(R.id.cc_eye_protection_switch);
        // Checked from the stored preference before the listener is attached, so this initial
        // state doesn't run the handler.
        quaveTroSwitch.setChecked(android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_eye_protection", false));
        quaveTroSwitch.setOnCheckedChangeListener(new app.lighteffect.ui.SwitchCheckedHandler(this, 1));
        findViewById(R.id.cc_edge_lighting).setOnClickListener(v -> {
            permission.OverlayPermission.startActivitySafely(context,
                    new android.content.Intent(context, com.liveeffectlib.rgbLight.RGBLightSettingActivity.class));
            // Closes the panel once the settings screen has been asked to start.
            close();
        });
        autoBrightnessSwitch = findViewById(R.id.cc_auto_brightness_switch);
        // A CompoundButton flips its checked state before click listeners run, so isChecked() is
        // the new state: 1 selects automatic brightness and 0 manual.
        autoBrightnessSwitch.setOnClickListener(v -> {
            // Without permission to write system settings, nothing is stored.
            if (Settings.System.canWrite(context)) {
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                        autoBrightnessSwitch.isChecked() ? 1 : 0);
            }
        });
        brightnessModeObserver = new SwitchObserver(this, new Handler(), 3);
        // Run once now, so the code that reacts to mode changes also runs for the state at
        // creation.
        brightnessModeObserver.onChange(false);
        // Created by OverlayService, the toggles are hosted by the Launcher that started it.
        com.model.s.launcher.LauncherAppState state = com.model.s.launcher.LauncherAppState.getInstanceNoCreate();
        // An Activity context hosts the toggles itself. With no app state the context is used as
        // it is; otherwise the model's callbacks are tried.
        Object host = context instanceof Activity || state == null ? context : state.getModel().getCallbacks();
        // Only an Activity host gets toggles and the ringtone bar; otherwise the row stays empty
        // and ringtoneSeekBar stays null.
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            toggles.add(new AirplaneRotationSwitch(activity, 0));
            toggles.add(new AirplaneRotationSwitch(activity, 1));
            toggles.add(new VibrateToggle(activity, 1));
            toggles.add(new VibrateToggle(activity, 0));
            toggles.add(new BrightnessToggle(activity, 1));
            toggles.add(new AutoSyncSwitch(activity));
            ringtoneSeekBar = new RingtoneSeekBar(context, (SeekBar) findViewById(R.id.cc_ringtone_seekbar));
        }
        // The media bar is made for every host.
        mediaSeekBar = new MediaSeekBar(context, (SeekBar) findViewById(R.id.cc_media_seekbar));
        ViewGroup row = findViewById(R.id.cc_toggle_row);
        for (PermissionHost toggle : toggles) {
            ImageView icon = new ImageView(context);
            icon.setContentDescription(toggle.getTitle());
            icon.setOnClickListener(v -> toggle.toggle());
            // Width 0 with weight 1 splits the row equally among the icons.
            row.addView(icon, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static boolean isBefore(int hour, int minute, int otherHour, int otherMinute) {
        // Strictly before: 9:30 against 10:00 is true, 10:00 against 10:00 is false, and 10:15
        // against 10:05 is false.
        return hour < otherHour || hour == otherHour && minute < otherMinute;
    }

    public void showToast(int resId, boolean longDuration) {
        Toast.makeText(context, resId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup row = findViewById(R.id.cc_toggle_row);
        // Binding by index requires the row's children to be exactly the icons added in the
        // constructor, in the same order.
        for (int i = 0; i < toggles.size(); i++) toggles.get(i).bind((ImageView) row.getChildAt(i));
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), false, brightnessModeObserver);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Shown again: the eye switch shows the filter's state, which the eye protection screen may have changed.
        if (changedView != this || visibility != VISIBLE) return;
        // The listener is removed so that resyncing from the preference doesn't run the handler as
        // if the user had switched.
        quaveTroSwitch.setOnCheckedChangeListener(null);
        quaveTroSwitch.setChecked(android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_eye_protection", false));
        quaveTroSwitch.setOnCheckedChangeListener(new app.lighteffect.ui.SwitchCheckedHandler(this, 1));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors onAttachedToWindow, so a later attach binds and registers afresh.
        for (PermissionHost toggle : toggles) toggle.unbind();
        context.getContentResolver().unregisterContentObserver(brightnessModeObserver);
    }

    public void show() {
        isShowing = true;
        // Starts a quarter of the screen height above its place, for example 600 px up on a 2400
        // px screen, then slides down and fades in over 250 ms.
        setTranslationY(-getResources().getDisplayMetrics().heightPixels / 4f);
        animate().alpha(1f).translationY(0).setDuration(250).start();
    }

    public AnimatorSet createHideAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Fades out while rising by a quarter of the panel's own height.
        set.playTogether(ObjectAnimator.ofFloat(this, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -getHeight() / 4f));
        set.setDuration(250);
        return set;
    }

    public void playAnimator(AnimatorSet set) {
        // isShowing turns false at the start, before the animation has run.
        isShowing = false;
        set.start();
    }

    public void close() {
        AnimatorSet set = createHideAnimator();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing = false;
                // Set to GONE only after the animation ends, so the fade stays visible.
                setVisibility(GONE);
            }
        });
        playAnimator(set);
    }

    public View musicLayout;
    public android.media.RemoteController remoteController;
    public Long mediaDuration;
    public boolean playing;
    public android.widget.ProgressBar progressBar;
    public android.widget.TextView positionText;

    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3723000 ms gives 62:03;
        // Locale.US keeps ASCII digits.
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setExpanded(boolean expanded) {
        isShowing = expanded;
        // Made visible first so the slide can be seen either way; collapsing moves the panel up by
        // its full height.
        setVisibility(VISIBLE);
        // The end action reads isShowing when it runs, so the last call wins: expanding during a
        // collapse leaves the panel visible.
        animate().alpha(1f).translationY(expanded ? 0 : -getHeight()).setDuration(250)
                .withEndAction(() -> setVisibility(isShowing ? VISIBLE : GONE)).start();
    }

    /**
     * Field initializers run after super(context) but before the constructor body, so context and
     * the other final fields are still unset when PanelIcons receives the panel.
     */
    public final PanelIcons binding = new PanelIcons(this);

    public int serviceState;
    public services.MusicNotificationListenerService musicService;

    public static boolean isServiceEnabled(int serviceState) {
        // Only state 1 counts as enabled.
        return serviceState == 1;
    }

    public static void requestServiceAccess(ControlCenterPanel panel) {
        permission.OverlayPermission.startActivitySafely(panel.context,
                new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        // Closed after the notification-listener settings screen has been asked to start.
        panel.close();
    }

    /**
     * getContext() is already set by super(context), unlike the context field at this point.
     */
    public final BrightnessHelper brightnessHelper = new BrightnessHelper(getContext());
    public SeekBar seekBar;
    public View brightnessView;

    public void updateProgress(View view, int progress) {
        // Maps progress 0..100 to alpha 0.3..1.0 in float arithmetic, so 50 gives 0.65.
        if (view != null) view.setAlpha(0.3f + 0.7f * progress / 100);
    }

    public final MediaSeekBar mediaSeekBar;
    /**
     * Null when the panel had no Activity host; OverlayService checks it before release.
     */
    public RingtoneSeekBar ringtoneSeekBar;
}
