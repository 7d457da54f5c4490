/*
 * Shows four analog clock faces in a square, data-bound widget. A SecondTicker runs on a private
 * Handler, and a lazily created ClockTickRunnable runs on the view's queue. Attach and VISIBLE
 * start them, detach and GONE stop them, and each TickListenerRegistry time callback reposts both,
 * the second only while the widget centre lies inside the display size read at construction.
 * onMeasure makes the container an exact square from the cell span with 7% padding. Taps on the
 * widget and on the four second-hand views go to two separate listener objects.
 */
package app.clock.widget;

import actions.AdaptWallpaperClickListener;
import widgetactions.ClockTickRunnable;
import tickers.SecondTicker;
import app.clicks.ClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.databinding.ClockWidgetIos4x4Binding;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.OSWidgetContainer;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;

import events.TickListenerRegistry;
import events.TimeChangeListener;

public final class ClockWidgetIos4x4 extends OSBasicWidget implements TimeChangeListener {
    public final ClockWidgetIos4x4Binding binding;
    public final Intent clickIntent;
    public final SecondTicker secondTicker;
    public final Handler handler = new Handler();
    public ClockTickRunnable onScreenTicker;
    public final int screenHeight;
    /**
     * Captured once in the constructor, for the on-screen test of the view centre.
     */
    public final int screenWidth;

    public ClockWidgetIos4x4(Context context) {
        super(context, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // Inflates into mWidgetContainer and keeps the generated binding for reaching the four
        // second-hand views.
        this.binding = (ClockWidgetIos4x4Binding) DataBindingUtil.inflate(LayoutInflater.from(this.mLauncher), R.layout.clock_widget_ios_4x4, this.mWidgetContainer, true);
        // A single instance, reused for every post and removeCallbacks on the handler.
        this.secondTicker = new SecondTicker(this, 11);
        this.clickIntent = ClockView.findClockAppIntent(context);
        OSWidgetContainer container = this.mWidgetContainer;
        container.primaryColor = -14935011;
        container.secondaryColor = -14935011;
        // The widget and the second hands get different listener objects; this class has no
        // onClick of its own.
        setOnClickListener(new ClickListener(this, 11));
        // One listener instance is shared by all four second-hand views.
        AdaptWallpaperClickListener adaptWallpaperClickListener = new AdaptWallpaperClickListener(this, 17);
        this.binding.clockSecond1.setOnClickListener(adaptWallpaperClickListener);
        this.binding.clockSecond2.setOnClickListener(adaptWallpaperClickListener);
        this.binding.clockSecond3.setOnClickListener(adaptWallpaperClickListener);
        this.binding.clockSecond4.setOnClickListener(adaptWallpaperClickListener);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.analog_clock_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        Handler handler = this.handler;
        if (handler != null && this.secondTicker != null) {
            handler.post(this.secondTicker);
        }
        TickListenerRegistry.register(getContext(), this);
        if (this.onScreenTicker == null) {
            // Created only on the first attach, and later attaches reuse it.
            this.onScreenTicker = new ClockTickRunnable(this, 13);
        }
        if (this.onScreenTicker != null) {
            // Posted on the view's queue after 2000 ms, with a new instance on each attach.
            postDelayed(new androidx.appcompat.widget.ClockTickerRestarter(this, 22), 2000L);
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregisters first so time callbacks cannot repost the tickers once they are removed
        // below.
        TickListenerRegistry.unregister(this);
        Handler handler = this.handler;
        if (handler != null) {
            SecondTicker secondTicker = this.secondTicker;
            if (secondTicker != null) {
                handler.removeCallbacks(secondTicker);
            }
        }
        ClockTickRunnable clockTickRunnable = this.onScreenTicker;
        if (clockTickRunnable != null) {
            removeCallbacks(clockTickRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams containerParams = this.mWidgetContainer.getLayoutParams();
        // Fallback square side when no span is known: the smaller of the container's layout width
        // and height.
        int min = Math.min(containerParams.width, containerParams.height);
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
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            // Example: container height 600 with mCellVSpan 4 gives 300; width spec 1000 with
            // mCellHSpan 4 and a 900 px container gives 500 - 100 = 400; min is 300.
            min = Math.min((containerParams.height / this.mCellVSpan) * 2, ((View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 2) - (View.MeasureSpec.getSize(widthMeasureSpec) - containerParams.width));
        } else if (cellParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) cellParams;
            min = Math.min((containerParams.height / cellLayoutParams.cellVSpan) * 2, (containerParams.width / cellLayoutParams.cellHSpan) * 2);
        }
        // Seven percent on each side: min 300 gives 21 px, leaving a 258 px inner square.
        int padding = (int) (min * 0.07f);
        this.mWidgetContainer.setPadding(padding, padding, padding, padding);
        // 1073741824 is MeasureSpec.EXACTLY, so the container is forced to min by min.
        this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(min, 1073741824), View.MeasureSpec.makeMeasureSpec(min, 1073741824));
    }

    @Override
    public final void onTimeChange() {
        Handler handler = this.handler;
        if (handler != null) {
            SecondTicker secondTicker = this.secondTicker;
            if (secondTicker != null) {
                // Removing first keeps at most one secondTicker pending on the handler.
                handler.removeCallbacks(secondTicker);
                handler.post(this.secondTicker);
                ClockTickRunnable clockTickRunnable = this.onScreenTicker;
                if (clockTickRunnable != null) {
                    // Dropped before the on-screen check, so a widget scrolled off screen ends
                    // with no onScreenTicker queued.
                    removeCallbacks(clockTickRunnable);
                    // Only tick while the widget's centre lies on the screen.
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    // Example: location (-1080, 200) with a 900 px wide view gives centre x -630,
                    // so nothing is posted while the page sits off to the left.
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
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Handler handler = this.handler;
        SecondTicker secondTicker = this.secondTicker;
        // 0 is View.VISIBLE and 8 is View.GONE; View.INVISIBLE changes nothing here.
        if (visibility == 0) {
            if (secondTicker != null && handler != null) {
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
            // Stops everything while the view stays attached, so a later VISIBLE can restart it.
            TickListenerRegistry.unregister(this);
            handler.removeCallbacks(secondTicker);
            ClockTickRunnable clockTickRunnable = this.onScreenTicker;
            if (clockTickRunnable != null) {
                removeCallbacks(clockTickRunnable);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        // Cancels only onScreenTicker; secondTicker on the handler is left running.
        ClockTickRunnable clockTickRunnable = this.onScreenTicker;
        if (clockTickRunnable != null) {
            removeCallbacks(clockTickRunnable);
        }
    }
}
