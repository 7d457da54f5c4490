/*
 * Sets horizontal offsets for RecyclerView items. The first and last items get marginLeft on their
 * outer edge and itemGap on the inner one, swapped for right-to-left layouts. All middle items get
 * itemGap on both sides.
 */
package app.theme

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.model.s10.launcher.R
import util.DisplayUtils

/**
 * 布局更新得时候Rv的item之间的间距，还有边距
 */
class SpacingItemDecoration() : RecyclerView.ItemDecoration() {
    @JvmField
    val includeLastItem = true
    @JvmField
    var marginLeft = 0
    @JvmField
    var itemGap = 0

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // Both sizes are reread from resources on each call, so the fields only keep the latest
        // values.
        marginLeft = parent.resources.getDimension(R.dimen.wp_detail_preview_margin_left).toInt()
        itemGap =
            parent.resources.getDimension(R.dimen.wp_detail_preview_item_extend_normal_gap).toInt()
        var ltr = true
        if (DisplayUtils.supportsModernApi) {
            ltr = parent.layoutDirection == View.LAYOUT_DIRECTION_LTR
        }
        // A list with one item takes this branch, so that item gets first-item spacing.
        if (position == 0) {
            outRect.left = if (ltr) marginLeft else itemGap
            outRect.right = if (ltr) itemGap else marginLeft
            return
        }
        if (includeLastItem && position == adapter.itemCount - 1) {
            outRect.right = if (ltr) marginLeft else itemGap
            outRect.left = if (ltr) itemGap else marginLeft
            return
        }
        outRect.left = itemGap
        outRect.right = itemGap
    }
}
