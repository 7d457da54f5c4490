/*
 * Preview view that draws a stroked rectangle along its bounds in the first color of the current
 * breath light item, with the item's width as stroke width.
 */
package com.liveeffectlib.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.liveeffectlib.LiveEffectItem;

public class BreathLightPreviewView extends View {
    private final Paint paint = new Paint();
    private LiveEffectItem item;

    public BreathLightPreviewView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Any LiveEffectItem is accepted, but only a BreathLightItem draws anything; any other type
     * leaves the view blank.
     */
    public void setItem(LiveEffectItem item) {
        this.item = item;
        invalidate();
    }

    public BreathLightItem getEffect() {
        return item instanceof BreathLightItem ? (BreathLightItem) item : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BreathLightItem effect = getEffect();
        // Nothing is drawn for a missing or non-breath item, or for null or empty colors.
        if (effect == null || effect.colors == null || effect.colors.length == 0) return;
        paint.setStrokeWidth(effect.width);
        paint.setColor(effect.colors[0]);
        // The stroke is centred on the rectangle's edge, so half of it falls outside the view and
        // is clipped: width 10 shows 5 px.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
