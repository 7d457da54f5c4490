/*
 * Deletes the stored settings of a free-style widget by removing its key from the widget
 * preferences. The key is the prefix plus the widget id, so id 7 maps to "free_style_widget_7".
 */
package freestyle.widgets;

import android.content.Context;

import com.model.s.launcher.Launcher;

public final class WidgetDeleter {
    public static void delete(Context context, int widgetId) {
        // commit writes to disk synchronously, so the entry is gone from storage before this
        // method returns.
        context.getSharedPreferences("free_style_widget_pref", Context.MODE_PRIVATE).edit()
                .remove("free_style_widget_" + widgetId).commit();
    }

    public static void deleteWidget(Launcher launcher, int widgetId) {
        // The Launcher is passed as the Context, so both entry points use the same preferences
        // file.
        delete(launcher, widgetId);
    }
}
