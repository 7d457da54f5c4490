/*
 * Lists the available photo frames in a grid for a widget being placed from the Launcher. launch
 * starts this activity with the widget id and drop flag as extras, and keeps the Launcher and a
 * show-widgets flag in static fields. onCreate builds two FrameInfo entries, "Love" and "Frame",
 * which are the two names CropPhotoActivity.getFrameResources maps. onDestroy reopens the
 * Launcher's widgets view when no photo was selected and the flag is set.
 */
package com.model.s.widget.rahmen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.model.s.launcher.Launcher;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.FrameGridAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import photoframe.FrameInfo;
import photoframe.FrameItemClickListener;

public class SelectRahmenActivity extends Activity {
    /**
     * Static and weak, so it is shared by every instance without keeping the Launcher alive.
     * launch sets it and onDestroy clears it.
     */
    public static WeakReference activityRef;
    public static boolean shouldShowWidgets = false;
    public float density;
    public GridView gridView;
    /**
     * While this is still false at destroy time, onDestroy may reopen the widgets view.
     */
    public boolean photoSelected = false;
    public final ArrayList frameInfos = new ArrayList();
    public final FrameItemClickListener itemClickListener = new FrameItemClickListener(this);

    /**
     * The caller must be a Launcher, or the cast below throws ClassCastException after the
     * activity has already been started. The int is sent as widget_id and the first boolean as
     * is_drop_widget; the second boolean is kept in shouldShowWidgets.
     */
    public static void launch(Activity activity, int i, boolean z, boolean z2) {
        Intent intent = new Intent(activity, SelectRahmenActivity.class);
        intent.putExtra("widget_id", i);
        intent.putExtra("is_drop_widget", z);
        activity.startActivity(intent);
        activityRef = new WeakReference((Launcher) activity);
        shouldShowWidgets = z2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rahemn_selelct_activity);
        FrameInfo frameInfo = new FrameInfo();
        frameInfo.name = "Love";
        frameInfo.frontResId = R.drawable.photo_frame_heart_front;
        frameInfo.size = "4X3";
        this.frameInfos.add(frameInfo);
        frameInfo = new FrameInfo();
        frameInfo.name = "Frame";
        frameInfo.frontResId = R.drawable.photo_frame_rectangle_front;
        frameInfo.size = "4X3";
        this.frameInfos.add(frameInfo);
        this.gridView = (GridView) findViewById(R.id.rahmen_grid);
        this.density = getResources().getDisplayMetrics().density;
        this.gridView.setAdapter(new FrameGridAdapter(this));
        this.gridView.setOnItemClickListener(this.itemClickListener);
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

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The reference is cleared after use, so a later destroy without a fresh launch does
        // nothing.
        if (activityRef != null && activityRef.get() != null) {
            if (!this.photoSelected && shouldShowWidgets) {
                ((Launcher) activityRef.get()).showWidgetsView(true);
            }
            activityRef.clear();
        }
    }
}
