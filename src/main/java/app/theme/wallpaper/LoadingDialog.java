/*
 * Progress dialog that shows a layout chosen by the caller in place of the standard progress view.
 */
package app.theme.wallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

public class LoadingDialog extends ProgressDialog {
    private final int mLayoutId;

    public LoadingDialog(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the parent's onCreate so that this layout replaces the default one.
        setContentView(mLayoutId);
    }
}
