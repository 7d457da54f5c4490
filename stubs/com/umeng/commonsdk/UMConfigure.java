// Stand-in for the Umeng common SDK (com.umeng.umsdk:common), which no Maven registry serves: records nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
