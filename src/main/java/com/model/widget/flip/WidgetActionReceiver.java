/*
 * Receives the broadcast that ends adding a custom widget from the config sheet. The sheet holds a
 * pending temporary widget id. If the broadcast carries that id, the widget is appended with its
 * type, saved and rebound. If not, the pending id is released from the host. The pending id is
 * reset in all cases.
 */
package com.model.widget.flip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import config.ConfigConstants;

public final class WidgetActionReceiver extends BroadcastReceiver {

    public final FlipWidgetConfigBottomSheet sheet;

    public WidgetActionReceiver(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int receivedId;
        String action = intent.getAction();
        int mode = ConfigConstants.mode;
        // The photo frame action carries its id in "widget_id", while every other action uses
        // "appWidgetId".
        if (TextUtils.equals(action, "com.model.s..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO")) {
            receivedId = intent.getIntExtra("widget_id", -1);
            // A mismatch means the pending widget was not confirmed, so a positive pending id is
            // deleted from the host. For example, pending 57 and received -1 deletes 57.
            if (receivedId != FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet)) {
                if (FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet) > 0)
                    sheet.appWidgetHost.deleteAppWidgetId(FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet));
            } else {
                FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).add(FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet));
                // 8087 is the type that clearWidgets deletes through PhotoFrameStore.
                FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).add(8087);
                FlipWidgetView.saveWidgetPairs(context, FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                        FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet), FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet));
                FlipWidgetConfigBottomSheet.callBindWidgetData(sheet);
            }
        } else {
            receivedId = intent.getIntExtra("appWidgetId", -1);
            if (receivedId != FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet)) {
                if (FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet) > 0)
                    sheet.appWidgetHost.deleteAppWidgetId(FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet));
            } else {
                FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).add(FlipWidgetConfigBottomSheet.getTempAppWidgetId(sheet));
                // 8091 is the type that clearWidgets deletes through WidgetDeleter.
                FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).add(8091);
                FlipWidgetView.saveWidgetPairs(context, FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                        FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet), FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet));
                FlipWidgetConfigBottomSheet.callBindWidgetData(sheet);
            }
        }
        // Resetting to -10 means a later broadcast can no longer match the old id. Because -10 is
        // not positive, it is never deleted.
        FlipWidgetConfigBottomSheet.setTempAppWidgetId(sheet, -10);
    }
}
