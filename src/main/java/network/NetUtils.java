/*
 * Checks network availability through DisplayUtils with the launcher application's context, so
 * callers need no Context of their own.
 */
package network;

import com.model.s.launcher.LauncherApplication;

import util.DisplayUtils;

public class NetUtils {
    public static boolean isNetworkAvailable() {
        return DisplayUtils.isNetworkAvailable(LauncherApplication.getContext());
    }
}
