/*
 * Handles the result of the widget configuration activity started from the flip widget config
 * sheet. A cancelled result (code 0) gives back the widget id that was allocated for it. A
 * successful result (code -1) appends the widget to the sheet's two parallel lists, saves them to
 * preferences and rebinds the sheet.
 */
package com.model.widget.flip;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {

    public final FlipWidgetConfigBottomSheet sheet;

    public ActivityResultHandler(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is cast here because the callback is declared without a type argument.
        ActivityResult it = (ActivityResult) obj;
        int resultCode = it.getResultCode();
        int appWidgetId;
        // The id defaults to -1 when the result carries no Intent.
        if (it.getData() != null)
            appWidgetId = it.getData().getIntExtra("appWidgetId", -1);
        else
            appWidgetId = -1;
        if (resultCode == 0) {
            // Only positive ids are handed back to the host; -1 means none was allocated.
            if (appWidgetId > 0) {
                sheet.appWidgetHost.deleteAppWidgetId(appWidgetId);
                return;
            }
            return;
        }
        if (resultCode == -1) {
            FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).add(Integer.valueOf(appWidgetId));
            // Type 0 marks a plain app widget, which reloadViews later builds through
            // AppWidgetManager.
            FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).add(0);
            FlipWidgetView.saveWidgetPairs(FlipWidgetConfigBottomSheet.getHostContext(sheet),
                    FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                    FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet),
                    FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet));
            FlipWidgetConfigBottomSheet.callBindWidgetData(sheet);
        }
    }

}
