/*
 * Holds a view for later use; the class only stores it and has no behavior.
 */
package tasks;

import android.view.View;

public class NotificationPostTask {
    public final View view;

    public NotificationPostTask(View view) {
        this.view = view;
    }
}
