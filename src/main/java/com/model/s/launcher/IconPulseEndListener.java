/*
 * FolderPulseListener attaches it to the pulse's AnimatorSet with kind 6. For that kind, the
 * animation must be an AnimatorSet whose children are ObjectAnimators with view targets, or the
 * casts throw. Each target's scale is set back to 1, so a pulse stopped mid-overshoot does not
 * leave the icon enlarged.
 */
package com.model.s.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Animator listener whose job is picked by kind; kind 6 leaves a pulsed icon at its full size, also when cut short. */
public class IconPulseEndListener extends AnimatorListenerAdapter {
    private final int kind;

    public IconPulseEndListener(FolderPulseListener owner, int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind != 6) return;
        for (Animator child : ((AnimatorSet) animation).getChildAnimations()) {
            View icon = (View) ((ObjectAnimator) child).getTarget();
            icon.setScaleX(1f);
            icon.setScaleY(1f);
        }
    }
}
