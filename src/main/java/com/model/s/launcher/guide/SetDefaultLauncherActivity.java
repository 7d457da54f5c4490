/*
 * Screen that asks the user to make this launcher the default. Clicks on the root view and on the
 * OK button go to two dispatcher listeners, with codes 7 and 5.
 */
package com.model.s.launcher.guide;

import app.theme.ClickDispatcher;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.model.s.launcher.RippleAnimView;
import com.model.s10.launcher.R;
import clicks.DetailClickListener;

public class SetDefaultLauncherActivity extends Activity {

    private TextView goButton;
    private RippleAnimView rippleAnimView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_default_launcher);
        View rootView = findViewById(R.id.root_view);
        rootView.setOnClickListener(new ClickDispatcher(this, 7));
        goButton = (TextView) findViewById(R.id.ok_button);
        rippleAnimView = (RippleAnimView) findViewById(R.id.ripple_anim_view);
        goButton.setOnClickListener(new DetailClickListener(this, 5));
        // The ripple animation starts only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rippleAnimView.startAnim();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // destroy is called without checking whether the animation was started.
        rippleAnimView.destroy();
    }


    public static final int defaultFlag = 0;
}
