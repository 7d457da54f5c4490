/*
 * Lets a RecyclerView child in a CoordinatorLayout slide up through translationY, by up to
 * headerOffset pixels, before a nested grid list scrolls its own items. Only vertical nested
 * scrolls are accepted. A pre-scroll moves the child only when it comes from a RecyclerView with a
 * GridLayoutManager sitting at its very top; the behavior then moves the child by dy and reports
 * dy as consumed.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DisplayUtils
import com.welrovan.theme.store.ThemeDetailActivity
import com.model.s10.launcher.R

class ThemeDetailHeaderBehavior(val context: Context, attrs: AttributeSet?)
    :CoordinatorLayout.Behavior<View>(context, attrs){

    /**
     * Recomputed on every read. In ThemeDetailActivity it is preview height plus the header list's
     * top padding plus the detail view's measured height, minus the title bar height, plus 4; for
     * example, 500 + 20 + 150 - 120 + 4 = 554. Any other context uses preview height plus 6dp.
     */
    val headerOffset: Int get(){
        when(context){
            is ThemeDetailActivity -> {
                val height = context.resources.getDimension(R.dimen.wp_detail_preview_item_height) +
                        context.binding.headerRecyclerView.paddingTop + context.binding.themeItemDetail.measuredHeight - context.binding.titleBar.height + 4
                return height.toInt()
            }
            else -> {
                val gridHeight = context.resources.getDimension(R.dimen.wp_detail_preview_item_height).toInt()
                return gridHeight + DisplayUtils.dpToPx(context, 6f)
            }
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        child as RecyclerView
        return nestedScrollAxes and SCROLL_AXIS_VERTICAL != 0
    }


    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val childView: RecyclerView = child as RecyclerView
        when(target){
            is RecyclerView -> {
                when(target.layoutManager){
                    is GridLayoutManager -> {
                        val targetGridView = target.layoutManager as GridLayoutManager
                        // The adapter position of the first attached child, or 0 when no child is
                        // attached.
                        val firstView = if(targetGridView.childCount > 0)
                            targetGridView.run{ getChildAt(0)?.let { getPosition(it) } ?: 0 } else 0
                        val firstChild = targetGridView.getChildAt(0)
                        val firstItemTop = firstChild?.top == null

                        // Translation is taken only while the list shows its first item with its
                        // top at the padding edge, or has no child at all.
                        if(firstView == 0 && (firstItemTop || firstChild!!.top == target.paddingTop)){
                            val scrollUpOpen = childView.translationY < 0 && childView.translationY > -headerOffset
                            val scrollTopReset = childView.translationY == 0f && dy > 0
                            val scrollDownReset = (childView.translationY <= -headerOffset) && dy < 0
                            if(scrollUpOpen || scrollTopReset || scrollDownReset){
                                // A positive dy moves the child up. The clamp below stops it at 0;
                                // for example, at -10 a dy of -30 would give 20, which becomes 0.
                                childView.translationY -= dy
                                if(childView.translationY > 0){
                                    childView.translationY = 0f
                                }
                                consumed[1] = dy
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        val childView: RecyclerView = child as RecyclerView
        super.onStopNestedScroll(coordinatorLayout, childView, target, type)
    }

}
