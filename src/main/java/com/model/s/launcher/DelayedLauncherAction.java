/*
 * A Runnable that stores an owner and a kind; run() reads neither field.
 */
package com.model.s.launcher;

public final class DelayedLauncherAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedLauncherAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
