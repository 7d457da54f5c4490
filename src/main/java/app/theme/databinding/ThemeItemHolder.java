/*
 * Binding for one theme cell: preview image, name, a badge, a stats row, a like button with its
 * icon and count, and a download count. All views are found by id in the constructor and no data
 * is bound, so callers fill them in.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public class ThemeItemHolder extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final ImageView badge;
    public final LinearLayout statsLayout;
    public final View likeButton;
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final TextView likeCountView;
    public final TextView countText;

    public ThemeItemHolder(View root, DataBindingComponent component) {
        super(component, root, 0);
        image = root.findViewById(R.id.image_view);
        title = root.findViewById(R.id.theme_name);
        badge = root.findViewById(R.id.prime_icon);
        statsLayout = root.findViewById(R.id.description_container);
        likeButton = root.findViewById(R.id.theme_like);
        likeIcon = root.findViewById(R.id.theme_like_icon);
        likeCount = root.findViewById(R.id.theme_like_num);
        // likeCountView is the same TextView as likeCount, not a copy, so text set through one
        // shows through the other.
        likeCountView = likeCount;
        countText = root.findViewById(R.id.theme_download_num);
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
        // Rejects every variable id, since the cell holds no bound variables.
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
