/*
 * An interface with no methods, whose DragObject holds a drag's info and its source; cleanup
 * deferral defaults to true.
 */
package com.model.s.launcher;

/** A place a dragged item can be dropped on. */
public interface DropTarget {
    class DragObject {
        public Object dragInfo;
        public DragSource dragSource;
        public boolean deferDragViewCleanupPostAnimation = true;
    }
}
