/*
 * Task with two jobs, chosen by kind. Kind 13 hands the launcher model to the flip widget config
 * sheet for its initial setup. Kind 14 fills the given drawable list with icons for the activity's
 * component on the current thread, then switches to the UI thread to replace the adapter's icons,
 * refresh the list and hide the loading view.
 */
package androidx.profileinstaller;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welrovan.editlib.ChangeIconSelectActivity;

import java.util.ArrayList;

public final class BackgroundLoadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public BackgroundLoadTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 13) {
            com.model.widget.flip.FlipWidgetConfigBottomSheet.callRunWidgetModelInit(
                    (com.model.widget.flip.FlipWidgetConfigBottomSheet) target, (com.model.s.launcher.LauncherModel) data);
            return;
        }
        if (kind != 14) return;
        ChangeIconSelectActivity activity = (ChangeIconSelectActivity) target;
        // The list is filled on this thread and read on the UI thread only afterwards, inside the
        // posted lambda.
        ArrayList<Drawable> icons = (ArrayList<Drawable>) data;
        // With no component the list is not filled, so the adapter receives the list as it was
        // passed in.
        if (activity.componentName != null) activity.loader.loadIcons(activity, activity.componentName, icons);
        activity.runOnUiThread(() -> {
            activity.adapter.icons.clear();
            activity.adapter.icons.addAll(icons);
            activity.adapter.notifyDataSetChanged();
            activity.loadingView.setVisibility(View.GONE);
        });
    }
}
