/*
 * Binds the wallpaper wall preview layout by locating its nine views that have ids and handing
 * them to the base class fields. sViewsWithIds fixes which bindings slot each view lands in, and
 * the private constructor casts those slots to the types the base constructor expects. There are
 * no variables, so rebinding only clears a dirty flag, taken under the binding's lock.
 */
package wallpaperwallbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public class WallpaperWallPreviewLayoutBinding extends WallpaperWallPreviewBindingBase {
    /**
     * Uses slots 1 to 9; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_button, 1);
        sViewsWithIds.put(R.id.top_action_button, 2);
        sViewsWithIds.put(R.id.select_img_label, 3);
        sViewsWithIds.put(R.id.preview_list, 4);
        sViewsWithIds.put(R.id.interval_group, 5);
        sViewsWithIds.put(R.id.rb_10_min, 6);
        sViewsWithIds.put(R.id.rb_30_min, 7);
        sViewsWithIds.put(R.id.rb_1_hour, 8);
        sViewsWithIds.put(R.id.rb_12_hour, 9);
    }

    private long mDirtyFlags = -1L;

    public WallpaperWallPreviewLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // Ten slots: the root plus the nine mapped ids. Adding a view means raising this count and
        // extending the map together.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private WallpaperWallPreviewLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order must match the map: a view of another type in a slot throws
        // ClassCastException here.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4], (RadioGroup) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[7], (RadioButton) bindings[8], (RadioButton) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with bindings pending, so the first rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
