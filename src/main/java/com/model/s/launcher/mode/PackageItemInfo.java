/*
 * An immutable pair of package name and title. It has no equals or hashCode, so two instances for
 * one package are different map keys.
 */
package com.model.s.launcher.mode;

public class PackageItemInfo {
    public final String packageName;
    public final CharSequence title;

    public PackageItemInfo(String packageName, CharSequence title) {
        this.packageName = packageName;
        this.title = title;
    }
}
