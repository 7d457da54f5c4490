/*
 * Sorts items by ascending id; every element must be a ShortcutInfo, or the cast throws
 * ClassCastException.
 */
package com.model.s.launcher

import java.util.Comparator

/**
 * Orders ShortcutInfo by id; the Long difference is cut to Int, so ids far apart can give the
 * wrong sign.
 */
internal class ShortcutIdComparator  : Comparator<Any> {

    override fun compare(first: Any, second: Any): Int {
        return ((first as ShortcutInfo).id - (second as ShortcutInfo).id).toInt()
    }
}
