/*
 * Shows an analog clock from inflated dial and hand images, keeps it updated through runnables on
 * its own Handler and its view queue, and opens a system clock app when tapped. Attaching posts
 * the tick and time-update tasks, schedules a delayed refresh if the screen is on, and registers
 * for tick events and the "action_clock_view_update" broadcast; detaching undoes the registrations
 * and removes the handler callbacks. Time changes and ticks repost the tick task and restart the
 * second-hand task only while the view's centre is inside the screen. The static screenOff flag,
 * shared by all instances, controls whether second-hand updates run.
 */
package com.model.s.widget.clock;

import runnable.RefreshTask;

import widgetactions.ClockTickRunnable;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.tasks.ViewTaskRunnable;

import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s10.launcher.R;
import com.weather.widget.ClockActionReceiver;

import java.util.ArrayList;
import java.util.List;

import events.TickListenerRegistry;
import events.TimeChangeListener;

public class ClockView extends LauncherKKWidgetHostView implements TimeChangeListener, View.OnClickListener {

    /**
     * Static, so one setScreenOff call changes the flag for every ClockView, and
     * onAttachedToWindow of any instance reads it.
     */
    public static boolean screenOff;
    public final ImageView dialImage;
    public final ImageView dialImage2;
    public final ImageView hourHand;
    public final ImageView minuteHand;
    public final ImageView secondHand;
    public final View frame;
    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow.
     */
    public final ClockActionReceiver clockReceiver = new ClockActionReceiver(this, 4);

    /**
     * Set from outside, for example by ClockDateView.refreshClock.
     */
    public String themeKey = "";
    /**
     * Posted on handler with a removeCallbacks first, so at most one copy is pending.
     */
    public final ViewTaskRunnable timeUpdateTask = new ViewTaskRunnable(this, 11);
    /**
     * Created lazily and set to null while the screen is off, so code that checks for null skips
     * it then.
     */
    public RefreshTask secondHandTask;
    public final ClockTickRunnable tickTask;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    public final Handler handler;

    /**
     * The display size is read once at construction and used by onTimeChange to decide whether the
     * clock is on screen.
     */
    public final int screenWidth, screenHeight;

    /**
     * Null when no known clock activity was found, in which case taps do nothing.
     */
    public final Intent launchIntent;

    public ClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        LayoutInflater.from(context).inflate(R.layout.clock_widget, this);
        float padding = getResources().getDimension(R.dimen.clock_padding_left_right);
        int paddingLeftRight = (int) padding;
        padding = getResources().getDimension(R.dimen.clock_padding_top_bottom);
        int paddingTopBottom = (int) padding;
        setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        dialImage = findViewById(R.id.clock_dial);
        dialImage2 = findViewById(R.id.clock_dial_2);
        hourHand = findViewById(R.id.clock_hour);
        minuteHand = findViewById(R.id.clock_minute);
        secondHand = findViewById(R.id.clock_second);
        frame = findViewById(R.id.clock_frame);
        tickTask = new ClockTickRunnable(this, 11);
        handler = new Handler();

        // The package lookup runs once, in the constructor.
        launchIntent = getLaunchIntent(context);
        setOnClickListener(this);
        // The second hand gets the same listener, so tapping it also opens the clock app.
        secondHand.setOnClickListener(this);
    }

    //查找可启动的系统时钟应用
    public static Intent getLaunchIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        // A MAIN/LAUNCHER intent that gets an explicit component if a known clock activity is
        // found.
        Intent launchIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
        List<ComponentName> validAlarmPackages = new ArrayList<>();
        validAlarmPackages.add(new ComponentName("com.htc.android.worldclock",
                "com.htc.android.worldclock.WorldClockTabControl")); // HTC
        // 谷歌系
        validAlarmPackages.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
        validAlarmPackages.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
        validAlarmPackages.add(new ComponentName("com.google.android.deskclock", "com.android.deskclock.DeskClock"));
        // Moto
        validAlarmPackages
                .add(new ComponentName("com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"));
        // 三星
        validAlarmPackages.add(new ComponentName("com.sec.android.app.clockpackage",
                "com.sec.android.app.clockpackage.ClockPackage"));
        validAlarmPackages.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
        validAlarmPackages.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
        validAlarmPackages.add(new ComponentName("com.android.alarmclock", "com.android.alarmclock.AlarmClock"));
        validAlarmPackages.add(new ComponentName("com.google.android.deskclock", "com.android.deskclock.AlarmClock"));
        validAlarmPackages.add(new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmsMainActivity"));
        validAlarmPackages.add(new ComponentName("com.lge.alarm", "com.lge.alarm.Super_Clock")); // LG
        validAlarmPackages.add(new ComponentName("com.lge.clock", "com.lge.clock.Clock"));
        validAlarmPackages.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockMainActivity"));
        validAlarmPackages.add(new ComponentName("com.android.BBKClock", "com.android.BBKClock.Timer")); // vivo……
        validAlarmPackages.add(new ComponentName("com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity"));

        boolean findResolve = false;
        // The loop does not stop at a match, so each later exported match overwrites the component
        // and the last match in list order wins. For example, if two DeskClock entries both
        // resolve, the one listed later is used.
        for (int i = 0; i < validAlarmPackages.size(); i++) {
            try {
                ComponentName component = validAlarmPackages.get(i);
                // Packages that are not installed throw NameNotFoundException, which is swallowed
                // so the search moves on.
                ActivityInfo activityInfo = pm.getActivityInfo(component,
                        PackageManager.GET_META_DATA);
                // Only exported activities are accepted, because others cannot be started from
                // this app.
                if (activityInfo != null && activityInfo.exported) {
                    launchIntent.setComponent(component);
                    findResolve = true;
                }
            } catch (PackageManager.NameNotFoundException pnf) {
                //
            }
        }
        // findResolve is true if at least one candidate matched; otherwise null is returned.
        if (findResolve) {
            return launchIntent;
        } else {
            return null;
        }
    }

    /**
     * The static flag changes for every instance, but only this instance's second-hand task is
     * stopped or started.
     */
    public final void setScreenOff(boolean screenOff) {
        ClockView.screenOff = screenOff;
        if (screenOff) {
            // Cancelling the pending run and dropping the reference keeps onTimeChange from
            // restarting the second hand while the screen is off.
            removeCallbacks(secondHandTask);
            secondHandTask = null;
        } else {
            // The second hand is shown again and its task is recreated if needed, then posted on
            // the view's own queue.
            secondHand.setVisibility(View.VISIBLE);
            if (secondHandTask == null) {
                secondHandTask = new RefreshTask(this, 9);
            }
            if (secondHandTask != null) {
                post(secondHandTask);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // The tick task is posted without first removing a pending copy, unlike timeUpdateTask
        // below.
        if (handler != null) {
            if (tickTask != null) {
                handler.post(tickTask);
            }
        }
        if (handler != null) {
            if (timeUpdateTask != null) {
                handler.removeCallbacks(timeUpdateTask);
                handler.post(timeUpdateTask);
            }
        }

        // The second-hand task is created only while the screen is on, and a separate refresh
        // runnable is posted 2000 ms later.
        if (!screenOff) {
            if (secondHandTask == null) {
                secondHandTask = new RefreshTask(this, 9);
            }
            postDelayed(new androidx.appcompat.widget.WidgetRefreshTask(this, 21), 2000);
        }
        TickListenerRegistry.register(getContext(), this);
        // RECEIVER_EXPORTED lets broadcasts from outside this app reach the receiver.
        ContextCompat.registerReceiver(getContext(), clockReceiver, new IntentFilter("action_clock_view_update"), ContextCompat.RECEIVER_EXPORTED);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View v) {
        // Launch failures are swallowed, so a missing or disabled clock app does nothing on tap.
        if (launchIntent != null) {
            try {
                getContext().startActivity(launchIntent);
            } catch (Exception e) {
                //
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        TickListenerRegistry.unregister(this);
        try {
            // unregisterReceiver throws if the receiver is not registered, so the call is wrapped
            // in a try.
            getContext().unregisterReceiver(clockReceiver);
        } catch (Exception e) {
            //
        }
        if (handler != null) {
            if (timeUpdateTask != null) {
                handler.removeCallbacks(timeUpdateTask);
            }
        }
        if (handler != null) {
            if (tickTask != null) {
                handler.removeCallbacks(tickTask);
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onTimeChange() {
        // Ticks also arrive here. The tick task is always reposted, but the second hand is
        // restarted only if its task exists and the view's centre lies inside the screen.
        if (handler != null) {
            if (tickTask != null) {
                handler.post(tickTask);
                if (secondHandTask != null) {
                    // Removing first keeps at most one second-hand run pending.
                    removeCallbacks(secondHandTask);
                    final int[] pos = new int[2];
                    getLocationInWindow(pos);
                    // Window coordinates plus half the size give the centre. Example: left 900 and
                    // width 200 give x = 1000, which is within a 1080-wide screen, so the task is
                    // posted; a page-scrolled x of 2080 is outside, so it is not.
                    pos[0] += getWidth() / 2;
                    pos[1] += getHeight() / 2;
                    // The bounds are strictly greater than 0, so a centre exactly at 0 counts as
                    // off screen.
                    if (pos[0] > 0 && pos[0] <= screenWidth && pos[1] > 0 && pos[1] <= screenHeight) {
                        post(secondHandTask);
                    }
                }
            }
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onTimeTick() {
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // VISIBLE reposts the tick task and registers for tick events, and GONE undoes both;
        // INVISIBLE changes neither.
        if (View.VISIBLE == visibility) {
            if (handler != null) {
                if (tickTask != null) {
                    handler.post(tickTask);
                    TickListenerRegistry.register(getContext(), this);
                }
            }
        } else if (View.GONE == visibility) {
            // Remove the pending Runnable and untrack
            if (handler != null) {
                if (tickTask != null) {
                    TickListenerRegistry.unregister(this);
                    handler.removeCallbacks(tickTask);
                }
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        if (secondHandTask != null) {
            removeCallbacks(secondHandTask);
        }
    }

    public boolean animating;

    /**
     * Runs the same package search as getLaunchIntent each time it is called.
     */
    public static Intent findClockAppIntent(Context context) {
        return getLaunchIntent(context);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
