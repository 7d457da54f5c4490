package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ads.RewardCallback;

import cache.FileCache;

import com.da.config.activity.AppRecommendActivity;
import com.liveeffectlib.video.CustomVideoSelectorActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import k0.g;
import k0.n_2;

import media.MediaHolder;

import task.TaskCallback;

/**
 * One class serves several unrelated roles picked by kind; store and target change meaning with
 * each role, so each method is valid only for the kind whose constructor set the matching types.
 */
public final class RecommendTask implements RewardCallback, TaskCallback {
    public final int kind;
    public Object store;
    public Object target;

    public RecommendTask(AppRecommendActivity activity, Context context) {
        this.kind = 1;
        target = activity;
        store = context;
    }

    public RecommendTask(Serializable intent, Object target, int kind) {
        this.kind = kind;
        this.store = intent;
        this.target = target;
    }

    /**
     * Any kind other than 4 builds a grouped map: store is a sentinel head of a circular doubly
     * linked list and target maps keys to entries. Kind 4 leaves both null.
     */
    public RecommendTask(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.store = new k0.g(null);
                this.target = new HashMap();
                return;
            case 4:
                return;
        }
    }

    @Override
    public void openVideoSelector() {
        // store must be a boolean array whose first slot onAdReward sets, so the selector opens
        // only after a reward has been granted.
        if (((boolean[]) this.store)[0]) {
            Intent intent = new Intent((Activity) this.target, CustomVideoSelectorActivity.class);
            intent.putExtra("max_select_count", 1);
            ((Activity) this.target).startActivity(intent);
        }
    }

    public boolean hasActivity() {
        return target == null? false: true;
    }

    @Override
    public void back(String command) {
        AppRecommendActivity activity = (AppRecommendActivity) this.target;
        String key = activity.recommendInfo.name;
        File installedCache = FileCache.getFile((Context) this.store, key);
        activity.runOnUiThread(new MediaHolder(5, this, installedCache));
    }

    /**
     * Moves the entry to the front of the list, even when it is new or empty, and pops its newest
     * value. Returns null when the key has no values. An existing entry makes the passed key
     * redundant, so key.a() is called on it.
     */
    public Object get(n_2 key) {
        HashMap map = (HashMap) target;
        g entry = (g) map.get(key);
        if (entry == null) {
            entry = new g(key);
            map.put(key, entry);
        } else {
            key.a();
        }
        bringToFront(entry);
        Object value = null;
        ArrayList values = entry.b;
        // A null list counts as empty, so an entry created here holds no values yet.
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            value = values.remove(size - 1);
        }
        return value;
    }

    public void put(n_2 key, Object value) {
        HashMap map = (HashMap) target;
        g entry = (g) map.get(key);
        if (entry == null) {
            // A new entry is linked just behind the head, which is the end reached first by
            // removeLast, so entries added by put are evicted before ones touched by get.
            entry = new g(key);
            // append the new entry at the end of the list
            entry.c = entry;
            entry.d = entry;
            g head = (g) store;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            map.put(key, entry);
        } else {
            key.a();
        }
        // The value list is created lazily; values for one key are kept in insertion order and
        // taken back last-in first-out.
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        entry.b.add(value);
    }

    /**
     * Walks from the d side of the head, taking the newest value of the first entry that still has
     * one. Entries found empty are unlinked, dropped from the map and their key has a() called.
     * Returns null once only the head remains.
     */
    public Object removeLast() {
        g head = (g) store;
        // walk from the end, dropping entries that have no values left
        for (g last = head.d; !last.equals(head); last = last.d) {
            ArrayList values = last.b;
            int size = values != null ? values.size() : 0;

            Object value = null;
            if (size > 0) {
                value = values.remove(size - 1);
            }
            // A stored null value cannot be told apart from an empty entry, so it also causes the
            // entry to be removed.
            if (value != null) {
                return value;
            }
            last.d.c = last.c;
            last.c.d = last.d;
            ((HashMap) this.target).remove(last.a);
            ((n_2) last.a).a();
        }
        return null;
    }

    /**
     * Unlinks the entry, then splices it between the head and the head's old c neighbour. Links
     * must be read before being overwritten, so this order matters.
     */
    private void bringToFront(g entry) {
        entry.d.c = entry.c;
        entry.c.d = entry.d;
        entry.d = ((g) store);
        g satallteHead = entry.c = ((g)store).c;
        satallteHead.d = entry;
        entry.d.c = entry;
    }

    @Override
    public void onAdReward() {
        ((boolean[]) this.store)[0] = true;
    }

    @Override
    public String toString() {
        // Kind 2 prints entries in c order as {key:count}; for two entries this gives
        // "GroupedLinkedMap( {a:2}, {b:1} )".
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                g head = (g) this.store;
                boolean hasEntry = false;
                g node = head.c;
                while (!node.equals(head)) {
                    hasEntry = true;
                    sb.append('{');
                    sb.append(node.a);
                    sb.append(':');
                    ArrayList list = node.b;
                    sb.append(list != null ? list.size() : 0);
                    sb.append("}, ");
                    node = node.c;
                }
                // Drops the trailing ", " after the last entry; with no entries the output is
                // "GroupedLinkedMap(  )".
                if (hasEntry) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
