/*
 * Tracks whether Bluetooth is on in a ThemeIconHolder and swaps the holder's icon to match.
 */
package receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.switches.ThemeIconHolder;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    public final ThemeIconHolder holder;

    public BluetoothStateReceiver(ThemeIconHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) return;
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
        // Only STATE_ON maps to 1; off, both turning states and a missing extra all map to 0.
        holder.state = state == BluetoothAdapter.STATE_ON ? 1 : 0;
        // iconResIds is indexed by state, so it needs the off image at 0 and the on image at 1;
        // when there is no icon, only the state is stored.
        if (holder.icon != null) holder.icon.setImageResource(holder.iconResIds[holder.state]);
    }
}
