/*
 * Value wrapper around a user handle, made through from. Equality and hash code come from the
 * handle, so wrappers of equal handles match as map keys.
 */
package decoration;

import android.os.UserHandle;

public final class GridSpacingDecoration {
    public final UserHandle handle;

    private GridSpacingDecoration(UserHandle handle) {
        this.handle = handle;
    }

    public static GridSpacingDecoration from(UserHandle user) {
        return new GridSpacingDecoration(user);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GridSpacingDecoration && handle.equals(((GridSpacingDecoration) o).handle);
    }

    @Override
    public int hashCode() {
        return handle.hashCode();
    }
}
