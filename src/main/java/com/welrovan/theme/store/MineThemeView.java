/*
 * Tab view that only keeps its context and some theme state: a raw list, a raw map, a package
 * string and a flag. This class never fills or reads them itself.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;

public class MineThemeView extends TabView {
    public final Context context;
    public final ArrayList themes = new ArrayList();
    public final HashMap indexByPackage = new HashMap();
    public String appliedPackage;
    public boolean wallpaperApplied;

    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
