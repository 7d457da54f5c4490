/*
 * Shows a picked photo behind a photo-frame overlay for one widget, and wires the action and
 * cancel buttons to one shared listener. onCreate reads the photo URI and widget id from the
 * launching intent and loads that widget's saved record. It then maps the record's frame name to
 * front and mask drawables and decodes the photo into the surface view's originImage. The stream
 * and connection from WallpaperUtil are released in a finally block whether decoding succeeds or
 * not. onResume and onPause forward to the analytics agent.
 */
package com.model.s.widget.rahmen;

import actions.AdaptWallpaperClickListener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.billingclient.api.PhotoFrameInfo;
import com.android.billingclient.api.PhotoFrameStore;
import com.model.s.launcher.theme.store.util.WallpaperUtil;
import com.model.s.widget.rahmen.util.MySurfaceView;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class CropPhotoActivity extends Activity {
    /**
     * One instance, built with this activity and the code 19, serves both the action and the
     * cancel button.
     */
    public final AdaptWallpaperClickListener clickListener = new AdaptWallpaperClickListener(this, 19);
    public int frameResId;
    public int maskResId;
    public Uri photoUri;
    public MySurfaceView surfaceView;
    public PhotoFrameStore widgetStore;
    public PhotoFrameInfo widgetInfo;
    public int widgetId;

    /** Returns the front and mask drawables of the named frame. */
    public static int[] getFrameResources(String str) {
        // Index 0 gets the front drawable and index 1 the mask; a name other than "Love" or
        // "Frame" leaves both entries 0. For example, "Frame" yields the rectangle front and
        // rectangle mask pair.
        int[] iArr = new int[2];
        if (str.equals("Love")) {
            iArr[0] = R.drawable.photo_frame_heart_front;
            iArr[1] = R.drawable.photo_frame_heart_mask;
        } else if (str.equals("Frame")) {
            iArr[0] = R.drawable.photo_frame_rectangle_front;
            iArr[1] = R.drawable.photo_frame_rectangle_mask;
        }
        return iArr;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rahmen_crop_photo);
        this.photoUri = getIntent().getData();
        // A missing extra gives id 0, which is still passed to load.
        this.widgetId = getIntent().getIntExtra("widget_id", 0);
        this.widgetStore = new PhotoFrameStore(this);
        this.widgetInfo = this.widgetStore.load(this.widgetId);
        PhotoFrameInfo info = this.widgetInfo;
        // With no saved record there is no frame name to map, so the activity closes before any
        // view is looked up.
        if (info == null) {
            finish();
            return;
        }
        int[] resIds = getFrameResources((String) info.frameName);
        this.frameResId = resIds[0];
        this.maskResId = resIds[1];
        this.surfaceView = (MySurfaceView) findViewById(R.id.rahmen_panel);
        ((ImageView) findViewById(R.id.rahmen)).setImageResource(this.frameResId);
        ((Button) findViewById(R.id.action)).setOnClickListener(this.clickListener);
        ((Button) findViewById(R.id.cancel)).setOnClickListener(this.clickListener);
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        MySurfaceView mySurfaceView = this.surfaceView;
        // The vertical offset is reset before a new image is assigned.
        mySurfaceView.offsetY = 0.0f;
        Uri uri = this.photoUri;
        try {
            Pair readWallpaper = WallpaperUtil.readWallpaper(mySurfaceView.getContext(), uri);
            inputStream = (InputStream) readWallpaper.first;
            httpURLConnection = (HttpURLConnection) readWallpaper.second;
            // decodeStream returns null when the data cannot be decoded. That case shows a long
            // toast and gives originImage a blank 1000 by 2000 ARGB_8888 bitmap, so the field is
            // not left null. Only a decoded photo goes through initImage.
            mySurfaceView.originImage = BitmapFactory.decodeStream(inputStream);
            if (mySurfaceView.originImage == null) {
                Toast.makeText(mySurfaceView.getContext(), "Invalid Photo", 1).show();
                mySurfaceView.originImage = Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888);
            } else {
                mySurfaceView.initImage();
            }
        } finally {
            try {
                // A failed close is ignored so that the disconnect below still runs.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException unused) {
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
