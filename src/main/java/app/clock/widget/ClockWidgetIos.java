/*
 * Draws one analog clock face inside the launcher's widget container and keeps it moving with two
 * runnables. secondTicker is posted on a private Handler. onScreenTicker goes on the view's own
 * queue and is reposted only while the widget's centre lies inside the display size captured at
 * construction. Attach, becoming VISIBLE and each time callback from TickListenerRegistry post the
 * runnables; detach, GONE and removeSecondUpdate cancel them. onMeasure forces the container to an
 * exact square sized from the cell span, and a tap on the widget or its second hand starts the
 * clock app intent when one was found.
 */
package app.clock.widget;

import app.tasks.ViewTaskRunnable;
import billingtasks.BillingSetupTask;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.model.s.launcher.CellLayout;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.OSWidgetContainer;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;

import events.TickListenerRegistry;
import events.TimeChangeListener;

public final class ClockWidgetIos extends OSBasicWidget implements View.OnClickListener, TimeChangeListener {
    public final ImageView dialView;
    public final ImageView hourView;
    /**
     * Resolved once in the constructor and may be null, in which case taps do nothing.
     */
    public final Intent clickIntent;
    public final ViewTaskRunnable secondTicker;

    public ClockWidgetIos(Context context) {
        super(context, null);
        // Assigned first because the attach, visibility and time callbacks all post to this
        // handler.
        this.handler = new Handler();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        // Read once into final fields, so the on-screen centre test always uses the display size
        // at construction time.
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // Inflates with attachToRoot true, so the findViewById calls below can reach the dial and
        // hand views inside the container.
        LayoutInflater.from(this.mLauncher).inflate(R.layout.clock_widget_ios, this.mWidgetContainer, true);
        OSWidgetContainer container = this.mWidgetContainer;
        // Both container colours get the same packed ARGB int.
        container.primaryColor = -14935011;
        container.secondaryColor = -14935011;
        this.dialView = (ImageView) findViewById(R.id.clock_dial);
        this.hourView = (ImageView) findViewById(R.id.clock_hour);
        this.minuteView = (ImageView) findViewById(R.id.clock_minute);
        this.secondView = (ImageView) findViewById(R.id.clock_second);
        // Built once and reused, so every post and removeCallbacks below targets this same
        // instance and can cancel it.
        this.secondTicker = new ViewTaskRunnable(this, 12);
        this.clickIntent = ClockView.findClockAppIntent(context);
        setOnClickListener(this);
        // The second hand gets the listener too, so a tap that lands on it still opens the clock
        // app.
        this.secondView.setOnClickListener(this);
    }
    public final Handler handler;
    /**
     * Not final: created lazily in onAttachedToWindow and kept across later detach and attach
     * cycles.
     */
    public BillingSetupTask onScreenTicker;
    public final ImageView minuteView;
    public final int screenWidth;
    public final int screenHeight;

    public final ImageView secondView;

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.analog_clock_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        Handler handler = this.handler;
        if (handler != null && this.secondTicker != null) {
            // Starts the second ticker as soon as the view joins a window, before any time
            // callback arrives.
            handler.post(this.secondTicker);
        }
        TickListenerRegistry.register(getContext(), this);
        if (this.onScreenTicker == null) {
            // The null check makes reattaching reuse the first instance, which keeps
            // removeCallbacks able to find it.
            this.onScreenTicker = new BillingSetupTask(this, 17);
        }
        // A new instance is made on every attach and posted on the view's queue with a 2000 ms
        // delay.
        postDelayed(new androidx.appcompat.widget.WidgetRefreshTask(this, 22), 2000L);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View view) {
        Intent intent = this.clickIntent;
        if (intent != null) {
            try {
                // Any exception from startActivity, such as ActivityNotFoundException, is
                // swallowed so a tap cannot crash the launcher.
                getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregisters first so no time callback can repost the tickers after they are removed
        // below.
        TickListenerRegistry.unregister(this);
        Handler handler = this.handler;
        if (handler != null) {
            ViewTaskRunnable secondTicker = this.secondTicker;
            if (secondTicker != null) {
                // The handler and the view each have their own queue, so each runnable is removed
                // from the one it was posted to.
                handler.removeCallbacks(secondTicker);
            }
        }
        BillingSetupTask onScreenTicker = this.onScreenTicker;
        if (onScreenTicker != null) {
            removeCallbacks(onScreenTicker);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams containerParams = this.mWidgetContainer.getLayoutParams();
        // Fallback side when no span is known: the smaller of the container's layout height and
        // width.
        int min = Math.min(containerParams.height, containerParams.width);
        ViewGroup.LayoutParams cellParams = getLayoutParams();
        // Walk up to six parents to find the cell layout params.
        int depth = 0;
        View view = this;
        while (true) {
            if (depth >= 6 || (cellParams instanceof CellLayout.LayoutParams)) {
                break;
            }
            view = (ViewGroup) view.getParent();
            if (view == null) {
                break;
            }
            cellParams = view.getLayoutParams();
            depth++;
        }
        // Example: container height 400 with mCellVSpan 2 gives 400; width spec 1000 with
        // mCellHSpan 4 gives 500, less the 100 px by which the spec exceeds the 900 px container,
        // so 400; min is 400.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            min = Math.min((containerParams.height / this.mCellVSpan) * 2, ((View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 2) - (View.MeasureSpec.getSize(widthMeasureSpec) - containerParams.width));
        } else if (cellParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) cellParams;
            min = Math.min((containerParams.height / cellLayoutParams.cellVSpan) * 2, (containerParams.width / cellLayoutParams.cellHSpan) * 2);
        }
        // Five percent on each side: min 400 gives 20 px, leaving a 360 px square for the clock.
        int padding = (int) (min * 0.05f);
        this.mWidgetContainer.setPadding(padding, padding, padding, padding);
        // 1073741824 is MeasureSpec.EXACTLY, so the container is measured as exactly min by min
        // whatever the incoming specs are.
        this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(min, 1073741824), View.MeasureSpec.makeMeasureSpec(min, 1073741824));
    }

    @Override
    public final void onTimeChange() {
        ViewTaskRunnable secondTicker = this.secondTicker;
        if (secondTicker != null) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(secondTicker);
                BillingSetupTask onScreenTicker = this.onScreenTicker;
                if (onScreenTicker != null) {
                    // Drops any queued copy first, so at most one onScreenTicker is pending when
                    // this call returns.
                    removeCallbacks(onScreenTicker);
                    // Only tick while the widget's centre lies on the screen.
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    // Example: window location (100, 300) with a 400 x 400 view gives centre (300,
                    // 500), which passes on a 1080 x 2340 screen; a centre at x 0 or below fails.
                    location[0] = (getWidth() / 2) + location[0];
                    location[1] = (getHeight() / 2) + location[1];
                    int centerX = location[0];
                    if (centerX > 0 && centerX <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                        post(this.onScreenTicker);
                    }
                }
            }
        }
    }

    @Override
    public final void onTimeTick() {
        // The per-minute tick and a time change run the same reschedule.
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        ViewTaskRunnable secondTicker = this.secondTicker;
        Handler handler = this.handler;
        // 0 is View.VISIBLE and 8 is View.GONE; View.INVISIBLE matches neither branch, so
        // registration and tickers stay as they are.
        if (visibility == 0) {
            if (secondTicker != null && handler != null) {
                // Re-registers and restarts the second ticker each time the window turns visible,
                // as onAttachedToWindow does.
                handler.post(secondTicker);
                TickListenerRegistry.register(getContext(), this);
                if (this.onScreenTicker != null) {
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    location[0] = (getWidth() / 2) + location[0];
                    location[1] = (getHeight() / 2) + location[1];
                    int centerX = location[0];
                    if (centerX > 0 && centerX <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                        post(this.onScreenTicker);
                    }
                }
            }
        } else if (8 == visibility && secondTicker != null && handler != null) {
            // Same teardown as onDetachedFromWindow while the view stays attached, so a later
            // VISIBLE can restart everything.
            TickListenerRegistry.unregister(this);
            handler.removeCallbacks(secondTicker);
            BillingSetupTask onScreenTicker = this.onScreenTicker;
            if (onScreenTicker != null) {
                removeCallbacks(onScreenTicker);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        // Cancels only the view-queue ticker; secondTicker on the handler keeps its posts.
        BillingSetupTask onScreenTicker = this.onScreenTicker;
        if (onScreenTicker != null) {
            removeCallbacks(onScreenTicker);
        }
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        // Set after super.updateColorMode(), so mDark ends up true and the dark artwork below is
        // used whatever the parent decided.
        this.mDark = true;
        this.dialView.setImageResource(R.drawable.clock_ios_background_dark);
        this.hourView.setImageResource(R.drawable.clock_ios_hour_dark);
        this.minuteView.setImageResource(R.drawable.clock_ios_minute_dark);
        this.secondView.setImageResource(R.drawable.clock_ios_second_dark);
    }
}
