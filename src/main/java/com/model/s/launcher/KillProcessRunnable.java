/*
 * Kind 4 ends the app: it calls the analytics agent's onKillProcess, then kills its own process by
 * pid. Other kinds do nothing.
 */
package com.model.s.launcher;

import android.os.Process;

import com.umeng.analytics.MobclickAgent;

public final class KillProcessRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public KillProcessRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            MobclickAgent.onKillProcess(LauncherApplication.getContext());
            Process.killProcess(Process.myPid());
        }
    }
}
