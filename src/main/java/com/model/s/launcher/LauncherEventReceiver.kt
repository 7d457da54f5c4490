/*
 * Receives launcher broadcasts for a Launcher activity and turns each one into model, settings or
 * view changes. For event type 0, the intent action picks one branch. Branches can build drawer
 * folders from component lists, rebuild the gesture widget preference string, place widgets, save
 * theme choices, edit icon titles and bitmaps, show or hide the control center panel, or restart
 * the activity or the process. Most branches first write through LauncherModel or SettingData,
 * then refresh the Launcher's views. For type 0 the activity is cast to Launcher on every non-null
 * intent, so the host must be a Launcher.
 */
package com.model.s.launcher

import android.app.Activity
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils

import com.welrovan.controlcenter.ControlCenterPanel
import com.welrovan.theme.store.util.WallpaperUtils
import com.model.s.draggablegridviewpager.DraggableGridViewPagerTestActivity
import com.model.s.launcher.compat.UserHandleCompat
import com.model.s.launcher.dialog.MaterialDialog
import com.model.s.launcher.hide.HideAppsShowActivity
import com.model.s.launcher.locker.UnlockPatternActivity
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.util.AppUtil
import com.midelor.compat.ComponentKey
import com.model.s.launcher.widget.PendingAddWidgetInfo
import com.model.s.notificationtoolbar.OverlayService
import com.model.s10.launcher.R
import com.umeng.analytics.MobclickAgent
import tasks.BackgroundTaskRunner
import iconcache.IconCache2
import prefs.PreferenceHelper
import tickers.SecondTicker

/**
 * The receiver keeps the activity it was built with and a fixed eventType. onReceive switches on
 * eventType before it looks at any intent. Type 0 casts activity to Launcher, so building one with
 * type 0 over any other Activity throws ClassCastException on the first non-null broadcast.
 */
internal class LauncherEventReceiver(private val activity: Activity, val eventType: Int) : BroadcastReceiver() {


    /**
     * Within type 0, the action string is compared against each branch in order, and the first
     * match wins. An action that matches no branch falls through and changes nothing.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (eventType) {
            0 -> {
                // A null intent returns here, before the Launcher cast, so it never reaches any
                // branch.
                if (intent == null) {
                    return
                }
                val action = intent.action
                // TextUtils.equals and Kotlin == both return false for a null action instead of
                // throwing, so an intent without an action matches no branch.
                val addFolderEvent = TextUtils.equals(action, "com.model.s10.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT")
                val launcher = activity as Launcher
                if (addFolderEvent) {
                    // Each non-null ComponentName in this extra becomes a ShortcutInfo for the
                    // launcher's user handle. Null entries are skipped, so they never take a cell
                    // in the folder.
                    val packageOrClassNames = intent.getParcelableArrayListExtra<ComponentName>("intent_key_apps")
                    val folderName = intent.getStringExtra("intent_key_title")
                    val shortcutInfos = ArrayList<ShortcutInfo>()
                    val infoArrayList = packageOrClassNames as ArrayList<ComponentName?>
                    for (componentName in infoArrayList) {
                        if (componentName == null) {
                            continue
                        }
                        val info = ShortcutInfo(componentName,
                                Launcher.userHandleOf(launcher))
                        shortcutInfos.add(info)
                    }
                    // size counts only the shortcuts actually built. An empty list or a list of
                    // only nulls creates no folder and refreshes nothing.
                    val size = shortcutInfos.size
                    var columnCount: Int
                    var rowCount: Int
                    var childIndex: Int

                    if (size > 0) {
                        val folderInfo = FolderInfo()
                        // A missing title extra gives the folder an empty name rather than null.
                        folderInfo.title = folderName ?: ""

                        // The folder is written to the database before its children, because every
                        // child below uses folderInfo.id as its container.
                        LauncherModel.addItemToDatabase(launcher, folderInfo,
                                -200L, 0, 0, 0)
                        // the folder grid gets wider as the number of apps grows
                        if (size < 5) {
                            columnCount = 2
                        } else if (size < 10) {
                            columnCount = 3
                        } else {
                            columnCount = 4
                        }
                        // Each child's index is split into a quotient and a remainder over
                        // columnCount. For example, 7 apps give 3 columns, so index 5 goes to row
                        // 1, cell 2, and index 6 starts row 2 at cell 0. Both values are passed
                        // after the fixed 0 in the database call.
                        childIndex = 0
                        while (childIndex < size) {
                            rowCount = childIndex / columnCount
                            val cellIndex = childIndex % columnCount
                            val item: ShortcutInfo = shortcutInfos[childIndex]
                            LauncherModel.addOrMoveItemInDatabase(activity as Launcher, item, folderInfo.id,
                                    0, rowCount, cellIndex)
                            // The item is added to the in-memory folder right after its database
                            // write, so the stored rows and the open FolderInfo list the same
                            // shortcuts in the same order.
                            folderInfo.add(item)
                            childIndex++
                        }
                        // Registering the folder in sAppsFolders under its id lets later drawer
                        // code find it by id.
                        LauncherModel.sAppsFolders.put(folderInfo.id, folderInfo)
                        // The extra picks a full drawer rebuild. Otherwise
                        // refreshAfterChangeFolderItem gets the original component list and an
                        // empty string list.
                        if (intent.getBooleanExtra("extra_refresh_allapps_view", false)) {
                            launcher.refreshAllAppsView()
                        } else {
                            launcher.mAppsCustomizeContent.refreshAfterChangeFolderItem(packageOrClassNames, ArrayList<String>())
                        }
                    }
                } else if (action == "com.model.s10.launcher.ACTION_HIDE_APPS_CHANGE") {
                    // Nothing happens unless at least one folder id arrives.
                    val ids = intent.getIntegerArrayListExtra("extra_hide_apps_change_folder_ids")
                    if (ids == null || ids.size == 0)
                        return
                    val packageOrClassNames = intent.getParcelableArrayListExtra<ComponentName>("extra_hide_apps_change_folder_contents")
                    var i = 0
                    // One AddAppsToFolderTask is posted per folder id. Each task gets the whole id
                    // list, the whole contents list and its own index. The tasks run later on the
                    // workspace's message queue, in index order. If the workspace is null, no task
                    // is posted for that index.
                    while (i < ids.size) {
                        val workspace = launcher.mWorkspace
                        workspace?.post(AddAppsToFolderTask(this, ids, i, packageOrClassNames))
                        i++
                    }
                } else if (action == Intent.ACTION_WALLPAPER_CHANGED) {
                    // A wallpaper change starts FolderTask in the background, then resets the
                    // stored desktop color wallpaper to a fixed value before
                    // setDesktopColorWallpaper applies it. After that it refreshes the blur
                    // provider, if one exists, and the automatic color mode.
                    BackgroundTaskRunner.run(FolderTask(this, 6))
                    SettingData.setDesktopKKColorWallpaper(launcher, 16777215)
                    launcher.setDesktopColorWallpaper()
                    val blurWallpaperProvider = launcher.mBlurWallpaperProvider
                    blurWallpaperProvider?.refresh()
                    launcher.autoColorModeByWallpaperChange()
                    if (Utilities.ATLEAST_KITKAT) {
                        // On KitKat and later, a SecondTicker is posted to the overlay service's
                        // view. Anything thrown while doing so is swallowed, so the steps above
                        // have already finished and are kept.
                        try {
                            val overlayService = OverlayService.instance
                            if (overlayService != null) {
                                val overlayView = overlayService.view
                                overlayView?.post(SecondTicker(overlayView, 18))
                            }
                        } catch (e: Throwable) {
                        }
                    }
                } else if (action == "com.model.s10.launcher.ACTION_GESTURE_COVER_WIDGET_EVENT") {
                    // The preference holds entries of the form flattenedComponent:widgetId, each
                    // ending with ";". The string is rebuilt only when this component's key
                    // appears somewhere in it.
                    val componentName = intent.getParcelableExtra<ComponentName>("extra_widget_componentname")
                    val sb = StringBuilder()
                    val pref = PreferenceManager.getDefaultSharedPreferences(launcher)
                    val ids = pref.getString("KEY_GESTURE_WIDGET_CN_ID", "")!!
                    val key = componentName!!.flattenToString()
                    if (ids.indexOf(key) > -1) {
                        val split = ids.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Every well-formed entry for another component is copied back unchanged.
                        // For example, "a/b:5;c/d:7;" with key c/d becomes "a/b:5;", and widget id
                        // 7 is released. Entries that do not split into exactly two parts are left
                        // out of the rebuilt string.
                        for (i in split.indices) {
                            val idWithKey = split[i]
                            val idWithKeySplit = idWithKey.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (idWithKeySplit.size != 2) {
                                continue
                            }
                            if (idWithKeySplit[0] != key) {
                                sb.append(split[i]).append(";")
                            } else {
                                // For a matching entry, the widget id is freed in the gesture
                                // widget host and also removed from the launcher's widget id
                                // collection, so both stay in step.
                                val gestureAppWidgetId = Integer.parseInt(idWithKeySplit[1])
                                launcher.gestureWidgetHost.deleteAppWidgetId(gestureAppWidgetId)
                                Launcher.widgetIds(launcher).remove(gestureAppWidgetId)
                            }

                        }
                        // The rebuilt string replaces the stored value through PreferenceHelper,
                        // in the file named by PreferenceHelper.name.
                        val prefHelper = PreferenceHelper.get(launcher)
                        prefHelper.putString(PreferenceHelper.name(launcher), "KEY_GESTURE_WIDGET_CN_ID", sb.toString())
                    }
                } else if (action == "com.model.s10.launcher.ACTION_ADD_CUSTOM_WIDGET_EVENT") {
                    val widgetComponentName = intent.getParcelableExtra<ComponentName>("extra_widget_componentname")
                    if (widgetComponentName != null) {
                        // Cached provider infos are grouped by package name. The matching entry is
                        // the first one whose provider's string form equals the requested
                        // ComponentName's string form.
                        val appWidgetProviderInfos = LauncherModel.sWidgetCache[widgetComponentName.packageName]

                        var info: AppWidgetProviderInfo? = null
                        if (appWidgetProviderInfos != null) {
                            info = appWidgetProviderInfos.find {
                                TextUtils.equals(widgetComponentName.toString(), it.provider.toString())
                            }

                        }
                        // A widget is placed only when a cached provider was found, a screen was
                        // given (not -1), and both the cell and span extras have exactly two
                        // values. Before the drop, any pending widget is cleared and the target
                        // cell is stored.
                        if (info != null) {
                            // Entries in the widget cache must be LauncherAppWidgetProviderInfo
                            // instances for this cast to succeed.
                            val pendingAddWidgetInfo = PendingAddWidgetInfo(launcher, info as LauncherAppWidgetProviderInfo)
                            val screen = intent.getLongExtra("extra_widget_screen", -1L)
                            val cell = intent.getIntArrayExtra("extra_widget_cell")
                            val span = intent.getIntArrayExtra("extra_widget_span")
                            if (screen != -1L &&
                                    span!!.size == 2 &&
                                    cell!!.size == 2) {
                                Launcher.clearPendingWidget(launcher)
                                Launcher.setWidgetCell(launcher, cell)
                                launcher.addAppWidgetFromDrop(pendingAddWidgetInfo, -100, screen, cell, span)
                            }
                        }
                        // This check runs whether or not a widget was placed above. When
                        // Launcher.isWidgetAvailable is false, AppUtil is asked to open the store
                        // page for the widget's package.
                        if (!Launcher.isWidgetAvailable(launcher)) {
                            AppUtil.gotoGooglePlay(launcher, widgetComponentName.packageName)
                        }
                    }

                } else if (action == "com.model.s10.launcher.ACTION_APPLY_THEME") {
                    // Applying a theme first picks the folder background color. A theme app name
                    // listed here gets a fixed color. Otherwise night mode uses the setting item
                    // color, the S10 build uses white, and other builds use the integer resource
                    // default.
                    var packageName = intent.getStringExtra("EXTRA_THEME_PKG")
                    val appName = intent.getStringExtra("EXTRA_THEME_NAME")
                    if (TextUtils.equals(packageName, "com.model.s10.launcher.androidL")) {
                        SettingData.setDrawerTransitionAnimation(launcher, "SlideUp")
                    }
                    if (TextUtils.equals(appName, "Ocean World")) {
                        SettingData.setFolderBackgroundColor(launcher, -13407359)
                    } else {
                        if (SettingData.getNightModeEnable(LauncherApplication.getContext())) {
                            val folderBackgroundColor = context.resources.getColor(R.color.setting_item_color)
                            SettingData.setFolderBackgroundColor(context, folderBackgroundColor)
                        } else {
                            if (Utilities.IS_S10_LAUNCHER) {
                                SettingData.setFolderBackgroundColor(context, Color.WHITE)
                            } else {
                                val folderBackgroundColor = launcher.resources.getInteger(
                                        R.integer.pref_def_folder_background_color)
                                SettingData.setFolderBackgroundColor(context, folderBackgroundColor)
                            }
                        }
                    }

                    // Each launcher build flag has its own list of theme packages that also apply
                    // their theme wallpaper. A package not on the active build's list changes no
                    // wallpaper.
                    if (Utilities.IS_LOVER_LAUNCHER) {
                        if (TextUtils.equals(packageName, "com.model.s10.launcher.androidL") || TextUtils.equals(packageName, "com.welrovan.theme.Nature love") ||
                                TextUtils.equals(packageName, "com.welrovan.theme.Neon love") || TextUtils.equals(packageName, "com.welrovan.theme.Pink love")) {
                            Launcher.applyThemeWallpaper(launcher, launcher, packageName)
                        }
                    } else if (Utilities.IS_OS14_LAUNCHER) {
                        if (TextUtils.equals(packageName, "com.model.s10.launcher.ios") ||
                                TextUtils.equals(packageName, "com.welrovan.theme.Black & purple gradient") ||
                                TextUtils.equals(packageName, "com.welrovan.theme.Black & color") ||
                                TextUtils.equals(packageName, "com.welrovan.theme.Black & white")) {
                            Launcher.applyThemeWallpaper(launcher, launcher, packageName)
                        }
                    } else if (Utilities.IS_XDROID_LAUNCHER) {
                        // Any package containing the wallpaper adapter prefix applies both the
                        // wallpaper and the adapter, and is then shortened to the bare prefix. For
                        // example, a package ending in ".blue" after the prefix is saved as the
                        // prefix alone.
                        if (packageName != null && packageName.contains("com.model.s10.launcher.wallpaper_adapter")) {
                            Launcher.applyThemeWallpaper(launcher, launcher, packageName)
                            Launcher.applyWallpaperAdapter(launcher, launcher, packageName)
                            packageName = "com.model.s10.launcher.wallpaper_adapter"
                        }
                    }
                    val themeFileName = intent.getStringExtra("EXTRA_THEME_FILE_NAME")

                    // The theme settings are saved after the wallpaper steps, and the finish and
                    // changed flags are set last. The package name saved is the possibly shortened
                    // value from above.
                    SettingData.setThemePackageName(launcher, packageName)
                    SettingData.setThemeFileName(context, themeFileName)
                    SettingData.setThemeAppName(launcher, appName)
                    SettingData.setThemeApplyFinish(launcher, true)
                    SettingData.setPrefHadChangeTheme(launcher, true)

                } else if (action == "com.model.s10.launcher.ACTION_UNLOCK_GUEST_MODE") {
                    // Guest mode unlock first relaunches this launcher package's own launch intent
                    // as a new task, but only if Launcher.isAppLock does not lock its component.
                    val launcherIntent = launcher.packageManager.getLaunchIntentForPackage("com.model.s10.launcher")
                    if (launcherIntent != null) {
                        if (!Launcher.isAppLock(launcher, launcherIntent.component)) {
                            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                            launcherIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                            launcher.startActivity(launcherIntent)
                        }
                    }
                    val hideApps = SettingData.getCommonSetHiddenAppsForGuestMode(launcher)
                    // With no hidden apps set for guest mode, a notice dialog asks the user to set
                    // them. Its OK button is handled by LauncherActionListener with mode 0.
                    // Otherwise the unlock pattern screen opens with a request code chosen by
                    // whether guest mode is already on.
                    if (hideApps == null || hideApps.isEmpty()) {
                        val dialog = MaterialDialog(launcher)
                        dialog.setTitle(R.string.notice)
                        dialog.setMessage(R.string.set_hidden_apps_for_guest_mode_dialog_msg)
                        dialog.setPositiveButton(R.string.ok, LauncherActionListener(launcher, dialog
                                , 0))
                        dialog.show()
                    } else {
                        val enableGuestMode = SettingData.getCommonEnableGuestMode(launcher)
                        UnlockPatternActivity.startUnlockActivity(launcher, null, null,
                                if (enableGuestMode) 1106
                                else 1105)
                    }
                } else if (action == "com.model.s10.launcher.ACTION_UNREAD_UPDATE_APP") {
                    val componentName = intent.getStringExtra("extra_app_componentname")
                    Launcher.updateUnreadApp(launcher, componentName)
                } else if (action == "com.model.s10.launcher.ACTION_GROUPS_CHANGE") {
                    // The drawer is rebuilt only when both the groups data and the drawer content
                    // view exist. The reset indicator flag is set before setApps runs.
                    if (Launcher.groupsData(launcher) != null && launcher.mAppsCustomizeContent != null) {
                        Launcher.isAllResetIndicator = true
                        // The background app list is copied into a new ArrayList, so setApps gets
                        // its own list and later changes to the background list do not reach it.
                        // The drawer then jumps to page 0.
                        val listTmp = ArrayList(Launcher.appsCustomizeHost(launcher).mBgAllAppsList.data)
                        launcher.mAppsCustomizeContent.setApps(listTmp)
                        launcher.mAppsCustomizeContent.snapToPage(0, 0, true)
                    }
                } else if (action == "com.model.s10.launcher.ACTION_ALL_APPS") {
                    launcher.showAllApps(true, true)
                } else if (action == "_editinfo_action") {
                    // icon_id arrives as a long and is narrowed to Int. -1 selects the drawer
                    // path, and any other value is a workspace item id. Nothing is edited without
                    // a bitmap extra.
                    val iconId = intent.getLongExtra("icon_id", -1).toInt()
                    val title = intent.getStringExtra("icon_title")
                    val bitmap = intent.getParcelableExtra<Bitmap>("icon_bitmap")
                    val isApplyInDrawer = intent.getBooleanExtra("isApplyInDrawer", false)
                    val isReset = intent.getBooleanExtra("isReset", false)
                    if (bitmap != null) {
                        // The incoming bitmap is wrapped in a BitmapDrawable and redrawn by
                        // createIconBitmap. The database and all caches below use the redrawn
                        // result, not the raw extra.
                        var mixBitmap = Utilities.createIconBitmap(launcher,
                                BitmapDrawable(bitmap))
                        if (iconId == -1) {
                            val componentName = intent.getParcelableExtra<ComponentName>("component_name")
                            if (componentName != null) {
                                launcher.mAppsCustomizeContent.resetComponentNameAppInfo(componentName, mixBitmap, title)
                                launcher.refreshAllAppsView()
                                IconCache2.getInstance(launcher)
                                IconCache2.updateTitle(launcher, componentName.packageName, componentName.className, title)
                                // The cache gets a mutable ARGB_8888 copy, so the cached icon is a
                                // separate bitmap from the one given to the drawer.
                                IconCache2.cacheIcon(mixBitmap.copy(Bitmap.Config.ARGB_8888, true), componentName.packageName, componentName.className)
                            }
                        } else {
                            // The edit applies only if the workspace has a view for this id. The
                            // title is written in every case.
                            val child = launcher.mWorkspace.getViewForId(iconId)
                            if (child != null) {
                                val values = ContentValues()
                                values.put("title", title)
                                // Reset with a component removes its cached icon and writes
                                // itemType 0. Reset without one clears the stored icon and writes
                                // itemType 1. Both reset paths write iconType 0 and post
                                // LauncherModeRunnable mode 2 to run 200 ms later.
                                if (isReset) {
                                    val componentName = intent.getParcelableExtra<ComponentName>("component_name")
                                    if (null != componentName) {
                                        val iconCache = IconCache2.getInstance(launcher)
                                        iconCache.removeIcon(componentName.packageName, componentName.className)
                                        values.put("itemType", 0)
                                    } else {
                                        values.putNull("icon")
                                        values.put("itemType", 1)
                                    }
                                    values.put("iconType", 0)
                                    Handler().postDelayed(LauncherModeRunnable(launcher, 2), 200L)
                                } else {
                                    // A non-reset edit stores the redrawn bitmap as flattened
                                    // bytes, with itemType 1 and iconType 1.
                                    values.put("icon", ItemInfo.flattenBitmap(mixBitmap))
                                    values.put("itemType", 1)
                                    values.put("iconType", 1)
                                }

                                // The row matching the numeric id is updated with the title and
                                // icon fields gathered above.
                                LauncherModel.updateItemInDatabaseHelper(launcher, values, iconId)

                                val componentName = intent.getParcelableExtra<ComponentName>("component_name")
                                // When asked to, the same title and bitmap are also applied to the
                                // drawer entry, and cached only if the bitmap is not recycled.
                                if (isApplyInDrawer && componentName != null && componentName.packageName != null) {
                                    launcher.mAppsCustomizeContent.resetComponentNameAppInfo(componentName, mixBitmap, title)
                                    launcher.refreshAllAppsView()
                                    if (mixBitmap != null && !mixBitmap.isRecycled) {
                                        IconCache2.getInstance(launcher)
                                        IconCache2.updateTitle(launcher, componentName.packageName, componentName.className, title)
                                        IconCache2.cacheIcon(mixBitmap.copy(Bitmap.Config.ARGB_8888, true), componentName.packageName, componentName.className)
                                    }
                                }
                            }
                        }
                    }
                } else if (TextUtils.equals(action, "com.model.s10.launcher.action_register_notification_listener")) {
                    Launcher.registerNotificationListener(launcher)
                } else if (TextUtils.equals(action, "com.model.s10.launcher.wallpaper_save_w_h_ACTION")) {
                    WallpaperUtils.clearWallpaperCache()
                } else if (TextUtils.equals(action, launcher.packageName + ".ACTION_SEND_TO_DESKTOP")) {
                    InstallShortcutReceiver.sendToDeskTop(launcher, intent)
                } else if (TextUtils.equals(action,
                                launcher.packageName + ".ACTION_PISITIONING")) {
                    val component = intent.getParcelableExtra<ComponentName?>("componentName")
                    var hide = false

                    // An app counts as hidden when its package name equals the package of any
                    // entry in the hidden app list. Class names are not compared.
                    if (component != null) {
                        var packageName = component.packageName
                        val hideApps = SettingData.getHideApps(launcher)
                        hide = hideApps.any { TextUtils.equals(packageName, it.packageName) }
                    }
                    // a hidden app is shown in the hidden apps screen instead of being located
                    if (hide) {
                        HideAppsShowActivity.startActivity(launcher, 1001)
                        return
                    }
                    if (component != null) {
                        launcher.positioningApp(Utilities.IS_OS14_LAUNCHER, ComponentKey(component,
                                UserHandleCompat.myUserHandle()))
                    }
                } else if (TextUtils.equals(action, "com.model.s10.launcher.refreshwallpaper1")) {
                    // Both refreshwallpaper1 and themerefresh only recreate the activity, which
                    // rebuilds its views from the saved settings.
                    launcher.recreate()
                } else if (TextUtils.equals(action, "com.model.s10.launcher.refreshwallpaper2")) {
                    // The analytics agent is told about the kill before the process ends itself.
                    // Nothing after this line runs.
                    MobclickAgent.onKillProcess(launcher.applicationContext)
                    android.os.Process.killProcess(android.os.Process.myPid())
                } else if (TextUtils.equals(action, "com.model.s10.launcher.themerefresh")) {
                    launcher.recreate()
                } else if (TextUtils.equals(action, "com.model.s10.launcher.remove_control_center_panel")) {
                    // Only the iOS launcher build handles this. A panel that is showing has its
                    // workspace blur removed and plays its hide animator, with a
                    // CellLayoutAnimatorListener in mode 2.
                    if (!Utilities.IS_IOS_LAUNCHER) {
                        return
                    }
                    val parent = Launcher.getWorkspaceContainer(launcher)
                    val panel = parent.findViewById(R.id.control_center_panel) as ControlCenterPanel?
                    if (panel != null) {
                        if (panel.isShowing) {
                            launcher.removeBlurWorkspace()
                            val animatorSet = panel.createHideAnimator()
                            animatorSet.addListener(
                                    CellLayoutAnimatorListener(this, panel, 2))
                            panel.playAnimator(animatorSet)
                        }
                    }
                    // When the control center is enabled, a show-button broadcast goes to this
                    // app's package, whether or not a panel was found.
                    if (!SettingData.getControlCenterEnable(LauncherApplication.getContext())) {
                        return
                    }
                    val intentBroadcast = Intent(launcher.packageName + ".show_control_center_button")
                    intentBroadcast.`package` = "com.model.s10.launcher"
                    launcher.sendBroadcast(intentBroadcast)
                } else if (TextUtils.equals(action, "com.model.s10.launcher.open_control_center")) {
                    if (!Utilities.IS_IOS_LAUNCHER) {
                        return
                    }
                    var panel: ControlCenterPanel?
                    val parent = Launcher.getWorkspaceContainer(launcher)
                    // An existing panel is removed and added again, so it ends up as the last
                    // child of the workspace container. Without a panel, a new one is built and
                    // given the panel id so later lookups find it.
                    panel = parent.findViewById(R.id.control_center_panel) as ControlCenterPanel?
                    if (panel == null) {
                        launcher.removeBlurWorkspace()
                        launcher.addBlurWorkspace(0)
                        panel = ControlCenterPanel(context, false)
                        panel.id = R.id.control_center_panel
                    } else {
                        launcher.removeBlurWorkspace()
                        parent.removeView(panel)
                        launcher.addBlurWorkspace(0)
                    }
                    // The panel starts fully transparent before show() is called.
                    panel.alpha = 0f
                    parent.addView(panel)
                    panel.show()
                    if (!SettingData.getControlCenterEnable(LauncherApplication.getContext())) {
                        return
                    }
                    // When the control center is enabled, a hide-button broadcast goes to this
                    // app's package after the panel is shown.
                    val intentSS = Intent(launcher.packageName + ".hide_control_center_button")
                    intentSS.`package` = "com.model.s10.launcher"
                    launcher.sendBroadcast(intentSS)
                } else if (TextUtils.equals(action, "com.model.s10.launcher.open_control_center_service")) {
                    // nothing to do
                } else if (TextUtils.equals(action, "com.model.s10.launcher.open_control_center_setting")) {
                    LauncherSetting.startLauncherSetting(launcher, "pref_control_center",
                            true)
                } else if (TextUtils.equals(action, "com.model.s10.launcher.show_set_default_dialog_ios")) {
                    launcher.showDefaultLauncherDialog(launcher)
                } else if (TextUtils.equals(action, "com.model.s10.launcher.customSort")) {
                    // The sort screen opens with request code 301. The drawer refresh runs right
                    // after the start call.
                    val intentSort = Intent(LauncherApplication.getContext(), DraggableGridViewPagerTestActivity::class.java)
                    launcher.startActivityForResult(intentSort, 301)
                    launcher.mAppsCustomizeContent.refreshAppsViewAfterChangeSort()
                } else if (TextUtils.equals(action, "com.model.s10.launcher.control_center_change_dark_mode")) {
                    // The current night mode value is written back to settings, and the process
                    // then ends the same way as refreshwallpaper2.
                    SettingData.setNightModeEnable(context, SettingData.getNightModeEnable(context))
                    MobclickAgent.onKillProcess(launcher.applicationContext)
                    android.os.Process.killProcess(android.os.Process.myPid())
                } else if (TextUtils.equals(action, "action_update_color_wallpaper")) {
                    // The color extra defaults to -1 when missing. Its alpha channel is kept in
                    // tempAlpha. For example, 0x80FF0000 gives tempAlpha 128, and the full color
                    // becomes the sliding menu's background.
                    val desktopKKColorWallpaper = intent.getIntExtra("action_update_color_wallpaper_intent_key", -1)
                    val bg = launcher.slidingMenu
                    SettingData.setDesktopKKColorWallpaper(launcher, desktopKKColorWallpaper)
                    launcher.tempAlpha = Color.alpha(desktopKKColorWallpaper)
                    bg.setBackgroundColor(desktopKKColorWallpaper)
                }
            }

            else -> if (intent != null && TextUtils.equals(intent.action, "com.model.s10.launcher.LauncherSetting.ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW")) {
                if (intent.getBooleanExtra("extra_boolean", false)) {
                }
            }
        }
    }
}
