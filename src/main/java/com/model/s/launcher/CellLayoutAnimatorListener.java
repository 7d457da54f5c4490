/*
 * Removes a view from its parent when an animation ends, for kind 2 only; every other kind leaves
 * the view attached.
 */
package com.model.s.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class CellLayoutAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final View view;
    public final int kind;

    public CellLayoutAnimatorListener(Object owner, View view, int kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A view that is already detached has no ViewGroup parent, so a repeated end callback does
        // nothing.
        if (kind == 2 && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
