package com.lib.request

import android.content.Context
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
    }

    interface FetchCallback {
        fun onFetched(result: MutableList<Any>)
    }
}
