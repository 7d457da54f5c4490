/*
 * Span lookup that gives the first grid position four spans and every other position one.
 */
package editinfo;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.editlib.EditInfoActivity;

public final class TemplateSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final EditInfoActivity activity;

    public TemplateSpanSizeLookup(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // On a four-column grid the first cell fills a whole row, and every other cell takes one
        // column.
        return position == 0 ? 4 : 1;
    }
}
