/*
 * Serves two folder animations through one listener class, chosen by type. With type 1 the folder
 * view gets a hardware layer when the animation starts. On any non-zero type the end drops that
 * layer, shows the folder icon again and posts a FolderPostRunnable to the launcher's drag layer.
 * Type 0 leaves the start to the adapter and on its end puts back the alpha and scale that a fade
 * left behind.
 */
package com.model.s.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * type 0 restores full opacity and scale at the end; any other type manages the hardware layer and
 * the folder icon.
 */
final class FolderAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the branch in both callbacks: at start only 1 is singled out, while at the end every
     * value other than 0 takes the layer-and-icon path.
     */
    public final int type;
    final Folder folderView;

    public FolderAnimatorListener(Folder folder, int i) {
        super();
        this.type = i;
        this.folderView = folder;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationEnd(animator);
                // Brings the view back to alpha 1 and scale 1 only when it ended partly
                // transparent.
                if (this.folderView.getAlpha() < 1.0f) {
                    this.folderView.setAlpha(1.0f);
                    this.folderView.setScaleX(1.0f);
                    this.folderView.setScaleY(1.0f);
                    return;
                }
                return;
            default:
                // Drops the hardware layer that type 1 set on start and shows the icon again.
                this.folderView.setLayerType(View.LAYER_TYPE_NONE, null);
                this.folderView.mFolderIcon.setVisibility(View.VISIBLE);
                // The follow-up runs on a later drag-layer frame; with no drag layer it is
                // skipped.
                if (this.folderView.mLauncher.getDragLayer() != null) {
                    this.folderView.mLauncher.getDragLayer().post(new FolderPostRunnable(this, 0));
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1:
                // Any type other than 1, including 0, starts with no layer change.
                this.folderView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
