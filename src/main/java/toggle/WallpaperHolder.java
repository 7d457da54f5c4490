/*
 * Exposes an integer state that can be read and replaced.
 */
package toggle;

public interface WallpaperHolder {
    int getState();

    void updateState(int state);
}
