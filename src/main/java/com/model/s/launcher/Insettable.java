/*
 * Views that take window insets implement setInsets to receive them as a Rect.
 */
package com.model.s.launcher;

import android.graphics.Rect;

public interface Insettable {
    void setInsets(Rect insets);
}
