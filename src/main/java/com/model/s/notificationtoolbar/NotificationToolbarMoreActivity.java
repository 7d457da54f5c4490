/*
 * An empty AppCompat activity whose hostActivity field always refers to itself.
 */
package com.model.s.notificationtoolbar;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class NotificationToolbarMoreActivity extends AppCompatActivity {
    public final Activity hostActivity = this;
}
