/*
 * Has no screen of its own: it opens the system page for granting notification listener access and
 * finishes at once.
 */
package com.model.s.launcher.notificationbadge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

public class NotificationAccessGuideAnimActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        finish();
    }
}
