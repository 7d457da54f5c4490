/*
 * Records a new unlock pattern in two draws. The first draw is held as a hash and the second must
 * produce the same hash. The hash is then saved under the key UnlockPatternActivity checks
 * against, and the activity finishes with RESULT_OK. Layout and listener setup come from
 * UnlockPatternActivity, so only the prompts and the pattern handling differ.
 */
package com.model.s.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.model.s10.launcher.R;

import java.util.List;

public class ChooseLockPattern extends UnlockPatternActivity {
    /**
     * Null while waiting for the first draw. A mismatch resets it to null, so the user starts over
     * from the first step.
     */
    private String mFirstHash;

    public static void startChooseLockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseLockPattern.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeader.setText(R.string.lock_pattern_draw_new);
    }

    @Override
    public void onPatternDetected(List<Integer> pattern) {
        mPatternView.clearPattern();
        // Four distinct cells is the shortest pattern accepted. A short draw shows a message and
        // leaves the current step unchanged.
        if (pattern.size() < 4) {
            mHeader.setText(R.string.lock_pattern_too_short);
            return;
        }
        String hash = LockPatternView.patternToHash(pattern);
        if (mFirstHash == null) {
            mFirstHash = hash;
            mHeader.setText(R.string.lock_pattern_confirm);
        } else if (mFirstHash.equals(hash)) {
            // commit writes before finish, so the caller finds the new hash stored once it
            // receives the result.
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
