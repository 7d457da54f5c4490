/*
 * Holds one hidden app's flattened component string and user handle, both filled from JSON by
 * SettingData.parseApps. It turns the string back into a ComponentName or its package, or matches
 * it against a shortcut's target component.
 */
package com.model.s.launcher.hideapps;

import android.content.ComponentName;

import com.model.s.launcher.ShortcutInfo;

/** A hidden app as stored in the hide-apps JSON: its flattened component and its user. */
public class App {
    private String componentName;
    private int userHandle;

    public String getPackageName() {
        // A null or unparsable string yields an empty package name rather than null.
        ComponentName cn = componentName == null ? null : ComponentName.unflattenFromString(componentName);
        return cn == null ? "" : cn.getPackageName();
    }

    public ComponentName getComponentName() {
        return componentName == null ? null : ComponentName.unflattenFromString(componentName);
    }

    public boolean equal(ShortcutInfo info) {
        ComponentName cn = info.getTargetComponent();
        // This is an exact string match against the target's flattened form, and the user handle
        // is not compared.
        return cn != null && cn.flattenToString().equals(componentName);
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setUserHandle(int userHandle) {
        this.userHandle = userHandle;
    }
}
