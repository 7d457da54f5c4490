/*
 * Holds a fixed reference to the NotificationSettings it was built with.
 */
package notification;

public class GridSpacingDecoration {
    public final NotificationSettings settings;

    public GridSpacingDecoration(NotificationSettings settings) {
        this.settings = settings;
    }
}
