/*
 * Activity holding an effect size; updatePreview requests a redraw of the window's root decor
 * view.
 */
package com.liveeffectlib;

import androidx.appcompat.app.AppCompatActivity;

public class PictureEffectSettingActivity extends AppCompatActivity {
    public int effectSize;

    public void updatePreview() {
        getWindow().getDecorView().invalidate();
    }
}
