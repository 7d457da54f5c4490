package com.lib.request

import android.content.Context
import java.io.File

/** Serves resources from the local cache only: a file is delivered when it is already on disk. */
class Request {
    interface DownloadCallback {
        fun onDownloaded(file: File?)
    }

    companion object {
        fun download(context: Context, url: String, file: File, callback: DownloadCallback) {
            callback.onDownloaded(if (file.isFile && file.length() > 0) file else null)
        }
    }
}
