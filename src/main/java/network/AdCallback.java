/*
 * Fetches a URL on the calling thread and hands the whole response body, as one String, to a
 * callback that must be a Consumer of String.
 */
package network;

import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.model.s.launcher.LauncherApplication;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

public final class AdCallback {
    public static void request(String url, Bundle params, Object callback) {
        Uri uri = Uri.parse(url);
        // A saved hotdata_server preference replaces the URL's scheme and host while its path is
        // kept; the URL's own query is dropped, and without the preference the request goes back
        // to the URL's own host.
        String server = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext())
                .getString("hotdata_server", uri.getScheme() + "://" + uri.getAuthority());
        Uri.Builder builder = Uri.parse(server + uri.getPath()).buildUpon();
        // Each bundle entry becomes a query parameter through String.valueOf, so a null value is
        // sent as the text null.
        if (params != null) for (String key : params.keySet()) builder.appendQueryParameter(key, String.valueOf(params.get(key)));
        // The \A delimiter makes the whole stream a single token, and an empty body yields an
        // empty string; any exception, including a callback that is not a Consumer, is only
        // printed.
        try (Scanner in = new Scanner(new URL(builder.toString()).openStream(), "UTF-8")) {
            ((Consumer<String>) callback).accept(in.useDelimiter("\\A").hasNext() ? in.next() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
