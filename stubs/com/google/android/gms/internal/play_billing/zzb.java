// Stand-in for Google Play Billing internals (not served by Maven Central): result parsing and logging.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.i_2;

public final class zzb {
    public static i_2 zze(Intent intent, String tag) {
        i_2 result = new i_2();
        result.a = intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 6);
        return result;
    }

    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }
}
