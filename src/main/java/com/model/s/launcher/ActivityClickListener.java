/*
 * Click handler that runs one of two actions on its target, chosen by caseIndex: 0 opens the app
 * library settings, and any other value finishes the target activity.
 */
package com.model.s.launcher;

import android.view.KeyEvent;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int caseIndex;
    public ActivityClickListener(KeyEvent.Callback target, int caseIndex){
        this.caseIndex = caseIndex;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        // Each case casts target, so its type must match the case chosen, or a ClassCastException
        // is thrown.
        switch (caseIndex){
            case 0:
                OSAppLibraryLayout.openLibrarySettings((OSAppLibraryLayout) target);
                break;
            default:
                int n = PrimeSubsectionActivity.sStatus;
                ((PrimeSubsectionActivity) target).finish();
                break;
        }
    }
}
