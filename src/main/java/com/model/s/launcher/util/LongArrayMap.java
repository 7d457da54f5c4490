/*
 * Extends the platform's sparse long-keyed array with a typed clone and iteration over its values.
 */
package com.model.s.launcher.util;

import android.util.LongSparseArray;

import java.util.Iterator;

/** A map from long ids that can be walked over its values. */
public class LongArrayMap<E> extends LongSparseArray<E> implements Iterable<E> {
    @Override
    public LongArrayMap<E> clone() {
        // The clone keeps this runtime class, so the cast holds.
        return (LongArrayMap<E>) super.clone();
    }

    @Override
    public Iterator<E> iterator() {
        // Walks by index, so values come in ascending key order. The iterator does not override
        // remove, so calling it throws.
        return new Iterator<E>() {
            private int mIndex;

            @Override
            public boolean hasNext() {
                return mIndex < size();
            }

            @Override
            public E next() {
                return valueAt(mIndex++);
            }
        };
    }
}
