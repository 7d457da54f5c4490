/*
 * Binds a preview screen layout with a ConstraintLayout root and seven id-mapped views, including
 * theme_rv, btn_save_widget and the loading views. mapBindings collects the views into an array
 * indexed by viewIdMap. The private constructors hand the typed views to PreviewBindingBase, then
 * tag the root and request a first rebind. No variables or fields are bound, so executeBindings
 * only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ThemePreviewBinding extends PreviewBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 until invalidateAll sets 1; hasPendingBindings reports true for any nonzero value, and
     * executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 to 7 follow the order of these ids; slot 0 is the root, which is why mapViews
        // asks for 8 slots.
        sparseIntArray.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.preview_layout, 2);
        viewIdMap.put(R.id.theme_rv, 3);
        viewIdMap.put(R.id.btn_save_widget, 4);
        viewIdMap.put(R.id.tv_save, 5);
        viewIdMap.put(R.id.loading, 6);
        viewIdMap.put(R.id.loading_tv, 7);
    }

    private ThemePreviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Casts each slot to the type the base constructor expects, e.g. views[3] (theme_rv) as a
        // RecyclerView and views[0] as the root ConstraintLayout.
        this(dataBindingComponent, view, (LinearLayout) views[4], (RelativeLayout) views[6], (TextView) views[7], (FrameLayout) views[2], (ConstraintLayout) views[0], (RecyclerView) views[3]);
    }

    private ThemePreviewBinding(Object obj, View view, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, FrameLayout frameLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, linearLayout, relativeLayout, textView, frameLayout, constraintLayout, recyclerView);
        // Clears the root's tag before setRootTag stores this binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 8, (ViewDataBinding.IncludedLayouts) null, viewIdMap);
    }

    public ThemePreviewBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Reports no change for any field id.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
