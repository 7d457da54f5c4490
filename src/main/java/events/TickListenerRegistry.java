/*
 * Keeps weak references to time change listeners. On the first registration it registers one
 * receiver for clock ticks and for time, timezone and date changes. Registering and unregistering
 * both lock the listener list.
 */
package events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.theme.wallpaper.ThemeBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TickListenerRegistry {
    public static final ArrayList<WeakReference<TimeChangeListener>> listeners = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static BroadcastReceiver sReceiver;

    public static void register(Context context, TimeChangeListener listener) {
        synchronized (listeners) {
            for (WeakReference<TimeChangeListener> ref : listeners) {
                // Registering the same listener again does nothing, compared by identity.
                if (ref.get() == listener) return;
            }
            listeners.add(new WeakReference<>(listener));
            // The receiver is created and registered once; unregister here never removes it.
            if (sReceiver == null) {
                sReceiver = new ThemeBroadcastReceiver(1);
                IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
                filter.addAction(Intent.ACTION_TIME_CHANGED);
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                filter.addAction(Intent.ACTION_DATE_CHANGED);
                // Registered on the application context so it outlives the context passed in.
                context.getApplicationContext().registerReceiver(sReceiver, filter);
            }
        }
    }

    public static void unregister(TimeChangeListener listener) {
        synchronized (listeners) {
            // Walks backwards so removing index i doesn't shift entries not yet checked.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                TimeChangeListener l = listeners.get(i).get();
                // Also drops references whose listener has already been collected.
                if (l == null || l == listener) listeners.remove(i);
            }
        }
    }
}
