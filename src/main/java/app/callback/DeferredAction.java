/*
 * Runnable that performs one deferred action chosen by kind: turning a BluetoothAdapter on or off,
 * switching the layer type of both SlidingMenu layers, or setting a ColorPanelView's color. The
 * int value carries the on/off flag, the layer type or the color, and target must be the object
 * that kind expects, because run casts it without checking.
 */
package app.callback;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;
import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.model.s.slidingmenu.lib.SlidingMenu;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    public DeferredAction(int value, View view, int kind) {
        this.kind = kind;
        this.target = view;
        this.value = value;
    }

    /**
     * The Bluetooth constructor fixes kind 0, so a value of 1 enables the adapter and any other
     * value disables it.
     */
    public DeferredAction(int value, BluetoothAdapter bluetoothAdapter) {
        this.kind = 0;
        this.value = value;
        this.target = bluetoothAdapter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int i = this.value;
                BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) this.target;
                if (i == 1) {
                    bluetoothAdapter.enable();
                    return;
                } else {
                    bluetoothAdapter.disable();
                    return;
                }
            }
            case 1: {
                int layerType = this.value;
                // Layer type 2 is View.LAYER_TYPE_HARDWARE, so hardware is true only for that
                // value, and it is only used in the log line.
                boolean hardware = layerType == 2;
                int mode = SlidingMenu.mode;
                Log.v("SlidingMenu", new StringBuilder("changing layerType. hardware? ").append(hardware).toString());
                SlidingMenu slidingMenu = (SlidingMenu) this.target;
                // The content and menu layer views both receive the same layer type, with no
                // paint.
                slidingMenu.contentLayer.view.setLayerType(layerType, null);
                slidingMenu.menuLayer.view.setLayerType(layerType, null);
                slidingMenu.menuLayer.getClass();
                return;
            }
            // Any kind other than 0 and 1 treats value as a color for a ColorPanelView.
            default: {
                ((ColorPanelView) this.target).setColor(this.value);
                return;
            }
        }
    }
}
