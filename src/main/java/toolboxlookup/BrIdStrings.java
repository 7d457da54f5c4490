/*
 * Maps binding variable id 0 to the name _all.
 */
package toolboxlookup;

import android.util.SparseArray;

public class BrIdStrings {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }
}
