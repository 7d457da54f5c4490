package app.clicks;

import android.app.Activity;
import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 14) {
            ((Activity) target).finish();
        }
    }
}
