/*
 * Click listener that, for kind 8, opens search from a search bar widget using the stored context.
 * Any other kind ignores the click.
 */
package clicks;

import android.content.Context;
import android.view.View;

import search.widget.SearchBarWidget;

public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Context context;
    public final boolean flag;

    public ButtonClickListener(Object target, int kind, Context context, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) SearchBarWidget.openSearch((SearchBarWidget) target, context);
    }
}
