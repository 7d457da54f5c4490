/*
 * Abstract binding that exposes seven views as final fields set once in the constructor: a
 * MaterialCardView, a SwitchCompat, a RecyclerView, a plain View and three TextViews. It tells
 * ViewDataBinding it observes zero fields.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ClockThemeListViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView adaptWallpaperColor;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView clockColorTitle;

    @NonNull
    public final RecyclerView clockRvView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView ok;

    @NonNull
    public final SwitchCompat wallpaperColorSwitch;

    /**
     * Arguments arrive in alphabetical order of field name, and a subclass must pass its mapped
     * views in exactly this order. Adjacent TextView parameters would accept a swapped view
     * without any error.
     */
    public ClockThemeListViewBinding(Object obj, View view, MaterialCardView adaptWallpaperColor, TextView cancel, TextView clockColorTitle, RecyclerView clockRvView, View dividerLine, TextView ok, SwitchCompat wallpaperColorSwitch) {
        super(obj, view, 0);
        this.adaptWallpaperColor = adaptWallpaperColor;
        this.cancel = cancel;
        this.clockColorTitle = clockColorTitle;
        this.clockRvView = clockRvView;
        this.dividerLine = dividerLine;
        this.ok = ok;
        this.wallpaperColorSwitch = wallpaperColorSwitch;
    }
}
