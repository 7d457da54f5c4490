package theme.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public class PickerLauncher {

    public static void launchPicker(PickVisualMediaRequest.Builder builder,
            ActivityResultContracts.PickVisualMedia.VisualMediaType type,
            ActivityResultLauncher<PickVisualMediaRequest> launcher) {
        builder.setMediaType(type);
        launcher.launch(builder.build());
    }
}
