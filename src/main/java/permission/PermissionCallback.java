/*
 * When run, records the grant in a shared one-element array and opens PicMotionActivity, waiting
 * for a result when forResult is set.
 */
package permission;

import android.app.Activity;
import android.content.Intent;

import com.liveeffectlib.picmotion.PicMotionActivity;

public class PermissionCallback implements Runnable {

    public final boolean[] granted;
    public final Activity activity;
    public final boolean forResult;

    public PermissionCallback(boolean[] granted, Activity activity, boolean forResult) {
        this.granted = granted;
        this.activity = activity;
        this.forResult = forResult;
    }

    @Override
    public void run() {
        // The one-element array lets the code that built this callback read the flag after it
        // runs.
        granted[0] = true;
        Intent intent = new Intent(activity, PicMotionActivity.class);
        if (forResult) {
            activity.startActivityForResult(intent, PicMotionActivity.requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
