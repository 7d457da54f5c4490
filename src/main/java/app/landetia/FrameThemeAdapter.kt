/*
 * Fills a grid RecyclerView with the given items first and then the activity's frame beans, and
 * sets up the RecyclerView itself in init. The widget's saved Frame value sets the column count
 * and a size mode, rightHoldLeftNum, which onBindViewHolder uses to size each cell. Plain items
 * show a drawable resource. Frame entries load a preview image and show a marker when they are the
 * current frame. Each image gets a FrameItemClickListener that holds the bound position and
 * refreshes this adapter after a tap.
 */
package app.landetia

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsUtil
import com.lib.request.Request
import com.model.s10.launcher.R
import com.dalnorio.lib.landetia.FrameEditActivity
import com.dalnorio.lib.landetia.LandeTiaBean
import databinding.ImageViewsBinding

/**
 * 기본 이미지와 프레임 위젯 목록을 격자로 보여 주는 어댑터.
 */
class FrameThemeAdapter(
    private val frameEditActivity: FrameEditActivity,
    rv: RecyclerView,
    private val context: Context,
    private val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Size mode used by onBindViewHolder. Values 2 and 8 give sizes based on screen width, and any
     * other value gives a fixed 32 dp square. In the two-column case it is also the span count.
     */
    private var rightHoldLeftNum = 1

    init {
        // A saved Frame value above 16 gives two columns. A value of 16 or less gives three.
        if (PrefsUtil.getString(frameEditActivity.widgetInfo, "Frame", "").toInt() > 16) {
            rightHoldLeftNum=2
            val layoutManager = GridLayoutManager(context, rightHoldLeftNum, GridLayoutManager.VERTICAL, false) // 2 columns, vertical orientation
            rv.layoutManager = layoutManager;
        }else{
            // In this branch, 8 is only the size mode. The grid's span count is fixed at 3.
            rightHoldLeftNum=8
            val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) // 3 columns, vertical orientation
            rv.layoutManager = layoutManager;
        }
        // The adapter attaches itself and its spacing decoration, so building it is enough to fill
        // rv.
        rv.adapter = this;
        rv.addItemDecoration(GridSpacingDecoration(this));
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ImageViewsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(frameEditActivity.baseContext),
                R.layout.edit_widget_theme_item,
                parent,
                false
            )
        return FrameThemeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Positions below items.size map to items. Later positions map into frameBeans, shifted
        // down by items.size.
        return items.size + frameEditActivity.frameBeans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FrameThemeViewHolder
        val binding = viewHolder.binding
        val layoutParams = binding.root.layoutParams

        when (rightHoldLeftNum) {
            8 -> {
                // Example: on a 1080-pixel-wide screen, a mode 8 cell is 27% of the width, which
                // is 291 by 291 pixels.
                layoutParams.width = (0.01f * 27 * Resources.getSystem().displayMetrics.widthPixels).toInt()
                layoutParams.height = (0.01f * 27 * Resources.getSystem().displayMetrics.widthPixels).toInt()
            }
            2 -> {
                // Example: on a 1080-pixel-wide screen, a mode 2 cell is 453 pixels wide and 226
                // high, roughly 2:1.
                layoutParams.width = (0.01f * 42 * Resources.getSystem().displayMetrics.widthPixels).toInt()
                layoutParams.height = layoutParams.width/2
            }
            else -> {
                // This uses the system display density, so at density 3.0 the cell is 96 by 96
                // pixels.
                layoutParams.width = (Resources.getSystem().displayMetrics.density * 32).toInt()
                layoutParams.height = (Resources.getSystem().displayMetrics.density * 32).toInt()
            }

        }

        val selectImage=binding.selectImage
        // The marker is hidden first because a recycled holder may still show it from another
        // position.
        selectImage.visibility= View.GONE
        if (position < items.size) {
            // Only numeric entries set an image. Other item types keep whatever image the recycled
            // holder already had.
            if (items[position] is Int || items[position] is Long) {
                binding.image.setImageResource(items[position] as Int)
            }
        }else{

            // Example: with 3 items, position 5 reads frameBeans[2].
            val landeTiaBean=frameEditActivity.frameBeans[position-items.size] as LandeTiaBean

            val previewImage = landeTiaBean.frame_name
            val urlImage = landeTiaBean.frame_preview
            Request.loadFramePreview(
                context,
                binding.image,
                previewImage,
                urlImage,
                16
            )
            // The marker shows only when this bean equals the activity's current frame.
            selectImage.visibility=if (landeTiaBean==frameEditActivity.currentFrame()) View.VISIBLE else View.GONE
        }
        // A new listener is set on every bind so that its stored position matches the position
        // just bound.
        binding.image.setOnClickListener(
            FrameItemClickListener(
                frameEditActivity,
                position,
                this
            )
        )


    }

}
