/*
 * Builds a popup row of tappable actions for a dragged item and places it against the item's
 * on-screen rect. Callers add items, may change the tint or attach a blur view, then call show. A
 * tap dismisses the window and then reports the action id, the anchor view and the drag object to
 * the listener. Dismissing by any route hides the blur view again, and one tint is shared by every
 * icon and label.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.model.s.launcher.DropTarget;
import com.model.s10.launcher.R;

/** The menu that pops up beside a long-pressed item: a row of icon-and-label actions. */
public class QuickAction {
    public interface onActionListener {
        void onActionClick(View view, int actionId, Object data);
    }

    private final Context mContext;
    private final DropTarget.DragObject mDragObject;
    private final Rect mAnchorRect;
    private final View mAnchor;
    private final onActionListener mListener;
    private final LinearLayout mItems;
    private final PopupWindow mWindow;
    /**
     * One rounded drawable sits behind all items, so updateBackgroundColor recolours the whole
     * menu at once.
     */
    private final GradientDrawable mBackground = new GradientDrawable();
    /**
     * Tint for icons and labels; items added later pick up the current value.
     */
    private int mColorFilter = Color.WHITE;
    /**
     * Optional view that is shown with the menu and hidden on dismiss; null means there is none.
     */
    private View mBlurView;

    public QuickAction(Context context, DropTarget.DragObject dragObject, Rect anchorRect, View anchor,
            onActionListener listener) {
        mContext = context;
        mDragObject = dragObject;
        // Copied, so later changes to the caller's Rect do not move the menu.
        mAnchorRect = new Rect(anchorRect);
        mAnchor = anchor;
        mListener = listener;
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.HORIZONTAL);
        mBackground.setCornerRadius(context.getResources().getDimension(R.dimen.round_corner_20));
        mItems.setBackground(mBackground);
        updateBackgroundColor(false);
        // The last argument makes the window focusable, so it takes key input while shown.
        mWindow = new PopupWindow(mItems, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent, so only the rounded mBackground shows at the corners.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(() -> {
            if (mBlurView != null) mBlurView.setVisibility(View.GONE);
        });
    }

    /** Adds an action; a disabled one shows dimmed and takes no taps. */
    public void addItem(int actionId, int iconRes, int titleRes, boolean disabled) {
        Resources res = mContext.getResources();
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setId(actionId);
        // 8dp of padding; at density 2.5 this is 20px.
        int pad = (int) (8 * res.getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(mContext);
        icon.setImageResource(iconRes);
        icon.setColorFilter(mColorFilter, PorterDuff.Mode.SRC_ATOP);
        int size = res.getDimensionPixelSize(R.dimen.quick_action_icon_size);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(mContext);
        title.setText(titleRes);
        title.setTextSize(11);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(mColorFilter);
        item.addView(title);
        item.setEnabled(!disabled);
        item.setAlpha(disabled ? 0.4f : 1f);
        item.setOnClickListener(v -> {
            // Dismissing first hides the blur view before the listener runs.
            mWindow.dismiss();
            mListener.onActionClick(mAnchor, actionId, mDragObject);
        });
        mItems.addView(item, new LinearLayout.LayoutParams(
                res.getDimensionPixelSize(R.dimen.quick_action_item_width), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Translucent behind the menu when the wallpaper is still, opaque over a live one. */
    public void updateBackgroundColor(boolean translucent) {
        mBackground.setColor(translucent ? 0xCC2B2B2B : 0xFF2B2B2B);
    }

    /**
     * Relies on the layout that addItem builds: the icon at child 0 and the label at child 1.
     */
    public void setColorFilter(int color) {
        mColorFilter = color;
        for (int i = 0; i < mItems.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) mItems.getChildAt(i);
            ((ImageView) item.getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ((TextView) item.getChildAt(1)).setTextColor(color);
        }
    }

    public int getColorFilter() {
        return mColorFilter;
    }

    public void addBlurView(View blurView) {
        mBlurView = blurView;
    }

    public View getBlurView() {
        return mBlurView;
    }

    /** Shows the menu below the item, or above it when there is no room below. */
    public void show() {
        if (mBlurView != null) mBlurView.setVisibility(View.VISIBLE);
        // Measured here because the content has not been laid out yet, and its height decides
        // which side the menu goes on.
        mItems.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // Example: screen 2000px, anchor bottom 1900, top 1700, menu 150 high: 1900+150 exceeds
        // 2000, so y becomes 1550, above the item.
        int y = mAnchorRect.bottom + mItems.getMeasuredHeight() > screenHeight
                ? mAnchorRect.top - mItems.getMeasuredHeight() : mAnchorRect.bottom;
        // Both coordinates are clamped at 0, so the menu never starts past the top or left edge.
        mWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, Math.max(0, mAnchorRect.left), Math.max(0, y));
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
