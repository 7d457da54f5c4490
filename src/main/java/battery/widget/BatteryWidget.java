/*
 * Shows the battery level as a percentage label and a circular arc, next to three shortcut icons
 * for search, a notification panel and a control panel. The constructor inflates the layout into
 * the inherited container and seeds the label and arc from BatteryObserved. While attached to a
 * window the widget listens for battery changes, and onClick routes every tap by comparing the
 * clicked view. onMeasure squares the container to the cell span and gives the circle and icons
 * half that side, and updateColorMode retints them for dark mode.
 */
package battery.widget;

import permission.OverlayPermission;

import android.content.Context;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.search.SearchActivity;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.blur.BlurDrawable;
import com.model.s.launcher.util.BatteryObserved;
import com.model.s.notificationtoolbar.OverlayService;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.battery.BatteryCircleView;
import com.model.s10.launcher.R;

public final class BatteryWidget extends OSBasicWidget implements BatteryObserved.BatteryObserver, View.OnClickListener {
    public final BatteryCircleView batteryCircle;
    public final ImageView controlIcon;
    public final TextView levelText;
    public final ImageView notificationIcon;
    public final ImageView searchIcon;

    public BatteryWidget(Context context) {
        super(context, null);
        // ViewGroups skip onDraw by default; clearing this flag lets the widget draw itself.
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.battery_widget_layout, mWidgetContainer);
        this.batteryCircle = (BatteryCircleView) findViewById(R.id.battery_widget_iv);
        this.levelText = (TextView) findViewById(R.id.battery_widget_tv);
        this.searchIcon = (ImageView) findViewById(R.id.battery_search_iv);
        this.notificationIcon = (ImageView) findViewById(R.id.battery_notification_iv);
        this.controlIcon = (ImageView) findViewById(R.id.battery_control_iv);
        BatteryObserved observed = BatteryObserved.getBatteryObserved(getContext());
        // Seeds the label and arc from the current level, because the listener is only added in
        // onAttachedToWindow; e.g. 75 gives "75%" and 75 / 100 * 360 = 270 degrees.
        this.levelText.setText(observed.getBatteryLevel() + "%");
        this.batteryCircle.progressAngle = observed.getBatteryLevel() / 100.0f * 360.0f;
        this.batteryCircle.invalidate();
        // From Android T on, the container gets a flat colour; older versions get a BlurDrawable,
        // which needs the context to be a Launcher and is kept in mBlurDrawable.
        if (Utilities.ATLEAST_T) {
            mWidgetContainer.setBackgroundColor(822083583);
        } else {
            mWidgetContainer.setBackgroundDrawable(mBlurDrawable = new BlurDrawable(((Launcher) getContext()).mBlurWallpaperProvider, (float) getResources().getDimensionPixelSize(R.dimen.widget_background_corner), 1));
        }
        // All four views share this one listener, and onClick tells them apart by identity.
        this.batteryCircle.setOnClickListener(this);
        this.searchIcon.setOnClickListener(this);
        this.notificationIcon.setOnClickListener(this);
        this.controlIcon.setOnClickListener(this);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.launcher_switch);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removeListener in onDetachedFromWindow, so a detached widget receives no
        // updates.
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
        this.batteryCircle.invalidate();
    }

    @Override
    public final void onBatteryChange(int i, int i2) {
        // i is the level in percent, mapped to degrees as in the constructor: 50 becomes 180.
        this.batteryCircle.progressAngle = i / 100.0f * 360.0f;
        this.batteryCircle.invalidate();
        this.levelText.setText(i + "%");
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        Launcher launcher = this.mLauncher;
        if (view == this.searchIcon) {
            // Recent apps are loaded into the search page before the search activity starts.
            launcher.setRecentAppsToSearchPage();
            SearchActivity.startSearch(this.mLauncher, false, false);
        } else if (view == this.notificationIcon) {
            // The first tap on the notification icon only opens its settings page and sets the
            // flag, so later taps go on to the permission and overlay checks.
            if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("open_notification_setting", false)) {
                LauncherSetting.startLauncherSetting(launcher, "pref_notification_center");
                PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("open_notification_setting", true).apply();
            } else if (OverlayPermission.hasDrawOverPermission(launcher)) {
                // Below KitKat, or with no running OverlayService, the panel counts as not
                // showing.
                if (Utilities.ATLEAST_KITKAT) {
                    OverlayService overlayService = OverlayService.instance;
                    z = overlayService != null ? overlayService.isNotificationCenterShowing() : false;
                } else {
                    z = false;
                }
                // A long toast gives a hint only when the panel is not showing; otherwise the tap
                // does nothing more.
                if (!z) {
                    Toast.makeText(launcher, R.string.widget_notification_click_tips, 1).show();
                    return;
                }
                return;
            } else {
                // Without draw-over permission, a dialog about that permission is shown instead.
                LauncherSetting.showDrawOverPermissionDialogTips(launcher);
                return;
            }
        } else if (view != this.controlIcon) {
            if (view == this.batteryCircle) {
                Utilities.startBatterySys(launcher);
            }
        } else if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("open_control_center_setting", false)) {
            LauncherSetting.startLauncherSetting(launcher, "pref_control_center");
            PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("open_control_center_setting", true).apply();
        } else if (OverlayPermission.hasDrawOverPermission(launcher)) {
            if (Utilities.ATLEAST_KITKAT) {
                OverlayService overlayService2 = OverlayService.instance;
                z = overlayService2 != null ? overlayService2.isControlCenterShowing() : false;
            } else {
                z = false;
            }
            if (!z) {
                Toast.makeText(launcher, R.string.widget_control_click_tips, 1).show();
            }
        } else {
            LauncherSetting.showDrawOverPermissionDialogTips(launcher);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        ViewGroup.LayoutParams layoutParams2 = mWidgetContainer.getLayoutParams();
        // Fallback size: the smaller side of the container's current layout params, kept when no
        // span can be used.
        int min = Math.min(layoutParams2.height, layoutParams2.width);
        ViewGroup.LayoutParams layoutParams3 = getLayoutParams();
        View obj = this;
        ViewGroup.LayoutParams layoutParams4 = layoutParams3;
        // Walk up at most six ancestors looking for the cell layout params
        for (int i3 = 0; i3 < 6 && !(layoutParams4 instanceof CellLayout.LayoutParams); i3++) {
            obj = (ViewGroup) obj.getParent();
            if (obj == null) {
                break;
            }
            layoutParams4 = obj.getLayoutParams();
        }
        // Without a known span, the span is read from the cell params found on this view or an
        // ancestor.
        if (mCellHSpan <= 0 || this.mCellVSpan <= 0) {
            // If no cell params turn up within six levels, min keeps that fallback.
            if (layoutParams4 instanceof CellLayout.LayoutParams) {
                CellLayout.LayoutParams cellParams = (CellLayout.LayoutParams) layoutParams4;
                // Each side is the container size per cell times two, with integer division:
                // height 300 over 2 rows gives 300, width 250 over 2 columns gives 250, so min is
                // 250.
                min = Math.min((layoutParams2.height / cellParams.cellVSpan) * 2, (layoutParams2.width / cellParams.cellHSpan) * 2);
            }
        } else {
            // Width uses the measured width per column times two, less the gap between measured
            // and container width: spec 500, 2 columns, container 400 gives 500 - 100 = 400;
            // height 400 over 2 rows gives 400.
            min = Math.min((layoutParams2.height / this.mCellVSpan) * 2, ((MeasureSpec.getSize(i) / mCellHSpan) * 2) - (MeasureSpec.getSize(i) - layoutParams2.width));
        }
        // The square side is written back to the container's params and enforced with EXACTLY
        // specs.
        layoutParams2.height = min;
        layoutParams2.width = min;
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY));
        int i3 = min / 2;
        BatteryCircleView batteryCircleView = this.batteryCircle;
        ViewGroup.LayoutParams layoutParams = batteryCircleView.getLayoutParams();
        batteryCircleView.measure(MeasureSpec.makeMeasureSpec(i3, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(i3, MeasureSpec.EXACTLY));
        layoutParams.height = i3;
        layoutParams.width = i3;
        // The three icons receive the circle's own LayoutParams object, so all four share one size
        // and a change to one changes all.
        this.notificationIcon.setLayoutParams(layoutParams);
        this.controlIcon.setLayoutParams(layoutParams);
        this.searchIcon.setLayoutParams(layoutParams);
        int i4 = layoutParams.width;
        int paddingLeft = batteryCircleView.getPaddingLeft() + batteryCircleView.getPaddingRight();
        // The stroke is 5% of the circle's inner width: 200 wide with 20 padding gives (int)(180 *
        // 0.05) = 9.
        batteryCircleView.strokeWidth = (int) (((float) (i4 - paddingLeft)) * 0.05f);
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        ImageView imageView = this.searchIcon;
        ImageView imageView2 = this.controlIcon;
        ImageView imageView3 = this.notificationIcon;
        // Light mode keeps this initial tint for the icons and leaves the label colour unchanged;
        // dark mode uses -1 for the label and icons.
        int i = -16777216;
        if (this.mDark) {
            this.levelText.setTextColor(-1);
            i = -1;
        }
        // SRC_IN keeps each icon's shape and alpha but replaces its colour with the tint.
        imageView3.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        imageView2.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        imageView.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        if (this.batteryCircle != null) {
            // The circle is not tinted here; it only receives the dark-mode flag.
            this.batteryCircle.tinted = this.mDark;
        }
    }
}
