/*
 * An AppCompatActivity that adds nothing, for other activities to extend.
 */
package com.model.s.slidingmenu;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
