/*
 * Background job that does one of two startup tasks on the launcher, chosen by caseIndex. Case 0
 * sets up IronSource interstitials when AppUtil.isPrimeAdRemove returns true, guarded by the
 * static MediationAdManager.initialized flag. Any other value fills the shared
 * LauncherModel.sCommonAppsCN list with the launchable components of packages read from a ranking
 * file in the assets, using a fixed package list when that file yields nothing.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.model.s.launcher.util.AppUtil;
import com.model.s.launcher.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import mediation.MediationAdManager;
import mediation.MediationInitListener;

public final class BackgroundInitTask implements Runnable {
    public final Launcher launcher;
    public final int caseIndex;
    public BackgroundInitTask(Launcher launcher,int caseIndex) {
        this.caseIndex = caseIndex;
        this.launcher = launcher;
    }
    @Override
    public final void run() {
        switch (caseIndex){
            case 0:
                BitmapDrawable bitmapDrawable = launcher.sBackgroundIconBelow;
                // Sets up IronSource; the app key falls back to the stored bidding key
                if (AppUtil.isPrimeAdRemove(launcher)) {
                    String appKey = "YOUR_IRONSOURCE_APP_KEY";
                    if (TextUtils.isEmpty("YOUR_IRONSOURCE_APP_KEY")) {
                        // The fallback key is read from the sample_pref preferences under
                        // bidding_app_key and is empty when absent.
                        appKey = launcher.getSharedPreferences("sample_pref", 0).getString("bidding_app_key", "");
                    }
                    MediationAdManager adManager = MediationAdManager.getInstance();
                    IronSource.AD_UNIT[] units = {IronSource.AD_UNIT.INTERSTITIAL};
                    // Init runs only if it has not run before, the SDK level is above 19 and a key
                    // is present; a missing key leaves the flag false, so a later run can try
                    // again.
                    if (!MediationAdManager.initialized && Build.VERSION.SDK_INT > 19 && !TextUtils.isEmpty(appKey)) {
                        IronSource.setLevelPlayInterstitialListener(adManager);
                        IronSource.setLevelPlayRewardedVideoListener(adManager);
                        IronSource.init(launcher, appKey, new MediationInitListener());
                        units.toString();
                        MediationAdManager.initialized = true;
                    }
                }
                break;
            default:
                bitmapDrawable =Launcher.sBackgroundIconBelow;
                int composeWidgetId = LauncherProvider.COMPOSE_WIDGET_ID;
                // Resolves the launcher activity of each common app package
                ArrayList<String> packages = FileUtil.readAssetsRankPkgFile(launcher);
                // An empty result from the asset file is replaced by this fixed list of twelve
                // package names.
                if (packages.size() == 0) {
                    packages.add("com.facebook.katana");
                    packages.add("com.twitter.android");
                    packages.add("com.whatsapp");
                    packages.add("com.tencent.mm");
                    packages.add("com.tencent.mobileqq");
                    packages.add("jp.naver.line.android");
                    packages.add("com.skype.rover");
                    packages.add("com.kakao.talk");
                    packages.add("com.instagram.android");
                    packages.add("com.android.vending");
                    packages.add("com.google.android.gm");
                    packages.add("com.evernote");
                }
                ArrayList components = new ArrayList<>();
                for (String pkg : packages) {
                    try {
                        // Only the first activity found for a package is kept; packages with no
                        // match are skipped, and an exception for one package is swallowed so the
                        // loop continues with the next.
                        List<ResolveInfo> infos = AllAppsList.findActivitiesForPackage(launcher, pkg);
                        if (infos.size() > 0) {
                            components.add(new ComponentName(infos.get(0).activityInfo.packageName,
                                    infos.get(0).activityInfo.name));
                        }
                    } catch (Exception e) {}
                }
                ArrayList commonApps = LauncherModel.sCommonAppsCN;
                // The components are gathered first, so the lock is held only for the clear and
                // addAll; code that also locks this list never sees it half filled.
                synchronized (commonApps) {
                    commonApps.clear();
                    commonApps.addAll(components);
                }
                break;
        }
    }
}
