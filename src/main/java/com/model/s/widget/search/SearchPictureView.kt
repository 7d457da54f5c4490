/*
 * A search bar layout with a picture background that tints its icons and gradient from one color.
 * The binding is attached in onFinishInflate, so setPictureStyle works only after inflation.
 */
package com.model.s.widget.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.model.s.launcher.databinding.SearchBarPictureLayoutBinding
import com.model.s10.launcher.R

class SearchPictureView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: SearchBarPictureLayoutBinding
    /**
     * Styles 6 and 7 choose the background picture and replace pure white with a fallback color.
     * Style 6 also clears the searchG tint, while style 7 tints it. Any other style leaves those
     * two images as they are but still applies the gradient and the searchIv tint.
     */
    fun setPictureStyle(style: Int, topBgColor: Int) {
        var color = topBgColor
        if (style == 6) {
            if (color == Color.WHITE) {
                color = Color.parseColor("#D6A799")
            }
            binding.searchG.clearColorFilter()
            binding.searchPicBg.setImageResource(R.drawable.search_picture_1_bg)
        } else if (style == 7) {
            if (color == Color.WHITE) {
                color = Color.parseColor("#5BE0E4")
            }
            binding.searchG.setColorFilter(color)
            binding.searchPicBg.setImageResource(R.drawable.search_picture_2_bg)
        }
        val gradientBgDrawable = resources.getDrawable(R.drawable.search_picture_linear_gradient_bg) as GradientDrawable
        // An alpha of 102 is 40% of 255. A color of #5BE0E4 therefore becomes a gradient from
        // white to #665BE0E4.
        gradientBgDrawable.colors = intArrayOf(Color.WHITE, Color.argb(102, Color.red(color), Color.green(color), Color.blue(color)))
        binding.searchGradientBg.setBackgroundDrawable(gradientBgDrawable)
        binding.searchIv.setColorFilter(color)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Before this runs, reading the lateinit binding throws
        // UninitializedPropertyAccessException.
        binding = SearchBarPictureLayoutBinding.bind(this)
    }
}
