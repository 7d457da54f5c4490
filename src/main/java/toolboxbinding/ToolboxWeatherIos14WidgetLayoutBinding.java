/*
 * Binds the weather widget layout. mapBindings fills a 28-slot array with the FrameLayout root in
 * slot 0 and the 27 views listed in sViewsWithIds after it. The constructor casts each slot and
 * passes the views to the superclass in slot order. As in the other layout bindings, the dirty
 * flag starts with all bits set, invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it. Variables and field changes are ignored.
 */
package toolboxbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

import bindings.ToolboxWeatherBinding;

public class ToolboxWeatherIos14WidgetLayoutBinding extends ToolboxWeatherBinding {
    /**
     * Maps each view id to its slot. The slot numbers, the count 28 and the casts in the
     * constructor must all agree; otherwise a view lands in the wrong superclass field or a cast
     * fails.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.weather_bg, 1);
        sViewsWithIds.put(R.id.no_location_view, 2);
        sViewsWithIds.put(R.id.weather_info_group, 3);
        sViewsWithIds.put(R.id.location_tv, 4);
        sViewsWithIds.put(R.id.weather_icon, 5);
        sViewsWithIds.put(R.id.temp_tv, 6);
        sViewsWithIds.put(R.id.temp_range_tv, 7);
        sViewsWithIds.put(R.id.weather_desc_tv, 8);
        sViewsWithIds.put(R.id.forecast_group, 9);
        // Six hourly forecast cells follow, each a label, an icon and a temperature in consecutive
        // slots. Hour n starts at slot 10 + 3(n - 1), so hour 3 uses slots 16, 17 and 18.
        sViewsWithIds.put(R.id.daily_hour_1_tv, 10);
        sViewsWithIds.put(R.id.daily_hour_1_iv, 11);
        sViewsWithIds.put(R.id.daily_hour_1_temp, 12);
        sViewsWithIds.put(R.id.daily_hour_2_tv, 13);
        sViewsWithIds.put(R.id.daily_hour_2_iv, 14);
        sViewsWithIds.put(R.id.daily_hour_2_temp, 15);
        sViewsWithIds.put(R.id.daily_hour_3_tv, 16);
        sViewsWithIds.put(R.id.daily_hour_3_iv, 17);
        sViewsWithIds.put(R.id.daily_hour_3_temp, 18);
        sViewsWithIds.put(R.id.daily_hour_4_tv, 19);
        sViewsWithIds.put(R.id.daily_hour_4_iv, 20);
        sViewsWithIds.put(R.id.daily_hour_4_temp, 21);
        sViewsWithIds.put(R.id.daily_hour_5_tv, 22);
        sViewsWithIds.put(R.id.daily_hour_5_iv, 23);
        sViewsWithIds.put(R.id.daily_hour_5_temp, 24);
        sViewsWithIds.put(R.id.daily_hour_6_tv, 25);
        sViewsWithIds.put(R.id.daily_hour_6_iv, 26);
        sViewsWithIds.put(R.id.daily_hour_6_temp, 27);
    }

    private long mDirtyFlags = -1L;

    public ToolboxWeatherIos14WidgetLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // 28 is the root plus the 27 mapped views.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ToolboxWeatherIos14WidgetLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order is the slot order, and each forecast hour alternates TextView,
        // ImageView, TextView.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (ImageView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (ImageView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (ImageView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (ImageView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (ImageView) bindings[26], (TextView) bindings[27]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind.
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
