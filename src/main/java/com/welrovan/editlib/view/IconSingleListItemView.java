/*
 * Inflates a layout chosen by a styled attribute into this LinearLayout and keeps the inflated
 * root as contentLayout. It also records a target density one step above the screen's density
 * bucket.
 */
package com.welrovan.editlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welrovan.editlib.R$styleable;
import com.model.s10.launcher.R;

import overlay.FingerprintYesClickListener;

import java.util.HashMap;

public class IconSingleListItemView extends LinearLayout {
    public final int targetDensity;
    public final LinearLayout contentLayout;
    public final Context context;
    public Resources resources;
    public final HashMap cache = new HashMap();
    public final Object lock = new Object();
    public FingerprintYesClickListener listener;

    public IconSingleListItemView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public IconSingleListItemView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        this.context = context;

        // The TypedArray is read by index within R$styleable.IconSingleListItemView, with
        // defStyleAttr as the default style.
        TypedArray e = context.obtainStyledAttributes(attr, R$styleable.IconSingleListItemView, defStyleAttr, 0);
        // If no layout is given at index 1, icon_single_list_item_view is used.
        int res = e.getResourceId(1, com.model.s10.launcher.R.layout.icon_single_list_item_view);

        e.getInt(0, 5);

        // The TypedArray must be recycled only after every read above, because it cannot be used
        // once recycled.
        e.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");

        // With this view as the root, the inflated views are attached as children. That makes the
        // first inflated view child 0 below.
        inflater.inflate(res, this);

        // The cast throws ClassCastException unless the layout's first top-level view is a
        // LinearLayout.
        contentLayout = (LinearLayout) this.getChildAt(0);

        // Map the screen density to the next larger density bucket
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int result = dm.densityDpi;
        int defDensity = 160;
        // Known densities map to fixed values, for example 160 becomes 240. Any other value is
        // scaled by 1.5 and rounded, so 415 gives 622.5 + 0.5, truncated to 623.
        switch(result) {
            case 120:
                defDensity = 160;
                break;
            case 160:
                defDensity = 240;
                break;
            case 213:
                defDensity = 320;
                break;
            case 240:
                defDensity = 320;
                break;
            case 320:
                defDensity = 480;
                break;
            case 480:
                defDensity = 640;
                break;
            default:
                defDensity = (int)((float)result * 1.5F + 0.5F);
        }

        this.targetDensity = defDensity;
    }

}
