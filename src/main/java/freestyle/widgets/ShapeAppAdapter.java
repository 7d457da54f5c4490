/*
 * Builds the item views of a shape widget, one per slot, in two setups: a plain list of
 * ShapePoints with an adjustable slot count, or a FreeStyleItemBean whose named ShapeData supplies
 * points, preview, custom icons and add-item icons. getItem finds the selected app placed at a
 * slot, matches it against the cached app list and inflates the edit or show layout for it. Empty
 * slots get the add-item layout. Without custom icons, each app icon is measured for opaque pixels
 * and redrawn through a mask on a shared static canvas; otherwise icons come from a per-shape
 * cache filled by IconTask.
 */
package freestyle.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.model.s10.launcher.R;

import app.icon.IconTask;

import binding.BindingHelper;
import appdata.CachedAppEntry;

import utils.CollectionUtils;

import util.MainHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class ShapeAppAdapter extends BaseAppAdapter implements LoadShapesBlock {
    /**
     * In the bean setup this value is never read, since getItemCount and setItemCount both check
     * itemBean first.
     */
    public int itemCount = 13;
    public ArrayList shapePoints;
    public int groupId = -1;
    public int iconResId;
    public boolean showTitles = false;
    public FreeStyleItemBean itemBean;
    public ShapeData shapeInfo;
    /**
     * Static, so every instance shares it. It is loaded once from
     * R.drawable.freestyle_shape_q_mask and scaled to the size of the first icon processed; later
     * icons reuse it with their own bounds.
     */
    public static BitmapDrawable maskDrawable;
    /**
     * One canvas reused for every icon redraw. Each use retargets it with setBitmap, so getItem
     * holds its lock for the whole draw.
     */
    public static final Canvas scratchCanvas = new Canvas();

    /**
     * Point-list setup: itemBean and shapeInfo stay null, so getItemCount, getItemPoint and
     * setItemCount work on shapePoints and itemCount.
     */
    public ShapeAppAdapter(int shapeId, Context c, ArrayList sp) {
        super(c);
        this.shapePoints = sp;
        this.itemCount = sp.size();
        this.iconResId = R.drawable.freestyle_shape_q_3;
        this.groupId = shapeId;
    }

    /**
     * Bean setup: the points come from the ShapeData loaded under the bean's name, and shapePoints
     * stays null.
     */
    public ShapeAppAdapter(Context c, FreeStyleItemBean fb) {
        super(c);
        this.itemBean = fb;
        this.shapeInfo = new ShapeData(c);
        this.shapeInfo.load(c, fb.getName());
    }

    @Override
    public final void setAppList(List l) {
        this.selectedApps = l;
    }

    @Override
    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public final int getGroupId() {
        return this.groupId;
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public final int getItemCount() {
        if (this.itemBean != null) {
            return this.shapeInfo.points.size();
        }
        return this.itemCount;
    }

    @Override
    public final void setShowTitles(boolean b) {
        this.showTitles = b;
    }

    @Override
    public final ShapePoint getItemPoint(int i) {
        if (this.itemBean != null) {
            // ShapeData stores PointF values, so each call wraps the coordinates in a new
            // ShapePoint.
            PointF p = (PointF) this.shapeInfo.points.get(i);
            return new ShapePoint(p.x, p.y);
        }
        return (ShapePoint) this.shapePoints.get(i);
    }

    @Override
    public final void setItemCount(int c) {
        if (this.itemBean != null) {
            return;
        }
        // Clamped to the number of points; for example, a request for 20 on a 13-point list gives
        // 13. Calls in the bean setup change nothing.
        this.itemCount = Math.min(c, this.shapePoints.size());
    }

    @Override
    public final void enterShowMode() {
        this.mode = 1;
    }

    @Override
    public final void setPreviewImage(ImageView img) {
        if (this.shapeInfo != null && this.shapeInfo.previewDrawable != null) {
            img.setImageDrawable(this.shapeInfo.previewDrawable);
        } else {
            BindingHelper.setDefaultPreview(this, img);
        }
    }

    @Override
    public final void setScale(float f) {
        // A shape with any custom icon source (list, map or single source) renders at scale 1.0
        // whatever value is requested. getItem applies the stored scale to every item view.
        if (this.shapeInfo == null || (!CollectionUtils.isNotEmpty(this.shapeInfo.customIcons) && !CollectionUtils.hasEntries(this.shapeInfo.customIconMap) && this.shapeInfo.customIconSource == null)) {
            super.setScale(f);
        } else {
            super.setScale(1.0f);
        }
    }

    @Override
    public final View getItem(int position) {
        // Item size is the smaller of a sixth of the screen width and 58 dp; for example, a 1080
        // px screen at density 3 gives min(180, 174) = 174 px.
        int icon_width = Math.min(this.screenWidth / 6, (int) (58 * Resources.getSystem().getDisplayMetrics().density));
        float scale = Resources.getSystem().getDisplayMetrics().density;
        View v = null;
        Iterator it = this.selectedApps.iterator();
        while (it.hasNext()) {
            FreeStyleAppInfo app = (FreeStyleAppInfo) it.next();
            // Only the first selected app whose position equals this slot is used, because the
            // loop breaks after building its view.
            if (app.position == position) {
                ComponentKey key = app.componentKey;
                Iterator e2 = this.appItems.iterator();
                CachedAppEntry appEntry;
                // Linear search for the cached entry with the same component name and user handle.
                // appEntry ends null when nothing matches.
                do {
                    if (!e2.hasNext()) {
                        appEntry = null;
                        break;
                    }
                    appEntry = (CachedAppEntry) e2.next();
                } while (!key.componentName.equals(appEntry.componentName) || !key.user.handle.equals(appEntry.userHandle));
                // A selected app that has no cached entry makes the whole call return null instead
                // of an add-item view.
                if (appEntry == null) {
                    return null;
                }
                // Mode 0, the default, inflates the edit layout; mode 1, set by enterShowMode,
                // inflates the show layout.
                int i = this.mode;
                if (i != 0) {
                    if (i == 1) {
                        v = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                    } else {
                        v = null;
                    }
                } else {
                    v = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                }
                ImageView icon = v.findViewById(R.id.icon);
                TextView title = v.findViewById(R.id.title);
                // Both the row and its icon carry the ComponentKey, and the custom-icon branch
                // below reads it back from the icon's tag.
                v.setTag(key);
                icon.setTag(key);
                ShapeData shapeData = this.shapeInfo;
                // Taken for shapes without custom icons, including the point-list setup where
                // shapeInfo is null.
                if (shapeData == null || !(CollectionUtils.isNotEmpty(shapeData.customIcons) || CollectionUtils.hasEntries(this.shapeInfo.customIconMap) || this.shapeInfo.customIconSource != null)) {
                    Bitmap orignalAppIcon = appEntry.icon;
                    Rect mRect = new Rect(0, 0, orignalAppIcon.getWidth(), orignalAppIcon.getHeight());
                    // w holds the height and h the width. The loop uses x both as a column along
                    // the middle row and as a row down the middle column, so it treats the icon as
                    // square.
                    int w = orignalAppIcon.getHeight();
                    int h = orignalAppIcon.getWidth();
                    int minWidth = Color.TRANSPARENT;
                    int minHeight = Color.TRANSPARENT;
                    int minX1 = Color.TRANSPARENT;
                    int minY1 = Color.TRANSPARENT;
                    // Count opaque pixels along the center lines and both diagonals to guess the icon's shape
                    for (int x = 0; x < h; x++) {
                        int piexl = orignalAppIcon.getPixel(x, w / 2);
                        // A pixel counts when its alpha is at least 200. minX1 counts along the
                        // middle row and minY1 down the middle column; minWidth and minHeight
                        // count along the first half of each diagonal.
                        if (piexl != Color.TRANSPARENT && Color.alpha(piexl) >= 200) {
                            minX1++;
                        }
                        int piexl2 = orignalAppIcon.getPixel(h / 2, x);
                        if (piexl2 != Color.TRANSPARENT && Color.alpha(piexl2) >= 200) {
                            minY1++;
                        }
                        if (x < h / 2) {
                            int piexl3 = orignalAppIcon.getPixel(x, x);
                            if (piexl3 != Color.TRANSPARENT && Color.alpha(piexl3) >= 200) {
                                minWidth++;
                            }
                            int piexl4 = orignalAppIcon.getPixel(x, (h - 1) - x);
                            if (piexl4 != Color.TRANSPARENT && Color.alpha(piexl4) >= 200) {
                                minHeight++;
                            }
                        }
                    }
                    int minX2 = minWidth * 2;
                    int minY2 = minHeight * 2;
                    // f2 is the shorter center-line count divided by the longer one. The value
                    // 0.819 acts as a marker: being under 0.83, it sends the icon down the
                    // shrink-onto-plate path below.
                    float f2 = (((float) Math.min(minX1, minY1)) * 1.0f) / ((float) Math.max(minX1, minY1));
                    float scaleY = (((float) minX1) * 1.0f) / ((float) h);
                    float scaleX = (((float) minY1) * 1.0f) / ((float) w);
                    // If either center line is less than 78.2% opaque, the icon counts as not
                    // filling its square. For example, 140 opaque pixels across a 192 px icon
                    // gives 0.729, which selects the marker. A fully transparent center line also
                    // lands here, because its coverage is 0 even when f2 came out NaN.
                    if (Math.min(scaleY, scaleX) < 0.782) {
                        f2 = 0.819f;
                    }
                    // Each half-diagonal count is doubled to stand for the full diagonal. Doubled
                    // counts more than 20 apart mean the shape is lopsided.
                    if (f2 != 0.819f && Math.abs(minX2 - minY2) > 20) {
                        f2 = 0.819f;
                    }
                    // When the center lines or the diagonals roughly agree, a center count more
                    // than 10 above 1.414 times the doubled diagonal count also selects the
                    // marker. For a full 192 px square, both center counts and both doubled
                    // diagonals are 192; 192 - 271.5 is negative, so f2 stays 1.
                    if (f2 != 0.819f && (Math.abs(minX1 - minY1) <= 10 || Math.abs(minX2 - minY2) <= 12)) {
                        int min = Math.min(minX2, minY2);
                        double min2 = Math.min(minX1, minY1);
                        double d = min;
                        Double.isNaN(d);
                        Double.isNaN(min2);
                        if (min2 - 1.414 * d > 10.0d) {
                            f2 = 0.819f;
                        }
                    }
                    // Scale for the masked path is the width over the shorter center count, times
                    // 0.908. The full 192 px square gives 192 / 192 × 0.908 = 0.908.
                    float height = ((1.0f * ((float) h)) / ((float) Math.min(minX1, minY1))) * 0.908f;
                    Bitmap bitmap;
                    // The static canvas is shared by all instances, so the lock stops two draws
                    // from retargeting it at the same time.
                    synchronized (scratchCanvas) {
                        // Marker path: the icon is drawn at 75% around its center, and the mask,
                        // tinted white, is drawn behind it with DST_OVER. This gives a white plate
                        // under the shrunken icon.
                        if (f2 < 0.83f) {
                            BitmapDrawable drawable = new BitmapDrawable(orignalAppIcon);
                            drawable.setBounds(mRect);
                            bitmap = Bitmap.createBitmap(mRect.width(), mRect.height(), Bitmap.Config.ARGB_8888);
                            scratchCanvas.setBitmap(bitmap);
                            scratchCanvas.save();
                            scratchCanvas.scale(0.75f, 0.75f, mRect.width() / 2, mRect.height() / 2);
                            drawable.draw(scratchCanvas);
                            scratchCanvas.restore();
                            if (maskDrawable == null) {
                                // Lazy load: the resource bitmap is scaled to this icon's size,
                                // and the result is kept in the static field for later calls.
                                Bitmap bt = Bitmap.createScaledBitmap((maskDrawable = (BitmapDrawable) this.context.getResources().getDrawable(R.drawable.freestyle_shape_q_mask)).getBitmap(), orignalAppIcon.getWidth(), orignalAppIcon.getHeight(), false);
                                maskDrawable = new BitmapDrawable(bt);
                            }
                            if (maskDrawable != null) {
                                maskDrawable.setBounds(mRect);
                                maskDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                                // The xfermode lives on the shared mask's paint, so each branch
                                // sets its own mode before it draws.
                                maskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                                maskDrawable.draw(scratchCanvas);
                            }
                        } else {
                            // Filled-shape path: the icon is scaled by height around its center
                            // and then clipped with the mask using DST_IN, which keeps icon pixels
                            // only where the mask is opaque.
                            BitmapDrawable drawable2 = new BitmapDrawable(orignalAppIcon);
                            drawable2.setBounds(mRect);
                            bitmap = Bitmap.createBitmap(mRect.width(), mRect.height(), Bitmap.Config.ARGB_8888);
                            scratchCanvas.setBitmap(bitmap);
                            scratchCanvas.save();
                            scratchCanvas.scale(height, height, mRect.width() / 2, mRect.height() / 2);
                            drawable2.draw(scratchCanvas);
                            scratchCanvas.restore();
                            if (maskDrawable == null) {
                                Bitmap bt2 = Bitmap.createScaledBitmap((maskDrawable = (BitmapDrawable) this.context.getResources().getDrawable(R.drawable.freestyle_shape_q_mask)).getBitmap(), orignalAppIcon.getWidth(), orignalAppIcon.getHeight(), false);
                                maskDrawable = new BitmapDrawable(bt2);
                            }
                            if (maskDrawable != null) {
                                maskDrawable.setBounds(mRect);
                                maskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                                maskDrawable.draw(scratchCanvas);
                            }
                        }
                    }
                    icon.setImageBitmap(bitmap);
                } else {
                    // Custom-icon path: the per-shape iconCache is keyed by ComponentKey, and a
                    // stored bitmap is shown at once.
                    ComponentKey componentKey = (ComponentKey) icon.getTag();
                    if (componentKey != null) {
                        HashMap iconCache = this.shapeInfo.iconCache;
                        IconCacheEntry iconCacheEntry = (IconCacheEntry) iconCache.get(componentKey);
                        Bitmap cachedIcon;
                        if (iconCacheEntry != null && (cachedIcon = iconCacheEntry.bitmap) != null) {
                            icon.setImageBitmap(cachedIcon);
                        } else {
                            // An empty entry is stored before the task is posted, so later binds
                            // of the same app find this entry rather than creating another.
                            // IconTask receives the icon view, shapeInfo, the key and the entry.
                            if (iconCacheEntry == null) {
                                iconCacheEntry = new IconCacheEntry();
                                iconCache.put(componentKey, iconCacheEntry);
                            }
                            MainHandler.execute(new IconTask(1, icon, this.shapeInfo, componentKey, iconCacheEntry));
                        }
                    }
                }
                v.setOnTouchListener(this.touchListener);
                // Without titles, the title view is taken out of the layout with GONE rather than
                // left blank.
                if (this.showTitles) {
                    title.setText(appEntry.title);
                } else {
                    title.setVisibility(View.GONE);
                }
                break;
            }
        }
        // Reached when no selected app occupies this slot.
        if (v == null) {
            v = View.inflate(this.context, R.layout.freestyle_widget_additem, null);
            if (this.shapeInfo != null) {
                ShapeData shapeData = this.shapeInfo;
                BitmapDrawable drawable3 = null;
                if (CollectionUtils.isNotEmpty(shapeData.addIcons)) {
                    // A random add icon is picked on each call, so rebinding the same empty slot
                    // can show a different icon. The add-item layout's root is cast to ImageView,
                    // so that layout must have an ImageView at its root.
                    drawable3 = (BitmapDrawable) shapeData.addIcons.get(new Random().nextInt(shapeData.addIcons.size()));
                }
                if (drawable3 != null) {
                    ((ImageView) v).setImageDrawable(drawable3);
                }
            }
        }
        v.setLayoutParams(new ViewGroup.LayoutParams(icon_width, icon_width));
        v.setOnClickListener(this.clickListener);
        // The view id is set to the slot index, so code handed the view can tell which slot it is.
        v.setId(position);
        // Scale is applied per view; setScale pins it to 1.0 for custom-icon shapes.
        v.setScaleX(this.scale);
        v.setScaleY(this.scale);
        return v;
    }
}
