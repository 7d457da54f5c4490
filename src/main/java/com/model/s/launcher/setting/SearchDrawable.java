/*
 * The color is set once at construction. Each bounds change recomputes the radius from the new
 * height, so a 48 px height gives 24 and resizing keeps the ends round.
 */
package com.model.s.launcher.setting;

import android.content.Context;
import android.graphics.Rect;

import com.model.s.launcher.drawable.BezierRoundCornerDrawable;

/** The search bar's pill: a round-cornered fill whose radius is half its height. */
public class SearchDrawable extends BezierRoundCornerDrawable {
    public SearchDrawable(Context context, int style, int color, int logo) {
        setColor(color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        setRadius(bounds.height() / 2f);
    }
}
