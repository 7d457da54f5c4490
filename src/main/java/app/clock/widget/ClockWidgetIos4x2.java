/*
 * Shows four analog clock faces in a row inside one data-bound widget, with faces 1 and 3 drawn in
 * dark artwork and faces 2 and 4 in light. A ClockSecondTicker runs on a private Handler, and a
 * lazily created ClockTickRunnable runs on the view's queue. Attach and VISIBLE start them, detach
 * and GONE stop them, and every TickListenerRegistry time callback reposts both, the second only
 * while the widget centre lies inside the display size read at construction. onMeasure sizes the
 * container and clock parent from the cell span, then pads each face so the spare width is split
 * evenly around the four faces.
 */
package app.clock.widget;

import widgetactions.ClockTickRunnable;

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
import com.model.s.launcher.Utilities;
import com.model.s.launcher.databinding.ClockWidgetIos4x2Binding;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.OSWidgetContainer;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;

import events.TickListenerRegistry;
import events.TimeChangeListener;

public final class ClockWidgetIos4x2 extends OSBasicWidget implements TimeChangeListener, View.OnClickListener {
    public final ClockWidgetIos4x2Binding binding;
    public final Intent clickIntent;
    public final ClockSecondTicker secondTicker;
    public final Handler handler = new Handler();
    /**
     * 6 dp in pixels; field initializers run after super() and before the constructor body, so
     * getResources() is already usable here.
     */
    public final int paddingPx = Utilities.pxFromDp(6.0f, getResources().getDisplayMetrics());
    public ClockTickRunnable onScreenTicker;
    /**
     * Read once in the constructor and used only for the on-screen test of the view centre.
     */
    public final int screenHeight;
    public final int screenWidth;

    public ClockWidgetIos4x2(Context context) {
        super(context, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // DataBindingUtil inflates into mWidgetContainer and returns the generated binding, which
        // gives direct access to every dial, hand and container.
        this.binding = (ClockWidgetIos4x2Binding) DataBindingUtil.inflate(LayoutInflater.from(this.mLauncher), R.layout.clock_widget_ios_4x2, this.mWidgetContainer, true);
        this.secondTicker = new ClockSecondTicker(this);
        // May be null, in which case taps do nothing.
        this.clickIntent = ClockView.findClockAppIntent(context);
        OSWidgetContainer container = this.mWidgetContainer;
        container.primaryColor = -14935011;
        container.secondaryColor = -14935011;
        setOnClickListener(this);
        // All four second-hand views get this listener too, so a tap on any of them opens the
        // clock app.
        this.binding.clockSecond1.setOnClickListener(this);
        this.binding.clockSecond2.setOnClickListener(this);
        this.binding.clockSecond3.setOnClickListener(this);
        this.binding.clockSecond4.setOnClickListener(this);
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
            // Created only when null, so later attaches reuse the same instance and
            // removeCallbacks can still find it.
            this.onScreenTicker = new ClockTickRunnable(this, 12);
        }
        // A new instance is posted on the view's queue after 2000 ms on every attach.
        postDelayed(new androidx.activity.DeferredAction(this, 13), 2000L);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View view) {
        Intent intent = this.clickIntent;
        if (intent != null) {
            try {
                // Exceptions from startActivity are swallowed so a tap cannot crash the launcher.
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
        // Unregistering first stops time callbacks from reposting the tickers after the removals
        // below.
        TickListenerRegistry.unregister(this);
        Handler handler = this.handler;
        if (handler != null) {
            ClockSecondTicker clockSecondTicker = this.secondTicker;
            if (clockSecondTicker != null) {
                handler.removeCallbacks(clockSecondTicker);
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
        ViewGroup.LayoutParams clockParams;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Skips all layout work while binding is still null.
        if (this.binding != null) {
            ViewGroup.LayoutParams containerParams = this.mWidgetContainer.getLayoutParams();
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            ViewGroup.LayoutParams cellParams = getLayoutParams();
            // Fallback: the container height, or its width reduced by the amount the width spec
            // exceeds it, whichever is smaller.
            int min = Math.min(containerParams.height, containerParams.width - (size - containerParams.width));
            int width = containerParams.width;
            // Walk up to six parents to find the cell layout params.
            View view = this;
            int depth = 0;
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
                // Example: container 900 x 400, width spec 1000, mCellHSpan 4, mCellVSpan 2:
                // height term 400 / 2 * 2 = 400, width term (900 - 100) / 4 * 2 = 400, so min is
                // 400.
                min = Math.min((containerParams.height / this.mCellVSpan) * 2, (containerParams.width - (View.MeasureSpec.getSize(widthMeasureSpec) - containerParams.width)) / this.mCellHSpan * 2);
                // Same example: 1000 / 4 * 4 = 1000, less the 100 px excess, gives width 900, the
                // full container width.
                width = ((View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 4) - (View.MeasureSpec.getSize(widthMeasureSpec) - containerParams.width);
                clockParams = this.binding.iosClockParent.getLayoutParams();
                clockParams.width = width;
                clockParams.height = min;
            } else if (cellParams instanceof CellLayout.LayoutParams) {
                CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) cellParams;
                min = Math.min((containerParams.height / cellLayoutParams.cellVSpan) * 2, (containerParams.width - (View.MeasureSpec.getSize(widthMeasureSpec) - containerParams.width)) / cellLayoutParams.cellHSpan * 2);
                int containerWidth = containerParams.width;
                // Here width is four container cell widths, with no excess subtracted as in the
                // branch above.
                width = (containerWidth / cellLayoutParams.cellHSpan) * 4;
                clockParams = this.binding.iosClockParent.getLayoutParams();
                clockParams.width = width;
                clockParams.height = min;
            }
            // 1073741824 is MeasureSpec.EXACTLY; when neither branch ran, width stays the
            // container width, min keeps its fallback, and iosClockParent keeps its earlier layout
            // params.
            this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(min, 1073741824));
            this.binding.iosClockParent.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(min, 1073741824));
            // Spread the width left over by the four clock faces around them.
            int gap = (width - (min - (this.paddingPx * 3)) / 2 * 4) / 5;
            // Example with min 400, width 900, paddingPx 18: each face counts as (400 - 54) / 2 =
            // 173 px, four take 692, gap is (900 - 692) / 5 = 41, and vertical padding is 400 *
            // 0.15 = 60 px.
            int verticalPadding = (int) (min * 0.15f);
            // With gap 41 the left|right paddings run 41|10, 30|20, 20|30, 10|41, so each pair
            // between faces sums to about one gap and the two outer edges get a full gap.
            this.binding.iosClockContainer1.setPadding(gap, verticalPadding, gap / 4, verticalPadding);
            this.binding.iosClockContainer2.setPadding((gap / 4) * 3, verticalPadding, gap / 2, verticalPadding);
            this.binding.iosClockContainer3.setPadding(gap / 2, verticalPadding, (gap / 4) * 3, verticalPadding);
            this.binding.iosClockContainer4.setPadding(gap / 4, verticalPadding, gap, verticalPadding);
        }
    }

    @Override
    public final void onTimeChange() {
        Handler handler = this.handler;
        if (handler != null) {
            ClockSecondTicker clockSecondTicker = this.secondTicker;
            if (clockSecondTicker != null) {
                // Removing before posting keeps at most one secondTicker queued on the handler.
                handler.removeCallbacks(clockSecondTicker);
                handler.post(this.secondTicker);
            }
        }
        ClockTickRunnable clockTickRunnable = this.onScreenTicker;
        if (clockTickRunnable != null) {
            // Handled apart from the handler block above; any queued copy is dropped before the
            // on-screen check, so an off-screen widget ends with none pending.
            removeCallbacks(clockTickRunnable);
            // Only tick while the widget's centre lies on the screen.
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

    @Override
    public final void onTimeTick() {
        // Per-minute ticks and time changes run the same reschedule.
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Handler handler = this.handler;
        ClockSecondTicker clockSecondTicker = this.secondTicker;
        // 0 is View.VISIBLE and 8 is View.GONE; View.INVISIBLE matches neither, leaving
        // registration and tickers unchanged.
        if (visibility == 0) {
            if (clockSecondTicker != null && handler != null) {
                handler.post(clockSecondTicker);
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
        } else if (8 == visibility && clockSecondTicker != null && handler != null) {
            // Same teardown as onDetachedFromWindow while the view stays attached, so a later
            // VISIBLE can restart it.
            TickListenerRegistry.unregister(this);
            handler.removeCallbacks(clockSecondTicker);
            ClockTickRunnable clockTickRunnable = this.onScreenTicker;
            if (clockTickRunnable != null) {
                removeCallbacks(clockTickRunnable);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        // Cancels only onScreenTicker; the handler's secondTicker is untouched.
        ClockTickRunnable clockTickRunnable = this.onScreenTicker;
        if (clockTickRunnable != null) {
            removeCallbacks(clockTickRunnable);
        }
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        // Faces 1 and 3 get dark artwork and faces 2 and 4 light, fixed in code; this method reads
        // no colour state of its own.
        this.binding.clockDial1.setImageResource(R.drawable.clock_ios_background_dark);
        this.binding.clockDial3.setImageResource(R.drawable.clock_ios_background_dark);
        this.binding.clockHour1.setImageResource(R.drawable.clock_ios_hour_dark);
        this.binding.clockHour3.setImageResource(R.drawable.clock_ios_hour_dark);
        this.binding.clockMinute1.setImageResource(R.drawable.clock_ios_minute_dark);
        this.binding.clockMinute3.setImageResource(R.drawable.clock_ios_minute_dark);
        this.binding.clockSecond1.setImageResource(R.drawable.clock_ios_second_dark);
        this.binding.clockSecond3.setImageResource(R.drawable.clock_ios_second_dark);
        this.binding.clockDial2.setImageResource(R.drawable.clock_ios_background_light);
        this.binding.clockDial4.setImageResource(R.drawable.clock_ios_background_light);
        this.binding.clockHour2.setImageResource(R.drawable.clock_ios_hour_light);
        this.binding.clockHour4.setImageResource(R.drawable.clock_ios_hour_light);
        this.binding.clockMinute2.setImageResource(R.drawable.clock_ios_minute_light);
        this.binding.clockMinute4.setImageResource(R.drawable.clock_ios_minute_light);
        this.binding.clockSecond2.setImageResource(R.drawable.clock_ios_second_light);
        this.binding.clockSecond4.setImageResource(R.drawable.clock_ios_second_light);
    }
}
