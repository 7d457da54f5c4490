/*
 * Holds the prime guide screen's web view and the binding of its nested container, and declares no
 * observed fields.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class PrimeGuideActivityBinding extends ViewDataBinding {
    /**
     * This is a nested binding, not a view, so the container's own text views are reached through
     * its fields.
     */
    public final PrimeGuideContainerBinding primeGuideContainer;
    public final WebView webview;

    public PrimeGuideActivityBinding(Object bindingComponent, View root, PrimeGuideContainerBinding primeGuideContainer, WebView webview) {
        super(bindingComponent, root, 0);
        this.primeGuideContainer = primeGuideContainer;
        this.webview = webview;
    }
}
