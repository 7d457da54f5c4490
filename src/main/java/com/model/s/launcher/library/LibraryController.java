/*
 * Declares only the contract a library layout meets, which is handing out its content view.
 */
package com.model.s.launcher.library;

import android.view.View;

public final class LibraryController {
    public interface LibraryLayoutImpl {
        View getContent();
    }
}
