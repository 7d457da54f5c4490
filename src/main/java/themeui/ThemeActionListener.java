/*
 * Handles the two choices of a dialog about an installed theme package. Choice 0 applies the theme
 * at the stored list position through the view. Choice 1 opens the system uninstall screen for the
 * stored package name. The dialog is dismissed whichever button was chosen.
 */
package themeui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welrovan.theme.store.MineIconPackView;

public final class ThemeActionListener implements DialogInterface.OnClickListener {
    public final MineIconPackView view;
    public final int position;
    public final String packageName;

    public ThemeActionListener(MineIconPackView view, int position, String packageName) {
        this.view = view;
        this.position = position;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            view.applyThemeAt(position);
        } else if (which == 1) {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
            // NEW_TASK lets the view's context start the activity even when that context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.context.startActivity(intent);
        }
        dialog.dismiss();
    }
}
