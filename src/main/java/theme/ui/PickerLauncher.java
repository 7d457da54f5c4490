/*
 * Two small helpers: one sets a media type on a picker request builder and launches it, the other
 * turns a null list into a new empty one.
 */
package theme.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public class PickerLauncher {

    public static void launchPicker(PickVisualMediaRequest.Builder builder,
            ActivityResultContracts.PickVisualMedia.VisualMediaType type,
            ActivityResultLauncher<PickVisualMediaRequest> launcher) {
        // The builder is changed in place, and the type is set before build so the built request
        // carries it.
        builder.setMediaType(type);
        launcher.launch(builder.build());
    }

    public static <T> java.util.ArrayList<T> checkList(java.util.ArrayList<T> list) {
        return list == null ? new java.util.ArrayList<>() : list;
    }
}
