/*
 * IconSource subclass built from an EditInfoActivity that copies the inherited source value into
 * templates.
 */
package editinfo;

import com.welrovan.editlib.EditInfoActivity;

public final class GridSpacingDecoration extends IconSource {
    public final Object templates;

    public GridSpacingDecoration(EditInfoActivity activity) {
        super(activity);
        this.templates = source;
    }
}
