/*
 * Runs one of nine deferred actions chosen by mImpl, with target and objectTo holding the objects
 * each branch casts to its own expected types. Branch 0 moves a view along a scroller and reposts
 * itself until the scroll ends; 1 and 2 act on a billing client and a pending future; 3 resizes a
 * track view; 4 starts an intent; 5 copies picked image URIs into app storage; 6 drains a
 * dispatcher's task queue; 7 prepends a notification; any other value checks a wallpaper load
 * state. Each constructor call must pair mImpl with matching types, or run() throws
 * ClassCastException.
 */
package app.theme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.google.android.gms.internal.play_billing.zzb
import com.welrovan.theme.store.view.WallpaperDetailScrollBehavior
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity
import com.model.s.blurfilter.TeachingView
import com.model.s.notificationtoolbar.NotificationCenterView
import dispatch.LimitedDispatcher
import util.DisplayUtils
import picker.WallpaperLoadState
import widgetactions.ClockTickRunnable
import tasks.NotificationPostTask
import utils.CollectionUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Future
import kotlin.math.abs
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

class DeferredActionRunnable : Runnable {
    /**
     * Selects which deferred action run() performs.
     */
    @JvmField
    val mImpl: Int
    /**
     * Mutable because branch 6 replaces it with each task it polls, so a redispatched runnable
     * resumes with the next task.
     */
    @JvmField
    var target: Any?
    @JvmField
    val objectTo: Any?

    constructor(mImpl: Int, target: Any?, objectTo: Any?) {
        this.mImpl = mImpl
        this.target = target
        this.objectTo = objectTo
    }

    /**
     * Sets up branch 0: objectTo is the scroll behavior whose scroller drives the view stored in
     * target.
     */
    constructor(from: WallpaperDetailScrollBehavior?, child: View) {
        mImpl = 0
        objectTo = from
        target = child
    }

    /**
     * Parameter order differs from the primary constructor: obj selects the branch, from becomes
     * objectTo and to becomes target.
     */
    constructor(from: Any?, obj: Int, to: Any?, objType: Boolean) {
        mImpl = obj
        objectTo = from
        target = to
    }

    override fun run() {
        when (mImpl) {
            0 -> {
                val behavior = objectTo as WallpaperDetailScrollBehavior
                // computeScrollOffset advances the scroller and returns false once it has
                // finished, which ends the repost chain; while it returns true the view follows
                // currY.
                if (behavior.scroller.computeScrollOffset()) {
                    (target as View).translationY = behavior.scroller.currY.toFloat()
                    if (DisplayUtils.supportsModernApi) {
                        (target as View).postOnAnimation(this)
                    } else {
                        (target as View).post(this)
                    }
                }
            }
            1 -> {
                // Reports e0_2.a(24, 7, result) through the client's k, then answers the listener
                // with the same result and an empty product list.
                val client = target as com.android.billingclient.api.a_2
                val result = com.android.billingclient.api.g0_2.m
                client.k(com.android.billingclient.api.e0_2.a(24, 7, result))
                (objectTo as ProductDetailsResponseListener).onProductDetailsResponse(result, ArrayList())
            }
            2 -> {
                // Only a future that is neither done nor cancelled is cancelled with interruption,
                // logged and followed by the optional objectTo runnable; otherwise nothing
                // happens.
                if (!(target as Future<*>).isDone && !(target as Future<*>).isCancelled) {
                    (target as Future<*>).cancel(true)
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!")
                    (objectTo as Runnable?)?.run()
                }
            }
            3 -> {
                val teachingView = objectTo as TeachingView
                val rl = teachingView.trackView.layoutParams as RelativeLayout.LayoutParams
                // Height is the gap between the slide view's offset and 80 dp in pixels; for
                // example, density 2 and translationY 40 give abs(40 - 160) = 120 px.
                rl.height = abs(
                    teachingView.slideView.translationY - (target as DisplayMetrics).density * 80
                ).toInt()
                teachingView.trackView.layoutParams = rl
            }
            4 -> {
                // A failed start, such as no activity handling the intent, is printed instead of
                // crashing the runnable.
                try {
                    (target as Context).startActivity(objectTo as Intent?)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                // target holds the picked URIs, and objectTo is the preview activity whose
                // selectedImages collects each copied file's path.
                val uris = target as List<*>
                val hasUris = CollectionUtils.hasItems(uris)
                val activity = objectTo as WallpaperWallPreviewActivity
                if (hasUris) {
                    for (j in uris.indices) {
                        val uri = uris[j] as Uri?
                        if (uri != null) {
                            val path = uri.path
                            // A path that already contains wallpaper_image_, the prefix this
                            // branch gives its copies, is skipped; a null or empty path is still
                            // copied.
                            if (TextUtils.isEmpty(path) || !path!!.contains("wallpaper_image_")) {
                                val folderPath = activity.getExternalFilesDir(null)
                                val absolutePath: String
                                if (folderPath != null) {
                                    // The file name is wallpaper_image_ plus a millisecond
                                    // timestamp and .png; if that file already exists,
                                    // createNewFile returns false and this URI yields no path.
                                    val format = SimpleDateFormat("yyyy_MM_dd_HH_mm_ssSSS").format(Date())
                                        .toString() + ".png"
                                    val imagePath =
                                        File(folderPath, "wallpaper_wall")
                                    if (!imagePath.exists()) {
                                        imagePath.mkdirs()
                                    }
                                    val newFile = File(imagePath, StringBuilder("wallpaper_image_")
                                        .append(format).toString())
                                    absolutePath = try {
                                        if (newFile.createNewFile()) {
                                            val inputStream =
                                                activity.contentResolver.openInputStream(uri)
                                            if (inputStream != null) {
                                                val fos = FileOutputStream(newFile)
                                                val bos = BufferedOutputStream(fos)
                                                val bis = BufferedInputStream(inputStream)
                                                val buf = ByteArray(8 * 1024)
                                                var lenTemp: Int
                                                // Copies in 8 KB chunks; read returns -1 at end of
                                                // stream, and any non-positive count ends the loop.
                                                do {
                                                    lenTemp = bis.read(buf, 0, 8 * 1024)
                                                    if (lenTemp > 0) {
                                                        bos.write(buf, 0, lenTemp)
                                                    }
                                                } while (lenTemp > 0)
                                                bos.flush()
                                                bis.close()
                                                inputStream.close()
                                                fos.close()
                                                bos.close()
                                                newFile.absolutePath
                                            } else {
                                                ""
                                            }
                                        } else {
                                            ""
                                        }
                                    } catch (ignore: IOException) {
                                        ""
                                    }
                                } else {
                                    absolutePath = ""
                                }
                                // An empty path marks any failure (no external files dir, existing
                                // file, null stream or IOException), so only finished copies are
                                // recorded.
                                if (!TextUtils.isEmpty(absolutePath)) {
                                    activity.selectedImages.add(absolutePath)
                                }
                            }
                        }
                    }
                }
                // Runs on the UI thread once after the loop, even when no URI was copied, handing
                // this runnable to ClockTickRunnable with 18.
                activity.runOnUiThread(
                    ClockTickRunnable(
                        this,
                        18
                    )
                )
            }
            6 -> {
                // Runs queued tasks; after 16 in a row, hands itself back to the dispatcher if it asks for it
                var i = 0
                var dispatcher: LimitedDispatcher
                do {
                    try {
                        (target as Runnable).run()
                    } catch (t: Throwable) {
                        // A throwing task is routed to the coroutine exception handler, so the
                        // remaining queued tasks still run.
                        @OptIn(InternalCoroutinesApi::class) handleCoroutineException(EmptyCoroutineContext, t)
                    }
                    dispatcher = objectTo as LimitedDispatcher
                    // An empty queue ends run() with no redispatch.
                    val next: Runnable = dispatcher.pollTask() ?: return
                    target = next
                } while (++i < 16 || !dispatcher.baseDispatcher.isDispatchNeeded(dispatcher))
                dispatcher.baseDispatcher.dispatch(dispatcher, this)
            }
            7 -> {
                // The notification is added at the front of the view's list, and the adapter is
                // told of one inserted item.
                val from = objectTo as NotificationPostTask
                (from.view as NotificationCenterView).notifications.add(0, target as StatusBarNotification)
                (from.view as NotificationCenterView).adapter.notifyItemInserted(1)
            }
            else -> {
                // Only state 2 marks the picker's wallpaper ready; other states leave it
                // unchanged.
                if ((target as WallpaperLoadState).state == 2) {
                    (objectTo as WallpaperPickerActivity).setWallpaperReady(true)
                }
            }
        }
    }
}
