/*
 * On any broadcast, redraws the toggle's icon to match its current state. It does nothing when no
 * icon view is attached.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.switches.VibrateToggle;

public final class SwitchReceiver extends BroadcastReceiver {
    public final VibrateToggle toggle;
    public final int kind;

    public SwitchReceiver(VibrateToggle toggle, int kind) {
        this.toggle = toggle;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getState() must be a valid index into iconResIds, for example 0 or 1 for a two-entry
        // array.
        if (toggle.icon != null) toggle.icon.setImageResource(toggle.iconResIds[toggle.getState()]);
    }
}
