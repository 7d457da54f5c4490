/*
 * Places a RecyclerView child below another RecyclerView plus the theme_item_detail view. The
 * child can slide up through translationY, by up to scrollOffset pixels, before vertical nested
 * scrolls reach the scrolling view. Unlike ThemeDetailHeaderBehavior, this behavior does not check
 * the target's list position before moving the child.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL
import androidx.recyclerview.widget.RecyclerView
import util.DisplayUtils
import com.welrovan.theme.store.ThemeDetailActivity
import com.model.s10.launcher.R

class ThemeDetailScrollBehavior(val context: Context, attrs: AttributeSet?)
    : CoordinatorLayout.Behavior<View>(context, attrs){

    val scrollOffset: Int get() {
        when(context){
            is ThemeDetailActivity -> {
                val scrollBarHeight = context
                    .resources.getDimension(R.dimen.wp_detail_preview_item_height) +
                        context.binding.headerRecyclerView.paddingTop

                // For example, 500 preview height + 20 padding - 120 title bar + 4 gives 404.
                return (scrollBarHeight - context.binding.titleBar.height + 4).toInt()
            }
            else -> {
                val gridHeight = context.resources.getDimension(R.dimen.wp_detail_preview_item_height).toInt()
                return gridHeight + DisplayUtils.dpToPx(context, 6f)
            }
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        child as RecyclerView
        // Any RecyclerView sibling counts as a dependency.
        return dependency is RecyclerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {

        child as RecyclerView
        // The !! throws unless the parent contains theme_item_detail.
        val bottomTitleBar: View = parent.findViewById<View>(R.id.theme_item_detail)!!

        child.y = dependency.y + dependency.measuredHeight + bottomTitleBar.measuredHeight
        return true
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        child as RecyclerView
        return nestedScrollAxes and SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val childView: RecyclerView = child as RecyclerView
        val scrollUpOpen = childView.translationY < 0 && childView.translationY > -scrollOffset
        val scrollTopReset = childView.translationY == 0f && dy > 0
        val scrollDownReset = childView.translationY <= -scrollOffset && dy < 0

        // When partway open, the child moves in either direction. At 0 it moves only on an upward
        // scroll (dy > 0). At -scrollOffset or beyond it moves only back down (dy < 0). Consuming
        // dy stops the list from scrolling its items meanwhile.
        if(scrollUpOpen || scrollTopReset || scrollDownReset){
            childView.translationY -= dy
            if(childView.translationY > 0){
                childView.translationY = 0f
            }
            consumed[1] = dy
        }

        consumed.toString()
    }

}
