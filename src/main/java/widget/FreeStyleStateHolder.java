package widget;

import android.view.View;

import freestyle.widgets.AppSelectionCallback;

public class FreeStyleStateHolder implements AppSelectionCallback {
    public static FreeStyleStateHolder pendingInstance;
    public static View editingWidget;
}
