/*
 * Runnable that records a grant in an array shared with its caller and then opens the live-effect
 * edit screen.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import com.liveeffectlib.edit.EditActivity;

public class ButtonLongClickListener implements Runnable {

    public final int kind;
    /**
     * One-element array that the caller also holds, so setting index 0 is visible to the code that
     * created this runnable.
     */
    public final boolean[] granted;
    public final Activity activity;

    public ButtonLongClickListener(int kind, boolean[] granted, Activity activity) {
        this.kind = kind;
        this.granted = granted;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is set before the activity starts, so it is already true when the new screen
        // appears.
        granted[0] = true;
        activity.startActivity(new Intent(activity, EditActivity.class));
    }
}
