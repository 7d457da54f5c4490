/*
 * Runs around the animation of a folder opening from its icon. At the start, for grid preview
 * styles on the iOS launcher with the folder paged past its first page, it saves the current
 * page's views into FolderPreviewStyleProvider's static list, marks the provider off the first
 * page and slides the preview. The icon is then copied to an image. At the end it clears the
 * folder leave-behind on the cell layout holding the icon, removes the leave-behind from the
 * reveal view and shows the icon again.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Animator listener for a folder opening from its icon; container is where the icon sits, possibly
 * null.
 */
internal class FolderOpenAnimatorListener(
    private val outer: Launcher,
    private val folderIcon: FolderIcon,
    private val container: ViewGroup?
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        val provider: FolderPreviewStyleProvider = folderIcon.mPreviewProvider as FolderPreviewStyleProvider
        var slidesPreview = false
        // Only grid preview styles slide their preview when the folder is not on its first page.
        if ((provider is FolderPreviewStyleProvider.FolderPreviewStyleGrid3Provider) || provider is FolderPreviewStyleProvider.FolderPreviewStyleGrid2x3Provider || provider is FolderPreviewStyleProvider.FolderPreviewStyleGrid2Provider) {
            slidesPreview = true
        }
        // On the iOS style, opening on a later page saves that page's child views in the shared
        // static list for the preview.
        if (slidesPreview && Utilities.IS_IOS_LAUNCHER) {
            val folder = folderIcon.mFolder
            val pagedView = folder.mFolderPagedView
            // A null paged view counts as the first page: nothing is saved and nothing slides.
            if (pagedView != null && pagedView.mCurrentPage != 0) {
                val slp: FolderPreviewStyleProvider =
                    folderIcon.mPreviewProvider as FolderPreviewStyleProvider
                // The current cell layout is the paged view's child at its current page index.
                val localCellLayout: CellLayout = folder.mFolderPagedView.currentCellLayout as CellLayout
                // On an empty layout this is null, and the type check below rejects that too.
                val shortcutAndWidgetContainer: View? = localCellLayout.getChildAt(0)
                // The cell layout's first child must be a ShortcutAndWidgetContainer; otherwise no
                // views are saved but the slide still runs.
                if (shortcutAndWidgetContainer is ShortcutAndWidgetContainer) {
                    val count = shortcutAndWidgetContainer.childCount
                    // The static list is created once and cleared, not replaced, so other holders
                    // of the reference stay valid.
                    if (FolderPreviewStyleProvider.mCurrentPageView == null) {
                        FolderPreviewStyleProvider.mCurrentPageView = ArrayList()
                    } else {
                        FolderPreviewStyleProvider.mCurrentPageView.clear()
                    }
                    // Views are added in child order, so a list index matches the container's
                    // child index.
                    for (i in 0 until count) {
                        val view = shortcutAndWidgetContainer.getChildAt(i)
                        FolderPreviewStyleProvider.mCurrentPageView.add(view)
                    }
                }
                // The provider is marked as off the first page before sliding its current preview
                // away.
                slp.isFirstPage = false
                // All three grid providers share animateSlideAwayCurrent from the base class,
                // which slides the icon's first child left by its width in 150 ms and back.
                if (slp is FolderPreviewStyleProvider.FolderPreviewStyleGrid3Provider) {
                    slp.animateSlideAwayCurrent(true)
                } else if (slp is FolderPreviewStyleProvider.FolderPreviewStyleGrid2x3Provider) {
                    slp.animateSlideAwayCurrent(true)
                } else if (slp is FolderPreviewStyleProvider.FolderPreviewStyleGrid2Provider) {
                    slp.animateSlideAwayCurrent(true)
                }
            }
        }
        // The folder icon is copied to an image in every case, whatever the preview style.
        outer.copyFolderIconToImage(folderIcon)
    }

    override fun onAnimationEnd(animation: Animator) {
        // A container that is not a CellLayout is taken to be inside one two levels up, which
        // holds the leave-behind.
        var layout: View? = container
        if (layout != null) {
            // Without a container nothing is cleared and the icon stays hidden.
            if (layout !is CellLayout) {
                // When the grandparent is not a CellLayout, only the clear is skipped; the
                // leave-behind is still removed and the icon shown.
                layout = layout.getParent().getParent() as ViewGroup?
                if (layout != null) {
                    if (layout is CellLayout) {
                        layout.clearFolderLeaveBehind()
                    }
                }
            } else {
                layout.clearFolderLeaveBehind()
            }
            // The leave-behind view is removed from the reveal view and the real icon shown again.
            Launcher.getRevealView(outer)
                .removeView(Launcher.getFolderLeaveBehind(outer))
            folderIcon.setVisibility(View.VISIBLE)
        }
    }
}
