/*
 * Receives the image picked for a new app icon. A null uri means the picker returned nothing, and
 * nothing happens. Otherwise it ensures the change-icon directory exists, names the output file
 * after the current time in milliseconds, and has the activity load the image.
 */
package androidx.window.embedding;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.welrovan.editlib.EditInfoActivity;

import java.io.File;

public final class PickedIconCallback implements ActivityResultCallback<Uri> {
    public final EditInfoActivity activity;
    public final int kind;

    public PickedIconCallback(EditInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) return;
        EditInfoActivity.setAppContext(activity);
        File dir = new File(EditInfoActivity.getChangeIconDir());
        dir.mkdirs();
        // iconPath is assigned before loadIcon runs; a millisecond timestamp gives each pick its
        // own name, such as <millis>.png.
        activity.iconPath = new File(dir, System.currentTimeMillis() + ".png").getPath();
        activity.loadIcon(uri, null);
    }
}
