/*
 * FrameLayout that carries a public AnimatorSet and repeat count as open state; its constructor
 * only hands the context to FrameLayout.
 */
package com.midelor.launcherguide;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.FrameLayout;

public class GuideSetDefaultView extends FrameLayout {
    public AnimatorSet animatorSet;
    public int repeatCount;

    public GuideSetDefaultView(Context context) {
        super(context);
    }
}
