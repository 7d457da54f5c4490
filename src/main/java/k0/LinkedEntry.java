/*
 * Node of a circular doubly linked list that stores a key and a list of values.
 */
package k0;

import java.util.ArrayList;

public class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        // A new entry links to itself in both directions, so on its own it forms a one-element
        // ring with no null links.
        next = this;
        prev = this;
    }
}
