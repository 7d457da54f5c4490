/*
 * Keeps a ConstraintLayout child directly under the header_recycler_view in a CoordinatorLayout.
 * Each time the header changes, the child's y becomes the header's y plus its measured height; for
 * example, y -120 and height 600 give 480.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.model.s10.launcher.R

class ThemeDetailBottomBehavior(context: Context, attrs: AttributeSet?)
    :CoordinatorLayout.Behavior<View>(context, attrs){
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        child as ConstraintLayout
        return dependency.id == R.id.header_recycler_view
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        child as ConstraintLayout
        child.y = dependency.y + dependency.measuredHeight
        return true
    }

}
