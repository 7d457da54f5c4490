/*
 * Routes a click to one of many unrelated UI behaviours, picked by an integer action code fixed at
 * construction. The stored target is cast to whatever type that code's case expects. Each case
 * reads and changes fields on its target (an activity, widget, dialog or notification adapter) and
 * then returns. Apart from static fields on other classes, such as the app entry list, the overlay
 * service instance and the badge listener service, no state is shared between cases. Codes 0 to 16
 * each have a case, and any other value falls through to deleting a notification group.
 */
package app.clicks;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.da.config.activity.AppRecommendActivity;
import com.example.search.SearchActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.midelor.wallpaperwall.WallpaperWallGuideActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s.launcher.util.AppUtil;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s.notificationtoolbar.OverlayService;
import com.model.widget.flip.FlipWidgetView;
import com.model.s.widget.search.SelectSearchStyleActivity;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import app.theme.wallpaper.WallpaperSetTask;
import app.widget.DigitalClock4x4Widget;
import app.widget.DigitalClockWidget2;
import search.widget.SearchBarWidget;

import guard.ActivityGuard;

import dialog.ActionDialog;

import dialoglistener.DialogItemClickListener;

import appdata.CachedAppEntry;

import java.util.ArrayList;

import musicplayer.MusicControlView;

import services.MusicNotificationListenerService;

import notification.NotificationGroup;
import notification.GridSpacingDecoration;
import notification.ShapeItem;
import notification.ThemeListAdapter;

import util.DisplayUtils;

/**
 * 点击事件监听器类
 * 用于处理应用中各个组件的点击事件
 */
public final class ClickActionListener implements View.OnClickListener {
    /** 动作类型标识 */
    public final int action;
    /** 目标对象 */
    public final Object target;

    /**
     * 构造函数，初始化点击事件监听器
     *
     * @param target 目标对象，通过点击动作来操作的对象
     * @param action 动作类型标识，用于区分不同的点击事件类型
     */
    public ClickActionListener(Object target, int action) {
        // There is no check that target matches action: the pairing is the caller's duty, and a
        // mismatched pair fails with a ClassCastException only when the view is clicked.
        this.action = action;
        this.target = target;
    }

    /**
     * 处理点击事件的核心方法
     * 根据不同的action类型执行相应的操作
     *
     * @param view 被点击的视图对象
     */
    @Override
    public final void onClick(View view) {
        // Each case casts target afresh, so the cost of a wrong type is paid per click, not at
        // construction.
        switch (this.action) {
            // 音乐控制按钮处理（88 为上一曲按键）
            case 0:
                MusicControlView musicControlView = (MusicControlView) this.target;
                // Without an observer there is no control panel to reach, so the click does
                // nothing.
                if (musicControlView.observer != null) {
                    int isLockScreenMode = musicControlView.lockScreenMode;
                    ControlCenterPanel controlCenterPanel = (ControlCenterPanel) musicControlView.observer.host;
                    // When the panel's service is not enabled, on API 19 and above the click only
                    // asks for access and sends no key; below API 19 that check is skipped.
                    if (!ControlCenterPanel.isServiceEnabled(controlCenterPanel.serviceState) && Build.VERSION.SDK_INT >= 19) {
                        ControlCenterPanel.requestServiceAccess(controlCenterPanel);
                        return;
                    } else if (isLockScreenMode == 3) {
                        MusicNotificationListenerService musicNotificationListenerService = controlCenterPanel.musicService;
                        // If the music listener service is not bound yet, the key press is
                        // silently dropped.
                        if (musicNotificationListenerService != null) {
                            musicNotificationListenerService.sendMusicKeyEvent(88);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // 翻页小部件点击处理
            case 1:
                ((FlipWidgetView) this.target).showConfigSheet();
                return;
            // 对话框按钮：先回调监听器，再关闭对话框
            case 2:
                ActionDialog actionDialog = (ActionDialog) this.target;
                View.OnClickListener onClickListener = actionDialog.onActionClickListener;
                if (onClickListener != null) {
                    // The caller's listener runs before dismissal, so it can still read the
                    // dialog's state; the dialog is dismissed even when no listener is set.
                    onClickListener.onClick(view);
                }
                actionDialog.dismiss();
                return;
            // 跳转到Google Play商店
            case 3:
                Activity activity = (Activity) this.target;
                AppUtil.gotoGooglePlay(activity, activity.getPackageName());
                // The timestamp is recorded after the store is launched, so the guard sees when
                // the user was last sent to Google Play.
                ActivityGuard.lastGooglePlayTime = System.currentTimeMillis();
                return;
            // 选择应用页面取消按钮处理
            case 4:
                Activity choseAppsActivity = (ChoseAppsActivity) this.target;
                // Result code 0 with no data intent tells the caller nothing was chosen.
                choseAppsActivity.setResult(0);
                choseAppsActivity.finish();
                return;
            // 选择应用页面确定按钮处理
            case 5:
                SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.target;
                // While selection is disabled the confirm button does nothing and the page stays
                // open.
                if (selectAppsActivity.selectionEnabled) {
                    Intent resultIntent = new Intent();
                    ArrayList selectedList = new ArrayList();
                    // Walks the shared static entry list and keeps the appKey of each entry marked
                    // selected, in list order.
                    for (int i = 0; i < SelectAppsActivity.appEntries.size(); i++) {
                        if (((CachedAppEntry) SelectAppsActivity.appEntries.get(i)).selected) {
                            selectedList.add(((CachedAppEntry) SelectAppsActivity.appEntries.get(i)).appKey);
                        }
                    }
                    // Example: with minSelectCount 2 and one app selected, a toast asks for at
                    // least 2 apps and the page stays open with its selection intact.
                    if (selectedList.size() < selectAppsActivity.minSelectCount) {
                        Toast.makeText(selectAppsActivity, "Please select at least " + selectAppsActivity.minSelectCount + " apps", 0).show();
                        return;
                    }
                    // The key list goes back under "extra_selected" with result code -1, the code
                    // paired with a data intent here.
                    resultIntent.putExtra("extra_selected", selectedList);
                    selectAppsActivity.setResult(-1, resultIntent);
                    selectAppsActivity.finish();
                    return;
                }
                return;
            // 推荐应用页面关闭按钮处理
            case 6:
                ((AppRecommendActivity) this.target).finish();
                return;
            // 图片选择器页面点击处理
            case 7:
                ArrayList imageList = ImageSelectorActivity.selectedList;
                ((ImageSelectorActivity) this.target).closeSelector();
                return;
            // 小部件点击启动其设置的意图
            case 8:
                DigitalClock4x4Widget digitalClock4x4Widget = (DigitalClock4x4Widget) this.target;
                Intent clickIntent = digitalClock4x4Widget.clockIntent;
                if (clickIntent != null) {
                    // Launch failures, such as no activity resolving the intent, are swallowed so
                    // a bad stored intent cannot crash the widget's host.
                    try {
                        digitalClock4x4Widget.getContext().startActivity(clickIntent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            // 小部件点击启动其设置的意图
            case 9:
                DigitalClockWidget2 digitalClockWidget2 = (DigitalClockWidget2) this.target;
                Intent widgetIntent = digitalClockWidget2.clockIntent;
                // Same behaviour as case 8, for the other clock widget class.
                if (widgetIntent != null) {
                    try {
                        digitalClockWidget2.getContext().startActivity(widgetIntent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            // 主题下载页面收藏按钮处理
            case 10:
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.target;
                // The like count and liked flag are reloaded from ThemeConstants before toggling,
                // so the toggle follows the stored state and not possibly stale fields on the
                // activity.
                themeDownloadActivity.likeCount = ThemeConstants.getLikeCount(themeDownloadActivity, themeDownloadActivity.theme.likeCount, themeDownloadActivity.theme.themeId);
                themeDownloadActivity.liked = ThemeConstants.isLiked(themeDownloadActivity, themeDownloadActivity.theme.themeId);
                // Example: stored count 5, not liked, gives text "6", stored count 6, liked true
                // and an analytics event. Stored count 5, already liked, gives "4" and liked
                // false, with no event for unliking.
                if (!themeDownloadActivity.liked) {
                    ThemeConstants.addFavorite(themeDownloadActivity, themeDownloadActivity.theme);
                    themeDownloadActivity.likeCountView.setText("" + (themeDownloadActivity.likeCount + 1));
                    ThemeConstants.setLikeCount(themeDownloadActivity, themeDownloadActivity.likeCount + 1, themeDownloadActivity.theme.themeId);
                    // The theme object is updated too, so later code reading theme.likeCount or
                    // theme.liked sees the new values without reloading.
                    themeDownloadActivity.theme.likeCount = themeDownloadActivity.likeCount + 1;
                    themeDownloadActivity.likeIcon.setImageResource(R.drawable.ic_love_selected);
                    ThemeConstants.setLiked(themeDownloadActivity, themeDownloadActivity.theme.themeId, true);
                    themeDownloadActivity.theme.liked = true;
                    MobclickThemeReceiver.logEvent(themeDownloadActivity, "theme_click_favorite");
                } else {
                    ThemeConstants.removeFavorite(themeDownloadActivity, themeDownloadActivity.theme);
                    themeDownloadActivity.likeCountView.setText("" + (themeDownloadActivity.likeCount - 1));
                    ThemeConstants.setLikeCount(themeDownloadActivity, themeDownloadActivity.likeCount - 1, themeDownloadActivity.theme.themeId);
                    themeDownloadActivity.theme.likeCount = themeDownloadActivity.likeCount - 1;
                    themeDownloadActivity.likeIcon.setImageResource(R.drawable.ic_love);
                    ThemeConstants.setLiked(themeDownloadActivity, themeDownloadActivity.theme.themeId, false);
                    themeDownloadActivity.theme.liked = false;
                }
                // The animation plays on both like and unlike.
                themeDownloadActivity.likeIcon.startAnimation(AnimationUtils.loadAnimation(themeDownloadActivity, R.anim.like_icon_anim));
                return;
            // 壁纸裁剪页面设置壁纸按钮处理
            case 11:
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) this.target;
                // With directApply set, the wallpaper task runs at once on the thread pool with
                // mode 1, and no target dialog is shown.
                if (wallpaperCropperActivity.directApply) {
                    new WallpaperSetTask(wallpaperCropperActivity, wallpaperCropperActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                } else if (DisplayUtils.canChooseWallpaperTarget()) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(wallpaperCropperActivity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                    materialAlertDialogBuilder
                            .setTitle(R.string.wallpaper_instructions)
                            .setItems(R.array.which_wallpaper_options, new DialogItemClickListener(this, 1))
                            .show();
                    Drawable background = materialAlertDialogBuilder.getBackground();
                    // Corner rounding is applied only when the builder's background is a
                    // MaterialShapeDrawable; any other background keeps its default shape.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(wallpaperCropperActivity.getResources().getDimension(R.dimen.round_corner_20));
                        return;
                    }
                    return;
                } else {
                    // When the wallpaper target cannot be chosen, this falls back to the same
                    // immediate mode-1 task as the directApply path.
                    new WallpaperSetTask(wallpaperCropperActivity, wallpaperCropperActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
            // 壁纸墙指导页面预览按钮处理
            case 12:
                int previewFlag = WallpaperWallPreviewActivity.previewFlag;
                Intent previewIntent = new Intent();
                WallpaperWallGuideActivity wallpaperWallGuideActivity = (WallpaperWallGuideActivity) this.target;
                // The explicit component limits the launch to the preview activity in this app.
                previewIntent.setComponent(new ComponentName(wallpaperWallGuideActivity, WallpaperWallPreviewActivity.class));
                previewIntent.setFlags(268435456);
                try {
                    wallpaperWallGuideActivity.startActivity(previewIntent);
                } catch (Exception ignored) {
                }
                // The guide closes whether or not the preview launch succeeded, since the
                // exception above is ignored.
                wallpaperWallGuideActivity.finish();
                return;
            // 搜索栏桌面小部件点击处理
            case 13:
                SearchBarWidget searchBarWidget = (SearchBarWidget) this.target;
                // The widget's own context is passed in, so the search opens from the widget's
                // host and not from an activity.
                SearchBarWidget.openSearch(searchBarWidget, searchBarWidget.context);
                return;
            // 搜索栏样式选择页面样式选择处理
            case 14:
                SelectSearchStyleActivity selectSearchStyleActivity = (SelectSearchStyleActivity) this.target;
                int widgetId = selectSearchStyleActivity.appWidgetId;
                int id = view.getId();
                selectSearchStyleActivity.getClass();
                // Any view other than the two known style buttons stores an empty string as the
                // style.
                String style = id == R.id.enhanced_search_style ? "enhanced_style" : id == R.id.google_search_style ? "google_style" : "";
                // The style is keyed by the widget id as text, so a widget id of 12 with the
                // enhanced button stores "12" -> "enhanced_style". commit writes synchronously, so
                // the value is saved before the broadcast below is sent.
                selectSearchStyleActivity.getSharedPreferences("search_widget_pref", 4).edit().putString("" + widgetId, style).commit();
                Intent broadcastIntent = new Intent("action_create_search_widget_view");
                broadcastIntent.putExtra("appWidgetId", selectSearchStyleActivity.appWidgetId);
                int currentWidgetId = SearchBarWidget.currentWidgetId;
                broadcastIntent.putExtra("is_drop_widget", selectSearchStyleActivity.isDropWidget);
                // setPackage limits delivery of the rebuild broadcast to receivers in the
                // launcher's own package.
                broadcastIntent.setPackage("com.model.s10.launcher");
                selectSearchStyleActivity.sendBroadcast(broadcastIntent);
                selectSearchStyleActivity.finish();
                return;
            // 搜索页面工具栏点击事件统计
            case 15:
                // Only an analytics event is logged; the click has no other effect.
                MobclickAgent.onEvent(((SearchActivity) this.target).context, "search_SE_toolbar");
                return;
            // 通知中心收起
            case 16:
                try {
                    // Collapsing happens only on API 21 and above and only when the autoCollapse
                    // setting is on; otherwise the click does nothing.
                    if (Build.VERSION.SDK_INT >= 21 && ((GridSpacingDecoration) this.target).settings.autoCollapse) {
                        try {
                            // The overlay is reached through its static instance, so the click has
                            // no effect while the service is not running or its notification
                            // centre view is absent.
                            OverlayService overlayService = OverlayService.instance;
                            if (overlayService != null) {
                                NotificationCenterView notificationCenterView = overlayService.notificationCenter;
                                if (notificationCenterView != null) {
                                    notificationCenterView.setOpen(false);
                                }
                            }
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // 删除选中的通知分组并取消其中的通知
            default:
                ThemeListAdapter themeListAdapter = ((ShapeItem) this.target).adapter;
                // No selection (-1) or a selection at or past the end of the group list means
                // nothing is deleted and the adapter is left untouched.
                if (themeListAdapter.selectedPosition == -1 || themeListAdapter.groups.size() <= ((ShapeItem) this.target).adapter.selectedPosition) {
                    return;
                }
                try {
                    // The group is removed from the adapter's list before any notification is
                    // cancelled, so it stays removed even if a cancel call throws.
                    ArrayList<StatusBarNotification> notifications = (ArrayList<StatusBarNotification>) ((NotificationGroup) themeListAdapter.groups.remove(((ShapeItem) this.target).adapter.selectedPosition)).notifications;
                    for (StatusBarNotification statusBarNotification : notifications) {
                        // Cancelling needs the badge listener service running and API 19 or above;
                        // if either is missing, the group still leaves the list but its
                        // notifications stay in the status bar.
                        if (Build.VERSION.SDK_INT >= 19 && ShowBadgeListenerService.myService != null) {
                            // API 21 and above cancel by the notification key; API 19 and 20 use
                            // package, tag and id.
                            if (Build.VERSION.SDK_INT >= 21) {
                                ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getKey());
                            } else {
                                ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ThemeListAdapter selectedAdapter = ((ShapeItem) this.target).adapter;
                // The selection is cleared and the whole list redrawn on every path that gets past
                // the guard, including after a caught exception.
                selectedAdapter.selectedPosition = -1;
                selectedAdapter.notifyDataSetChanged();
                return;
        }
    }
}
