/*
 * Service that samples the memory of its own process. update asks ActivityManager for the total
 * PSS of the current pid, in kilobytes, and keeps it in mLauncherPss. onBind returns null, so the
 * service cannot be bound.
 */
package com.model.s.launcher;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;

public class MemoryTracker extends Service {
    public final Handler mHandler = new WorkerHandler(this);
    public long mLauncherPss;

    public void update() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        mLauncherPss = am.getProcessMemoryInfo(new int[]{Process.myPid()})[0].getTotalPss();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
