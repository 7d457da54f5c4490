/*
 * A Runnable that carries an owner object and an integer kind in public final fields.
 */
package com.model.s.launcher;

public final class FolderRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public FolderRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
