/*
 * Holds a list of drop targets, empty at first; removing a target that is not in the list changes
 * nothing.
 */
package com.model.s.launcher;

/** The launcher's drag handling, handed to the views that start drags. */
public class DragController {

    private final java.util.ArrayList<DropTarget> mDropTargets = new java.util.ArrayList<>();

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }
}
