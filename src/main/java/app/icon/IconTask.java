/*
 * Runs one of four jobs chosen by mode, and casts the three Object slots and the view to different
 * types for each job. Mode 0 and the default mode refill a list; while the RecyclerView is
 * attached, they also hide the loading view and notify the adapter. The default mode builds its
 * list from the compose-widget bean sets. Mode 1 resolves the MAIN activity for a ComponentKey and
 * renders its icon. Unless the shape style is "none", it shapes the icon with the backs, masks and
 * overlays held in ShapeData, stores it in the cache entry and posts an IconUiTask on ShapeData's
 * handler. Mode 2 waits for the main thread to render a view into a bitmap, saves it as a PNG in
 * app storage and posts an IconUiTask to the preview.
 */
package app.icon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PhotoFrameStore;
import com.midelor.compat.ComponentKey;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.model.s.launcher.widget.ComposeWidgetReqUtil;
import com.model.s.launcher.widget.ComposeWidgetView;

import appscompat.AppsCompat;
import appscompat.AppsCompatLatest;
import appscompat.AppsCompatLegacy;
import appscompat.AppsCompatModern;

import capture.CaptureLock;
import capture.CaptureResult;
import capture.CaptureTask;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import app.landetia.LandeTiaPreview;

import iconshape.ColorExtractor;
import freestyle.widgets.IconCacheEntry;
import iconshape.ShapeAdapter;
import freestyle.widgets.ShapeData;
import iconshape.ShapeItem;

import util.WindowUtils;

/**
 * Holds the arguments for one deferred job; the fields are final, and all the work happens when
 * run executes on whatever thread calls it.
 */
public final class IconTask implements Runnable {
    /**
     * The slot types depend on mode. Mode 0 takes target list, source list, RecyclerView; mode 1
     * takes ShapeData, ComponentKey, IconCacheEntry; mode 2 takes list, LandeTiaPreview, callback;
     * any other mode takes target list, ComposeWidgetBottomDialogFragment, RecyclerView. A
     * mismatch fails with ClassCastException in run.
     */
    public final Object third;
    public final Object first;
    /**
     * Selects the branch in run: 0, 1 and 2 have their own jobs, and every other value runs the
     * widget-bean refresh.
     */
    public final int mode;
    public final Object second;

    /**
     * The loading view hidden by the list modes, the ImageView for mode 1, and the view rendered
     * to a bitmap in mode 2.
     */
    public final View view;

    /**
     * General constructor; the caller must pass slot objects whose types match what the chosen
     * mode casts them to.
     */
    public IconTask(int mode, View view, Object first, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.view = view;
    }

    /**
     * Fixes mode 2. The callback goes in third and is used as a Runnable and later as a
     * BackgroundLoadTask; the list goes in first.
     */
    public IconTask(LandeTiaPreview landeTiaPreview, View view, androidx.profileinstaller.BackgroundLoadTask callback, ArrayList list) {
        this.mode = 2;
        this.second = landeTiaPreview;
        this.view = view;
        this.third = callback;
        this.first = list;
    }

    /**
     * Blocks the calling thread while the posted CaptureTask is pending on the main looper, so
     * calling this on the main thread would keep that task from running while this thread waits.
     * The PNG is named from the current time in milliseconds, e.g. 123456 ms gives 123456.png.
     */
    private void captureViewToFile() {
        LandeTiaPreview landeTiaPreview = (LandeTiaPreview) this.second;
        View view = this.view;
        Runnable runnable = (Runnable) this.third;
        ArrayList arrayList = (ArrayList) this.first;

        CaptureLock capture = new CaptureLock();
        CaptureResult result = new CaptureResult();
        // Android views are drawn on the main thread, so the capture is posted there; CaptureTask
        // gets result and capture to report back through.
        new Handler(Looper.getMainLooper()).post(new CaptureTask(view, result, capture));
        PhotoFrameStore lock = capture.lock;
        // spin until the lock is taken, then wait for the main thread to draw the view
        while (true) {
            // The lock is taken by swapping owner from null to the lock object. The inner loop
            // retries while owner reads null, and the outer loop keeps spinning while another
            // owner holds it, with no pause between tries.
            AtomicReference owner = (AtomicReference) lock.owner;
            do {
                if (owner.compareAndSet(null, lock)) {
                    boolean unlocked = false;
                    try {
                        // If the capture has already finished, no wait is needed, and the finally
                        // block releases the lock.
                        if (!capture.finished) {
                            capture.waiting = true;
                            // Java's notify requires holding capture's monitor. Because this
                            // thread holds that monitor from before the unlock until wait releases
                            // it, a notifier that runs after the unlock cannot slip in before the
                            // wait, and the wake-up is not lost.
                            synchronized (capture) {
                                try {
                                    capture.lock.unlock();
                                    unlocked = true;
                                    capture.wait();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } finally {
                        // unlocked records whether the lock was released before waiting, so the
                        // finally block releases it only when that earlier release did not happen.
                        if (!unlocked) {
                            capture.lock.unlock();
                        }
                    }
                    Bitmap bitmap = result.bitmap;
                    bitmap.getWidth();
                    bitmap.getHeight();
                    Context context = landeTiaPreview.context;
                    String fileName = new Date().getTime() + ".png";

                    OutputStream stream = null;
                    try {
                        stream = context.openFileOutput(fileName, 4);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                    } catch (Exception e2) {
                        // On any failure while writing, imageFileName is set to the empty string
                        // instead of the generated name.
                        fileName = "";
                        e2.printStackTrace();
                    } finally {
                        try {
                            stream.flush();
                            stream.close();
                        } catch (Exception e5) {
                        }
                    }
                    // The name is stored before the IconUiTask is posted to the preview, so that
                    // task runs after imageFileName is set.
                    landeTiaPreview.imageFileName = fileName;

                    landeTiaPreview.frameItem.getFrame_item_source();
                    landeTiaPreview.post(new androidx.core.content.res.IconUiTask(7, (androidx.profileinstaller.BackgroundLoadTask) runnable, arrayList));
                    return;
                }
            } while (owner.get() == null);
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 always replaces the target's contents. When the RecyclerView is detached,
                // the loading view stays visible and the adapter is not notified.
                ArrayList arrayList = (ArrayList) this.first;
                arrayList.clear();
                arrayList.addAll((ArrayList) this.second);
                RecyclerView recyclerView = (RecyclerView) this.third;
                if (recyclerView.isAttachedToWindow()) {
                    this.view.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;

            case 1:
                ShapeData shapeData = (ShapeData) this.first;
                ComponentKey componentKey = (ComponentKey) this.second;
                IconCacheEntry iconCacheEntry = (IconCacheEntry) this.third;
                View view = this.view;

                // An explicit MAIN intent for the key's component is resolved for the key's user.
                // If nothing resolves, run returns without touching the cache entry or posting
                // anything.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setComponent(componentKey.componentName);
                Context context = shapeData.context;
                AppsCompat appsCompat;
                // AppsCompat is a lazily created singleton guarded by LOCK. Its implementation is
                // picked once from the SDK flags, latest first, and built from the application
                // context.
                synchronized (AppsCompat.LOCK) {
                    if (AppsCompat.instance == null) {
                        AppsCompat.instance = WindowUtils.IS_LATEST_SDK ? new AppsCompatLatest(context.getApplicationContext())
                                : WindowUtils.IS_MODERN_SDK ? new AppsCompatModern(context.getApplicationContext())
                                : new AppsCompatLegacy(context.getApplicationContext());
                    }
                    appsCompat = AppsCompat.instance;
                }
                AppsCompat resolved = appsCompat.resolveActivity(intent, componentKey.user);

                if (resolved != null) {

                    Drawable iconDrawable = resolved.getIcon(shapeData.context);
                    // The icon drawable is first rendered to a bitmap, and all shaping below works
                    // on that bitmap b3.
                    Bitmap b3 = WindowUtils.createIconBitmap(shapeData.context, iconDrawable);
                    Context context1 = shapeData.context;
                    // With shape style "none", the rendered icon is stored as is, with no back,
                    // mask or overlay; if createIconBitmap returned null, null is stored.
                    if (!TextUtils.equals(shapeData.shapeStyle, "none")) {
                        if (b3 != null) {
                            ArrayList iconBacks = shapeData.iconBacks;
                            BitmapDrawable backDrawable = null;
                            // The back and the overlay are each drawn at random from their lists,
                            // so repeated calls for the same app can give different icons; an
                            // empty list leaves its drawable null.
                            if (iconBacks.size() > 0) {
                                backDrawable = (BitmapDrawable) iconBacks.get(new Random().nextInt(iconBacks.size()));
                            }
                            HashMap map = shapeData.shapeBacks;

                            BitmapDrawable uponDrawable = null;
                            if (shapeData.iconUpons.size() > 0) {
                                uponDrawable = (BitmapDrawable) shapeData.iconUpons.get(new Random().nextInt(shapeData.iconUpons.size()));
                            }

                            BitmapDrawable maskDrawable = shapeData.iconMask;
                            Bitmap maskBitmap = null;
                            if (maskDrawable != null) {
                                maskBitmap = maskDrawable.getBitmap();
                            }
                            HashMap uponMap = shapeData.uponMap;
                            // With no random back and no shape backs, the icon is shaped by the
                            // mask alone; otherwise the back path further down composes it.
                            if (backDrawable == null && (map == null || map.size() <= 0)) {
                                // Without a mask either, the icon is only re-rendered through
                                // createIconBitmap.
                                if (maskDrawable != null) {
                                    Bitmap uponBitmap = null;
                                    // A non-empty uponMap takes precedence, and pickUpon chooses
                                    // the overlay from the icon bitmap; only otherwise is the
                                    // random overlay used.
                                    if (uponMap != null && uponMap.size() > 0) {
                                        uponBitmap = ((BitmapDrawable) shapeData.pickUpon(b3)).getBitmap();
                                    } else if (uponDrawable != null) {
                                        uponBitmap = uponDrawable.getBitmap();
                                    }

                                    Bitmap bitmap;
                                    try {
                                        // Drawing works on a mutable ARGB_8888 copy. If copying
                                        // throws, bitmap is null, all drawing is skipped and b3
                                        // stays unchanged.
                                        bitmap = b3.copy(Bitmap.Config.ARGB_8888, true);
                                    } catch (Exception e5) {
                                        bitmap = null;
                                    }
                                    // A missing or recycled mask skips drawing, but the unmodified
                                    // copy still replaces b3 afterwards.
                                    if (bitmap != null && maskBitmap != null && !maskBitmap.isRecycled()) {
                                        float[] c = ShapeData.analyzeColor(bitmap);
                                        // A maskBounds width of 0 means the inverse mask has not
                                        // been built yet. The result is cached in ShapeData, so
                                        // this runs once per ShapeData unless the width stays 0.
                                        if (shapeData.maskBounds.width() == 0) {
                                            Bitmap createBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                            createBitmap.setDensity(maskBitmap.getDensity());
                                            Canvas maskCanvas = new Canvas(createBitmap);
                                            maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                                            // Opaque white is painted, then DST_OUT erases it
                                            // wherever the mask is opaque, leaving white only
                                            // where the mask is transparent, which is an inverse
                                            // of the mask.
                                            maskCanvas.drawColor(-1);
                                            Paint paint = new Paint();
                                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                            maskCanvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
                                            shapeData.maskDrawable = new BitmapDrawable(context1.getResources(), createBitmap);
                                            // Takes the first content rectangle of the inverse
                                            // mask and grows it by one pixel on each side, e.g.
                                            // 10,10,182,182 becomes 9,9,183,183. Because bounds is
                                            // the same object, the stored bounds keep this margin.
                                            shapeData.maskBounds = ShapeAdapter.getInstance(context1).getContentBounds(createBitmap)[0];

                                            Rect bounds = shapeData.maskBounds;
                                            bounds.top--;
                                            bounds.left--;
                                            bounds.right++;
                                            bounds.bottom++;
                                        }
                                        float max = 1.0f;
                                        float min = 1.0f;
                                        if (shapeData.maskBounds.width() != 0) {
                                            Rect[] contentBounds = ShapeAdapter.getInstance(context1).getContentBounds(bitmap);
                                            // Each scale divides the fraction of the mask covered
                                            // by the inverse mask's bounds by the fraction of the
                                            // icon covered by its content. Example: bounds 150 of
                                            // a 192 mask give 0.781, content 144 of a 192 icon
                                            // gives 0.75, so scaleX is about 1.04, and a value
                                            // above 1 enlarges the icon.
                                            float scaleX = (((((float) shapeData.maskBounds.width()) * 1.0f) / ((float) maskBitmap.getWidth())) / ((((float) contentBounds[0].width()) * 1.0f) / ((float) bitmap.getWidth())));
                                            float scaleY = (((((float) shapeData.maskBounds.height()) * 1.0f) / ((float) maskBitmap.getHeight())) / ((((float) contentBounds[0].height()) * 1.0f) / ((float) bitmap.getHeight())));
                                            // The larger scale lets the icon cover the shape on
                                            // both axes; the smaller scale fits the icon inside
                                            // the shape. Both stay 1 when the bounds are empty.
                                            max = Math.max(scaleX, scaleY);
                                            min = Math.min(scaleX, scaleY);
                                        }
                                        Canvas canvas = new Canvas();
                                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                                        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                        // The first and third analyzeColor values pick one of two
                                        // compositions. Each redraws the icon, scaled about its
                                        // center, into a fresh bitmap the size of the copy, then
                                        // erases it wherever the mask is opaque and stretches the
                                        // overlay over the whole rect.
                                        if (c[0] > 0.0f && c[2] != 1.0f) {
                                            BitmapDrawable bitmapDrawable7 = new BitmapDrawable(bitmap);
                                            bitmapDrawable7.setBounds(rect);
                                            bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                                            canvas.setBitmap(bitmap);
                                            canvas.save();
                                            // Scaling by max makes the icon cover the shape on
                                            // both axes; whatever falls outside is cut away by the
                                            // mask below.
                                            canvas.scale(max, max, rect.width() / 2, rect.height() / 2);
                                            bitmapDrawable7.draw(canvas);
                                            canvas.restore();
                                            BitmapDrawable bitmapDrawable8 = new BitmapDrawable(maskBitmap);
                                            bitmapDrawable8.setBounds(rect);
                                            bitmapDrawable8.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                            bitmapDrawable8.draw(canvas);
                                            if (uponBitmap != null) {
                                                Rect rect2 = new Rect(0, 0, uponBitmap.getWidth(), uponBitmap.getHeight());
                                                canvas.drawBitmap(uponBitmap, rect2, rect, null);
                                            }
                                        } else {
                                            BitmapDrawable bitmapDrawable9 = new BitmapDrawable(bitmap);
                                            bitmapDrawable9.setBounds(rect);
                                            bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                                            canvas.setBitmap(bitmap);
                                            canvas.save();
                                            // Drawn first on the empty bitmap, the inverse mask
                                            // becomes the background, tinted with the color held
                                            // in the fourth analyzeColor value. The color filter
                                            // and xfermode are set on the ShapeData drawable
                                            // itself, so they stay set for later calls.
                                            if (shapeData.maskDrawable != null) {
                                                shapeData.maskDrawable.setBounds(rect);
                                                shapeData.maskDrawable.setColorFilter((int) c[3], PorterDuff.Mode.SRC_ATOP);
                                                shapeData.maskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                                                shapeData.maskDrawable.draw(canvas);
                                            }
                                            // The icon shrinks to 80 percent of the fitted scale,
                                            // e.g. a min of 1.04 gives 0.83, so the tinted
                                            // background shows around it. The background was drawn
                                            // before this scale and is not shrunk.
                                            float f2 = min * 0.8f;
                                            canvas.scale(f2, f2, rect.width() / 2, rect.height() / 2);
                                            bitmapDrawable9.draw(canvas);
                                            canvas.restore();
                                            BitmapDrawable bitmapDrawable10 = new BitmapDrawable(maskBitmap);
                                            bitmapDrawable10.setBounds(rect);
                                            bitmapDrawable10.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                            bitmapDrawable10.draw(canvas);
                                            if (uponBitmap != null) {
                                                Rect rect3 = new Rect(0, 0, uponBitmap.getWidth(), uponBitmap.getHeight());
                                                canvas.drawBitmap(uponBitmap, rect3, rect, null);
                                            }
                                        }

                                    }
                                    // bitmap is null here only when the copy failed.
                                    if (bitmap != null) {
                                        b3 = bitmap;
                                    }
                                } else {
                                    b3 = WindowUtils.createIconBitmap(context1, new BitmapDrawable(context1.getResources(), b3));
                                }
                            } else {
                                Bitmap backBitmap;
                                // Shape backs take precedence over the random back, and the back
                                // is chosen to match the icon's color.
                                if (map != null && map.size() > 0) {
                                    // When getDominantColor returns this particular value, the
                                    // average color is used instead.
                                    int color = ColorExtractor.getDominantColor(b3);
                                    if (color == -15584170) {
                                        color = ColorExtractor.getAverageColor(b3);
                                    }
                                    // Alpha is forced to opaque before the HSV conversion, e.g.
                                    // 0x80FF0000 becomes 0xFFFF0000, which has hue 0, saturation 1
                                    // and value 1.
                                    int opaqueColor = color | 0xff000000;
                                    float[] hsv = new float[3];
                                    Color.colorToHSV(opaqueColor, hsv);
                                    double value = hsv[2];
                                    Drawable back;
                                    // Dark colors (value at most 0.25) get the black back, pale
                                    // bright colors (saturation below 0.2 and value above 0.75)
                                    // get the white back, and all others pick by hue. Example:
                                    // 0xFFE0E0E0 has saturation 0 and value about 0.88, so it
                                    // takes white.
                                    if (value <= 0.25) {
                                        back = (Drawable) shapeData.shapeBacks.get("iconback_black_type_var_shape");
                                    } else if (!(hsv[1] < 0.2) || !(value > 0.75)) {
                                        // pick the back whose hue is closest to the icon's hue
                                        int hue = (int) hsv[0];
                                        SparseArray hueBacks = shapeData.hueBacks;
                                        int size = hueBacks.size();
                                        ArrayList hueKeys = shapeData.hueKeys;
                                        // hueBacks and hueKeys live in ShapeData and are filled
                                        // the first time hueBacks is empty; the keys are hue
                                        // angles in degrees, and a missing shape back is stored as
                                        // null under its key.
                                        if (size == 0) {
                                            hueBacks.put(0, (Drawable) shapeData.shapeBacks.get("iconback_red_type_var_shape"));
                                            hueBacks.put(60, (Drawable) shapeData.shapeBacks.get("iconback_yellow_type_var_shape"));
                                            hueBacks.put(120, (Drawable) shapeData.shapeBacks.get("iconback_green_type_var_shape"));
                                            hueBacks.put(180, (Drawable) shapeData.shapeBacks.get("iconback_cyan_type_var_shape"));
                                            hueBacks.put(240, (Drawable) shapeData.shapeBacks.get("iconback_blue_type_var_shape"));
                                            hueBacks.put(320, (Drawable) shapeData.shapeBacks.get("iconback_purple_type_var_shape"));
                                            hueKeys.add(Integer.valueOf(0));
                                            Collections.addAll(hueKeys, 60, 120, 180, 240);
                                            hueKeys.add(Integer.valueOf(320));
                                        }

                                        // The shared key list is re-sorted in place on every call.
                                        // The loop takes the first key in that order whose back is
                                        // not null, so a missing back falls through to the next
                                        // key.
                                        Collections.sort(hueKeys, new ShapeItem(hue, 0));
                                        back = null;
                                        for (int i3 = 0; i3 < hueKeys.size(); i3++) {
                                            back = (Drawable) hueBacks.get(((Integer) hueKeys.get(i3)).intValue());
                                            if (back != null) {
                                                break;
                                            }
                                        }
                                    } else {
                                        back = (Drawable) shapeData.shapeBacks.get("iconback_white_type_var_shape");
                                    }

                                    // Falls back in turn to white, then black, then a random icon
                                    // back. If all are missing, back stays null and no back bitmap
                                    // is used.
                                    if (back == null) {
                                        back = (Drawable) shapeData.shapeBacks.get("iconback_white_type_var_shape");
                                    }
                                    if (back == null) {
                                        back = (Drawable) shapeData.shapeBacks.get("iconback_black_type_var_shape");
                                    }
                                    if (back == null) {
                                        if (!iconBacks.isEmpty()) {
                                            back = (Drawable) iconBacks.get(new Random().nextInt(iconBacks.size()));
                                        } else {
                                            back = null;
                                        }
                                    }
                                    backBitmap = back == null ? null : ((BitmapDrawable) back).getBitmap();
                                } else {
                                    // Reached only with backDrawable set, since this path is
                                    // entered only with a random back or with non-empty shape
                                    // backs.
                                    backBitmap = backDrawable.getBitmap();
                                }
                                // The overlay follows the same rule as on the mask path: pickUpon
                                // when uponMap has entries, else the random overlay, else none.
                                Bitmap uponBitmap = uponMap != null && uponMap.size() > 0
                                        ? ((BitmapDrawable) shapeData.pickUpon(b3)).getBitmap()
                                        : uponDrawable == null ? null : uponDrawable.getBitmap();
                                Bitmap composed = null;
                                try {
                                    Bitmap copy = b3.copy(Bitmap.Config.ARGB_8888, true);
                                    try {
                                        // composeIcon gets the chosen back, a mutable copy of the
                                        // icon, the overlay and the mask; the back, overlay and
                                        // mask may each be null.
                                        composed = shapeData.composeIcon(backBitmap, copy, uponBitmap, maskBitmap);
                                    } catch (Exception e4) {
                                    }
                                } catch (Exception e3) {
                                }
                                // keep the plain icon if the copy or the composition failed
                                if (composed != null) {
                                    b3 = composed;
                                }
                            }
                        }
                    }

                    // The entry is filled on this thread before the post, so the posted IconUiTask
                    // sees the finished icon.
                    iconCacheEntry.icon = b3;

                    // In this mode, view must be an ImageView.
                    shapeData.handler.post(new androidx.core.content.res.IconUiTask(6, (ImageView) view, iconCacheEntry));
                    return;
                } else {
                    return;
                }

            // Blocks this thread until the capture completes; see captureViewToFile.
            case 2:
                captureViewToFile();
                return;

            default:
                // Any other mode works like mode 0, but the list comes from ComposeWidgetReqUtil.
                // With the XDROID flag, a widget type found in the 2x2 list gets the 2x2 beans and
                // any other type gets the 4x2 beans; without the flag, the generic internal beans
                // are used.
                ArrayList arrayList2 = (ArrayList) this.first;
                arrayList2.clear();
                arrayList2.addAll(Utilities.IS_XDROID_LAUNCHER ? (ComposeWidgetView.XDROID_WIDGET_2x2_LIST
                        .contains(((ComposeWidgetBottomDialogFragment) this.second).getComposeWidgetView().widgetType) ? ComposeWidgetReqUtil.getXDroidMDInternal2x2Beans() :
                        ComposeWidgetReqUtil.getXDroidMDInternal4x2Beans())
                        : ComposeWidgetReqUtil.getComposeInternalBeans());
                RecyclerView recyclerView2 = (RecyclerView) this.third;
                // As in mode 0, the loading view and the adapter are touched only while the
                // RecyclerView is attached.
                if (recyclerView2.isAttachedToWindow()) {
                    this.view.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
