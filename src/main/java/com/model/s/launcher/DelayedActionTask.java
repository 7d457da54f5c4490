/*
 * Runnable whose caseIndex picks one of three jobs. Case 0 passes a case 1 task for the same
 * Launcher to TaskExecutor, case 1 loads interstitial ads, and any other value runs the target as
 * a TaskCallback.
 */
package com.model.s.launcher;

import android.graphics.drawable.BitmapDrawable;

import com.ironsource.mediationsdk.IronSource;
import com.model.s.launcher.util.AppUtil;

import ads.InterstitialAdHelper;
import callback.TaskCallback;
import executor.TaskExecutor;
import mediation.MediationAdManager;

public final class DelayedActionTask implements Runnable {
    public final java.lang.Object target;
    public final int caseIndex;
    public DelayedActionTask(java.lang.Object target,int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (caseIndex){
            case 0:
                BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
                Launcher mLauncher = (Launcher) target;
                TaskExecutor.execute(new DelayedActionTask(mLauncher, 1));
                break;
            case 1:
                bitmapDrawable = Launcher.sBackgroundIconBelow;
                mLauncher = (Launcher) target;
                if (!AppUtil.isPrimeAdRemove(mLauncher)) {
                    // The helper is built only once, and the initialized flag is set only when
                    // construction succeeds; if it throws, getInstance is still called below.
                    if (InterstitialAdHelper.instance == null) {
                        try {
                            InterstitialAdHelper.instance = new InterstitialAdHelper(mLauncher);
                            InterstitialAdHelper.initialized = true;
                        } catch (Exception e) {}
                    }
                    InterstitialAdHelper.getInstance(mLauncher).load(mLauncher);
                }
                MediationAdManager.getInstance();
                IronSource.isInterstitialReady();
                // Whatever the prime check gives, an IronSource interstitial is requested only
                // when none is ready yet.
                if (!IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial();
                }
                break;
            default:
                TaskCallback delayTask = (TaskCallback) target;
                // A null target is ignored.
                if (delayTask != null) {
                    delayTask.invoke();
                }
                break;
        }
    }
}
