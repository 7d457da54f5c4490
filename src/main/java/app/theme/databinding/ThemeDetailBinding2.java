/*
 * Concrete binding for a theme detail screen that finds its lists, labels, like icon, download
 * button and title bar by id in the constructor. No variables or expressions are bound, so every
 * hook returns at once and callers set view contents themselves. Any id missing from the inflated
 * layout leaves its field null.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.view.DetailTitleBar;
import com.welrovan.theme.store.view.DownloadProgressButton;

public class ThemeDetailBinding2 extends ViewDataBinding {
    public final RecyclerView previewList;
    public final RecyclerView headerRecyclerView;
    public final RecyclerView themeGrid;
    public final View themeItemDetail;
    public final TextView themeName;
    public final TextView themeSize;
    public final TextView downloadCount;
    public final ImageView loveIcon;
    public final DownloadProgressButton downloadButton;
    public final DetailTitleBar titleBar;

    public ThemeDetailBinding2(View root, DataBindingComponent component) {
        super(component, root, 0);
        previewList = root.findViewById(R.id.preview_list);
        // An alias, not a second lookup: headerRecyclerView and previewList are the same view, so
        // an adapter or listener set through either one affects both.
        headerRecyclerView = previewList;
        themeGrid = root.findViewById(R.id.theme_grid);
        themeItemDetail = root.findViewById(R.id.theme_item_detail);
        themeName = root.findViewById(R.id.theme_name);
        themeSize = root.findViewById(R.id.theme_size);
        downloadCount = root.findViewById(R.id.download_count);
        loveIcon = root.findViewById(R.id.love_icon);
        downloadButton = root.findViewById(R.id.download_button);
        titleBar = root.findViewById(R.id.title_bar);
        // Clears the root's tag, such as a layout marker a binder mapper checks, only after all
        // views have been looked up.
        root.setTag(null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids exist for this layout, so every one is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
