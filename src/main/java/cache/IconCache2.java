/*
 * Click listener whose kind picks a page switch. Kind 8 moves an activity's view pager to its
 * second page (item 1, counting from zero). Kind 9 asks a theme tab activity to select page 2. Any
 * other kind ignores the click.
 */
package cache;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.model.s10.launcher.R;

public final class IconCache2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IconCache2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            ((ViewPager) ((Activity) target).findViewById(R.id.viewpaper)).setCurrentItem(1);
        } else if (kind == 9) {
            ((com.welrovan.theme.store.MineTabActivity) target).selectPage(2);
        }
    }
}
