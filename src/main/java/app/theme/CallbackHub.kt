/*
 * A single class implements many unrelated callback interfaces, and each method that reads target
 * casts it to the one concrete type that callback needs, so a hub must be built with a target
 * matching the callback it is handed to; a mismatch fails with ClassCastException. Only
 * onActivityResult, onDataLoaded, onDataUpdated and toString branch on kind, and every other
 * method works with a single target type. The secondary constructors build the hub around its own
 * container or with no target at all. acquire, release and remove all synchronize on the hub
 * itself, so they share one monitor.
 */
package app.theme

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.ProxyBillingActivityV2
import com.facebook.ads.internal.api.AdComponentFrameLayout
import com.facebook.ads.internal.api.AdComponentViewParentApi
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.welrovan.controlcenter.ControlCenterPanel
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.PictureEffectSettingActivity
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.preview.PreviewActivity
import com.liveeffectlib.rgbLight.BreathLightItem
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.liveeffectlib.search.SearchActivity
import com.model.s.launcher.Launcher
import com.model.s.slidingmenu.lib.SlidingMenu
import app.dialog.BillingManager
import billing.BillingSetupTask
import decoder.RegionDecoder
import fragment.FragmentCallback
import fragment.FragmentRecord
import input.InputValueListener
import loader.ItemCallback
import wallpaperui.LoadCallback
import lock.LockEntry
import menu.MenuListener
import panel.PanelCallback
import reward.AdRewardListener
import store.StoreCallback
import tracking.TrackedItem
import utils.CollectionUtils
import gallery.GalleryConfigHolder
import widgetconfig.GalleryConfigHost
import util.WindowUtils
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet

// Shared implementation of several callbacks; kind selects the behavior and target is the object acted on
class CallbackHub(
    var target: Any?,
    val kind: Int,
) : AdRewardListener,
    ActivityResultCallback<Any?>,
    AdComponentViewParentApi,
    com.android.billingclient.api.q_2,
    RegionDecoder,
    InputValueListener,
    LoadCallback,
    StoreCallback,
    MenuListener,
    FragmentCallback,
    ItemCallback,
    PanelCallback {

    /**
     * Builds a kind-8 hub that owns an empty insertion-ordered set, which remove later takes
     * entries out of under the hub's lock.
     */
    constructor() : this(LinkedHashSet<Any?>(), 8)

    /**
     * Builds a kind-5 hub whose target is a deque pre-filled with size Glide CustomTarget objects
     * whose callbacks do nothing; size 3 gives three such entries, and size 0 gives an empty
     * deque.
     */
    constructor(size: Int) : this(ArrayDeque<Any?>(size), 5) {
        for (index in 0 until size) {
            (target as ArrayDeque<Any?>).offer(object : com.bumptech.glide.request.target.CustomTarget<Any>() {
                override fun onResourceReady(resource: Any, transition: com.bumptech.glide.request.transition.Transition<in Any>?) {}
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
        }
    }

    /**
     * marker is not read; the hub starts with a null target, which setProductList can later
     * replace.
     */
    constructor(kind: Int, marker: Byte) : this(null, kind)

    private fun onItemsChanged(value: ArrayList<Any?>, weatherData: ArrayList<Any?>) {}

    private fun onCleared() {}

    private fun onDetached() {}

    // AdComponentViewParentApi: forwards to the frame layout's own implementations
    override fun onAttachedToWindow() = AdComponentFrameLayout.`access$201`(target as AdComponentFrameLayout)

    override fun onDetachedFromWindow() = AdComponentFrameLayout.`access$301`(target as AdComponentFrameLayout)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = AdComponentFrameLayout.`access$101`(target as AdComponentFrameLayout, widthMeasureSpec, heightMeasureSpec)

    override fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int) = AdComponentFrameLayout.`access$401`(target as AdComponentFrameLayout, measuredWidth, measuredHeight)

    override fun onVisibilityChanged(changedView: View, visibility: Int) = AdComponentFrameLayout.`access$701`(target as AdComponentFrameLayout, changedView, visibility)

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) = AdComponentFrameLayout.`access$601`(target as AdComponentFrameLayout, hasWindowFocus)

    override fun addView(child: View) = AdComponentFrameLayout.`access$901`(target as AdComponentFrameLayout, child)

    override fun addView(child: View, index: Int) = AdComponentFrameLayout.`access$1001`(target as AdComponentFrameLayout, child, index)

    override fun addView(child: View, width: Int, height: Int) = AdComponentFrameLayout.`access$1201`(target as AdComponentFrameLayout, child, width, height)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) = AdComponentFrameLayout.`access$801`(target as AdComponentFrameLayout, child, index, params)

    override fun addView(child: View, params: ViewGroup.LayoutParams?) = AdComponentFrameLayout.`access$1101`(target as AdComponentFrameLayout, child, params)

    override fun bringChildToFront(child: View) = AdComponentFrameLayout.`access$501`(target as AdComponentFrameLayout, child)

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) = AdComponentFrameLayout.`access$001`(target as AdComponentFrameLayout, params)

    /**
     * Kind 4 expects an ActivityResult and a ProxyBillingActivityV2 target, while every other kind
     * expects a nullable Uri and a Launcher target.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> {
                result as ActivityResult
                val activity = target as ProxyBillingActivityV2
                val intent = result.data
                // The integer this code reads from the returned object's a field is used both as
                // the code sent to the receiver and in the check below.
                val responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a
                val resultReceiver = activity.c
                // The receiver is optional; when it is absent nothing is delivered, but the log
                // check and finish below still run.
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, intent?.extras)
                }
                // -1 is Activity.RESULT_OK, so the message is logged when the activity returned
                // any other result code or the extracted code is non-zero; RESULT_OK together with
                // code 0 logs nothing.
                if (result.resultCode != -1 || responseCode != 0) {
                    zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + result.resultCode + " and billing\'s responseCode: " + responseCode)
                }
                // finish runs on every outcome, so the proxy activity closes whether or not the
                // receiver existed and whether or not the flow succeeded.
                activity.finish()
            }
            else -> {
                // A null Uri is passed through unchanged and reaches the picked-image callback as
                // null.
                result as Uri?
                val activity = target as Launcher
                // The config holder is looked up per Launcher; if none is registered, or it has no
                // callback, the result is dropped.
                val holder = GalleryConfigHost.holders[activity] as GalleryConfigHolder?
                if (holder != null) {
                    val callback = holder.callback
                    callback?.onImagePicked(result)
                }
            }
        }
    }

    /**
     * Kind 0 refreshes a feed view with a random sample, and any other kind replaces the lists
     * held by a LiveWallpaperActivity.
     */
    override fun onDataLoaded(userData: ArrayList<Any?>?, liveData: ArrayList<Any?>?) {
        when (kind) {
            0 -> {
                val feedView = target as LiveWallpaperFeedView
                val context = feedView.context
                // Results that arrive after the hosting activity has started finishing are
                // ignored, so its views are not touched.
                if (context is Activity && context.isFinishing) {
                    return
                }
                // When isNotEmpty rejects userData, the feed keeps the items it already shows.
                if (CollectionUtils.isNotEmpty(userData)) {
                    val items = feedView.items
                    items.clear()
                    // Shuffling a copy leaves the caller's list in its own order, and taking the
                    // first min(20, size) gives a random sample of at most 20: 35 entries give 20,
                    // while 8 entries give all 8.
                    val list = userData!!.toMutableList()
                    Collections.shuffle(list)
                    val count = Math.min(20, userData.size)
                    items.addAll(list.subList(0, count))
                    if (items.size > 0) {
                        feedView.binding.loadingView.setVisibility(View.GONE)
                    }
                    feedView.adapter.notifyDataSetChanged()
                }
            }
            else -> {
                // The destroyed check runs only when WindowUtils.canCheckDestroyed is true;
                // otherwise the lists are refreshed without it.
                val canCheckDestroyed = WindowUtils.canCheckDestroyed
                val activity = target as LiveWallpaperActivity
                if (!canCheckDestroyed || !activity.isDestroyed) {
                    // Both lists are cleared before refilling, so each call replaces the data
                    // rather than merging it; a null userData or liveData makes the !! below throw
                    // NullPointerException.
                    activity.wallpaperItems.clear()
                    activity.categoryItems.clear()
                    activity.wallpaperItems.addAll(userData!!)
                    val list = activity.wallpaperItems
                    // The new wallpapers are also appended to the static list shared with
                    // SearchActivity.
                    SearchActivity.allItems.addAll(list)
                    activity.categoryItems.addAll(liveData!!)
                    // Sorting runs after filling and before setData, so the recycler receives the
                    // list already ordered by the activity's current sort mode.
                    LiveWallpaperActivity.sortWallpapers(activity, activity.wallpaperItems, LiveWallpaperActivity.getSortMode(activity))
                    activity.categoryRecycler.setData(activity.wallpaperItems, activity.categoryItems)
                }
            }
        }
    }

    /**
     * Kind 0 ignores updates; other kinds repeat the clear, fill, sort and setData steps of
     * onDataLoaded, without the destroyed-activity check.
     */
    override fun onDataUpdated(userData: ArrayList<Any?>?, liveData: ArrayList<Any?>?) {
        when (kind) {
            0 -> Unit
            else -> {
                val activity = target as LiveWallpaperActivity
                activity.wallpaperItems.clear()
                activity.categoryItems.clear()
                activity.wallpaperItems.addAll(userData!!)
                val list = activity.wallpaperItems
                SearchActivity.allItems.addAll(list)
                activity.categoryItems.addAll(liveData!!)
                LiveWallpaperActivity.sortWallpapers(activity, activity.wallpaperItems, LiveWallpaperActivity.getSortMode(activity))
                activity.categoryRecycler.setData(activity.wallpaperItems, activity.categoryItems)
            }
        }
    }

    /**
     * Forwards the result and the possibly null list to BillingManager.handlePurchases, using the
     * manager held by the BillingSetupTask target.
     */
    override fun e(result: com.android.billingclient.api.i_2, list: List<*>?) = BillingManager.handlePurchases((target as BillingSetupTask).manager as BillingManager, result, list)

    /**
     * Every selection updates the stored item, its name and the preview, but colors, width and
     * speed are copied only from a BreathLightItem; other item types keep the previous values.
     */
    override fun onItemSelected(listener: LiveEffectItem) {
        val activity = target as BreathLightSettingActivity
        activity.effectItem = listener
        activity.effectName = listener.getName()
        activity.preview.setItem(activity.effectItem)
        val scheme = activity.effectItem
        if (scheme is BreathLightItem) {
            activity.colors = scheme.colors
            activity.width = scheme.width
            activity.speed = scheme.speed
            // The preview may not have an effect yet, in which case only the on-screen controls
            // get the new colors through applyColors.
            if (activity.preview.getEffect() != null) {
                activity.preview.getEffect()!!.setColors(activity.colors)
            }
            activity.applyColors(activity.colors)
        }
    }

    override fun onSuccess() {
        (target as WallpaperSetActivity).wallpaperSet = true
    }

    /**
     * The conversion treats progress as 0 to 100 and the seek bar as 0 to 255, and integer
     * division turns 50 into 127 and 100 into 255.
     */
    override fun onProgressChanged(progress: Int) {
        val panel = target as ControlCenterPanel
        val brightnessHelper = panel.brightnessHelper
        brightnessHelper.setBrightness(progress)
        panel.seekBar.progress = progress * 255 / 100
        panel.updateProgress(panel.brightnessView, progress)
    }

    /**
     * Each call cancels any pending pendingRunnable and schedules it again 200 ms later, so a
     * burst of changes runs it once, 200 ms after the last change.
     */
    override fun onChanged() {
        val menu = target as SlidingMenu
        // The Handler is created on the first change and binds to the calling thread's Looper, so
        // that first call has to come from a thread that has one.
        if (menu.handler == null) {
            menu.handler = Handler()
        }
        val flag = SlidingMenu.defaultFlag
        menu.handler!!.removeCallbacks(menu.pendingRunnable)
        menu.handler!!.postDelayed(menu.pendingRunnable, 200L)
    }

    /**
     * Exposes a BitmapRegionDecoder through RegionDecoder, reporting the full image size and
     * decoding the requested regions directly.
     */
    override val width: Int
        get() = (target as BitmapRegionDecoder).width
    override val height: Int
        get() = (target as BitmapRegionDecoder).height
    override fun decodeRegion(rect: Rect, options: BitmapFactory.Options?): Bitmap? = (target as BitmapRegionDecoder).decodeRegion(rect, options)

    /**
     * The text has to parse as a decimal integer; anything else makes parseInt throw
     * NumberFormatException before the activity is changed. On success the size is stored, the
     * preview is redrawn, and true is returned.
     */
    override fun onInput(value: String): Boolean {
        val size = Integer.parseInt(value)
        val act = target as PictureEffectSettingActivity
        act.effectSize = size
        act.updatePreview()
        return true
    }

    override fun onFinish() {}

    /**
     * Only page 0 has an effect: it notifies openListener when one is set.
     */
    override fun onPageSelected(pos: Int) {
        val menu = target as SlidingMenu
        if (pos == 0) {
            val listener = menu.openListener
            if (listener != null) {
                listener.onOpened()
                return
            }
        }
        if (pos == 1) {
            val c = SlidingMenu.defaultFlag
        }
        if (pos == 2) {
            val s = SlidingMenu.defaultFlag
        }
    }

    /**
     * Opens the editor for the previewed wallpaper only if onAdReward ran before the ad closed;
     * closing the ad without a reward does nothing.
     */
    override fun onAdClosed() {
        val a = target as PreviewActivity
        if (a.rewarded) {
            val liveEffectItem = a.wallpaperItem
            val i = EditActivity.defaultFlag
            val intent = Intent(a, EditActivity::class.java)
            intent.putExtra("extra_wallpaper_item", liveEffectItem)
            a.startActivity(intent)
        }
    }

    override fun onAdReward() {
        (target as PreviewActivity).rewarded = true
    }

    /**
     * Synchronized on the hub, the same monitor that acquire and release use; target has to be the
     * LinkedHashSet created by the no-argument constructor.
     */
    @Synchronized
    fun remove(item: TrackedItem) {
        (target as LinkedHashSet<Any?>).remove(item)
    }

    /**
     * Rejects an empty list, then collects each entry's b value into a set, skipping
     * play_pass_subs; more than one distinct value throws. For example, subs with subs passes,
     * subs with inapp throws, and play_pass_subs with subs passes. target is replaced only after
     * both checks succeed.
     */
    fun setProductList(productList: ArrayList<com.android.billingclient.api.s_2>) {
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<Any?>()
        for (productDetails in productList) {
            val product = productDetails.b
            if (!"play_pass_subs".equals(product)) {
                hashSet.add(product)
            }
        }
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        target = zzai.zzj(productList)
    }

    /**
     * Marks the entry released but clears ownership only when this entry is the current owner, so
     * releasing a non-owner leaves another holder's ownership intact; notifyAll wakes threads
     * waiting on the hub's monitor.
     */
    @Synchronized
    fun release(seqNumberEntry: LockEntry) {
        seqNumberEntry.released = true
        val seqNumberEntries = target as LockEntry
        if (seqNumberEntries.owner === seqNumberEntry) {
            seqNumberEntries.owner = null
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Grants ownership when there is no owner or the caller already owns it, so a repeat acquire
     * by the owner returns true. With A owning, B gets false until A's release sets the owner to
     * null. Because both methods hold the hub's lock, the check and the assignment cannot
     * interleave with another thread.
     */
    @Synchronized
    fun acquire(seqNumberEntry: LockEntry): Boolean {
        val seqNumberEntries = target as LockEntry
        val seqNumberEntry2 = seqNumberEntries.owner
        if (seqNumberEntry2 !== seqNumberEntry && seqNumberEntry2 != null) {
            return false
        }
        seqNumberEntries.owner = seqNumberEntry
        (this as java.lang.Object).notifyAll()
        return true
    }

    /**
     * Kind 18 appends the FragmentRecord target so the string identifies the fragment; other kinds
     * use the default.
     */
    override fun toString(): String = when (kind) {
        18 -> super.toString() + "{fragment=" + (target as FragmentRecord) + "}"
        else -> super.toString()
    }
}
