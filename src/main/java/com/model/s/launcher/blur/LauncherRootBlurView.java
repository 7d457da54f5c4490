/*
 * A FrameLayout that holds a public weak reference to a drag view. setBackgroundDrawableNoAnimator
 * simply calls setBackground, with nothing in between.
 */
package com.model.s.launcher.blur;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class LauncherRootBlurView extends FrameLayout {
    /**
     * Because the reference is weak, holding it does not keep the view from being garbage
     * collected.
     */
    public WeakReference<View> mDragViewWeak;

    public LauncherRootBlurView(Context context) {
        super(context);
    }

    public LauncherRootBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundDrawableNoAnimator(Drawable drawable) {
        setBackground(drawable);
    }
}
