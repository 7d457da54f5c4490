package lock;

/**
 * Mutable node with a released flag and a link to an owning LockEntry.
 */
public class LockEntry {
    public boolean released;
    public LockEntry owner;
}
