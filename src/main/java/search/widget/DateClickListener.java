/*
 * On click, starts the activity that AppUtil.getCalenderIntent returns; when that is null, the
 * click does nothing.
 */
package search.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.model.s.launcher.util.AppUtil;

public final class DateClickListener implements View.OnClickListener {
    public final Context context;

    public DateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = AppUtil.getCalenderIntent(context.getPackageManager());
        if (intent == null) return;
        try {
            // NEW_TASK is needed because the context may not be an Activity, and a failed launch
            // is silently dropped.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
        }
    }
}
