/*
 * Abstract widget host view drawn as a desktop shortcut. The two-argument constructor inflates the
 * application layout, takes its first child as the label and fills it from a ShortcutInfo whose
 * intent targets LauncherSetting. The three-argument constructor only calls super. onMeasure makes
 * the label fill the view and centers a one-cell block vertically. On its first pass it replaces
 * the icon with the theme's icon background.
 */
package com.model.s.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.launcher.BubbleTextView;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

public abstract class ShortcutStyleWidgetView extends LauncherKKWidgetHostView {

    public BubbleTextView labelView;
    public Context context;
    public DeviceProfile deviceProfile;
    public boolean iconBackgroundApplied = false;

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.application, this);
        // Requires the application layout's root to be a BubbleTextView, which becomes child 0 of
        // this view.
        labelView = (BubbleTextView) getChildAt(0);
        ShortcutInfo itemInfo = new ShortcutInfo();
        itemInfo.title = null;
        // A blank ARGB_4444 bitmap sized to the shared icon texture. While that width is 0 or
        // less, a 1x1 bitmap is used.
        if (Utilities.sIconTextureWidth > 0) {
            itemInfo.mIcon = Bitmap.createBitmap(Utilities.sIconTextureWidth, Utilities.sIconTextureHeight, Bitmap.Config.ARGB_4444);
        } else {
            itemInfo.mIcon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        }
        itemInfo.intent = new Intent("android.intent.action.MAIN");
        itemInfo.intent.addCategory("android.intent.category.LAUNCHER");
        itemInfo.intent.setComponent(new ComponentName(context, LauncherSetting.class.getName()));
        itemInfo.container = -100L;
        labelView.setTag(itemInfo);
        labelView.applyFromShortcutInfo(itemInfo, null, 1);
        labelView.mNoSelectedState = true;
        updateLableColor(context);
    }

    public final void updateLableColor(Context context) {
        // Labels are hidden when the setting says so or when icon scale is 1.3 or more, so a scale
        // of 1.3 hides them even with hiding off. Otherwise, color and shadows follow the desktop
        // settings.
        boolean hideIconLabel = SettingData.getDesktopHideIconLabel(context) || SettingData.getDesktopIconScale(context) >= 1.3f;
        if (!hideIconLabel) {
            labelView.setTextColor(SettingData.getDesktopIconLabelColor(context));
            labelView.setShadowsEnabled(SettingData.getDesktopEnableFontShadows(context));
        } else {
            labelView.setTextVisibility(false);
        }
    }

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The spec sizes are used regardless of mode, so the view takes whatever size its parent
        // offers.
        setMeasuredDimension(width, height);

        LauncherAppState app = LauncherAppState.getInstance(getContext());
        DeviceProfile mDeviceProfile = app.getDynamicGrid().getDeviceProfile();
        DeviceProfile deviceProfile = app.getDynamicGrid().getDeviceProfile();

        // cellHeight is capped at the measured height, and topPadding centers a block that tall.
        // For example, height 300 with cellHeightPx 200 gives top padding 50. A height below one
        // cell gives 0.
        int cellHeight = Math.min(getMeasuredHeight(), mDeviceProfile.cellHeightPx);
        ViewGroup.LayoutParams lp = labelView.getLayoutParams();
        lp.width = width;
        lp.height = height;

        int topPadding = (int) Math.max(0, (height - cellHeight) / 2.0f);
        // Half the edge margin on each side, so edgeMarginPx 16 gives 8.
        int hPadding = (int) (deviceProfile.edgeMarginPx / 2.0f);
        String brand = android.os.Build.BRAND;
        labelView.setPadding(hPadding, topPadding, hPadding, 0);
        // This happens only once. The flag is set even when the theme returns no drawable, so the
        // lookup is not retried.
        if (!iconBackgroundApplied) {
            // Requires an existing app state, since getNoCreate is used, and a BitmapDrawable from
            // the theme, because of the cast.
            BitmapDrawable drawable = (BitmapDrawable) LauncherAppState.INSTANCE.getNoCreate().getIconCache().
                    getThemeUtil().getIconBackgroundDrawable(null);
            if (drawable != null) {
                Bitmap bmp = drawable.getBitmap();
                // The bitmap is rewrapped against this view's resources and passed through
                // Utilities.createIconBitmap. The result is set at the size from getIconSize with
                // argument 1.
                drawable = new BitmapDrawable(getContext().getResources(), bmp);
                Bitmap iconBmp = Utilities.createIconBitmap(getContext(), drawable);
                drawable = new BitmapDrawable(getContext().getResources(), iconBmp);
                int mIconSize = Utilities.getIconSize(getContext(), 1);
                labelView.setIcon(drawable, mIconSize);
                if (this.deviceProfile == null) {
                    // The profile is filled lazily and kept for later passes.
                    this.deviceProfile = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
                }
                labelView.setDrawablePadding(this.deviceProfile);
            }
            iconBackgroundApplied = true;
        }
        int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        // Exact specs make the label fill the full width and height set above.
        labelView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
}
