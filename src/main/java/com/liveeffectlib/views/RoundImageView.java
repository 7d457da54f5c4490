/*
 * Image view clipped to a rounded rectangle with 8 dp corners: the outline provider describes the
 * shape, and setClipToOutline makes drawing follow it.
 */
package com.liveeffectlib.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once at construction: 8 dp at density 2.0 is 16 px.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's current size on every outline query, so the rounding still fits
                // after a resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
