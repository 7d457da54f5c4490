/*
 * Long-click listener that does nothing but consume the event.
 */
package com.model.widget.flip;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long press as handled.
        return true;
    }

}
