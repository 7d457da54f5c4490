/*
 * A click listener whose kind selects the action: kind 12 treats the target as an Activity and
 * moves its viewpaper ViewPager to the first page, kind 13 treats it as a MineTabActivity and
 * selects page 1, and other kinds do nothing.
 */
package observer;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.model.s10.launcher.R;

public final class ShapeConfigObserver implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShapeConfigObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 12) {
            ((ViewPager) ((Activity) target).findViewById(R.id.viewpaper)).setCurrentItem(0);
        } else if (kind == 13) {
            ((com.welrovan.theme.store.MineTabActivity) target).selectPage(1);
        }
    }
}
