package com.lib.request

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.gson.Gson
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Type

/** Serves resources from the local cache only: a file is delivered when it is already on disk. */
class Request {
    interface DownloadCallback {
        fun onDownloaded(file: File?)
    }

    companion object {
        fun download(context: Context, url: String, file: File, callback: DownloadCallback) {
            callback.onDownloaded(if (file.isFile && file.length() > 0) file else null)
        }
    

        /** Delivers the cached list under key of the cached JSON named cacheName, each entry as type. */
        fun fetch(context: Context, url: String, cacheName: String, key: String, callback: FetchCallback, type: Type) {
            val result = ArrayList<Any>()
            val file = File(context.cacheDir, cacheName)
            if (file.isFile) {
                try {
                    val array = JSONObject(file.readText()).optJSONArray(key)
                    for (i in 0 until (array?.length() ?: 0)) result.add(Gson().fromJson<Any>(array!!.get(i).toString(), type))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            callback.onFetched(result)
        }

        fun loadConfig(context: Context, url: String, cacheName: String, key: String, callback: FetchCallback, type: Type) {
            fetch(context, url, cacheName, key, callback, type)
        }

        /** Shows the preview named name from the drawables, else the cached copy of url, with rounded corners. */
        fun loadFramePreview(context: Context, view: ImageView, name: String?, url: String?, radius: Int) {
            val id = if (name.isNullOrEmpty()) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)
            val file = File(File(context.getExternalFilesDir(null), "res"), "frame_preview/" + (url ?: "").substringAfterLast('/'))
            val bitmap = if (id != 0) BitmapFactory.decodeResource(context.resources, id)
                else if (file.isFile) BitmapFactory.decodeFile(file.absolutePath) else null
            if (bitmap == null) {
                view.setImageDrawable(null)
                return
            }
            val drawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
            drawable.cornerRadius = radius * context.resources.displayMetrics.density
            view.setImageDrawable(drawable)
        }
    }

    interface FetchCallback {
        fun onFetched(result: MutableList<Any>)
    }
}
