/*
 * Click listener that does nothing, so a view absorbs taps.
 */
package com.model.s.launcher;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
