/*
 * A status bar drawn inside the launcher's own layout. After inflation it looks up its icon views.
 * While attached, it registers receivers for connectivity, ringer mode, headset plug and Bluetooth
 * state, plus a battery listener. When the launcher shows notifications it also registers a
 * receiver for a notification-change action private to this app. The receivers and helper
 * runnables write into its package-visible fields and redraw icons, and notification icons are
 * mirrored as clone image views whose order matches a package list. Touches are all consumed:
 * drags from the left two fifths pull down the notification centre, drags from the right two
 * fifths pull down the control centre, and a long downward swipe from the middle fifth opens
 * search.
 */
package com.model.s.launcher.notificationbadge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.search.SearchActivity;
import com.model.s.launcher.DigitalClock;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.BatteryObserved;
import com.model.s.notificationtoolbar.OverlayService;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StatusBarView extends LinearLayout implements BatteryObserved.BatteryObserver {

    /**
     * 是否启用黑暗模式
     */
    boolean mDarkMode;

    /**
     * 设置图标
     */

    ImageView mHeadPhoneIv;

    ImageView mAirPlaneIv;

    /**
     * Typed as View because the layout may hold a TextView or an ImageView here.
     * updateStatusColorMode casts it to ImageView, while TextColorUpdater and WifiStateReceiver
     * treat it as a TextView.
     */
    View mMobileData;
    ImageView mWifiImageView;

    ImageView mSignalIv;

    ImageView mLocation;
    DigitalClock mTime;

    ImageView mBlueTooth;

    TextView mBatteryTv;

    ImageView mBatteryIv;

    /**
     * Holds the notification clone icons from child 0 on, in the same order as
     * notificationAccessibilityPkgList. Whether it exists also selects the battery drawable set in
     * showBattery.
     */
    LinearLayout mNotificationLayout;

    ImageView mSoundImageView;

    /**
     * Set from the view's context in onFinishInflate, so the view must be inflated by a Launcher
     * activity or the cast throws.
     */
    Launcher mLauncher;

    public StatusBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A view id absent from the layout leaves its field null, and most icon updaters test these
     * fields before use. The dark-mode flag is read here, so the first updateStatusColorMode call
     * from onAttachedToWindow already has it.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mLauncher = (Launcher)getContext();
        mSignalIv = (ImageView) findViewById(R.id.status_bar_ivSignal);
        mAirPlaneIv = (ImageView) findViewById(R.id.status_bar_ivAirPlane);
        mLocation = (ImageView) findViewById(R.id.status_bar_ivLocation);
        mTime = (DigitalClock) findViewById(R.id.time);
        mHeadPhoneIv = (ImageView) findViewById(R.id.status_bar_ivHeadphone);
        mBlueTooth = (ImageView) findViewById(R.id.status_bar_ivBluetooth);
        mWifiImageView = (ImageView) findViewById(R.id.status_bar_ivWifi);
        mMobileData = findViewById(R.id.status_bar_ivData);
        mBatteryTv = (TextView) findViewById(R.id.status_bar_tvBattery);
        mBatteryIv = findViewById(R.id.status_bar_ivBattery);
        mSoundImageView = (ImageView) findViewById(R.id.statusBarSoundImage);
        mNotificationLayout = (LinearLayout)findViewById(R.id.statusBarLeft);
        mDarkMode = SettingData.getNightModeEnable(mLauncher);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Receiver registration and battery registration sit in separate try blocks, so a failure
        // in the first still lets the battery listener register.
        try {
            notificationBar();
        } catch (Exception e){}

        try {
            BatteryObserved.getBatteryObserved(mLauncher).addListener(this);
            BatteryObserved.getBatteryObserved(mLauncher).registerReceiver();
        } catch (Exception e){}
        // On Android P and later a top display cutout pushes the signal icon aside. A cutout
        // starting at the left edge sets its left margin, one starting further right sets its
        // right margin.
        if(Utilities.ATLEAST_P) {
            try {
                DisplayCutout displayCutout = (mLauncher.getWindow().getDecorView()).getRootWindowInsets().getDisplayCutout();
                if(displayCutout != null){
                    Objects.requireNonNull(displayCutout);
                    Rect rectf = displayCutout.getBoundingRectTop();
                    if(rectf.left == 0 && rectf.right>0){
                        int marginRight = 8;
                        // The margin is the cutout width plus 8 divided by the density scale. For
                        // example, a 90 px cutout at densityDpi 320 gives 8 / 2 = 4 and a margin
                        // of 94.
                        int margin = (int) (rectf.width()+ marginRight /(mLauncher.getResources().getDisplayMetrics().densityDpi /160f));
                        ((MarginLayoutParams)mSignalIv.getLayoutParams()).leftMargin = margin;

                    }
                    if(rectf.left>0 && rectf.right>0){
                        int marginRight = 8;
                        int margin = (int) (rectf.width()+ marginRight /(mLauncher.getResources().getDisplayMetrics().densityDpi /160f));
                        ((MarginLayoutParams)mSignalIv.getLayoutParams()).rightMargin = margin;
                    }
                }
            }catch (Exception | Error ex){
            }
        }
    }

    /**
     * Removes the receivers and the battery listener in separate try blocks, so a failure in one
     * still lets the other run.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            unregisterStatusBar();
        } catch (Exception e){}
        try {
            BatteryObserved.getBatteryObserved(mLauncher).removeListener(this);
        } catch (Exception e){}
    }

    /**
     * These static accessors let the receiver and runnable classes read and write the view's
     * private state.
     */
    public static boolean isWifiConnected(StatusBarView view) {
        return view.mWifiConnect;
    }

    public static List getNotificationPackageList(StatusBarView view) {
        return view.notificationAccessibilityPkgList;
    }

    public static void setWifiConnected(StatusBarView view, boolean connected) {
        view.mWifiConnect = connected;
    }

    public static void refreshBattery(StatusBarView view) {
        view.showBattery();
    }

    /**
     * Posting defers the Bluetooth icon update to the view's UI queue instead of running it inside
     * the broadcast callback.
     */
    public static void postBluetoothUpdate(StatusBarView view) {
        view.post(new HeadsetBluetoothUpdater(view, 1));
    }

    /**
     * Set by WifiStateReceiver after each connectivity broadcast and read back by it to decide
     * whether mobile data is shown.
     */
    private boolean mWifiConnect = false;

    /**
     * Each receiver is created once per view and reused across attach and detach cycles, which is
     * why registration and removal must stay paired.
     */
    private final BroadcastReceiver wifiObserver = new WifiStateReceiver(this);

    private final BroadcastReceiver sroundStatue = new RingerBluetoothReceiver(this, 0);

    /**
     * Last plug state from a headset broadcast, where 1 means plugged. It starts at 0, so the
     * headphone icon stays hidden until a broadcast arrives.
     */
    int headphoneState = 0;

    private final BroadcastReceiver mHeadSetReceiver = new HeadsetStateReceiver(this);

    private final BroadcastReceiver mBlueToothReceiver = new RingerBluetoothReceiver(this, 1);

    /**
     * Registers the receivers and then forces a first redraw of every icon. A receiver for an icon
     * missing from the layout is not registered, and unregisterStatusBar applies the same null
     * checks.
     */
    private void notificationBar() {
        ContextCompat.registerReceiver(getContext(), wifiObserver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_EXPORTED);
        if (mSoundImageView != null) {
            ContextCompat.registerReceiver(getContext(), sroundStatue, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION), ContextCompat.RECEIVER_EXPORTED);
        }
        if (mHeadPhoneIv != null) {
            try {
                ContextCompat.registerReceiver(getContext(), mHeadSetReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"), ContextCompat.RECEIVER_EXPORTED);
            } catch (Exception e) {
            }
        }
        if (mBlueTooth != null) {
            try {
                ContextCompat.registerReceiver(getContext(), mBlueToothReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"), ContextCompat.RECEIVER_EXPORTED);
            } catch (Exception e) {
            }
        }
        // Notification mirroring needs KitKat or later and the launcher's isShowNotification flag.
        // The package list starts empty on each attach.
        if (mLauncher.isShowNotification) {
            if(Utilities.ATLEAST_KITKAT) {
                notificationAccessibilityPkgList = new ArrayList();
                // The receiver field is null only before the first attach or after
                // unregisterStatusBar cleared it, so this check prevents a second registration.
                if (notificationAccessibilityBroadcastReceiver == null) {
                    getContext();
                    Handler handler = new Handler();
                    notificationAccessibilityBroadcastReceiver = new NotificationAccessibilityBroadcastReceiver();
                    // The action is this app's package name plus a fixed suffix, and the receiver
                    // is not exported, so broadcasts from other apps don't reach it.
                    String filter = getContext().getPackageName() + ".accessibility.CHANGE_NOTIFICATION";
                    IntentFilter intentFilter = new IntentFilter(filter);
                    ContextCompat.registerReceiver(getContext(), notificationAccessibilityBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                }
            }
        }
        // updateStatusColorMode posts every icon updater once, so the icons reflect the current
        // system state right after attach.
        updateStatusColorMode(mDarkMode);
    }

    private NotificationAccessibilityBroadcastReceiver notificationAccessibilityBroadcastReceiver = null;
    /**
     * Package names in the same order as the clone icons in mNotificationLayout, newest at index
     * 0. It stays null until notificationBar runs with notifications enabled.
     */
    private ArrayList notificationAccessibilityPkgList = null;

    /**
     * Handles this app's notification-change broadcasts. With the clean extra set, it removes a
     * package's entry and icon. Otherwise it loads the package's icon and adds both at the front.
     * Removing an unknown package and adding one that is already listed both do nothing, and a
     * null package or the android package is ignored.
     */
    final class NotificationAccessibilityBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            StringBuilder action = new StringBuilder();
            String sss = action.append(context.getPackageName()).append(".accessibility.CHANGE_NOTIFICATION").toString();
            if (intent != null && sss.equals(intent.getAction())) {
                boolean clean = intent.getBooleanExtra("extra_notification_icon_clean", false);
                String pkg = intent.getStringExtra("extra_notification_package");
                if(pkg==null || pkg.equals("android")){
                    return;
                }
                int iconId = intent.getIntExtra("extra_notification_icon_id", -1);
                if(clean){
                    int  index = -1;
                    // Linear search for the first matching entry. For example, with the list [b,
                    // a] and pkg a, index becomes 1, and message 3001 carries arg1 1.
                    int N1 = getNotificationPackageList(StatusBarView.this).size();
                    if (N1 != 0) {
                        for (int j = 0; j < N1; j++) {
                            String temp = (String) getNotificationPackageList(StatusBarView.this).get(j);
                            if (temp != null && temp.equals(pkg)) {
                                index = j;
                                break;
                            }
                        }
                    }
                    if(index != -1) {
                        getNotificationPackageList(StatusBarView.this).remove(index);
                        // arg1 is the removed list index, and the handler removes the clone view
                        // at that same position. Pending 3001 messages are kept, so each earlier
                        // add or removal reaches the icons in order.
                        Message message = mLauncher.mHandler.obtainMessage(3001);
                        message.arg1 = index;
                        mLauncher.mHandler.sendMessage(message);
                    }
                }else{
                    // An already listed package returns here, so each package has at most one
                    // entry and one clone icon.
                    int N  = getNotificationPackageList(StatusBarView.this).size();
                    if (N != 0) {
                        for (int j = 0; j < N; j++) {
                            String temp = (String) getNotificationPackageList(StatusBarView.this).get(j);
                            if (temp != null && temp.equals(pkg)) {
                                return;
                            }
                        }
                    }
                    Message message = mLauncher.mHandler.obtainMessage(3001);
                    // With no icon id, or a drawable that is not a bitmap, no clone is added, so
                    // the package stays out of the list too.
                    if (iconId != -1) {
                        try {
                            BitmapDrawable notificationDrawable = (BitmapDrawable) LauncherAppState.getInstance(context).getIconCache().getFullResIcon(iconId, pkg);
                            Bitmap bitmap = notificationDrawable.getBitmap();
                            // A null or recycled bitmap adds nothing, so the list only grows when
                            // a message carrying a usable bitmap is sent.
                            if(bitmap != null && !bitmap.isRecycled()){
                                message.obj = bitmap;
                                message.arg1  = -1;
                                // The entry is inserted at 0 just before the message is sent,
                                // matching addNotificationCloneBitmap, which puts each clone at
                                // child 0.
                                getNotificationPackageList(StatusBarView.this).add(0, pkg);
                                mLauncher.mHandler.sendMessage(message);
                            }
                        }catch (Exception e){}

                    }

                }
            }
        }
    }

    /**
     * Raw screen coordinates of the current gesture's down event, used to measure the drag on move
     * and up.
     */
    private float mDownY;

    private float mDownX;

    /**
     * Largest raw Y seen during the current gesture; reset on down and again on up.
     */
    private float maxY;

    /**
     * isLeft marks a gesture that started in the left two fifths, and mMidSwipe one that started
     * in the middle fifth; both are false for the right two fifths.
     */
    private boolean isLeft;

    private boolean mMidSwipe = false;

    /**
     * Returns true for every event without calling super, so the bar's child views never receive
     * touches.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float downX = ev.getX();
                // With a 1080 px wide bar, raw X up to 432 is the left zone, up to 648 the middle
                // zone, and beyond that the right zone.
                if (ev.getRawX() <= getWidth() / 5f *2f) {
                    isLeft = true;
                    mMidSwipe = false;
                } else if(ev.getRawX() <= getWidth() / 5f *3f){
                    isLeft = false;
                    mMidSwipe = true;
                }else {
                    isLeft = false;
                    mMidSwipe = false;
                }
                maxY = 0;
                mDownY = ev.getRawY();
                mDownX = ev.getRawX();
                break;
            // The panel follows the finger: its translation is minus its height plus the drag
            // distance, so a 600 px panel dragged 200 px sits at -400.
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getRawY();
                float f = moveY - mDownY;
                if (maxY < moveY) {
                    maxY = moveY;
                }
                if (Utilities.ATLEAST_KITKAT && OverlayService.sInstance != null) {
                    if (isLeft) {
                        View view = OverlayService.sInstance.notificationCenterView;
                        if (view != null) {
                            if (view.getVisibility() != View.VISIBLE) {
                                OverlayService.sInstance.notificationCenterView.setVisibility(View.VISIBLE);
                            }
                            OverlayService.sInstance.notificationCenterView.setTranslationY(-OverlayService.sInstance.notificationCenterView.getHeight() + f);
                        }
                    } else {
                        // A middle-zone drag moves no panel, and the control centre follows only
                        // when it is enabled in the launcher settings.
                        if (!mMidSwipe && OverlayService.sInstance.controlCenterView != null && SettingData.getLauncherControlCenterEnable(getContext())) {
                            if (OverlayService.sInstance.controlCenterView.getVisibility() != View.VISIBLE) {
                                OverlayService.sInstance.controlCenterView.setVisibility(View.VISIBLE);
                            }
                            OverlayService.sInstance.controlCenterView.setTranslationY(-OverlayService.sInstance.controlCenterView.getHeight() + f);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float upY = ev.getRawY() - mDownY;
                float upX = ev.getRawX() - mDownX;
                // Search opens when a middle-zone swipe goes down more than twice the bar's height
                // while moving sideways less than one bar height.
                if (mMidSwipe && upY > getHeight() * 2 && Math.abs(upX) < getHeight()) {
                    SearchActivity.startSearch(getContext(), false,false);
                    mMidSwipe = false;
                }
                // These checks apply to whichever panel is visible, whatever zone the gesture
                // started in.
                if (Utilities.ATLEAST_KITKAT && OverlayService.sInstance != null) {
                    if (OverlayService.sInstance.controlCenterView != null && OverlayService.sInstance.controlCenterView.getVisibility() == View.VISIBLE) {
                        // A visible panel collapses when it is still at least three quarters
                        // hidden, or when maxY exceeds the up event's Y by an eighth of its
                        // height; otherwise it expands. For an 800 px panel the limits are -600
                        // and 100.
                        if (OverlayService.sInstance.controlCenterView.getTranslationY() <= -((OverlayService.sInstance.controlCenterView.getHeight() / 4f) * 3f) || maxY - ev.getY() >= OverlayService.sInstance.controlCenterView.getHeight() / 8f) {
                            OverlayService.sInstance.controlCenterView.setExpanded(false);
                        } else {
                            OverlayService.sInstance.controlCenterView.setExpanded(true);
                        }

                    }
                    if (OverlayService.sInstance.notificationCenterView != null && OverlayService.sInstance.notificationCenterView.getVisibility() == View.VISIBLE) {
                        if (OverlayService.sInstance.notificationCenterView.getTranslationY() <= -((OverlayService.sInstance.notificationCenterView.getHeight() / 4f) * 3f) || maxY - ev.getY() >= OverlayService.sInstance.notificationCenterView.getHeight() / 8f) {
                            OverlayService.sInstance.notificationCenterView.setExpanded(false);
                        } else {
                            OverlayService.sInstance.notificationCenterView.setExpanded(true);
                        }
                    }
                }
                maxY = 0;
                break;
        }

        return true;

    }

    /**
     * Inserts at child 0 so child indices match the package list, which also inserts at 0.
     * requireNonNull makes a null bitmap throw before anything is inflated.
     */
    public final void addNotificationCloneBitmap(Bitmap bitmap) {
        if (mNotificationLayout == null) {
            return;
        }
        Objects.requireNonNull(bitmap);
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.statusbar_clone_imageview, null);
        ImageView view = v.findViewById(R.id.statusbar_clone_imageview);
        view.setImageBitmap(bitmap);
        mNotificationLayout.addView(v,0);
        mNotificationLayout.requestLayout();
    }

    /**
     * An index at or beyond the child count is ignored, so a removal for an icon that was never
     * added changes nothing.
     */
    public final void removeNotificationCloneBitmap(int index) {
        if (mNotificationLayout != null && mNotificationLayout.getChildCount() > index) {
            mNotificationLayout.removeViewAt(index);
        }
    }

    /**
     * Picks the battery drawable from levelBattery. When mNotificationLayout exists it uses eight
     * steps: level 0 has its own drawable, and level 50 falls in 44 to 57 and gets the 57
     * drawable. Otherwise it uses five dark or light steps of 20, or the charging drawable at any
     * level.
     */
    private void showBattery() {
        int picResources = 0;
        int temp = levelBattery;
        if(mNotificationLayout != null) {
            if (temp == 0) {
                picResources = R.drawable.ic_qs_stat_sys_battery_0;
            } else if (temp > 0 && temp <= 15) {
                picResources = R.drawable.ic_qs_stat_sys_battery_15;
            } else if (temp > 15 && temp <= 28) {
                picResources = R.drawable.ic_qs_stat_sys_battery_28;
            } else if (temp > 28 && temp <= 43) {
                picResources = R.drawable.ic_qs_stat_sys_battery_43;
            } else if (temp > 43 && temp <= 57) {
                picResources = R.drawable.ic_qs_stat_sys_battery_57;
            } else if (temp > 57 && temp <= 71) {
                picResources = R.drawable.ic_qs_stat_sys_battery_71;
            } else if (temp > 71 &&temp <= 85) {
                picResources = R.drawable.ic_qs_stat_sys_battery_85;
            } else if (temp > 85) {
                picResources = R.drawable.ic_qs_stat_sys_battery_100;
            }
            if (picResources != 0) {
                if (isBoonBattery) {
                    picResources += 8;
                }
                mBatteryIv.setImageResource(picResources);
            }
        }else {
            if (isBoonBattery) {
                picResources = R.drawable.ic_battery_100_48dp_charging;
            } else if (mDarkMode){
                if (temp <= 20) {
                    picResources = R.drawable.ic_battery_20_48dp_dark;
                } else if (temp <= 40) {
                    picResources = R.drawable.ic_battery_40_48dp_dark;
                } else if (temp <= 60) {
                    picResources = R.drawable.ic_battery_60_48dp_dark;
                } else if (temp <= 80) {
                    picResources = R.drawable.ic_battery_80_48dp_dark;
                } else {
                    picResources = R.drawable.ic_battery_100_48dp_dark;
                }
            }else {
                if (temp <= 20) {
                    picResources = R.drawable.ic_battery_20_48dp;
                } else if (temp <= 40) {
                    picResources = R.drawable.ic_battery_40_48dp;
                } else if (temp <= 60) {
                    picResources = R.drawable.ic_battery_60_48dp;
                } else if (temp <= 80) {
                    picResources = R.drawable.ic_battery_80_48dp;
                } else {
                    picResources = R.drawable.ic_battery_100_48dp;
                }
            }
            if (picResources != 0) {
                mBatteryIv.setImageResource(picResources);
            }
        }
        // The percentage text is written in both layouts, for example 42%.
        if (mBatteryTv != null) {
            mBatteryTv.setText(temp + "%");
        }

    }

    /**
     * Starts at 100, so the bar shows full until the first battery callback.
     */
    int levelBattery = 100;

    /**
     * Set when onBatteryChange receives status 2; it changes which drawable showBattery picks.
     */
    private boolean isBoonBattery = false;

    /**
     * Stores the level and status from BatteryObserved and redraws at once, on whatever thread
     * delivers the callback.
     */
    @Override
    public final void onBatteryChange(int level, int status) {
        levelBattery = level;
        isBoonBattery = status == 2;
        showBattery();
    }

    /**
     * Uses the same conditions as notificationBar. Receivers for missing icons were never
     * registered and are skipped, and an exception while unregistering one receiver is swallowed
     * so the rest still run.
     */
    public final void unregisterStatusBar() {
        if (wifiObserver != null) {
            try {
                getContext().unregisterReceiver(wifiObserver);
            } catch (Exception e) {
            }
        }
        if (sroundStatue != null) {
            try {
                getContext().unregisterReceiver(sroundStatue);
            } catch (Exception e) {

            }
        }
        if (mHeadPhoneIv != null) {
            try {
                getContext().unregisterReceiver(mHeadSetReceiver);
            } catch (Exception e) {
            }
        }
        if (mBlueTooth != null) {
            try {
                getContext().unregisterReceiver(mBlueToothReceiver);
            } catch (Exception e) {
            }
        }
        // Clearing the field lets the next attach create and register a fresh notification
        // receiver.
        if (mLauncher.isShowNotification && notificationAccessibilityBroadcastReceiver != null) {
            getContext().unregisterReceiver(notificationAccessibilityBroadcastReceiver);
            notificationAccessibilityBroadcastReceiver = null;
        }
    }

    /**
     * Stores the mode, sets the signal drawable at once, then posts TextColorUpdater and one
     * updater per icon. The posted runnables run in order on the UI queue after this returns.
     */
    public final void updateStatusColorMode(boolean dark) {
        mDarkMode = dark;
        post(new TextColorUpdater(this, dark));
        ImageView iv = null;
        // mSignalIv takes priority. mMobileData is used only when mSignalIv is missing, and it
        // gets the same drawable in both modes.
        if(mDarkMode) {
            if(mSignalIv != null){
                iv = mSignalIv;
                iv.setImageResource(R.drawable.ic_signal_cellular_4_white);
            }else{
                if(mMobileData != null) {
                    iv = (ImageView) mMobileData;
                    iv.setImageResource(R.drawable.stat_sys_signal_4);
                }
            }
        }else {

            if(mSignalIv!=null) {
                iv =  mSignalIv;
                iv.setImageResource(R.drawable.ic_signal_cellular_4_dark);
            }else{
                if(mMobileData != null) {
                    iv = (ImageView) mMobileData;
                    iv.setImageResource(R.drawable.stat_sys_signal_4);
                }
            }
        }
        post(new HeadsetBluetoothUpdater(this, 1));
        post(new AirplaneModeUpdater(this));

        post(new HeadsetBluetoothUpdater(this, 0));

        post(new LocationWifiIconUpdater(this,0));

        post(new LocationWifiIconUpdater(this,1));
    }

}
