/*
 * Holds a set of photos for one widget instance, keyed in the launcher's shared preferences by
 * widgetId. The constructor loads the stored URI strings into the uris and paths lists. savePhotos
 * replaces both lists with cached copies of newly picked images and writes the set back, and init
 * builds the image view that opens the picker on tap. A refresh task is posted 1.5 s after each
 * attach and cancelled on detach.
 */
package app.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.tasks.ViewTaskRunnable;
import com.welrovan.theme.store.util.RoundRectImageView;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.PhotoPickClickListener;
import com.model.s10.launcher.R;
import utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PhotoRandomWidget extends OSBasicWidget {
    /**
     * uris stays null when the constructor finds no stored URI, while paths is always a list,
     * possibly empty; both lists are filled in step, one path per URI.
     */
    public ArrayList uris;
    public String path;
    public RoundRectImageView photoView;
    public View photoContainer;
    public TextView nameView;
    public TextView dateView;
    public int size;
    public ArrayList paths;

    public final ViewTaskRunnable refreshTask = new ViewTaskRunnable(this, 9);
    public final int widgetId;

    public PhotoRandomWidget(Context context, int widgetId) {
        super(context, null);
        this.widgetId = widgetId;

        ArrayList tempPaths = new ArrayList();
        ArrayList tempUris = new ArrayList();
        // A missing key yields an empty set, so a new widget starts with no photos; list order
        // follows the set's iteration order.
        Set<String> pathsValues =
                mLauncher.getSharedPrefs().getStringSet("pref_gallery_content_uri_" + widgetId, new HashSet<String>());
        try {
            if (CollectionUtils.isNotEmpty(pathsValues)) {
                Iterator<String> iterator = pathsValues.iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    if (!TextUtils.isEmpty(s)) {
                        Uri uri = Uri.parse(s);
                        tempUris.add(uri);
                        tempPaths.add(uri.getPath());
                    }
                }
            }
        } catch (Exception ex) {
            // Failures are only logged; entries added before the exception remain in the temporary
            // lists and are kept.
            ex.printStackTrace();
        }
        if (!CollectionUtils.isEmpty(tempUris)) {
            uris = tempUris;
        }
        paths = tempPaths;
    }

    /**
     * Copies each picked URI into the cache and saves the set of cached paths under this widget's
     * key. Failed copies are left out.
     */
    public void savePhotos(List takePhotos) {
        Set<String> pathsArrays = new HashSet();
        ArrayList newPaths = new ArrayList();
        ArrayList newUris = new ArrayList();
        Iterator it = takePhotos.iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            // The path field is overwritten on every copy, so after the loop it holds the last
            // copy's result, null if that copy failed.
            path = PhotoWidget.copyToCache(getContext(), uri);
            if (!TextUtils.isEmpty(path)) {
                newUris.add(Uri.fromFile(new File(path)));
                pathsArrays.add(path);
                newPaths.add(path);
            }
        }
        // The in-memory lists are replaced by the new picks, matching the set that is saved.
        paths = newPaths;
        uris = newUris;
        // commit() writes before returning, and the new set replaces whatever was stored under
        // this widget's key.
        mLauncher.getSharedPrefs().edit().putStringSet("pref_gallery_content_uri_" + widgetId, pathsArrays).commit();
    }

    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.photo_random_widget);
    }

    @Override
    public void init() {
        super.init();
        LayoutInflater.from(this.mLauncher).inflate(R.layout.photo_widget_layout, this.mWidgetContainer, true);
        this.mWidgetContainer.startColor = 0x99eeeeee;
        this.mWidgetContainer.endColor = 0x99eeeeee;
        photoContainer = this.mWidgetContainer.findViewById(R.id.photo_container);
        photoView = this.mWidgetContainer.findViewById(R.id.photo_iv);
        photoView.cornerRadius = 40;
        nameView = this.mWidgetContainer.findViewById(R.id.photo_name);
        dateView = this.mWidgetContainer.findViewById(R.id.photo_date);
        // Half the screen width in pixels, e.g. 540 on a 1080-pixel-wide display.
        size = getResources().getDisplayMetrics().widthPixels / 2;
        photoView.setOnClickListener(new PhotoPickClickListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first leaves at most one pending refresh when the view is attached again before
        // the delay has elapsed.
        removeCallbacks(refreshTask);
        postDelayed(refreshTask, 1500L);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a refresh still pending from the last attach.
        removeCallbacks(refreshTask);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (photoView != null) {
            // The image view is flagged after every layout pass, whether or not the bounds
            // changed.
            photoView.layoutDirty = true;
        }
    }
}
