/*
 * Touch listener that animates an item's icon view. ACTION_DOWN plays the press-down animation
 * only while readyForPress is true and then clears the flag. ACTION_UP or ACTION_CANCEL plays the
 * release animation and posts a ClockTickRunnable built from this listener on the activity
 * window's handler 100 ms later.
 */
package freestyle.widgets;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.model.s10.launcher.R;

import widgetactions.ClockTickRunnable;

public final class IconPressListener implements View.OnTouchListener {
    public final BaseAppAdapter adapter;
    public boolean readyForPress = true;

    public IconPressListener(BaseAppAdapter baseAppAdapter) {
        this.adapter = baseAppAdapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View iconView = v.findViewById(R.id.icon);
        if (iconView == null) {
            return false;
        }
        int action = event.getAction();
        BaseAppAdapter baseAppAdapter = this.adapter;
        if (action == 0 && this.readyForPress) {
            Animation downAnimation = AnimationUtils.loadAnimation(baseAppAdapter.context, R.anim.menu_customize_icon_down);
            // setFillAfter keeps the pressed-down pose on screen until the release animation
            // replaces it.
            downAnimation.setFillAfter(true);
            iconView.startAnimation(downAnimation);
            this.readyForPress = false;
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            Animation loadAnimation = AnimationUtils.loadAnimation(baseAppAdapter.context, R.anim.menu_customize_icon_up);
            loadAnimation.setFillAfter(true);
            iconView.startAnimation(loadAnimation);
            ClockTickRunnable resetTask = new ClockTickRunnable(this, 7);
            ((Activity) baseAppAdapter.context).getWindow().getDecorView().getHandler().removeCallbacks(resetTask);
            ((Activity) baseAppAdapter.context).getWindow().getDecorView().getHandler().postDelayed(resetTask, 100);
        }
        return false;
    }
}
