package callback;

import android.view.View;

import com.welrovan.theme.store.MineTabActivity;

public final class LoadCallback implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 18) {
            ((MineTabActivity) target).selectPage(0);
        }
    }
}
