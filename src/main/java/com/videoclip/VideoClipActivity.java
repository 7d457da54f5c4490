/*
 * AppCompatActivity that holds only a constant defaultFlag of 0 and has no behaviour.
 */
package com.videoclip;

import androidx.appcompat.app.AppCompatActivity;

public class VideoClipActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
}
