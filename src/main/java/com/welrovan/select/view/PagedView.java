/*
 * Abstract view group with only a code-built constructor; subclasses must still supply onLayout,
 * which ViewGroup leaves abstract.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class PagedView extends ViewGroup {
    public PagedView(Context context) {
        super(context);
    }
}
