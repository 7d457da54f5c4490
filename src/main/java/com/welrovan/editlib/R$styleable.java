/*
 * Re-exports one styleable attribute-index array from the app's resource class so code in this
 * package can use it.
 */
package com.welrovan.editlib;

import com.model.s10.launcher.R;

public final class R$styleable {
    public static final int[] IconSingleListItemView = R.styleable.IconSingleListItemView;
}
