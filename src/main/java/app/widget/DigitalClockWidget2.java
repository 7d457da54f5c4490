/*
 * Digital clock widget that shows time and date on a blurred-wallpaper background. init builds the
 * views, tickTask and handler, so the other methods null-check the latter two in case init has not
 * run. Attaching, time changes, minute ticks and becoming VISIBLE post tickTask and register with
 * TickListenerRegistry. Detaching and becoming GONE unregister and drop any pending post.
 * onMeasure makes the container square from the cell spans, then shrinks the time and date text
 * until each fits a fixed share of the container height.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.clicks.ClickActionListener;

import billingtasks.BillingSetupTask;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.blur.BlurDrawable;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;

import events.TickListenerRegistry;
import events.TimeChangeListener;

public final class DigitalClockWidget2 extends OSBasicWidget implements TimeChangeListener {
    public View digitalParent;
    public TextView dateView;
    public TextView timeView;

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.digital_clock);
    }

    /**
     * Runnable posted on the main handler after every clock-related event; null until init runs.
     */
    public BillingSetupTask tickTask;
    public Handler handler;
    public Intent clockIntent;

    public DigitalClockWidget2(Context context) {
        super(context, null);
    }

    @Override
    public final void init() {
        super.init();
        Launcher launcher = mLauncher;
        // The layout goes into mWidgetContainer from the base class, so the findViewById calls
        // below resolve inside it.
        LayoutInflater.from(launcher).inflate(R.layout.text_ios_clock_widget, mWidgetContainer);

        digitalParent = findViewById(R.id.digital_parent);
        dateView = (TextView) findViewById(R.id.digital_date);
        timeView = (TextView) findViewById(R.id.digital_time);

        // The corner radius is read as whole pixels and then converted to float for the drawable.
        BlurDrawable blurDrawable = new BlurDrawable(launcher.mBlurWallpaperProvider, (float) getResources().getDimensionPixelSize(R.dimen.widget_background_corner), 3);
        mWidgetContainer.setBackgroundDrawable(blurDrawable);

        tickTask = new BillingSetupTask(this, 15);
        handler = new Handler();

        clockIntent = ClockView.findClockAppIntent(launcher);
        digitalParent.setOnClickListener(new ClickActionListener(this, 9));
    }

    @Override
    public final void onAttachedToWindow() {
        // Posts once right away so the display is filled on attach, without waiting for the first
        // time callback.
        if (handler != null && tickTask != null) {
            handler.post(tickTask);
        }

        TickListenerRegistry.register(getContext(), this);

        super.onAttachedToWindow();

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widgetSize;
        final ViewGroup.LayoutParams innderParams = mWidgetContainer.getLayoutParams();
        // This start value is used only when neither span source below applies.
        widgetSize = Math.min(innderParams.height, innderParams.width);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int i = 0;
        ViewGroup viewGroup = this;
        // Walk up at most 6 parents looking for the cell layout params
        while (i < 6 && !(layoutParams instanceof CellLayout.LayoutParams)) {
            // layoutParams ends as the first CellLayout.LayoutParams found, or as the last
            // parent's params if the walk stops first.
            viewGroup = (ViewGroup) viewGroup.getParent();
            if (viewGroup == null) break;
            layoutParams = viewGroup.getLayoutParams();
            i++;
        }
        // The base class spans take priority over the looked-up params. For example, spans 2x2
        // with a 400 px width spec, container width 380 and height 361 give min(361/2*2=360,
        // 400/2*2-(400-380)=380), which is 360. Integer division drops the odd pixel.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            widgetSize = Math.min(innderParams.height / mCellVSpan * 2, MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan * 2 - (MeasureSpec.getSize(widthMeasureSpec) - innderParams.width));
        } else if (layoutParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) layoutParams;
            widgetSize = Math.min(innderParams.height / lp.cellVSpan * 2, innderParams.width / lp.cellHSpan * 2);
        }

        // The result is written back into the container's LayoutParams, so it stays square and
        // later passes start from this value.
        innderParams.height = innderParams.width = widgetSize;

        mWidgetContainer.measure(
                MeasureSpec.makeMeasureSpec(widgetSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(widgetSize, MeasureSpec.EXACTLY));

        digitalParent.measure(
                MeasureSpec.makeMeasureSpec(widgetSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(widgetSize, MeasureSpec.EXACTLY));

        // Resetting to 40 sp on every pass lets the text grow again when the widget gets larger,
        // before the loop shrinks it.
        timeView.setTextSize(40);

        // Shrink the time text until it fits into 28% of the widget height
        while (true) {
            // measure(0, 0) is UNSPECIFIED in both directions, which gives the text's natural
            // height. getTextSize returns pixels, so each step removes 2 px. For example, a 360 px
            // container caps the time at 100.8 px.
            timeView.measure(0, 0);
            final int timeViewContentHeight = timeView.getMeasuredHeight();
            // Stops once the text size can no longer drop, even if the height still does not fit.
            if (0.28d * innderParams.height < timeViewContentHeight && timeView.getTextSize() > 2) {
                timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (timeView.getTextSize() - 2));
            } else {
                break;
            }

        }

        // Same shrinking as the time text, starting from 20 sp with a 13% cap. For example, a 360
        // px container allows 46.8 px.
        dateView.setTextSize(20);
        // Shrink the date text until it fits into 13% of the widget height
        while (true) {
            dateView.measure(0, 0);
            final int dateViewContentHeight = dateView.getMeasuredHeight();

            if (0.13d * innderParams.height < dateViewContentHeight && dateView.getTextSize() > 2) {
                dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (dateView.getTextSize() - 2));
            } else {
                break;
            }

        }

    }

    /**
     * Date changes post nothing; only time changes and minute ticks refresh the widget.
     */
    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onTimeChange() {
        if (tickTask != null) {
            if (handler != null) {
                handler.post(tickTask);
            }
        }
    }

    @Override
    public final void onTimeTick() {
        onTimeChange();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregisters and cancels the pending post before the base class detach, so no tick
        // reaches a detached view.
        TickListenerRegistry.unregister(this);
        if (handler != null && tickTask != null) {
            handler.removeCallbacks(tickTask);
        }
        super.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    @Override
    public final void removeSecondUpdate() {
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // Only VISIBLE and GONE are handled; INVISIBLE leaves the registration and any pending
        // post as they are.
        if (View.VISIBLE == visibility) {
            if (tickTask != null) {
                if (handler != null) {
                    handler.post(tickTask);
                    TickListenerRegistry.register(getContext(), this);
                }
            }
        } else if (View.GONE == visibility) {
            if (tickTask != null) {
                if (handler != null) {
                    TickListenerRegistry.unregister(this);
                    handler.removeCallbacks(tickTask);
                }
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }
}
