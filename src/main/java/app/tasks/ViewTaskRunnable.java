/*
 * Packs many small, unrelated UI and background jobs into one Runnable, so each can be posted or
 * executed as a single object type. A caller builds it with the object to act on and an integer
 * kind. run() switches on that kind, casts target to the type that case expects, and does the job
 * directly on that object, mostly by reading and writing its fields. Apart from the two final
 * fields no state is kept between runs, and the photo widget job is the only one that reposts
 * itself; every other case does its work once and returns. The clock theme case is the largest: it
 * resolves a theme key, resets the clock views, loads built-in or package-supplied drawables, then
 * may tint them from the wallpaper colors.
 */
package app.tasks;

import tickers.SecondTicker;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import app.clicks.BrightnessClickListener;
import app.clock.widget.ClockWidgetIos;
import app.dialog.BillingManager;
import app.widget.PhotoRandomWidget;

import billingtasks.BillingSetupTask;

import media.MediaHolder;

import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.liveeffectlib.preview.PreviewActivity;
import com.model.s.blurfilter.TeachingView;
import com.model.s.draggablegridviewpager.DraggableGridViewPager;
import com.model.s.launcher.IconCache;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;
import com.spx.egl.MPlayerView;
import com.tcg.libgdxwallpaper.MainActivity;
import com.weather.widget.LongPressChecker;
import com.weather.widget.WeatherForecast;
import com.weather.widget.WeatherUpdateTask;
import com.weather.widget.WidgetWeatherActivity;

import guard.ActivityGuard;

import notifications.NotificationAction;

import ads.AdConstants;

import teaching.TeachingAnimationListener;

import preview.PreviewHolder;

import utils.CollectionUtils;

import prefs.PreferenceHelper;

import colors.ColorScheme;

import analytics.Analytics;

import bitmap.BitmapLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import themes.ConfigBean;
import themes.ConfigHolder;
import themes.ThemeListAdapter;

/** Runs one of several small UI tasks; {@code kind} selects the task and {@code target} is its object. */
public final class ViewTaskRunnable implements Runnable {
    /**
     * Selects which case of run() executes. Kinds 0 through 20 each have their own job, and any
     * other value falls through to the default control panel icon animation.
     */
    public final int kind;

    /**
     * The object the selected job works on. run() casts it to the type that kind needs, so pairing
     * a kind with the wrong type throws ClassCastException when the task runs, not when it is
     * built.
     */
    public final Object target;

    /**
     * Target comes first and kind second, the reverse of the field order. Nothing is checked here,
     * so a bad pairing only shows up in run().
     */
    public ViewTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Performs the job for kind once, on whatever thread invokes it.
     */
    @Override
    public final void run() {
        // These locals are scratch values for the clock theme case (branch index, last view
        // touched, a drawable or array id, and the hand list ids); every other case declares its
        // own.
        int index;
        ImageView baseView;
        int identifier;
        int hourListId;
        int minuteListId;
        int secondListId;
        switch (this.kind) {
            // Forces the ripple layout to redraw on its next frame; case 13 does the same for a
            // different ripple view class.
            case 0:
                ((com.model.s.ripple.layout.RippleView) this.target).invalidate();
                return;
            case 1:
                // Long press timeout for the draggable grid. It acts only if the press is still
                // pending, that is, if nothing cleared longClickPending before this ran.
                DraggableGridViewPager draggableGridViewPager = (DraggableGridViewPager) this.target;
                if (draggableGridViewPager.longClickPending) {
                    draggableGridViewPager.performHapticFeedback(0);
                    // The item that was under the finger when the press began becomes the dragged
                    // item.
                    draggableGridViewPager.dragIndex = draggableGridViewPager.downIndex;
                    ViewParent parent = draggableGridViewPager.getParent();
                    if (parent != null) {
                        // Stops ancestors, such as a scrolling container, from taking over the
                        // touch stream for the rest of the drag.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    // -1 means no drop position has been visited yet, so the first move counts as
                    // a change.
                    draggableGridViewPager.lastDragIndex = -1;
                    draggableGridViewPager.animateDragged();
                    // Clearing downIndex and longClickPending after the drag starts means a second
                    // run before a new press does nothing.
                    draggableGridViewPager.downIndex = -1;
                    draggableGridViewPager.longClickPending = false;
                    return;
                }
                return;
            case 2:
                // Delayed long press check. It fires performLongClick only while the view is still
                // long-clickable, attached and window-focused, and only if no long press has
                // already been done for this gesture.
                LongPressChecker longPressChecker = (LongPressChecker) this.target;
                View view = longPressChecker.view;
                if (view.isLongClickable() && view.getParent() != null && view.hasWindowFocus() && !longPressChecker.longPressPerformed) {
                    // The pressed state is dropped and the flag set only when a listener consumed
                    // the long click. If it returns false, the view stays pressed and the flag
                    // stays clear.
                    if (view.performLongClick()) {
                        view.setPressed(false);
                        longPressChecker.longPressPerformed = true;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Fetches the forecast for the activity's location and hands it to the activity's
                // handler as message 105. The network call runs on whatever thread runs this case.
                WeatherUpdateTask weatherUpdateTask = (WeatherUpdateTask) this.target;
                try {
                    // If building the query or fetching throws, the outer catch prints it and no
                    // message is sent, so the handler gets nothing for this attempt.
                    WeatherForecast forecast = Analytics.fetchForecast(WidgetWeatherActivity.buildQuery(weatherUpdateTask.activity.location));
                    WidgetWeatherActivity widgetWeatherActivity = weatherUpdateTask.activity;
                    try {
                        // The saved location's name and key replace the forecast's own only when
                        // there is a forecast and the saved name is non-empty. A null forecast is
                        // still posted as obj.
                        if (forecast != null && !TextUtils.isEmpty(widgetWeatherActivity.locationInfo.name)) {
                            forecast.locationName = widgetWeatherActivity.locationInfo.name;
                            forecast.locationKey = widgetWeatherActivity.locationInfo.key;
                        }
                        // Message.obtain reuses a pooled Message. The receiving handler must cope
                        // with what == 105 carrying a possibly null obj.
                        Message obtain = Message.obtain();
                        obtain.what = 105;
                        obtain.obj = forecast;
                        widgetWeatherActivity.handler.sendMessage(obtain);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                // Reports setup finished to the listener first. Then it runs a kind-4
                // BillingSetupTask at once if the manager is already connected, or passes it to
                // startConnection otherwise.
                BillingManager billingManager = (BillingManager) this.target;
                billingManager.listener.onBillingClientSetupFinished();
                BillingSetupTask billingSetupTask = new BillingSetupTask(billingManager, 4);
                if (!billingManager.connected) {
                    billingManager.startConnection(billingSetupTask);
                    return;
                } else {
                    billingSetupTask.run();
                    return;
                }
            // Applies the shared ad config held in AdConstants to the target bean.
            case 5:
                ((com.da.config.AdMobBean) this.target).applyConfig(AdConstants.config);
                return;
            case 6:
                int step = TeachingView.currentStep;
                TeachingView teachingView = (TeachingView) this.target;
                // Teaching overlay long press step. It runs only while the launcher's static flag
                // says the teaching view is showing; otherwise nothing changes.
                if (Launcher.isShowTeachingView) {
                    View topTipsLayout = teachingView.topTipsLayout;
                    if (topTipsLayout != null) {
                        // 8 is View.GONE and 0 below is View.VISIBLE, so the tip layouts are taken
                        // out of layout, not just hidden.
                        topTipsLayout.setVisibility(8);
                    }
                    View bottomTipsLayout = teachingView.bottomTipsLayout;
                    if (bottomTipsLayout != null) {
                        bottomTipsLayout.setVisibility(8);
                    }
                    if (teachingView.guideLayout != null) {
                        teachingView.translationYLayout.setVisibility(0);
                    }
                    if (teachingView.translationYLayout != null) {
                        teachingView.clickTipView.setVisibility(8);
                    }
                    if (teachingView.guideLayout != null) {
                        teachingView.longPressTipView.setVisibility(0);
                    }
                    if (teachingView.longPressTipView != null) {
                        teachingView.longPressView.setVisibility(0);
                    }
                    View boomCircle = teachingView.boomCircle;
                    if (boomCircle != null) {
                        boomCircle.setVisibility(0);
                    }
                    View translationYLayout = teachingView.translationYLayout;
                    if (translationYLayout != null) {
                        // Clears any offset left by an earlier step, so the long press demo starts
                        // from the layout's home position.
                        translationYLayout.setTranslationX(0.0f);
                        teachingView.translationYLayout.setTranslationY(0.0f);
                    }
                    // The animation is loaded once and kept on the view. On later runs the current
                    // one is cancelled, so the start call below replays it from the beginning.
                    if (teachingView.longClickAnimation == null) {
                        teachingView.longClickAnimation = AnimationUtils.loadAnimation(teachingView.context, R.anim.teaching_scale_longclick);
                    } else {
                        teachingView.longClickAnimation.cancel();
                    }
                    if (teachingView.longClickAnimation != null) {
                        // A fresh listener bound to this teaching view is attached on every run
                        // and replaces the earlier one.
                        teachingView.longClickAnimation.setAnimationListener(new TeachingAnimationListener(teachingView));
                    }
                    View longPressView = teachingView.longPressView;
                    if (longPressView != null) {
                        // If longPressView is null nothing animates, even though the animation and
                        // its listener were prepared.
                        longPressView.startAnimation(teachingView.longClickAnimation);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                try {
                    // Copies the guard's enabled flag into the static ActivityGuard.sEnabled. Any
                    // exception while getting the instance leaves the static value unchanged.
                    ActivityGuard.sEnabled = ActivityGuard.getInstance((Context) this.target).enabled;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                PreviewHolder previewHolder = (PreviewHolder) this.target;
                // The applied flag is set only after applyWallpaper returns, so if that call
                // throws the preview stays marked as not applied.
                MainActivity.applyWallpaper((PreviewActivity) previewHolder.activity);
                ((PreviewActivity) previewHolder.activity).wallpaperApplied = true;
                return;
            case 9:
                // Photo widget slideshow: picks a random path, shows its bitmap, its month and its
                // base name, then reposts itself after 10 seconds.
                PhotoRandomWidget photoRandomWidget = (PhotoRandomWidget) this.target;
                if (!CollectionUtils.isEmpty(photoRandomWidget.paths)) {
                    // nextInt(size) yields 0 to size-1. With 5 paths any index 0 to 4 can come up,
                    // including the picture already shown.
                    photoRandomWidget.path = (String) photoRandomWidget.paths.get(new Random().nextInt(photoRandomWidget.paths.size()));
                    File file = new File(photoRandomWidget.path);
                    // A missing file leaves the previous picture and labels on screen, although
                    // the path field now holds the missing path.
                    if (file.exists()) {
                        Bitmap bitmap;
                        // Android 10 reads the picture through a content Uri
                        if (Build.VERSION.SDK_INT == 29) {
                            // If the path cannot be turned into a Uri, bitmap stays null and
                            // setImageBitmap below clears the photo view.
                            Uri uriFromFilePath = Utilities.getUriFromFilePath(photoRandomWidget.getContext(), photoRandomWidget.path);
                            bitmap = null;
                            if (uriFromFilePath != null) {
                                Context context = photoRandomWidget.getContext();
                                int size = photoRandomWidget.size;
                                // The widget's size is passed as both width and height, so the
                                // decode target is square.
                                bitmap = BitmapLoader.decodeUri(context, uriFromFilePath, size, size);
                            }
                        } else {
                            int size = photoRandomWidget.size;
                            // On every other API level the file path is decoded directly.
                            bitmap = BitmapLoader.decodeFile(size, size, photoRandomWidget.path);
                        }
                        photoRandomWidget.photoView.setImageBitmap(bitmap);
                        // Shows only the year and month of the file's last modification, as a
                        // four-digit year, a dash and a two-digit month, in the default time zone.
                        String date = new SimpleDateFormat("yyyy-MM").format(new Date(file.lastModified()));
                        photoRandomWidget.dateView.setText(date);
                        String name = file.getName();
                        // Strips only the last extension, so "a.b.png" shows as "a.b". A name
                        // whose only dot is its first character, such as ".png", keeps the dot
                        // because the index must be above 0.
                        int lastIndexOf = name.lastIndexOf(".");
                        if (lastIndexOf > 0) {
                            name = name.substring(0, lastIndexOf);
                        }
                        photoRandomWidget.nameView.setText(name);
                    }
                }
                // Reposts even when paths is empty or the file is missing, so the widget keeps
                // retrying every 10 seconds. Removing this line ends the slideshow after one
                // picture.
                photoRandomWidget.postDelayed(this, 10000);
                return;
            case 10:
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) this.target;
                // Makes the guide content fully opaque, then starts the activity's two animators
                // together.
                guideSetDefaultActivity.contentView.setAlpha(1.0f);
                guideSetDefaultActivity.firstAnimator.start();
                guideSetDefaultActivity.secondAnimator.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                // The guide view's own animator set replays only while repeatCount is non-zero,
                // and each run uses one count. With repeatCount 3 it plays on three runs; after
                // that, runs only restart the activity's two animators.
                if (guideSetDefaultView != null && guideSetDefaultView.repeatCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                    return;
                }
                return;
            case 11:
                ClockView clockView = (ClockView) this.target;
                // A per-view theme key, when non-empty, overrides the key stored in settings.
                String customKey = clockView.themeKey;
                String widgetClockThemeKey = SettingData.getWidgetClockThemeKey(clockView.getContext());
                if (!TextUtils.isEmpty(customKey)) {
                    widgetClockThemeKey = customKey;
                }
                // Resets state an earlier theme may have left. The second dial is hidden, and the
                // hands are raised hour, minute, second so the second hand ends on top. Margins go
                // to 0 and scale to 1, so the offsets of themes 13 and 16 do not carry over to the
                // next theme.
                clockView.dialImage2.setVisibility(8);
                clockView.hourHand.bringToFront();
                clockView.minuteHand.bringToFront();
                clockView.secondHand.bringToFront();
                // The frame's layout params must be margin params, or this cast throws
                // ClassCastException.
                android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) clockView.frame.getLayoutParams();
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.topMargin = 0;
                clockView.frame.setScaleX(1.0f);
                clockView.frame.setScaleY(1.0f);
                // The first two built-in themes use one dial and all three hands, with animation
                // off.
                if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_first")) {
                    clockView.dialImage.setImageResource(R.drawable.clock_theme_default_first_dial);
                    clockView.dialImage2.setImageDrawable(null);
                    clockView.hourHand.setImageResource(R.drawable.clock_theme_default_first_hour);
                    clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_first_minute);
                    baseView = clockView.secondHand;
                    identifier = R.drawable.clock_theme_default_first_second;
                    baseView.setImageResource(identifier);
                    clockView.setAnimating(false);
                } else if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_second")) {
                    clockView.dialImage.setImageResource(R.drawable.clock_theme_default_second_dial);
                    clockView.dialImage2.setImageDrawable(null);
                    clockView.hourHand.setImageResource(R.drawable.clock_theme_default_second_hour);
                    clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_second_minute);
                    baseView = clockView.secondHand;
                    identifier = R.drawable.clock_theme_default_second_second;
                    baseView.setImageResource(identifier);
                    clockView.setAnimating(false);
                } else if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_third") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_fourth") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_fifth") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_6") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_7") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_8") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_9") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_10") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_11") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_12") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_13") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_14") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_15") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_16")) {
                    // Keys third through 16 share the second dial overlay. The image set here is
                    // replaced or cleared in each branch below, and animation stays off unless the
                    // third theme turns it on.
                    clockView.dialImage2.setVisibility(0);
                    clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_third_dial_2);
                    clockView.setAnimating(false);
                    // Maps each key to a branch index in an order unlike the key numbers. Key 6
                    // gives 0 and key 16 gives 10, while fifth, third and fourth give 11, 12 and
                    // 13. The -1 default cannot occur, because only these fourteen keys reach this
                    // point.
                    switch (widgetClockThemeKey) {
                        case "kk_clock_theme_key_default_6":
                            index = 0;
                            break;
                        case "kk_clock_theme_key_default_7":
                            index = 1;
                            break;
                        case "kk_clock_theme_key_default_8":
                            index = 2;
                            break;
                        case "kk_clock_theme_key_default_9":
                            index = 3;
                            break;
                        case "kk_clock_theme_key_default_10":
                            index = 4;
                            break;
                        case "kk_clock_theme_key_default_11":
                            index = 5;
                            break;
                        case "kk_clock_theme_key_default_12":
                            index = 6;
                            break;
                        case "kk_clock_theme_key_default_13":
                            index = 7;
                            break;
                        case "kk_clock_theme_key_default_14":
                            index = 8;
                            break;
                        case "kk_clock_theme_key_default_15":
                            index = 9;
                            break;
                        case "kk_clock_theme_key_default_16":
                            index = 10;
                            break;
                        case "kk_clock_theme_key_default_fifth":
                            index = 11;
                            break;
                        case "kk_clock_theme_key_default_third":
                            index = 12;
                            break;
                        case "kk_clock_theme_key_default_fourth":
                            index = 13;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    switch (index) {
                        // This theme draws a second hand and then raises the hour and second
                        // hands, so the stack from bottom to top becomes minute, hour, second.
                        case 0:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_6_dial);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_6_2_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_6_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_6_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_6_second);
                            clockView.hourHand.bringToFront();
                            baseView = clockView.secondHand;
                            baseView.bringToFront();
                            break;
                        case 1:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_7_dial);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_7_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_7_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_7_minute);
                            baseView = clockView.secondHand;
                            baseView.setImageDrawable(null);
                            break;
                        case 2:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_8_dial);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_8_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_8_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_8_minute);
                            baseView = clockView.secondHand;
                            identifier = R.drawable.clock_theme_default_8_second;
                            baseView.setImageResource(identifier);
                            break;
                        case 3:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_9_dial);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_9_2_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_9_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_9_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_9_second);
                            clockView.hourHand.bringToFront();
                            baseView = clockView.secondHand;
                            baseView.bringToFront();
                            break;
                        case 4:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_10_dial);
                            clockView.dialImage2.setImageDrawable(null);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_10_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_10_minute);
                            baseView = clockView.secondHand;
                            identifier = R.drawable.clock_theme_default_10_second;
                            baseView.setImageResource(identifier);
                            break;
                        case 5:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_11_dial);
                            clockView.dialImage2.setImageDrawable(null);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_11_hour);
                            baseView = clockView.minuteHand;
                            identifier = R.drawable.clock_theme_default_11_minute;
                            baseView.setImageResource(identifier);
                            break;
                        case 6:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_12_dial);
                            clockView.dialImage2.setImageDrawable(null);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_12_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_12_minute);
                            baseView = clockView.secondHand;
                            identifier = R.drawable.clock_theme_default_12_second;
                            baseView.setImageResource(identifier);
                            break;
                        case 7:
                            // Theme 13 offsets the frame by part of the measured dial size; a 200
                            // by 200 dial gives topMargin 16 and leftMargin 20. Before the first
                            // layout the measured sizes are 0, so both margins stay 0.
                            marginLayoutParams.topMargin = (int) (((float) clockView.dialImage.getMeasuredHeight()) * 0.08f);
                            marginLayoutParams.leftMargin = (int) (((float) clockView.dialImage.getMeasuredWidth()) * 0.1f);
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_13_bg);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_13_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_13_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_13_minute);
                            baseView = clockView.secondHand;
                            identifier = R.drawable.clock_theme_default_13_second;
                            baseView.setImageResource(identifier);
                            break;
                        case 8:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_14_bg);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_14_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_14_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_14_minute);
                            baseView = clockView.secondHand;
                            identifier = R.drawable.clock_theme_default_14_second;
                            baseView.setImageResource(identifier);
                            break;
                        case 9:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_15_dial);
                            clockView.dialImage2.setImageDrawable(null);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_15_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_15_minute);
                            baseView = clockView.secondHand;
                            baseView.setImageDrawable(null);
                            break;
                        case 10:
                            // Theme 16 moves the frame down by 13% of the dial height (26 px for a
                            // 200 px dial) and shrinks it to 85%. The reset above undoes both when
                            // another theme is chosen.
                            marginLayoutParams.topMargin = (int) (((float) clockView.dialImage.getMeasuredHeight()) * 0.13f);
                            clockView.frame.setScaleX(0.85f);
                            clockView.frame.setScaleY(0.85f);
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_16_bg);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_16_dial);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_16_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_16_minute);
                            baseView = clockView.secondHand;
                            identifier = R.drawable.clock_theme_default_16_second;
                            baseView.setImageResource(identifier);
                            break;
                        case 11:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_fifth_dial);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_fifth_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_fifth_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_fifth_minute);
                            clockView.secondHand.setImageResource(R.drawable.clock_theme_default_fifth_second);
                            // Raises the minute hand, then the hour hand, so from bottom to top
                            // the order is second, minute, hour, with the hour hand drawn over the
                            // second hand.
                            clockView.minuteHand.bringToFront();
                            baseView = clockView.hourHand;
                            baseView.bringToFront();
                            break;
                        case 12:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_third_dial);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_third_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_third_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_third_minute);
                            baseView = clockView.secondHand;
                            baseView.setImageDrawable(null);
                            // Among the built-in themes, this is the only one that turns animation
                            // on.
                            clockView.setAnimating(true);
                            break;
                        case 13:
                            clockView.dialImage.setImageResource(R.drawable.clock_theme_default_fourth_dial);
                            clockView.dialImage2.setImageResource(R.drawable.clock_theme_default_fourth_dial_2);
                            clockView.hourHand.setImageResource(R.drawable.clock_theme_default_fourth_hour);
                            clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_fourth_minute);
                            baseView = clockView.secondHand;
                            identifier = R.drawable.clock_theme_default_fourth_second;
                            baseView.setImageResource(identifier);
                            break;
                    }
                } else {
                    // Other keys come from the separately installed clock theme package
                    try {
                        Context context = clockView.getContext();
                        ImageView secondHandView = clockView.secondHand;
                        // createPackageContext throws NameNotFoundException when the theme package
                        // is not installed, and that exception leads to the fallback below.
                        Context themeContext = context.createPackageContext("com.kk.kkwidget.kkclockwidgettheme", 2);
                        if (themeContext != null) {
                            Resources resources = themeContext.getResources();
                            // getIdentifier returns 0 for a missing array. A package that lacks
                            // the key, dial, hour or minute list changes nothing; the second hand
                            // list is optional.
                            int keyListId = resources.getIdentifier("widget_clock_style_list_key", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            identifier = resources.getIdentifier("widget_clock_style_list_dial", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            hourListId = resources.getIdentifier("widget_clock_style_list_hour", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            minuteListId = resources.getIdentifier("widget_clock_style_list_minute", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            secondListId = resources.getIdentifier("widget_clock_style_list_second", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            if (identifier != 0 && keyListId != 0 && hourListId != 0 && minuteListId != 0) {
                                String[] stringArray = resources.getStringArray(keyListId);
                                TypedArray dialArray = resources.obtainTypedArray(identifier);
                                TypedArray hourArray = resources.obtainTypedArray(hourListId);
                                TypedArray minuteArray = resources.obtainTypedArray(minuteListId);
                                // The clock animates only when the package has no second hand
                                // list.
                                clockView.setAnimating(secondListId == 0);
                                // Second hand drawables are loaded only while the screen is on.
                                TypedArray secondArray = !ClockView.screenOff && secondListId != 0 ? resources.obtainTypedArray(secondListId) : null;
                                // The lists are parallel by index, so entry i of each belongs to
                                // key i. The key, dial, hour and minute lists must be the same
                                // length, or the theme is skipped.
                                if (stringArray.length == dialArray.length() && stringArray.length == hourArray.length()) {
                                    if (stringArray.length == minuteArray.length()) {
                                        int i = 0;
                                        while (true) {
                                            if (i >= stringArray.length) {
                                                break;
                                            } else if (TextUtils.equals(widgetClockThemeKey, stringArray[i])) {
                                                clockView.dialImage.setImageDrawable(resources.getDrawable(dialArray.getResourceId(i, 0)));
                                                clockView.hourHand.setImageDrawable(resources.getDrawable(hourArray.getResourceId(i, 0)));
                                                clockView.minuteHand.setImageDrawable(resources.getDrawable(minuteArray.getResourceId(i, 0)));
                                                // 4 is View.INVISIBLE, so with the screen off the
                                                // second hand keeps its space but is not drawn.
                                                secondHandView.setVisibility(ClockView.screenOff ? 4 : 0);
                                                if (!ClockView.screenOff && secondArray != null) {
                                                    secondHandView.setImageDrawable(resources.getDrawable(secondArray.getResourceId(i, 0)));
                                                }
                                                break;
                                            } else {
                                                i++;
                                            }
                                        }
                                        // TypedArrays come from a shared pool and are handed back
                                        // after use; the drawables already fetched stay valid.
                                        dialArray.recycle();
                                        hourArray.recycle();
                                        minuteArray.recycle();
                                        if (secondArray != null) {
                                            secondArray.recycle();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // If the package is gone, the first built-in theme is shown and saved as
                        // the setting, so later runs load it directly. A non-empty per-view
                        // themeKey would still override it.
                        clockView.dialImage.setImageResource(R.drawable.clock_theme_default_first_dial);
                        clockView.hourHand.setImageResource(R.drawable.clock_theme_default_first_hour);
                        clockView.minuteHand.setImageResource(R.drawable.clock_theme_default_first_minute);
                        clockView.secondHand.setImageResource(R.drawable.clock_theme_default_first_second);
                        SettingData.setWidgetClockThemeKey(clockView.getContext(), "kk_clock_theme_key_default_first");
                    }
                }
                // Wallpaper tinting applies only when the launcher flag in Utilities is set;
                // otherwise the case ends here.
                if (Utilities.IS_XDROID_LAUNCHER) {
                    clockView.dialImage2.clearColorFilter();
                    // With an empty key, or with the clock_color_adapter_wallpaper preference off,
                    // all tint is removed so an earlier tint does not linger.
                    if (TextUtils.isEmpty(widgetClockThemeKey) || !PreferenceManager.getDefaultSharedPreferences(clockView.getContext()).getBoolean("clock_color_adapter_wallpaper", false)) {
                        clockView.dialImage.clearColorFilter();
                        clockView.dialImage2.clearColorFilter();
                        clockView.hourHand.clearColorFilter();
                        clockView.minuteHand.clearColorFilter();
                        return;
                    }
                    // Tint the clock with colors taken from the wallpaper
                    IconCache iconCache = LauncherAppState.INSTANCE.getNoCreate().getIconCache();
                    if (iconCache != null) {
                        try {
                            if (iconCache.getColorScheme() != null) {
                                // Picks colors by index from the lists ColorScheme returns: dial
                                // color 2 for the dial, hand color 9 for the hour hand and 7 for
                                // the minute hand. The second dial takes 9 for themes 6 and 9, and
                                // 7 otherwise.
                                clockView.dialImage.setColorFilter(ColorScheme.getDialColors().get(2).intValue());
                                ImageView tintedView;
                                int tint;
                                if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_6") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_9")) {
                                    tintedView = clockView.dialImage2;
                                    tint = ColorScheme.getHandColors().get(9).intValue();
                                } else {
                                    tintedView = clockView.dialImage2;
                                    tint = ColorScheme.getHandColors().get(7).intValue();
                                }
                                tintedView.setColorFilter(tint);
                                clockView.hourHand.setColorFilter(ColorScheme.getHandColors().get(9).intValue());
                                clockView.minuteHand.setColorFilter(ColorScheme.getHandColors().get(7).intValue());
                            }
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                // Calendar fields 10, 12 and 13 are HOUR (0 to 11), MINUTE and SECOND.
                int hour = Calendar.getInstance().get(10);
                int minute = Calendar.getInstance().get(12);
                int second = Calendar.getInstance().get(13);
                ClockWidgetIos clockWidgetIos = (ClockWidgetIos) this.target;
                // The hour hand moves 30 degrees per hour, plus half a degree per minute and 1/120
                // degree per second. At 3:30:00 that gives 90 + 15 = 105 degrees.
                clockWidgetIos.hourView.setRotation((((float) hour) * 30.0f) + (((float) minute) / 2.0f) + (((float) second) / 120.0f));
                // The minute hand moves 6 degrees per minute plus a tenth of a degree per second.
                // At 10:20:30 it points at 120 + 3 = 123 degrees, and the second hand at 30 * 6 =
                // 180.
                clockWidgetIos.minuteView.setRotation((((float) minute) * 6.0f) + (((float) second) / 10.0f));
                clockWidgetIos.secondView.setRotation(((float) second) * 6.0f);
                return;
            // Same as case 0, but for the theme store's ripple view class.
            case 13:
                ((com.welrovan.theme.store.RippleView) this.target).invalidate();
                return;
            case 14:
                ((ThemeApplyActivity) this.target).applyDone = true;
                return;
            case 15:
                ThemePreviewActivity themePreviewActivity = (ThemePreviewActivity) this.target;
                // Hides the progress indicator (8 is View.GONE) and shows a long toast (1 is
                // Toast.LENGTH_LONG).
                themePreviewActivity.getBinding().applyProgress.setVisibility(8);
                Toast.makeText(themePreviewActivity, "Theme applied, go back to desktop to use", 1).show();
                return;
            case 16:
                // Unlike apply(), commit() writes each editor synchronously and blocks until it
                // finishes. Editors are committed in the iteration order of the editors map's
                // values.
                for (SharedPreferences.Editor editor : ((PreferenceHelper) this.target).editors.values()) {
                    editor.commit();
                }
                return;
            case 17:
                MediaHolder mediaHolder = (MediaHolder) this.target;
                MPlayerView mPlayerView = (MPlayerView) mediaHolder.playerView;
                // The player is built only once per view; if one already exists, this case does
                // nothing.
                if (mPlayerView.mediaPlayer == null) {
                    mPlayerView.mediaPlayer = new MediaPlayer();
                    // Stream type 3 is AudioManager.STREAM_MUSIC. Looping restarts playback at the
                    // end, and the player view itself receives the prepared callback.
                    mPlayerView.mediaPlayer.setAudioStreamType(3);
                    mPlayerView.mediaPlayer.setScreenOnWhilePlaying(true);
                    mPlayerView.mediaPlayer.setOnPreparedListener(mPlayerView);
                    mPlayerView.mediaPlayer.setLooping(true);
                    Surface surface;
                    // Wait until the render surface exists
                    while (true) {
                        // Polls every 30 ms until the renderer has a surface, blocking the thread
                        // that runs this case. An interrupt during sleep is printed and polling
                        // continues.
                        surface = mPlayerView.renderer.surface;
                        if (surface == null) {
                            try {
                                Thread.sleep(30);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                mPlayerView.mediaPlayer.setDataSource((String) null);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The surface is attached before prepareAsync, and the case returns
                            // without waiting; preparation finishes later through the prepared
                            // listener.
                            mPlayerView.mediaPlayer.setSurface(surface);
                            mPlayerView.mediaPlayer.prepareAsync();
                            return;
                        }
                    }
                } else {
                    return;
                }
            // 4 is View.INVISIBLE, so the view stops drawing but, unlike GONE, keeps its layout
            // space.
            case 18:
                ((View) this.target).setVisibility(4);
                return;
            case 19:
                // Walks from the holder through its listener's config to the theme list adapter;
                // each cast must match, or this throws ClassCastException.
                ThemeListAdapter themeListAdapter = ((ConfigBean) ((BrightnessClickListener) ((ConfigHolder) this.target).listener).config).adapter;
                // -1 means no item is selected. notifyDataSetChanged then rebinds the rows so the
                // old selection is no longer shown.
                themeListAdapter.selectedPosition = -1;
                themeListAdapter.notifyDataSetChanged();
                return;
            case 20:
                NotificationCenterView notificationCenterView = (NotificationCenterView) this.target;
                // Moves the panel up by its own height, so its bottom edge sits where its top was
                // and the whole panel is out of its normal place.
                notificationCenterView.setTranslationY((float) (-notificationCenterView.getHeight()));
                // Both runnables go onto the view's message queue and run later, in the order
                // posted, after this case returns.
                notificationCenterView.post(new SecondTicker(notificationCenterView, 18));
                notificationCenterView.post(new NotificationAction(1));
                return;
            // Any kind outside 0 to 20 lands here: the control panel icon scales back to full size
            // over 100 ms.
            default:
                ((com.welrovan.controlcenter.ControlCenterPanel) this.target).binding.iconView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                return;
        }
    }
}
