package com.liveeffectlib.preview;

import androidx.appcompat.app.AppCompatActivity;

public class PreviewActivity extends AppCompatActivity {
    public boolean wallpaperApplied;
}
