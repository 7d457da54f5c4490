/*
 * A mutable settings holder with one autoCollapse flag, false by default.
 */
package notification;

public class NotificationSettings {
    public boolean autoCollapse;
}
