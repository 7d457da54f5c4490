/*
 * Shows a launcher widget with four tappable items: a ring that tracks the battery level, plus
 * search, notification-panel and control-panel icons. The constructor inflates the layout into the
 * inherited container and seeds the ring from the current battery level. It also installs one
 * click handler, this object, on all four items, and onClick tells them apart by identity. While
 * the widget is attached it is registered with the battery observer, so onBatteryChange keeps the
 * ring's angle current. onMeasure sizes every item to the width of the title icon, and
 * updateColorMode tints the icons for dark or light mode.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.theme.ClockClickListener;
import com.example.search.SearchActivity;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.blur.BlurDrawable;
import com.model.s.launcher.util.BatteryObserved;
import com.model.s.notificationtoolbar.OverlayService;
import com.model.s.widget.CalendarClickListener;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.battery.BatteryCircleView;
import com.model.s10.launcher.R;
import permission.OverlayPermission;
import blur.BlurWallpaperProvider;

public final class NotifyControlWidget extends OSBasicWidget implements BatteryObserved.BatteryObserver, View.OnClickListener {

    /**
     * Each item is looked up once in the constructor, which calls setOnClickListener on all four,
     * so a layout lacking any of these ids fails there.
     */
    public final ImageView controlIcon;
    public final BatteryCircleView batteryView;
    public final ImageView searchIcon;
    public final ImageView notifyIcon;

    public NotifyControlWidget(Context context) {
        super(context, null);

        // ViewGroups skip their own drawing by default; clearing the flag lets this view's onDraw
        // run.
        setWillNotDraw(false);
        // Inflating with mWidgetContainer as root attaches the views to it, so the findViewById
        // calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.os_notify_control_widget, mWidgetContainer);

        batteryView = findViewById(R.id.os_switch_battery);
        searchIcon = findViewById(R.id.os_switch_search);
        notifyIcon = findViewById(R.id.os_switch_notify);
        controlIcon = findViewById(R.id.os_switch_control);

        // Clock and date are optional in the layout, hence the null checks, unlike the four items
        // above.
        View timeView = findViewById(R.id.clock);
        if (timeView != null) {
            timeView.setOnClickListener(new ClockClickListener(context, 1));
        }
        View dataView = findViewById(R.id.date);
        if (dataView != null) {
            dataView.setOnClickListener(new CalendarClickListener(this, context));
        }

        BatteryObserved batteryObserved = BatteryObserved.getBatteryObserved(getContext());
        // The level is read as a percent and mapped to a sweep angle: level 45 gives 360 × 0.45 =
        // 162 degrees, and level 100 gives a full 360. Setting it here fills the ring before
        // onAttachedToWindow registers for updates.
        batteryView.progressAngle = 360 * (batteryObserved.getBatteryLevel() / 100.0f);
        batteryView.invalidate();

        // When Utilities.ATLEAST_T holds, the container gets a flat color fill. Otherwise it gets
        // a BlurDrawable built from the launcher's blur wallpaper provider, with corners rounded
        // by the widget_background_corner dimension and kept in the inherited mBlurDrawable field.
        if (Utilities.ATLEAST_T) {
            mWidgetContainer.setBackgroundColor(0x30ffffff);
        } else {
            BlurWallpaperProvider blurWallpaperProvider = mLauncher.mBlurWallpaperProvider;
            float radius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
            mBlurDrawable = new BlurDrawable(blurWallpaperProvider, radius, 1);
            mWidgetContainer.setBackgroundDrawable(mBlurDrawable);
        }

        batteryView.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        notifyIcon.setOnClickListener(this);
        controlIcon.setOnClickListener(this);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow removes the same listener, so each attach is matched by one
        // removal.
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
        batteryView.invalidate();
    }

    @Override
    public void onBatteryChange(int level, int maxLevel) {
        // Same percent-to-degrees mapping as in the constructor; invalidate redraws the ring at
        // the new angle.
        batteryView.progressAngle = 360 * (level / 100.0f);
        batteryView.invalidate();
    }

    @Override
    public void onClick(View v) {
        // Items are compared by reference to the final fields; a view that matches none of them
        // does nothing.
        Launcher launcher = mLauncher;
        if (v == searchIcon) {
            launcher.setRecentAppsToSearchPage();
            SearchActivity.startSearch(launcher, false, false);
        } else if (v == notifyIcon) {
            // The first tap only opens the notification-center settings page and sets the
            // open_notification_setting flag; from the second tap on, the panel is shown. Nothing
            // here clears the flag, so the settings detour happens once per preference store.
            boolean isOpenNotify = PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("open_notification_setting", false);
            if (!isOpenNotify) {
                LauncherSetting.startLauncherSetting(launcher, "pref_notification_center");
                PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("open_notification_setting", true).apply();
                return;
            }
            // Showing the panel needs the draw-over permission; without it a tips dialog is shown
            // and the method returns.
            if (!OverlayPermission.hasPermission(launcher)) {
                LauncherSetting.showDrawOverPermissionDialogTips(launcher);
                return;
            }
            // The panel counts as shown only when Utilities.ATLEAST_KITKAT holds,
            // OverlayService.instance exists and showNotificationPanel returns true. Evaluation
            // stops at the first false, and any false leads to the hint toast below.
            boolean isShowing = Utilities.ATLEAST_KITKAT && OverlayService.instance != null && OverlayService.instance.showNotificationPanel();
            if (!isShowing) {
                Toast.makeText(launcher, R.string.widget_notification_click_tips, Toast.LENGTH_LONG).show();
            }
        } else if (v == controlIcon) {
            // Same three-step flow as the notification icon, with its own flag, settings page,
            // panel call and hint text.
            boolean isOpenControl = PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("open_control_center_setting", false);
            if (!isOpenControl) {
                LauncherSetting.startLauncherSetting(launcher, "pref_control_center");
                PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("open_control_center_setting", true).apply();
                return;
            }
            if (!OverlayPermission.hasPermission(launcher)) {
                LauncherSetting.showDrawOverPermissionDialogTips(launcher);
                return;
            }
            boolean isShowing = Utilities.ATLEAST_KITKAT && OverlayService.instance != null && OverlayService.instance.showControlPanel();
            if (!isShowing) {
                Toast.makeText(launcher, R.string.widget_control_click_tips, Toast.LENGTH_LONG).show();
            }
        } else if (v == batteryView) {
            Utilities.startBatterySys(launcher);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cast requires the container to carry FrameLayout params; only their top margin and
        // size are used below.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        ViewGroup.LayoutParams batteryViewLp = batteryView.getLayoutParams();

        // Every item is sized to the width of the title icon's bounds. The battery view's params
        // object itself is then handed to the three icons, so all four share one instance and one
        // size.
        int batterySize = mWidgetTitleView.getIcon().getBounds().width();
        batteryView.measure(MeasureSpec.makeMeasureSpec(batterySize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(batterySize, MeasureSpec.EXACTLY));
        batteryViewLp.height = batteryViewLp.width = batterySize;
        notifyIcon.setLayoutParams(batteryViewLp);
        controlIcon.setLayoutParams(batteryViewLp);
        searchIcon.setLayoutParams(batteryViewLp);

        // The ring stroke is 7% of the inner width: a 100 px view with 10 px padding on each side
        // gets (int)(0.07 × 80) = 5 px.
        batteryView.strokeWidth = (int) (0.07f * (batteryViewLp.width- (batteryView.getPaddingLeft() + batteryView.getPaddingRight())));

        // super.onMeasure runs first so the title view has a measured height here. The container
        // gets that height minus its top margin counted twice, e.g. 300 − 2 × 20 = 260 px; its
        // width is kept from its params, and both are measured EXACTLY.
        int widgetContainerHeight = mWidgetTitleView.getMeasuredHeight() - (lp.topMargin * 2);
        lp.height = widgetContainerHeight;

        int widthMeasureSpecWidget = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int heightMeasureSpecWidget = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(widthMeasureSpecWidget, heightMeasureSpecWidget);
    }

    @Override
    public void updateColorMode() {
        super.updateColorMode();
        // The ring gets the tinted flag, and the three icons get a SRC_IN filter that keeps each
        // icon's shape and replaces its color: white in dark mode, black otherwise.
        if (batteryView != null) {
            batteryView.tinted = mDark;
        }
        if(mDark){
            notifyIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            controlIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            searchIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }else {
            notifyIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            controlIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            searchIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        }
    }
}
