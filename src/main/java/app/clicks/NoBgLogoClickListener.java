/*
 * Click listener keyed by kind. Kinds 11 and 20 open the weather screen from the target view's
 * context. Kind 9 serves the app grid adapter: in mode 1 a tap on a view tagged with a component
 * key launches that app in a new task, and in mode 0 the tapped view's id is kept as the selected
 * slot before the app picker opens.
 */
package app.clicks;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.midelor.compat.ComponentKey;
import com.weather.widget.WidgetWeatherActivity;

import freestyle.widgets.BaseAppAdapter;

public final class NoBgLogoClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NoBgLogoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11 || kind == 20) {
            View widget = (View) target;
            widget.getContext().startActivity(new Intent(widget.getContext(), WidgetWeatherActivity.class));
        } else if (kind == 9) {
            BaseAppAdapter adapter = (BaseAppAdapter) target;
            // In mode 1 a tag that is not a ComponentKey does nothing, and neither does any mode
            // other than 0 or 1.
            if (adapter.mode == 1 && view.getTag() instanceof ComponentKey) {
                ComponentName component = ((ComponentKey) view.getTag()).componentName;
                // FLAG_ACTIVITY_NEW_TASK lets the app start in its own task, as a launcher start
                // would.
                view.getContext().startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (adapter.mode == 0) {
                // The view id, not an adapter position, is what gets stored as selectedPosition.
                adapter.selectedPosition = view.getId();
                adapter.launchAppPicker();
            }
        }
    }
}
