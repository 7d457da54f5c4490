/*
 * View that leaves all drawing to its RGBLightRenderer, which is built around this view; callers
 * configure the renderer through getRenderer.
 */
package com.liveeffectlib.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.lighteffect.ui.RGBLightRenderer;

public class RGBLightPreviewView extends View {
    private final RGBLightRenderer renderer = new RGBLightRenderer(this);

    public RGBLightPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RGBLightRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas);
    }
}
