/*
 * An editing screen for a photo-frame widget. It reads the widget id and frame name from the
 * intent and restores the saved photo path and up to four source paths from the widget_box_pref
 * preferences. It then shows a LandeTiaPreview and requests the frame theme configuration. Tapping
 * a slot marks it with Uri.EMPTY in frame_item_crop and opens the system photo picker.
 * loadMultipleImages copies the picked image to a PNG and sends it through onActivityResult with
 * request code 24317, which fills the first slot marked Uri.EMPTY. A cancelled pick removes the
 * markers again.
 */
package com.dalnorio.lib.landetia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.lib.request.Request
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import clicks.DetailClickListener
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.landetia.FrameThemeAdapter
import app.landetia.LandeTiaPreview
import app.landetia.ThemeLoadCallback
import databinding.PreviewBindingBase
import util.WindowUtils

/*相册多框*/
class FrameEditActivity : ToolbarActivity() {
    lateinit var widget: LandeTiaPreview
    lateinit var binding: PreviewBindingBase
    /**
     * Stays -1 when the intent carries no widget_id, which then appears in every preference key
     * built from it.
     */
    private var widgetId = -1
    lateinit var landeTiaBean: LandeTiaBean
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private val pendingList = ArrayList<Uri>()
    private var photoPath = ""
    private var frameItems: ArrayList<LandeTiaBean.FrameStripBean>? = null
    private val defaultFrameName = "Frame17"
    private val themeList = ArrayList<Any>()

    /**
     * Source file paths keyed by slot index. They are filled from preferences in onCreate and from
     * each result.
     */
    private val sourcePaths = SparseArray<String>()

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 24317) {
            if (resultCode == RESULT_OK) {
                // Both extras are required, and a missing one throws here.
                val mCroppedTakePhotoPick: Uri = data!!.extras!!.getParcelable<Parcelable>("selected_crop_photo_path")!! as Uri
                val mCompressPhotoPick: Uri = data.extras!!.getParcelable<Parcelable>("selected_photo_file_path")!! as Uri
                val frameItemCrop = landeTiaBean.frame_item_crop
                pendingList.add(mCroppedTakePhotoPick)
                pendingList.add(mCompressPhotoPick)
                val keyIter = frameItemCrop.keys.iterator()
                var changeOne: Int? = null
                while (keyIter.hasNext()) {
                    val key = keyIter.next()
                    // The identity check matches only the exact Uri.EMPTY marker instance that a
                    // slot tap stores. It picks the first such key in the map's iteration order.
                    if (frameItemCrop[key] === Uri.EMPTY) {
                        changeOne = key
                        break
                    }
                }
                // With no slot marked Uri.EMPTY, the result is dropped. The URIs have already been
                // added to pendingList by this point.
                if (changeOne == null) {
                    return
                }
                frameItemCrop[changeOne] = mCroppedTakePhotoPick
                landeTiaBean.frame_item_source[changeOne] = mCompressPhotoPick
                widget.loadPhoto("")
                sourcePaths.put(changeOne, mCompressPhotoPick.path)
            } else {
                val frameItemCrop = landeTiaBean.frame_item_crop
                // Any exception thrown while removing the empty markers is swallowed by
                // runCatching.
                runCatching {
                    for (k in frameItemCrop.keys) {
                        if (frameItemCrop[k] === Uri.EMPTY) {
                            frameItemCrop.remove(k)
                        }
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.frame_widget_edit_main_layout)
        widgetId = intent.getIntExtra("widget_id", -1)
        landeTiaBean = LandeTiaBean()
        val frameName = intent.getStringExtra("frame_name")
        if (frameName != null) {
            landeTiaBean.frame_name = frameName
        }
        WindowUtils.configureWindow(window)
        WindowUtils.configureSystemBars(window)
        widget = LandeTiaPreview(this)
        binding.widgetContainer.addView(widget)
        val layoutParams = widget.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        val sp = getSharedPreferences("widget_box_pref", MODE_PRIVATE)
        // With widget id 7, the key read is frame_widget_7_photo_path. A missing entry gives an
        // empty path.
        photoPath = sp.getString("frame_widget_" + widgetId + "_photo_path", "")!!
        run {
            // Slots 0 to 3 are checked. Missing or empty paths are skipped, so gaps in the slot
            // numbering are allowed.
            for (i in 0..3) {
                val sourcePhotosPath = sp.getString("frame_widget_" + widgetId + "_photo_source_paths_" + i, "")
                if (sourcePhotosPath.isNullOrEmpty()) continue
                landeTiaBean.copyFiles.put(i, sourcePhotosPath)
                sourcePaths.put(i, sourcePhotosPath)
            }
        }
        widget.loadPhoto(photoPath)
        val dataList = ArrayList<Any>()
        binding.themePanel.visibility = View.VISIBLE
        val frameThemeAdapter = FrameThemeAdapter(this, binding.themeRv, this, dataList)
        if (defaultFrameName.startsWith("Frame")) {
            val callback = ThemeLoadCallback(this, frameThemeAdapter)
            val type: Type = TypeToken.get(LandeTiaBean::class.java).type
            Request.loadConfig(this, "https://res.example/widgets/", "frame_cfg", "frame_widget", callback, type)
        }
        val clicker = DetailClickListener(this, 4)
        binding.actionButton.setOnClickListener(clicker)
        pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri == null) {
                // removeAll on the values view removes whole entries, so a cancelled pick leaves
                // no slot marked Uri.EMPTY.
                landeTiaBean.frame_item_crop.values.removeAll { it === Uri.EMPTY }
                return@registerForActivityResult
            }
            // Loading runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                loadMultipleImages(listOf(uri))
            }
        }
        // A slot tap marks that slot empty (the one the result fills) and opens the photo picker.
        slots().forEachIndexed { index, slot ->
            slot.setOnClickListener {
                landeTiaBean.frame_item_crop[index] = Uri.EMPTY
                pickMediaLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
            }
        }
    }

    /**
     * A new list is built on each call by collecting the AddImageView instances from the preview,
     * in the order collectAddImageViews adds them.
     */
    private fun slots() = ArrayList<AddImageView>().also { LandeTiaPreview.collectAddImageViews(it, widget) }

    /** Copies each picked photo into the app's files; the copy goes to the empty slot as both its cropped and its source photo. */
    private suspend fun loadMultipleImages(list: List<Uri>) {
        for (uri in list) {
            // The file name includes the current time in milliseconds, for example
            // frame_photo_1700000000000.png. Each pick therefore gets its own file.
            val copy = File(filesDir, "frame_photo_" + System.currentTimeMillis() + ".png")
            // Decoding and PNG writing run on the IO dispatcher. A stream that cannot be opened or
            // decoded gives null, and that URI is skipped.
            val bitmap = withContext(Dispatchers.IO) {
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?.also { photo -> FileOutputStream(copy).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            } ?: continue
            // The empty slot is found before onActivityResult fills it. If there is none, the
            // method returns and stops processing the rest of the list.
            val slot = landeTiaBean.frame_item_crop.entries.firstOrNull { it.value === Uri.EMPTY }?.key ?: return
            onActivityResult(24317, RESULT_OK, Intent().putExtra("selected_crop_photo_path", Uri.fromFile(copy))
                .putExtra("selected_photo_file_path", Uri.fromFile(copy)))
            // The slot index is used directly as a position in the collected AddImageView list.
            slots()[slot].setImageBitmap(bitmap)
            landeTiaBean.copyFiles.put(slot, copy.path)
            // currentFrame() may return landeTiaBean itself, in which case this repeats the line
            // above on the same object.
            currentFrame().copyFiles.put(slot, copy.path)
        }
    }

    override fun setupWindowInsets(decorView: View, applyInsets: Boolean) {
        // The insets are applied to root_view, not to the decor view passed in.
        super.setupWindowInsets(findViewById(R.id.root_view), applyInsets)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val frameBeans = ArrayList<Any>()

    val widgetInfo: Map<String, String>
        get() = mapOf("Frame" to defaultFrameName.removePrefix("Frame"))

    val copyFiles: SparseArray<String>
        get() = landeTiaBean.copyFiles

    fun framePreview(): LandeTiaPreview = widget

    /**
     * Falls back to the bean built in onCreate while the preview has no selected frame.
     */
    fun currentFrame(): LandeTiaBean = widget.selectedFrame ?: landeTiaBean
}
