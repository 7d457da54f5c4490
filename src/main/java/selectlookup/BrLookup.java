/*
 * A static lookup with one entry, key 0 mapped to _all.
 */
package selectlookup;

import android.util.SparseArray;

public class BrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }
}
