/*
 * Declares an abstract reward callback. Also holds a static helper that stores an internal widget
 * entry on the desktop.
 */
package base;

public abstract class AdCallback {
    public abstract void onAdReward();

    /**
     * Titles the widget entry with the style string and stores it at cell 0,0 of the first
     * workspace screen, or of screen 0 when no screens exist.
     */
    public static void addInternalWidget(android.content.Context context, int appWidgetId, String style) {
        com.model.s.launcher.LauncherAppWidgetInfo info = new com.model.s.launcher.LauncherAppWidgetInfo(appWidgetId);
        info.title = style;
        java.util.ArrayList<Long> screens = com.model.s.launcher.LauncherModel.sBgDataModel.workspaceScreens;
        com.model.s.launcher.LauncherModel.addItemToDatabase(context, info,
                com.model.s.launcher.LauncherSettings.Favorites.CONTAINER_DESKTOP, screens.isEmpty() ? 0 : screens.get(0), 0, 0);
    }
}
