/*
 * A FrameLayout whose only behaviour beyond inflation is a static accessor for the context it was
 * created with.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The terms screen shown while the launcher loads for the first time. */
public class LauncherLoadingTermsView extends FrameLayout {
    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the context the view was built with; a null view throws NullPointerException.
     */
    public static Context getOwnerContext(LauncherLoadingTermsView view) {
        return view.getContext();
    }
}
