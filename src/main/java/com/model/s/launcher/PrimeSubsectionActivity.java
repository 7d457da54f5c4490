/*
 * Shows the prime subsection layout; clicks on its close view go to ActivityClickListener with
 * this activity and kind 1.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.os.Bundle;

import com.model.s10.launcher.R;

public class PrimeSubsectionActivity extends Activity {
    /**
     * Static, so one value is shared by all instances.
     */
    public static int sStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prime_subsection_activity);
        findViewById(R.id.prime_subsection_close).setOnClickListener(new ActivityClickListener(this, 1));
    }
}
