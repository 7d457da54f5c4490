/*
 * Refreshes the owning switch's icon from its current state whenever the observed setting changes;
 * changes arriving before an icon is bound are ignored.
 */
package app.switches;

import android.database.ContentObserver;
import android.os.Handler;

public final class RotationObserver extends ContentObserver {
    public final AirplaneRotationSwitch owner;

    public RotationObserver(AirplaneRotationSwitch owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (owner.icon != null) owner.icon.setImageResource(owner.iconResIds[owner.getState()]);
    }
}
