/*
 * A Runnable tagged with a kind code whose run method does nothing.
 */
package notifications;

public class NotificationAction implements Runnable {
    public final int kind;

    public NotificationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
