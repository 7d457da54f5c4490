/*
 * Base for launcher widgets that show a rounded OSWidgetContainer, with an 8dp margin, above a
 * BubbleTextView title. init builds both children from the constructor. onMeasure gives the
 * container whatever space the title and margins leave, and onLayout centres it with the title
 * just below. On attach, updateColorMode reads the container's colors to set mDark.
 */
package com.model.s.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.model.s.launcher.BubbleTextView;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHostView;

public abstract class OSBasicWidget extends LauncherKKWidgetHostView {
    public Launcher mLauncher;
    public OSWidgetContainer mWidgetContainer;
    public BubbleTextView mWidgetTitleView;
    public Drawable mBlurDrawable;
    public int mCellHSpan;
    public int mCellVSpan;
    public boolean mDark;

    public OSBasicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a Launcher; any other context fails this cast.
        mLauncher = (Launcher) context;
        // init runs inside the base constructor, so a subclass getTitle is called before the
        // subclass's own field initialisers have run.
        init();
    }

    public String getTitle() {
        return "";
    }

    public void init() {
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        mWidgetContainer = new OSWidgetContainer(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.setMargins(margin, margin, margin, margin);
        addView(mWidgetContainer, lp);
        mWidgetTitleView = new BubbleTextView(getContext());
        mWidgetTitleView.setText(getTitle());
        addView(mWidgetTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void updateColorMode() {
        int color = mWidgetContainer.startColor != 0 || mWidgetContainer.endColor != 0
                ? mWidgetContainer.startColor : mWidgetContainer.primaryColor;
        // The gradient start color wins when either gradient color is non-zero. Opaque white
        // (alpha 255, luminance 1) sets mDark; a color with alpha 0x80 or less never does.
        mDark = Color.alpha(color) > 0x80 && Color.luminance(color) > 0.5f;
    }

    public void updateData$2() {
    }

    public void updateData() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateColorMode();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        mWidgetTitleView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        LayoutParams lp = (LayoutParams) mWidgetContainer.getLayoutParams();
        lp.width = Math.max(0, width - lp.leftMargin - lp.rightMargin);
        // Example at density 2: a 400x300 spec gives 16px margins, and with a 40px title the
        // container is 368x228. Both sizes are clamped at 0 when the title and margins take more
        // than the space.
        lp.height = Math.max(0, height - lp.topMargin - lp.bottomMargin - mWidgetTitleView.getMeasuredHeight());
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the container and the title are positioned here; super.onLayout is not called.
        LayoutParams lp = (LayoutParams) mWidgetContainer.getLayoutParams();
        int cw = mWidgetContainer.getMeasuredWidth();
        int ch = mWidgetContainer.getMeasuredHeight();
        int x = (right - left - cw) / 2;
        // Leftover vertical space is split evenly above and below the container; in the example
        // none is left, so y is 16.
        int y = lp.topMargin + Math.max(0, (bottom - top - lp.topMargin - lp.bottomMargin
                - mWidgetTitleView.getMeasuredHeight() - ch) / 2);
        mWidgetContainer.layout(x, y, x + cw, y + ch);
        // The title sits one bottom margin under the container but never below the widget's bottom
        // edge; in the example both give 260.
        int ty = Math.min(bottom - top - mWidgetTitleView.getMeasuredHeight(), y + ch + lp.bottomMargin);
        mWidgetTitleView.layout(0, ty, right - left, ty + mWidgetTitleView.getMeasuredHeight());
    }
}
