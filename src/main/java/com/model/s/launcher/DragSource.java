/*
 * Contract for the place a drag starts from: whether fling-to-delete is supported, and callbacks
 * once a fling or a drop has finished.
 */
package com.model.s.launcher;

import android.view.View;

/** Where a drag starts; told when its drop has ended. */
public interface DragSource {
    boolean supportsFlingToDelete();

    void onFlingToDeleteCompleted();

    void onDropCompleted(View target, DropTarget.DragObject d, boolean isFlingToDelete, boolean success);
}
