/*
 * Plain dialog carrying a public click listener field that callers set for an action.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ActionDialog extends Dialog {
    public View.OnClickListener onActionClickListener;

    public ActionDialog(Context context) {
        super(context);
    }
}
