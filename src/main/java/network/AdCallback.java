package network;

import android.os.Bundle;

public final class AdCallback {
    public static void request(String url, Bundle params, Object callback) {
    }
}
