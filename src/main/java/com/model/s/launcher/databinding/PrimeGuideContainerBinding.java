/*
 * Holds the prime guide container's four text views, handed in by the subclass constructor, and
 * declares no observed fields.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrimeGuideContainerBinding extends ViewDataBinding {
    public final TextView getVip;
    public final TextView watchButton;
    public final TextView watchButtonGot;
    public final TextView watchVideoCount;

    /**
     * The order is getVip, watchButton, watchButtonGot, watchVideoCount, which matches the slots 1
     * to 4 that PrimeGuideContainerBindingImpl passes in.
     */
    public PrimeGuideContainerBinding(Object bindingComponent, View root, TextView getVip, TextView watchButton,
            TextView watchButtonGot, TextView watchVideoCount) {
        super(bindingComponent, root, 0);
        this.getVip = getVip;
        this.watchButton = watchButton;
        this.watchButtonGot = watchButtonGot;
        this.watchVideoCount = watchVideoCount;
    }
}
