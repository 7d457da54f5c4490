/*
 * Applies a tapped frame entry to the edit screen. A LandeTiaBean entry becomes both landeTiaBean
 * and the selected frame. Any other entry clears landeTiaBean and sets a fixed index. After that,
 * copyFiles is handed to the current frame, the preview photo is reloaded, and the adapter list is
 * refreshed.
 */
package app.landetia

import android.view.View
import com.dalnorio.lib.landetia.FrameEditActivity
import com.dalnorio.lib.landetia.LandeTiaBean

/**
 * 프레임 항목을 누르면 그 프레임을 미리보기와 편집 화면에 적용합니다.
 */
class FrameItemClickListener(
    private val activity: FrameEditActivity,
    private val position: Int,
    private val frameThemeAdapter: FrameThemeAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(activity) {
            with(framePreview()) {
                // position is used directly as the index into frameBeans, and it is read again
                // just below for selectedFrame.
                if (frameBeans[position] is LandeTiaBean) {
                    landeTiaBean = frameBeans[position] as LandeTiaBean
                } else {
                    landeTiaBean = null
                    selectedIndex = 17
                }
                // Only a LandeTiaBean entry becomes the selected frame.
                (frameBeans[position] as? LandeTiaBean)?.let { selectedFrame = it }
                currentFrame().setCopyFiles(copyFiles)
                framePreview().loadPhoto("")


            }
        }
        // The whole list is refreshed so that every cell checks its selection marker again against
        // the new current frame.
        frameThemeAdapter.notifyDataSetChanged()
    }

}
