/*
 * Settings screen whose whole content is a BreathLightPreviewView; applyColors stores the new
 * colors on the activity and asks the preview to redraw.
 */
package com.liveeffectlib.rgbLight;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.liveeffectlib.LiveEffectItem;

public class BreathLightSettingActivity extends AppCompatActivity {
    public LiveEffectItem effectItem;
    public String effectName;
    public BreathLightPreviewView preview;
    public int[] colors;
    public int width;
    public int speed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new BreathLightPreviewView(this);
        setContentView(preview);
    }

    /**
     * preview is created in onCreate, so this must not be called before then.
     */
    public void applyColors(int[] colors) {
        this.colors = colors;
        preview.invalidate();
    }
}
