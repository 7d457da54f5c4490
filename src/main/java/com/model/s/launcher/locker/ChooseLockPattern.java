package com.model.s.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.model.s10.launcher.R;

import java.util.List;

public class ChooseLockPattern extends Activity implements LockPatternView.OnPatternListener {
    private TextView mHeader;
    private LockPatternView mPatternView;
    private String mFirstHash;

    public static void startChooseLockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseLockPattern.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_pattern_activity);
        mHeader = findViewById(R.id.lock_pattern_header);
        mPatternView = findViewById(R.id.lock_pattern_view);
        mHeader.setText(R.string.lock_pattern_draw_new);
        mPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(List<Integer> pattern) {
        mPatternView.clearPattern();
        if (pattern.size() < 4) {
            mHeader.setText(R.string.lock_pattern_too_short);
            return;
        }
        String hash = LockPatternView.patternToHash(pattern);
        if (mFirstHash == null) {
            mFirstHash = hash;
            mHeader.setText(R.string.lock_pattern_confirm);
        } else if (mFirstHash.equals(hash)) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("pref_common_change_unlock_pattern", hash).commit();
            setResult(RESULT_OK);
            finish();
        } else {
            mFirstHash = null;
            mHeader.setText(R.string.lock_pattern_mismatch);
        }
    }
}
