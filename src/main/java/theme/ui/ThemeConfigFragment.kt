/*
 * Builds the icon-shape settings screen of the theme preview from a ThemeConfig, which must be set
 * or obtainable from the host activity before the view is created. onCreateView fills shapeItems
 * with one entry per theme image (or one placeholder), then a fixed list of built-in shapes. It
 * picks the selected index, lays the list out in pages of rows × columns with one indicator dot
 * per page, and sets the stroke, cover and scale controls from the config. The listeners are
 * attached only after those initial values are set. Choosing a cover option writes config.flags[0]
 * and reloads the shapes on an IO coroutine.
 */
package theme.ui

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.theme.ClickDispatcher
import app.theme.ErrorCallback
import app.theme.wallpaper.ThemeCheckListener
import com.welrovan.theme.databinding.ThemePreviewConfigLayoutBinding
import com.welrovan.theme.store.ThemePreviewActivity
import com.model.s10.launcher.R
import com.weather.widget.ThemeBackClickListener
import db.ShapeSeekListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import guard.ActivityGuard
import shape.ShapeKey
import util.DisplayUtils
import util.ThemeConfig
import util.ThemeImage

/**
 * Delegating to MainScope makes the fragment its own coroutine scope, so launch without a
 * dispatcher would run on the main thread. The fragment is also the listener for the cover radio
 * group.
 */
class ThemeConfigFragment : Fragment(), CoroutineScope by MainScope(), RadioGroup.OnCheckedChangeListener {
    /**
     * Stays null until onCreateView copies the activity's config, unless it is assigned
     * beforehand. Every later use dereferences it with !!, so it must be non-null once the view is
     * created.
     */
    var config: ThemeConfig? = null

    /**
     * Assigned in onCreate, which runs before onCreateView.
     */
    lateinit var displayMetrics: DisplayMetrics
    lateinit var binding: ThemePreviewConfigLayoutBinding

    private lateinit var adapter: ShapeAdapter
    var strokeCheck : CompoundButton? = null

    /**
     * Index into shapeItems. It comes from config.shapeIndex, or from matching config.shapeKey
     * when no stored index exists.
     */
    var selectedShapeIndex = 0

    /**
     * Rebuilt from ThemePreviewActivity.loadedPreviews on every view creation.
     */
    val themes = arrayListOf<Any>()
    /**
     * Theme-image items (or one placeholder) come first, followed by 30 built-in shapes, so
     * built-ins start at index n for n theme images, or at 1.
     */
    val shapeItems = arrayListOf<ShapeItem>()
    init {
        val shapeConfigObserver = ShapeConfigObserver(this)
    }
    /**
     * One page holds rows × columns = 8 items; onCreateView derives the page count from this.
     */
    val columns = 2 // Anzahl der Spalten pro Seite
    val rows = 4

    var scale = 1.0f

    /**
     * Only the two cover options change flags[0]: all apps sets true, cover by theme sets false.
     * Any other id leaves the flag as it is, but the shapes are reloaded in every case.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId) {
            R.id.all_apps_radio -> {
                config!!.flags[0] = true
            }
            R.id.cover_by_theme -> {
                config!!.flags[0] = false
            }
        }
        loadShapes()
    }

    /**
     * Only emptiness of the argument matters. "" disables every shape control and any non-empty
     * text enables them all, whatever the text says.
     */
    fun updateControls(shapeString: String) {
            val isEnabled = shapeString.isNotEmpty()
            binding.coverGroup.isEnabled = isEnabled
            binding.strokeGroup.isEnabled = isEnabled
        if(isEnabled) {
            binding.radioAllApps.isEnabled = true
        }else{
            binding.radioAllApps.isEnabled = false
        }
            binding.radioCover.isEnabled = isEnabled

            binding.fillSwitch.isEnabled = isEnabled
            binding.roundnessSeekBar.isEnabled = isEnabled
            binding.colorPicker.isEnabled = isEnabled
            binding.opacitySeekBar.isEnabled = isEnabled
            binding.resetButton.isEnabled = isEnabled
            binding.borderSwitch.isEnabled = isEnabled
            binding.shadowSwitch.isEnabled = isEnabled
    }

    fun loadShapes() {
        // ShapePreviewTask runs on Dispatchers.IO inside the fragment's scope. ErrorCallback is
        // invoked when the job ends, whether it completes, fails or is cancelled.
        launch(Dispatchers.IO, block = ShapePreviewTask(this, null)).invokeOnCompletion(ErrorCallback(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayMetrics = resources.displayMetrics
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        if(config == null){
            // The cast throws if the fragment is hosted by an activity other than
            // ThemePreviewActivity.
            config = (activity as ThemePreviewActivity).themeUtil
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.theme_preview_config_layout, container, false)
        // The top padding becomes the status bar height so the content starts below the status
        // bar.
        binding.contentContainer.setPadding(binding.contentContainer.left, DisplayUtils.getStatusBarHeight(activity), binding.contentContainer.right, binding.contentContainer.bottom)
        // Previews already loaded by the activity are shown; a recreated view starts from them
        // again rather than appending to the old list.
        themes.clear()
        if (ThemePreviewActivity.loadedPreviews.size > 0){
            themes.addAll(ThemePreviewActivity.loadedPreviews)
        }

        // The seek bar stores the scale as a percentage offset by 80, truncated to an integer. For
        // example, scale 1.0 gives 100 − 80 = 20, and 0.8 gives 0.
        binding.scaleSeekBar.progress = ((config!!.scale * 100 ) - 80).toInt()

        // Captured before the list is built and used at the end to decide whether the controls
        // start enabled.
        val selectedShapeKey = config!!.shapeKey

        adapter = ShapeAdapter(this, requireContext())
        binding.shapeList.adapter = adapter
        // The adapter supplies its own layout manager and spacing decoration, so the list's layout
        // is configured through it.
        binding.shapeList.layoutManager = adapter.layoutManager

        binding.shapeList.addItemDecoration(adapter.spacingDecoration)

        // All controls start disabled; they are enabled near the end only when a real shape key is
        // configured.
        updateControls("")
        // Default cover choice, overridden below from config.flags[0] before the listener is
        // attached.
        binding.radioCover.isChecked = true

        // Cleared so that a recreated view does not append a second copy of the items.
        shapeItems.clear()
        // themeImages must be non-null here; only an empty list leads to the placeholder item.
        val themeImages = config!!.themeImages!!
        if (themeImages.isNotEmpty()) {
            for (i in 0 until themeImages.size) {
                // Labels count from 1: the first image becomes "Theme1", the third "Theme3".
                val label = "Theme" + (i + 1)
                val shapeItem = ShapeItem(label, themeImages[i].icon)
                shapeItem.image = themeImages[i]
                shapeItems.add(shapeItem)
            }
        }else{
            // The placeholder keeps the theme slot at index 0 when the theme has no images; its
            // key is empty.
            shapeItems.add(ShapeItem("Default Shape", R.drawable.ic_none, ""))
        }
        // Each built-in shape carries a string key. The lookup below compares it with
        // ActivityGuard.getShapeName of the configured key.
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_square), R.drawable.ic_adaptive_shape_square, "square"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_round), R.drawable.ic_adaptive_shape_circle, "circle"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_squircle), R.drawable.ic_adaptive_shape_square_round, "squircle"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_rounded_square), R.drawable.ic_adaptive_shape_round_square, "round_square"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_teardrop), R.drawable.ic_adaptive_shape_teardrop ,"teardrop"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_hexagon), R.drawable.ic_adaptive_shape_hexagon , "hexagon"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_4), R.drawable.ic_adaptive_shape_4 , "shape4"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_amber), R.drawable.ic_adaptive_shape_amber , "amber"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_stamp), R.drawable.ic_adaptive_shape_stamp , "stamp"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_octagon), R.drawable.ic_adaptive_shape_octagon , "octagon"))

        shapeItems.add(ShapeItem(getString(R.string.icon_shape_lemon), R.drawable.ic_adaptive_shape_lemon , "lemon"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_hive), R.drawable.ic_adaptive_shape_hive , "hive"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_round_pentagon), R.drawable.ic_adaptive_shape_round_pentagon , "round_pentagon"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_round_rectangle), R.drawable.ic_adaptive_shape_round_rectangle, "round_rectangle"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_heart), R.drawable.ic_adaptive_shape_heart, "heart"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_star), R.drawable.ic_adaptive_shape_star, "star"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_1), R.drawable.ic_adaptive_shape_1, "shape1"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_2), R.drawable.ic_adaptive_shape_2, "shape2"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_3), R.drawable.ic_adaptive_shape_3, "shape3"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_5), R.drawable.ic_adaptive_shape_5, "shape5"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_6), R.drawable.ic_adaptive_shape_6, "shape6"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_7), R.drawable.ic_adaptive_shape_7, "shape7"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_8), R.drawable.ic_adaptive_shape_8, "shape8"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_9), R.drawable.ic_adaptive_shape_9, "shape9"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_10), R.drawable.ic_adaptive_shape_10, "shape10"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_11), R.drawable.ic_adaptive_shape_11, "shape11"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_12), R.drawable.ic_adaptive_shape_12, "shape12"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_13), R.drawable.ic_adaptive_shape_13, "shape13"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_14), R.drawable.ic_adaptive_shape_14, "shape14"))
        shapeItems.add(ShapeItem(getString(R.string.icon_shape_15), R.drawable.ic_adaptive_shape_15, "shape15"))

        // Without a stored index, the selection is found by matching the configured shape key
        val shapeKey = config!!.shapeKey
        // The name lookup runs only when shapeIndex is 0 or less and a key other than NONE is set.
        // Otherwise the stored index is used as is. Example: shapeIndex 5 selects item 5 directly.
        // shapeIndex 0 with a set key searches by name.
        if (config!!.shapeIndex <= 0 && shapeKey != null && shapeKey != ShapeKey.NONE) {
            val shapeName = ActivityGuard.getShapeName(shapeKey)
            // The loop does not stop at the first match, so a later match overwrites an earlier
            // one. With no match, selectedShapeIndex keeps its previous value.
            for (x in shapeItems) {
                if (x.key == shapeName) {
                    selectedShapeIndex = shapeItems.indexOf(x)
                }
            }
        } else {
            selectedShapeIndex = config!!.shapeIndex
        }

        val pager = binding.shapePager

        pager.adapter = ShapePagerAdapter(this)
        // The count is kept in a Ref so the page-change callback object below can read the same
        // value.
        val pageCount = Ref.IntRef()
        // Ceiling division by 8. For example, 31 items give 3 full pages plus a remainder of 7, so
        // 4 pages; 33 items give 4 plus 1, so 5 pages.
        pageCount.element = shapeItems.size / (rows * columns)
        if (shapeItems.size % (rows * columns) > 0) {
            pageCount.element++
        }

        // Kreise hinzufügen
        for (i in 0 until pageCount.element) {
            val indicator = ImageView(activity)
            // One dot per page, added in page order, so child i of pageIndicators corresponds to
            // page i.
            binding.pageIndicators.addView(indicator)
            indicator.setImageResource(R.drawable.theme_shape_page_indicator_selector)
        }


        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Only the dot at the selected position is marked selected, which lets the selector
            // drawable show which page is visible.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Kreise aktualisieren
                for (i in 0 until pageCount.element) {
                    val indicator = binding.pageIndicators.getChildAt(i) as ImageView
                    indicator.isSelected = i == position

                }
            }
        })

        // The stroke option is chosen by priority: auto-fit wins regardless of the color. Then
        // come transparent, a fixed color value mapped to the translucent option, and white. Any
        // other color selects the "more" option. Example: auto-fit on with a white stroke still
        // checks auto-fit.
        binding.strokeGroup.check(
            when{
                config!!.strokeAutoFit -> { R.id.stroke_auto_fit }
                config!!.strokeColor == Color.TRANSPARENT -> { R.id.none }
                config!!.strokeColor == -0x77000001 -> { R.id.translucent }
                config!!.strokeColor == Color.WHITE -> { R.id.stroke_white }
                else -> R.id.stroke_more
            }
        )

        // Anything other than exactly true, including false, checks the cover option.
        if (config!!.flags[0] == true) {
            binding.radioAllApps.isChecked = true
        } else {
            binding.radioCover.isChecked = true
        }

        // Attached only after the programmatic checks above, so those initial checks do not call
        // onCheckedChanged or start a reload.
        binding.coverGroup.setOnCheckedChangeListener(this)

        // Each listener receives this fragment and an integer code; the stroke group's listener is
        // likewise attached after its initial check.
        binding.strokeGroup.setOnCheckedChangeListener(ThemeCheckListener(this, 1))

        binding.resetButton.setOnClickListener(com.google.android.material.datepicker.ThemeClickListener(this, 7))

        binding.shapeSaveButton.setOnClickListener(ThemeBackClickListener(this, 5))

        binding.confirmButton.setOnClickListener(ClickDispatcher(this, 10))

        // Enables the controls only if a shape key other than NONE was configured when view
        // creation started.
        if (selectedShapeKey != ShapeKey.NONE && selectedShapeKey != null) {
            updateControls("hasShape")
        }
        binding.scaleSeekBar.setOnSeekBarChangeListener(
            ShapeSeekListener(this, 3)
        )

        return binding.root
    }
}
