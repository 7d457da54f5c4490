/*
 * Base for the shape-widget adapters. It holds the context, a copy of the cached app list, the
 * user's selected apps, a display mode, a scale and two listeners built around this adapter.
 * Subclasses supply the slot count through getItemCount, and launchAppPicker passes that count to
 * the app picker as its selection limit. roundBitmap is a standalone helper that clips a bitmap to
 * rounded corners.
 */
package freestyle.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import app.clicks.NoBgLogoClickListener;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import appdata.CachedAppEntry;
import widget.FreeStyleStateHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseAppAdapter {
    public AppSelectionCallback selectionCallback;
    public final Context context;
    public ArrayList appItems;
    public float scale = 1.0f;
    public List selectedApps;
    public int mode;
    public int selectedPosition;
    public final int screenWidth;
    /**
     * Both listeners are created once per adapter and shared by every item view it builds.
     */
    public final IconPressListener touchListener = new IconPressListener(this);
    public final NoBgLogoClickListener clickListener = new NoBgLogoClickListener(this, 9);

    public BaseAppAdapter(Context c) {
        this.selectedApps = new ArrayList();
        this.mode = 0;
        this.selectedPosition = -1;
        this.context = c;
        // A copy of CachedAppEntry.allApps taken at construction, so later changes to that list
        // are not seen here.
        this.appItems = new ArrayList(CachedAppEntry.allApps);
        this.screenWidth = c.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = c.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Paints an anti-aliased rounded rectangle with 30 px corner radii, then draws the source with
     * SRC_IN so only its pixels inside that shape survive. The result is a new ARGB_4444 bitmap of
     * the same size, and the input is not drawn on.
     */
    public static Bitmap roundBitmap(Bitmap b) {
        Bitmap output = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, 30.0f, 30.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(b, rect, rect, paint);
        return output;
    }

    public abstract int getItemCount();

    /**
     * Sends the selected apps' component keys to ChoseAppsActivity with request code 4001, and
     * uses getItemCount() as the selection limit. The context must be an Activity, and a null
     * entry in selectedApps throws before the picker is started.
     */
    public final void launchAppPicker() {
        ArrayList parcelableExtra = new ArrayList();
        for (int i = 0; i < this.selectedApps.size(); i++) {
            Objects.requireNonNull(this.selectedApps.get(i));
            parcelableExtra.add(((FreeStyleAppInfo) this.selectedApps.get(i)).componentKey);
        }
        int itemCount = getItemCount();
        Activity activity = (Activity) this.context;
        int defaultValue = ChoseAppsActivity.defaultValue;
        Intent intent = new Intent(activity, ChoseAppsActivity.class);
        intent.putParcelableArrayListExtra("extra_selected_apps", parcelableExtra);
        intent.putExtra("extra_filter_pkgs", (String) null);
        intent.putExtra("extra_request_code", 4001);
        intent.putExtra("extra_activity_title", "Chose apps");
        intent.putExtra("extra_max_select", itemCount);
        activity.startActivityForResult(intent, 4001);
        // A non-null callback is stored in FreeStyleStateHolder.pendingInstance, so it must be a
        // FreeStyleStateHolder or the cast throws.
        AppSelectionCallback callback = this.selectionCallback;
        if (callback != null) {
            FreeStyleStateHolder.pendingInstance = (FreeStyleStateHolder) callback;
        }
    }

    public void setScale(float f) {
        this.scale = f;
    }
}
