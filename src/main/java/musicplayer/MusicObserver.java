/*
 * An immutable holder for one host object given at construction.
 */
package musicplayer;

public final class MusicObserver {
    public final Object host;

    public MusicObserver(Object host) {
        this.host = host;
    }
}
