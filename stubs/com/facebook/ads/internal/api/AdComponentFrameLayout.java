// Stand-in for the Facebook Audience Network SDK (not served by Maven Central): ad frame whose accessors reach the FrameLayout implementations.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Static helpers that call this frame's own FrameLayout methods (layout params, measuring, attach
 * and detach, focus, visibility, child order and the addView overloads) on the frame passed in,
 * since the class overrides none of them.
 */
public class AdComponentFrameLayout extends FrameLayout {
    public AdComponentFrameLayout(Context context) {
        super(context);
    }

    public static void access$001(AdComponentFrameLayout l, ViewGroup.LayoutParams params) {
        l.setLayoutParams(params);
    }

    public static void access$101(AdComponentFrameLayout l, int widthMeasureSpec, int heightMeasureSpec) {
        l.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static void access$201(AdComponentFrameLayout l) {
        l.onAttachedToWindow();
    }

    public static void access$301(AdComponentFrameLayout l) {
        l.onDetachedFromWindow();
    }

    public static void access$401(AdComponentFrameLayout l, int measuredWidth, int measuredHeight) {
        l.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public static void access$501(AdComponentFrameLayout l, View child) {
        l.bringChildToFront(child);
    }

    public static void access$601(AdComponentFrameLayout l, boolean hasWindowFocus) {
        l.onWindowFocusChanged(hasWindowFocus);
    }

    public static void access$701(AdComponentFrameLayout l, View changedView, int visibility) {
        l.onVisibilityChanged(changedView, visibility);
    }

    public static void access$801(AdComponentFrameLayout l, View child, int index, ViewGroup.LayoutParams params) {
        l.addView(child, index, params);
    }

    public static void access$901(AdComponentFrameLayout l, View child) {
        l.addView(child);
    }

    public static void access$1001(AdComponentFrameLayout l, View child, int index) {
        l.addView(child, index);
    }

    public static void access$1101(AdComponentFrameLayout l, View child, ViewGroup.LayoutParams params) {
        l.addView(child, params);
    }

    public static void access$1201(AdComponentFrameLayout l, View child, int width, int height) {
        l.addView(child, width, height);
    }
}
