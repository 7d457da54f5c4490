package com.videoclip;

import android.app.Activity;

public class MainActivity extends Activity {
}
