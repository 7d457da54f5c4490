// Stand-in for Google Play Billing internals (not served by Maven Central): immutable list copy.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public final class zzai extends AbstractList<Object> {
    private final ArrayList<Object> items;

    private zzai(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static zzai zzj(Collection<?> items) {
        return new zzai(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
