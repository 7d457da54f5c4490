/*
 * Dialog key handler that leaves every key to the dialog.
 */
package app.setting.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.model.s.launcher.setting.pref.LibrarySettingActivity;

/*
 Dialog key listener that never consumes a key.
*/
public final class SettingKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int settingValue = LibrarySettingActivity.settingValue;
        // Returning false lets the dialog's default key handling run for every key.
        return false;
    }
}
