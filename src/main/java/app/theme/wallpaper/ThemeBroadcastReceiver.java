/*
 * One receiver class serves three broadcast roles, chosen by type at construction. Type 0 marks
 * the user as prime when the action equals the package name plus ".PRIME_THEME_UNLOCK_ACTION".
 * Type 1 forwards time broadcasts to tick listeners, and type 2 forwards to theme listeners after
 * queuing a window setup if it has not run yet. Listeners sit in shared registries as weak
 * references and are iterated under the registry lock. Their work is posted to the registry
 * handler rather than called inline.
 */
package app.theme.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import events.ListenerRegistry;
import util.MainHandler;
import events.ThemeListener;
import events.TickListenerRegistry;
import events.TimeChangeListener;
import util.WindowUtils;
import tasks.ListenerTask;

public final class ThemeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive; any value other than 0, 1 or 2 makes the receiver ignore
     * every broadcast.
     */
    public final int type;

    public ThemeBroadcastReceiver(int type) {
        this.type = type;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(this.type) {
            case 0:
                String unlockAction = intent.getAction();
                // TextUtils.equals also accepts a null action without throwing, so an intent with
                // no action simply does nothing.
                if (TextUtils.equals(context.getPackageName() + ".PRIME_THEME_UNLOCK_ACTION", unlockAction)) {
                    KKStoreTabHostActivity.markPrimeUser(context);
                }
                return;
            case 1:
                String action = intent.getAction();
                ArrayList listeners = TickListenerRegistry.listeners;
                // Locking the shared list keeps other threads from changing it mid-loop, which
                // would make the ArrayList iterator throw ConcurrentModificationException.
                synchronized(listeners) {
                    for (Object refObj : listeners) {
                        // Entries whose listener has been collected return null and are skipped;
                        // they stay in the list.
                        TimeChangeListener listener = (TimeChangeListener)((WeakReference)refObj).get();
                        if (listener != null) {
                            listener.toString();
                            intent.getAction();
                            Handler handler;
                            // A date change posts one kind of task, and every other action posts a
                            // ListenerTask; both run later on the registry handler, not on this
                            // receiver call.
                            if (TextUtils.equals(action, "android.intent.action.DATE_CHANGED")) {
                                handler = TickListenerRegistry.handler;
                                handler.post(new androidx.activity.DeferredAction(listener, 14));
                            } else {
                                handler = TickListenerRegistry.handler;
                                handler.post(new ListenerTask(listener, 1));
                            }
                        }
                    }
                }
                return;
            case 2:
                this.notifyListeners(context, intent);
                return;
            default:
                return;
        }
    }

    private final void handleDefault(Context context, Intent intent) {
    }

    private final void notifyListeners(Context context, Intent intent) {
        // The setup is only posted, not run here, so the notification below does not wait for it.
        if (!WindowUtils.initialized) {
            MainHandler.post(new androidx.profileinstaller.WindowUtilsInitializer(context, 2));
        }

        HashSet listeners = ListenerRegistry.listeners;
        // Same locking as for tick listeners, here over a HashSet, so the order in which listeners
        // are posted is not defined.
        synchronized(listeners) {
            for (Object refObj : listeners) {
                ThemeListener listener = (ThemeListener)((WeakReference)refObj).get();
                if (listener != null) {
                    listener.toString();
                    intent.getAction();
                    Handler handler = ListenerRegistry.handler;
                    handler.post(new ListenerTask(listener, 2));
                }
            }
        }
    }

}
