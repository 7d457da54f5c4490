package com.model.s.launcher.widget;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ComposeWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    public ComposeWidgetView composeWidgetView;

    public ComposeWidgetView getComposeWidgetView() {
        return composeWidgetView;
    }
}
