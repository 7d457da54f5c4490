/*
 * Activity that only inflates live_pic_motion_activity; its static requestCode is 1003 and can be
 * read or changed by other code.
 */
package com.liveeffectlib.picmotion;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

public class PicMotionActivity extends AppCompatActivity {

    public static int requestCode = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_pic_motion_activity);
    }
}
