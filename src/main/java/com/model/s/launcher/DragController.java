package com.model.s.launcher;

/** The launcher's drag handling, handed to the views that start drags. */
public class DragController {
}
