// Stand-in for Google Play Billing (not served by Maven Central): proxy activity holding the result receiver.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver c;
}
