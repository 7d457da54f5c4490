/*
 * All fetching goes through one shared OkHttp client and two handlers. background moves work onto
 * the launcher's worker looper, and save does the blocking fetch. download, fetch and loadConfig
 * wrap save and post their results to the main thread, and loadFramePreview builds on download to
 * fill an ImageView. The client is rebuilt whenever a different application context arrives.
 */
package com.lib.request

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.gson.Gson
import com.lib.request.interceptor.NetInterceptor
import com.lib.request.interceptor.NoNetInterceptor
import com.model.s.launcher.LauncherModel
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Type

/**
 * Fetches resources over HTTP (OkHttp, with the HTTP cache that NetInterceptor and NoNetInterceptor
 * steer) into files where their readers look; what was fetched before serves when a fetch fails.
 * The `res_server` preference, when set, stands for the host of every URL.
 */
class Request {
    interface DownloadCallback {
        fun onDownloaded(file: File?)
    }

    companion object {
        /**
         * Handler on the launcher model's worker thread; background posts here.
         */
        private val worker = Handler(LauncherModel.sWorkerThread.looper)
        private val main = Handler(Looper.getMainLooper())
        /**
         * The cached client and the application context it was built for; both are read and
         * written only inside the synchronized client function.
         */
        private var client: OkHttpClient? = null
        private var clientContext: Context? = null

        @Synchronized
        private fun client(context: Context): OkHttpClient {
            val app = context.applicationContext
            // The reference comparison means a different application context rebuilds the client,
            // with a new cache and interceptors, instead of reusing the old one.
            if (client == null || clientContext !== app) {
                // The cache is capped at 10 MiB (10 × 1024 × 1024 = 10,485,760 bytes) in
                // cacheDir/http. NoNetInterceptor, as an application interceptor, sees every call,
                // while NetInterceptor runs only on calls that actually reach the network.
                client = OkHttpClient.Builder()
                    .cache(Cache(File(app.cacheDir, "http"), 10L * 1024 * 1024))
                    .addInterceptor(NoNetInterceptor(app))
                    .addNetworkInterceptor(NetInterceptor(app))
                    .build()
                clientContext = app
            }
            return client!!
        }

        /** Runs work off the main thread: on the loader thread when called from the main thread, else at once. */
        @JvmStatic
        fun background(work: Runnable) {
            // Comparing loopers means a call from any other thread, including the worker itself,
            // runs inline and blocks the caller.
            if (Looper.myLooper() == Looper.getMainLooper()) worker.post(work) else work.run()
        }

        /** Fetches url into file on this thread; the old copy stays when the fetch fails. True when file holds content. */
        @JvmStatic
        fun save(context: Context, url: String, file: File): Boolean {
            val server = PreferenceManager.getDefaultSharedPreferences(context).getString("res_server", null)
            val uri = Uri.parse(url)
            // Only the path and query of url are kept when res_server is set: server S and url
            // ending in /x/y.json?v=2 give S/x/y.json?v=2. S therefore supplies scheme and host,
            // and a trailing slash on S would double the path's leading slash.
            val target = if (server.isNullOrEmpty()) url else server + uri.encodedPath + (uri.encodedQuery?.let { "?$it" } ?: "")
            try {
                client(context).newCall(okhttp3.Request.Builder().url(target).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        file.parentFile?.mkdirs()
                        // The body goes to a .part sibling first, so the real file is only
                        // replaced once the whole body has been written; an unsuccessful response
                        // leaves the earlier copy as it was.
                        val part = File(file.path + ".part")
                        // The whole body is read into memory before it is written out.
                        part.writeBytes(body.bytes())
                        part.renameTo(file)
                    }
                }
            } catch (e: Exception) {
                // Any exception, from the network or the file system, is only logged; the return
                // value then reflects whatever file was already there.
                Log.w("Request", "$target: $e")
            }
            // True can therefore mean a copy left from an earlier fetch, not this one.
            return file.isFile && file.length() > 0
        }

        /** Hands callback, on the main thread, file once it holds url's content (fetched unless there already), else null. */
        fun download(context: Context, url: String, file: File, callback: DownloadCallback) {
            background {
                // An existing non-empty file short-circuits the fetch, so download never refreshes
                // content already on disk.
                val got = file.isFile && file.length() > 0 || save(context, url, file)
                main.post { callback.onDownloaded(if (got) file else null) }
            }
        }

        /** Fetches url into the cache file cacheName and delivers the list under key of that JSON, each entry as type. */
        fun fetch(context: Context, url: String, cacheName: String, key: String, callback: FetchCallback, type: Type) = background {
            val result = ArrayList<Any>()
            val file = File(context.cacheDir, cacheName)
            if (save(context, url, file)) {
                try {
                    val array = JSONObject(file.readText()).optJSONArray(key)
                    // Each entry is turned back into JSON text and parsed by Gson as type, so type
                    // decides the class of every element; a fresh Gson is made per entry.
                    for (i in 0 until (array?.length() ?: 0)) result.add(Gson().fromJson<Any>(array!!.get(i).toString(), type))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            main.post { callback.onFetched(result) }
        }

        /**
         * Forwards every argument unchanged to fetch.
         */
        fun loadConfig(context: Context, url: String, cacheName: String, key: String, callback: FetchCallback, type: Type) {
            fetch(context, url, cacheName, key, callback, type)
        }

        /** Shows the preview named name from the drawables, else url's picture fetched into the cache, with rounded corners. */
        fun loadFramePreview(context: Context, view: ImageView, name: String?, url: String?, radius: Int) {
            // A drawable with this name wins over the url; id 0 means either no name was given or
            // no such drawable exists.
            val id = if (name.isNullOrEmpty()) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)
            // The file name is the last path segment of url, so two urls ending in the same name
            // share one file under res/frame_preview in external files.
            val file = File(File(context.getExternalFilesDir(null), "res"), "frame_preview/" + (url ?: "").substringAfterLast('/'))
            // The tag records which url the view currently wants; a late download for an earlier
            // url finds a different tag and is dropped at the check below.
            view.tag = url
            // Cleared first so a reused view shows nothing until the new picture arrives.
            view.setImageDrawable(null)
            val show = object : DownloadCallback {
                override fun onDownloaded(file: File?) {
                    val bitmap = if (id != 0) BitmapFactory.decodeResource(context.resources, id)
                        else if (file != null) BitmapFactory.decodeFile(file.absolutePath) else null
                    if (bitmap == null || view.tag != url) return
                    val drawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                    // radius is in dp: 8 at density 3.0 gives 24 px corners.
                    drawable.cornerRadius = radius * context.resources.displayMetrics.density
                    view.setImageDrawable(drawable)
                }
            }
            // The drawable path runs synchronously on this thread; with no drawable and a null or
            // empty url the view stays blank.
            if (id != 0) show.onDownloaded(null) else if (!url.isNullOrEmpty()) download(context, url, file, show)
        }
    }

    /**
     * Receives fetch results on the main thread, in a new list for each call.
     */
    interface FetchCallback {
        fun onFetched(result: MutableList<Any>)
    }
}
