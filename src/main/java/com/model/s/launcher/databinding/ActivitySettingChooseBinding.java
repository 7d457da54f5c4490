/*
 * Holds the setting-choose screen's views, one final field each, as handed in by a subclass
 * constructor. The 0 passed to ViewDataBinding is the count of observed local fields, so nothing
 * here triggers a rebind.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingChooseBinding extends ViewDataBinding {
    public final LinearLayout appLock;
    public final LinearLayout iconTheme;
    public final LinearLayout launcherSettingButton;
    public final LinearLayout managerDesktop;
    public final LinearLayout selectBatch;
    public final LinearLayout selectCreateFolder;
    public final LinearLayout settingButton;
    public final ConstraintLayout settingChooseTotal;

    /**
     * The views arrive already found and are only stored here, so callers must pass them in this
     * parameter order.
     */
    public ActivitySettingChooseBinding(Object bindingComponent, View root, LinearLayout appLock, LinearLayout iconTheme, LinearLayout launcherSettingButton, LinearLayout managerDesktop, LinearLayout selectBatch, LinearLayout selectCreateFolder, LinearLayout settingButton, ConstraintLayout settingChooseTotal) {
        super(bindingComponent, root, 0);
        this.appLock = appLock;
        this.iconTheme = iconTheme;
        this.launcherSettingButton = launcherSettingButton;
        this.managerDesktop = managerDesktop;
        this.selectBatch = selectBatch;
        this.selectCreateFolder = selectCreateFolder;
        this.settingButton = settingButton;
        this.settingChooseTotal = settingChooseTotal;
    }
}
