/*
 * Looks up the WifiManager once, going through the application context so that no Activity context
 * is kept.
 */
package toggle;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiHolder {
    public final WifiManager wifiManager;

    public WifiHolder(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
