/*
 * Shows an item's icon above a single line of its title, in the stored font, with a count badge in
 * the top-right corner when the count is above zero. applyFromShortcutInfo fills the icon, title
 * and tag from a ShortcutInfo and loads the stored unread count, and setBadgeCount changes the
 * count later and redraws.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A desktop icon: the app's picture above its name. */
public class BubbleTextView extends TextView {
    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setMaxLines(1);
        setTextColor(0xFFFFFFFF);
        setShadowLayer(4, 0, 1, 0xCC000000);
        android.graphics.Typeface typeface = com.model.s.launcher.data.UserFonts.getTypefaceFromPref(context);
        if (typeface != null) setTypeface(typeface, com.model.s.launcher.data.UserFonts.getTypefaceStyleFromPref(context));
    }

    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        BitmapDrawable icon = new BitmapDrawable(getResources(), info.getIcon(iconCache));
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        setText(info.title);
        setTag(info);
        // The count is read from the launcher's preferences under unread_ plus the flattened
        // component, and is 0 when absent; items without a target component keep whatever count
        // the view had.
        if (info.getTargetComponent() != null) mBadgeCount = getContext().getSharedPreferences(Launcher.PREFS_NAME,
                Context.MODE_PRIVATE).getInt("unread_" + info.getTargetComponent().flattenToString(), 0);
    }

    private int mBadgeCount;

    public void setBadgeCount(int count) {
        mBadgeCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeCount <= 0) return;
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        // The badge radius is 0.8 of the label text size, and the circle touches the top and right
        // edges: with 30 px text, r is 24, the centre is 24 px in from the right and the top, and
        // the digits' baseline sits at 34.
        float r = getTextSize() * 0.8f;
        float cx = getWidth() - r;
        paint.setColor(0xFFFF3B30);
        canvas.drawCircle(cx, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(getTextSize());
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        canvas.drawText(String.valueOf(mBadgeCount), cx, r + getTextSize() / 3f, paint);
    }

    public android.graphics.drawable.Drawable getIcon() {
        android.graphics.drawable.Drawable icon = getCompoundDrawables()[1];
        // Without a top drawable, a transparent square of the profile's icon size is returned, so
        // callers always get bounds.
        if (icon != null) return icon;
        int size = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().iconSizePx;
        icon = new android.graphics.drawable.ColorDrawable(0);
        icon.setBounds(0, 0, size, size);
        return icon;
    }

    public boolean mNoSelectedState;

    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache, int iconSize) {
        applyFromShortcutInfo(info, iconCache);
        // The cast holds because the two-argument overload always sets a BitmapDrawable on top;
        // setIcon then gives it the requested square bounds.
        setIcon((BitmapDrawable) getCompoundDrawables()[1], iconSize);
    }

    public void setShadowsEnabled(boolean enabled) {
        setShadowLayer(enabled ? 4 : 0, 0, enabled ? 1 : 0, enabled ? 0xCC000000 : 0);
    }

    public void setTextVisibility(boolean visible) {
        // Only the alpha byte changes, so hiding and showing restore the same colour: 0xFFFFFFFF
        // becomes 0x00FFFFFF and back again.
        setTextColor(visible ? getCurrentTextColor() | 0xFF000000 : getCurrentTextColor() & 0x00FFFFFF);
    }

    public void setIcon(BitmapDrawable icon, int iconSize) {
        icon.setBounds(0, 0, iconSize, iconSize);
        setCompoundDrawables(null, icon, null, null);
    }

    public void setDrawablePadding(DeviceProfile grid) {
        setCompoundDrawablePadding(grid.iconTextSizePx / 4);
    }
}
