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

import k0.LinkedEntry;
import k0.Poolable;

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
                this.store = new k0.LinkedEntry(null);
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
     * redundant, so key.offer() is called on it.
     */
    public Object get(Poolable key) {
        HashMap map = (HashMap) target;
        LinkedEntry entry = (LinkedEntry) map.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            map.put(key, entry);
        } else {
            key.offer();
        }
        bringToFront(entry);
        Object value = null;
        ArrayList values = entry.values;
        // A null list counts as empty, so an entry created here holds no values yet.
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            value = values.remove(size - 1);
        }
        return value;
    }

    public void put(Poolable key, Object value) {
        HashMap map = (HashMap) target;
        LinkedEntry entry = (LinkedEntry) map.get(key);
        if (entry == null) {
            // A new entry is linked just behind the head, which is the end reached first by
            // removeLast, so entries added by put are evicted before ones touched by get.
            entry = new LinkedEntry(key);
            // append the new entry at the end of the list
            entry.next = entry;
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) store;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            map.put(key, entry);
        } else {
            key.offer();
        }
        // The value list is created lazily; values for one key are kept in insertion order and
        // taken back last-in first-out.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Walks from the prev side of the head, taking the newest value of the first entry that still has
     * one. Entries found empty are unlinked, dropped from the map and their key has offer() called.
     * Returns null once only the head remains.
     */
    public Object removeLast() {
        LinkedEntry head = (LinkedEntry) store;
        // walk from the end, dropping entries that have no values left
        for (LinkedEntry last = head.prev; !last.equals(head); last = last.prev) {
            ArrayList values = last.values;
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
            last.prev.next = last.next;
            last.next.prev = last.prev;
            ((HashMap) this.target).remove(last.key);
            ((Poolable) last.key).offer();
        }
        return null;
    }

    /**
     * Unlinks the entry, then splices it between the head and the head's old next neighbour. Links
     * must be read before being overwritten, so this order matters.
     */
    private void bringToFront(LinkedEntry entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = ((LinkedEntry) store);
        LinkedEntry satallteHead = entry.next = ((LinkedEntry)store).next;
        satallteHead.prev = entry;
        entry.prev.next = entry;
    }

    @Override
    public void onAdReward() {
        ((boolean[]) this.store)[0] = true;
    }

    @Override
    public String toString() {
        // Kind 2 prints entries in next order as {key:count}; for two entries this gives
        // "GroupedLinkedMap( {a:2}, {b:1} )".
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.store;
                boolean hasEntry = false;
                LinkedEntry node = head.next;
                while (!node.equals(head)) {
                    hasEntry = true;
                    sb.append('{');
                    sb.append(node.key);
                    sb.append(':');
                    ArrayList list = node.values;
                    sb.append(list != null ? list.size() : 0);
                    sb.append("}, ");
                    node = node.next;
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
