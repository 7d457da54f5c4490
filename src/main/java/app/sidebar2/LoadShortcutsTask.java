/*
 * Fills a SuggestionsWidget's suggestions and overflow lists on a background thread. Back on the
 * main thread, it then posts a delayed action that carries the count. Entries come first from the
 * recent favourites list. While overflow still has room, more come from two fixed launcher entries
 * and from the apps resolved for the gallery, calendar, camera, email and music intents and the
 * intent from getGPIntent. Each list takes at most 8 items, suggestions first. The widget is held
 * only through a weak reference, so a discarded widget ends the work early.
 */
package app.sidebar2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.model.s.launcher.IconCache;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

import binding.BindingHelper;
import callbacks.DelayedAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LoadShortcutsTask extends AsyncTask<Void, Void, Integer> {
    /**
     * A pending task does not keep the widget reachable, and every use checks for null.
     */
    public final WeakReference host;

    public LoadShortcutsTask(SuggestionsWidget host) {
        super();
        this.host = new WeakReference(host);
    }

    @Override
    public final Integer doInBackground(Void ... params) {
        int position = 0;
        SuggestionsWidget host = (SuggestionsWidget) this.host.get();
        if(host != null) {
            Context context = host.context;
            ArrayList suggestions = host.suggestions;
            try {
                // Both lists are shared with the widget and rebuilt from empty. A failure while
                // clearing suggestions ends the task with 0.
                suggestions.clear();
            } catch(Exception e) {
                return Integer.valueOf(position);
            }
            ArrayList overflow = host.overflow;
            int n = 0;
            try{
                overflow.clear();
                // Entries are flattened component names. A string that does not unflatten is
                // skipped and not counted.
                ArrayList shortcuts = DrawerSortByFavoriteManager.getInstance(context).getRecentsFavoriteList(-1);
                IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
                if(shortcuts.size() > 0) {
                    final LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(context);
                    n = 0;
                    for(int i = 0; i < shortcuts.size(); ++i) {
                        Intent intent = new Intent("android.intent.action.MAIN", null);
                        intent.addCategory("android.intent.category.LAUNCHER");
                        ComponentName componentName = ComponentName.unflattenFromString((String)shortcuts.get(i));
                        if(componentName != null) {

                            ShortcutInfo info = new ShortcutInfo();
                            intent.setComponent(componentName);
                            // Each entry is resolved for the current user and given its cached
                            // title and icon. Its intent carries FLAG_ACTIVITY_NEW_TASK.
                            LauncherActivityInfoCompat activityInfo = launcherApps.resolveActivity(intent, UserHandleCompat.myUserHandle());
                            iconCache.getTitleAndIcon(info, componentName, activityInfo, UserHandleCompat.myUserHandle(), false);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            info.intent = intent;

                            SuggestionItem item = new SuggestionItem(info, info.title, componentName.toString(), info.getIcon(iconCache));
                            // Items go to suggestions until it holds 8, then to overflow until it
                            // holds 8, and n counts only items actually added. With 20 valid
                            // entries, 8 and 8 are taken, the loop stops on the 16th entry and n
                            // is 16.
                            if (suggestions.size() < 8) {
                                suggestions.add(item);
                                n++;
                            } else {
                                if (overflow.size() < 8) {
                                    overflow.add(item);
                                    n++;
                                }
                            }
                            if (suggestions.size() >= 8 && overflow.size() >= 8) {
                                break;
                            }
                        }
                    }
                }
                // Once the overflow list is full, no further entries are tried
                if(overflow.size() < 8) {
                    // The settings and theme entries are each counted in n even without room. This
                    // happens to the theme entry when the settings entry filled overflow.
                    ShortcutInfo info = new ShortcutInfo();
                    info.title = context.getResources().getString(R.string.launcher_setting);
                    info.intent = AppUtil.getIntent("com.model.s10.launcher", "launcher_setting");
                    info.mIcon = Utilities.createIconBitmap(context, context.getResources().getDrawable(R.drawable.ios_theme_launcher_setting));
                    SuggestionItem item = new SuggestionItem(info, info.title, "com.model.s10.launcher", info.getIcon(iconCache));
                    if (suggestions.size() < 8) {
                        suggestions.add(item);
                    } else {
                        if (overflow.size() < 8) {
                            overflow.add(item);
                        }
                    }
                    n++;
                    info = new ShortcutInfo();
                    info.title = context.getResources().getString(R.string.theme);
                    info.intent = AppUtil.getIntent("com.model.s10.launcher", "theme");
                    info.mIcon = Utilities.createIconBitmap(context, context.getResources().getDrawable(R.drawable.ios_theme_themes));
                    item = new SuggestionItem(info, info.title, "com.model.s10.launcher", info.getIcon(iconCache));
                    if (suggestions.size() < 8) {
                        suggestions.add(item);
                    } else {
                        if (overflow.size() < 8) {
                            overflow.add(item);
                        }
                    }
                    n++;
                    // Exceptions in this block are swallowed, so n keeps whatever was counted
                    // before the failing call.
                    try {
                        PackageManager pm = host.getContext().getPackageManager();
                        Intent intent = AppUtil.getGalleryIntent(pm);
                        int previous = n;
                        BindingHelper.checkIntent(intent);
                        if (intent != null) {
                            // addShortcut returns the count passed in plus one when the intent
                            // resolves, or unchanged when it does not.
                            n = SuggestionsWidget.addShortcut(host, iconCache, intent, previous);
                        }

                        intent = AppUtil.getCalenderIntent(pm);
                        BindingHelper.checkIntent(intent);
                        if (intent != null) {
                            n = SuggestionsWidget.addShortcut(host, iconCache, intent, n);
                        }

                        intent = AppUtil.getCameraIntent(pm);
                        BindingHelper.checkIntent(intent);
                        if (intent != null) {
                            n = SuggestionsWidget.addShortcut(host, iconCache, intent, n);
                        }
                        intent = AppUtil.getEmailIntent(pm);
                        BindingHelper.checkIntent(intent);
                        if (intent != null) {
                            n = SuggestionsWidget.addShortcut(host, iconCache, intent, n);
                        }

                        intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_APP_MUSIC);
                        intent.toString();
                        n = SuggestionsWidget.addShortcut(host, iconCache, intent, n);
                        intent = AppUtil.getGPIntent();
                        n = SuggestionsWidget.addShortcut(host, iconCache, intent, n);
                    } catch(Exception e) {
                    }
                }
                return n;
            } catch(Exception e) {
                // An exception after clearing still returns the partial count, and the lists stay
                // as far as they were filled.
                return Integer.valueOf(n);
            }
        }
        // null means the widget was already gone when the task started.
        return null;
    }


    @Override
    public final void onPostExecute(Integer n) {
        super.onPostExecute(n);
        // The widget may have been discarded while the task ran. If it remains, the count goes to
        // a DelayedAction run one second later.
        SuggestionsWidget host = (SuggestionsWidget)this.host.get();
        if(host != null) {
            host.postDelayed(new DelayedAction(n, 3, host, false), 1000L);
        }
    }
}
