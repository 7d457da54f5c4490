/*
 * Maps binding id 0 to the name "_all" in a sparse array sized for one entry.
 */
package d3;

import android.util.SparseArray;

public class DataBindingStrings {
    public static final SparseArray<String> brNames = new SparseArray<>(1);

    static {
        brNames.put(0, "_all");
    }
}
