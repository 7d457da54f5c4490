/*
 * FrameLayout that keeps its context plus public references to tip, guide, press, track and slide
 * views and a long-click animation; it adds no behavior.
 */
package com.model.s.blurfilter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class TeachingView extends FrameLayout {
    /**
     * Static, so one step value is shared by every instance.
     */
    public static int currentStep;
    public final Context context;
    public View topTipsLayout;
    public View bottomTipsLayout;
    public View guideLayout;
    public View translationYLayout;
    public View clickTipView;
    public View longPressTipView;
    public View longPressView;
    public View boomCircle;
    public Animation longClickAnimation;

    public TeachingView(Context context) {
        super(context);
        this.context = context;
    }

    public View trackView;
    public View slideView;
}
