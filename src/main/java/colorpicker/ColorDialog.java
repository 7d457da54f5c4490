/*
 * Dialog fragment that holds a colour picker's state: the chosen colour, the palette adapter, the
 * preset container and the listener.
 */
package colorpicker;

import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class ColorDialog extends DialogFragment {
    public int selectedColor;
    public ColorPaletteAdapter paletteAdapter;
    public LinearLayout presetContainer;
    public ColorPickerDialogListener listener;

    /**
     * Forwards the colour to the listener together with this fragment's id. With no listener set,
     * nothing happens.
     */
    public static void notifyColorSelected(ColorDialog dialog, int color) {
        if (dialog.listener != null) {
            dialog.listener.onColorSelected(dialog.getId(), color);
        }
    }
}
