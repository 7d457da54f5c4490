/*
 * Shared set of weak references to theme listeners plus a main-looper handler, so being in the set
 * doesn't keep a listener alive.
 */
package events;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class ListenerRegistry {
    public static final HashSet<WeakReference<ThemeListener>> listeners = new HashSet<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
