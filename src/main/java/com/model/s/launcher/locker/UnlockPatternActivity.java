/*
 * Asks for the stored unlock pattern and, on a match, returns RESULT_OK and may launch an app
 * named in the starting intent. LockPatternView reports each finished draw to onPatternDetected.
 * That method hashes the draw with patternToHash and compares the result to
 * SettingData.getCommonChangeUnlockPattern. ChooseLockPattern reuses this layout and the two view
 * fields.
 */
package com.model.s.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.util.List;

public class UnlockPatternActivity extends Activity implements LockPatternView.OnPatternListener {
    /**
     * Package-visible so that ChooseLockPattern can set its own prompts on the same views.
     */
    TextView mHeader;
    LockPatternView mPatternView;

    /** Asks for the unlock pattern; with a package and class, that app starts once the pattern matches. */
    public static void startUnlockActivity(Activity activity, String packageName, String className, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class)
                .putExtra("extra_package", packageName).putExtra("extra_class", className), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_pattern_activity);
        mHeader = findViewById(R.id.lock_pattern_header);
        mPatternView = findViewById(R.id.lock_pattern_view);
        mHeader.setText(R.string.lock_pattern_unlock);
        mPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(List<Integer> pattern) {
        // The drawn cells are cleared whatever the outcome, so a wrong try leaves the grid ready
        // for another.
        mPatternView.clearPattern();
        if (LockPatternView.patternToHash(pattern).equals(SettingData.getCommonChangeUnlockPattern(this))) {
            setResult(RESULT_OK);
            String packageName = getIntent().getStringExtra("extra_package");
            // Without extra_package only the result is returned. With it, the named app's launcher
            // activity starts in a new task before this activity finishes.
            if (packageName != null) {
                startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setClassName(packageName, getIntent().getStringExtra("extra_class")));
            }
            finish();
        } else {
            mHeader.setText(R.string.lock_pattern_wrong);
        }
    }
}
