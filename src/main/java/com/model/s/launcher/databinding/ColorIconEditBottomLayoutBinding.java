/*
 * Holds typed references to the fourteen views of a color-icon editing panel. These are a
 * RadioGroup, eight RadioButton options, two LinearLayout containers, a HorizontalScrollView, and
 * two color picker views. Each reference is set once by the constructor and never reassigned. The
 * constructor takes the views sorted by field name, not in layout order, so a subclass must pass
 * its slots in that sorted order.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;

public abstract class ColorIconEditBottomLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 passed to the parent means no observable fields are watched. In the sorted order,
     * colorPickerView comes before colorfulIcon because uppercase letters sort before lowercase
     * ones.
     */
    public ColorIconEditBottomLayoutBinding(Object bindingComponent, View root
        , ColorPickSatView alphaSeekbar, LinearLayout colorContainer, RadioGroup colorIconRadioGroup
        , LinearLayout colorPickerView, RadioButton colorfulIcon, RadioButton darkIcon
        , RadioButton defaultIcon, RadioButton freshIcon, HorizontalScrollView horizontalContainer
        , ColorPickHueView hueSeekbar, RadioButton macaronIcon, RadioButton morandiIcon
        , RadioButton rainbowIcon, RadioButton unicolorIcon
    ) {
        super(bindingComponent, root, 0);
        this.alphaSeekbar = alphaSeekbar;
        this.colorContainer = colorContainer;
        this.colorIconRadioGroup = colorIconRadioGroup;
        this.colorPickerView = colorPickerView;
        this.colorfulIcon = colorfulIcon;
        this.darkIcon = darkIcon;
        this.defaultIcon = defaultIcon;
        this.freshIcon = freshIcon;
        this.horizontalContainer = horizontalContainer;
        this.hueSeekbar = hueSeekbar;
        this.macaronIcon = macaronIcon;
        this.morandiIcon = morandiIcon;
        this.rainbowIcon = rainbowIcon;
        this.unicolorIcon = unicolorIcon;
    }

    /**
     * Typed as ColorPickSatView, while hueSeekbar below is a ColorPickHueView.
     */
    @NonNull
    public final ColorPickSatView alphaSeekbar;
    @NonNull
    public final LinearLayout colorContainer;
    @NonNull
    public final RadioGroup colorIconRadioGroup;
    @NonNull
    public final LinearLayout colorPickerView;
    @NonNull
    public final RadioButton colorfulIcon;
    @NonNull
    public final RadioButton darkIcon;
    @NonNull
    public final RadioButton defaultIcon;
    @NonNull
    public final RadioButton freshIcon;
    /**
     * The only scroll container among the fields; its position as the ninth constructor argument
     * follows from sorting by name.
     */
    @NonNull
    public final HorizontalScrollView horizontalContainer;
    @NonNull
    public final ColorPickHueView hueSeekbar;
    @NonNull
    public final RadioButton macaronIcon;
    @NonNull
    public final RadioButton morandiIcon;
    @NonNull
    public final RadioButton rainbowIcon;
    @NonNull
    public final RadioButton unicolorIcon;

}
