/*
 * Runs the action chosen from a workspace item's quick-action menu. The item's info, view and drag
 * object are fixed at construction, and onActionClick branches on the numeric menu id. Before
 * branching it works out a package name, which only the view-info, uninstall and share branches
 * need. Most branches act through state held elsewhere: the workspace's launcher, its open folder
 * and its mQuickAction, plus the static collections in LauncherModel. Branches that move or drop
 * an item detach its view from the parent CellLayout, unregister its time-tick observer, and then
 * call LauncherUtils.removeItem for the stored record.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.icon.BackgroundLoadCallback
import app.icon.BackgroundPickerAdapter
import com.android.colorpicker.ColorPickerPreference
import com.cool.launcher.folder.FolderExpandBgBean
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ironsource.AdapterRefreshRunnable
import com.welrovan.editlib.EditInfoActivity
import com.lib.request.Request
import com.midelor.freestyle.FreeStyleSettingActivity
import com.model.s.launcher.dialog.MaterialDialog
import com.model.s.launcher.folder.FolderSuperConfigActivity
import com.model.s.launcher.hideapps.App
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.theme.ThemeUtil
import com.model.s.launcher.widget.ComposeWidgetBottomDialogFragment
import com.model.s.launcher.widget.ComposeWidgetView
import com.model.s.launcher.widget.QuickAction
import com.model.s.widget.FreeStyleWrapView
import com.model.s.widget.clock.ClockSettingActivity
import com.model.widget.flip.FlipWidgetView
import com.model.s10.launcher.R

import guard.ActivityGuard
import widget.FreeStyleStateHolder
import utils.CollectionUtils
import analytics.Analytics
import app.log.ErrorLogger
import app.widget.DalnoRioFrameView

/**
 * Action listener for Workspace quick-action menu items.
 */
class WorkspaceActionListener(
    private val workspace: Workspace,
    private val capturedInfo: ItemInfo,
    private val capturedView: View,
    private val capturedDrag: DropTarget.DragObject
) : QuickAction.onActionListener {

    /**
     * Works with two views and two drag objects. The view parameter is the view the menu was shown
     * for; the remove, hide and move branches detach it. The captured view supplies folder
     * previews and widget views. The dragObj parameter is used for removal and the configure
     * branches, while capturedDrag drives the edit and expand-folder branches.
     */
    override fun onActionClick(view: View, menu_id: Int, obj: Any?) {
        // A null obj stays null here, so the configure (108) and watch-style (109) branches, which
        // dereference it with !!, need a non-null drag object.
        val dragObj = obj as DropTarget.DragObject?
        var packageName: String? = null
        // AppInfo and PendingAddItemInfo give their package through the component name, and
        // ShortcutInfo holds it directly. Any other item type, such as a folder or a widget,
        // leaves the package name null. An exception during the lookup also leaves it null, which
        // turns the view-info, uninstall and share actions into no-ops.
        try {
            if (capturedInfo is AppInfo) {
                val r = capturedInfo.componentName
                packageName = r.packageName
            } else if (capturedInfo is ShortcutInfo) {
                packageName = capturedInfo.packageName
            } else if (capturedInfo is PendingAddItemInfo) {
                val r = capturedInfo.componentName
                packageName = r.packageName
            }
        } catch (e: Exception) {
            packageName = null
        }

        // Menu ids not listed below fall through to the empty else branch and do nothing.
        when (menu_id) {
            101 /* view info */ -> {
                if (packageName != null)
                    LauncherUtils.viewAppDetail(workspace.mLauncher, packageName)
            }
            102 /* remove */ -> {
                // A shortcut that the launcher reports as an all-apps shortcut rank is not removed
                // straight away. A confirmation dialog with a plain black 18sp message is shown,
                // and its positive button hands the view, drag object and dialog to
                // RemoveAllAppsConfirmListener.
                if (capturedInfo is ShortcutInfo && workspace.mLauncher.isAllAppsShortcutRank(capturedInfo)) {
                    val dialog = MaterialDialog(workspace.mLauncher)
                    dialog.setTitle(R.string.quick_action_delete_allapp_notice_title)
                    val message = TextView(workspace.mLauncher)
                    message.text = workspace.resources.getString(
                        R.string.quick_action_delete_allapp_notice_message)
                    message.textSize = 18f
                    message.setPadding(20, 10, 10, 20)
                    message.setTextColor(Color.BLACK)
                    dialog.setContentView(message)
                    dialog.setPositiveButton(R.string.quick_action_delete_allapp_notice_remove,
                        RemoveAllAppsConfirmListener(
                            this@WorkspaceActionListener, view, dragObj, dialog))
                    dialog.setNegativeButton(R.string.cancel,
                        LauncherDialogAction(dialog, 2))
                    dialog.show()
                } else {
                    // Every other item is hidden at once, and an undo popup appears at the bottom
                    // of the workspace. The one-element canceled array starts as true and is
                    // passed to both the dismiss listener and the revoke click listener, so a
                    // change made by one is visible to the other.
                    view.visibility = View.GONE
                    val canceled = booleanArrayOf(true)
                    // The popup is 80% of the display width; on a 1080 px wide display that is 864
                    // px.
                    val width = (workspace.mLauncher.windowManager.defaultDisplay.width * 0.8f).toInt()
                    val dismissView = LayoutInflater.from(workspace.mLauncher)
                        .inflate(R.layout.remove_toast, workspace.mLauncher.mWorkspace, false)
                    val revoke = dismissView.findViewById<TextView>(R.id.tv_revoke)!!
                    // Before Lollipop, the popup's background drawable is tinted with the theme
                    // color attribute using SRC_ATOP.
                    if (!Utilities.ATLEAST_LOLLIPOP) {
                        val drawable = dismissView.background
                        drawable?.setColorFilter(
                            ThemeUtil.getColorAttr(workspace.mLauncher), PorterDuff.Mode.SRC_ATOP)
                    }
                    // The last argument makes the popup focusable; its height wraps the inflated
                    // remove_toast layout.
                    val pop = PopupWindow(dismissView, width, WindowManager.LayoutParams.WRAP_CONTENT, true)
                    // The transparent background drawable, together with outside-touchable, lets a
                    // touch outside the popup dismiss it.
                    pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    pop.setAnimationStyle(R.style.animTranslate)
                    pop.isOutsideTouchable = true
                    pop.isTouchable = true
                    // The popup is anchored to the workspace with bottom gravity, 220 px up from
                    // the bottom edge.
                    pop.showAtLocation(workspace.mLauncher.mWorkspace, Gravity.BOTTOM, 0, 220)
                    pop.setOnDismissListener(
                        PopupDismissListener(this@WorkspaceActionListener, canceled, dismissView, view, dragObj))
                    revoke.setOnClickListener(
                        ToastRevokeClickListener(canceled, view, pop))
                    // Three seconds after being shown, ClingDismissTask runs with the popup on a
                    // Handler bound to the current thread's looper.
                    Handler().postDelayed(
                        ClingDismissTask(pop, 7), 3000L)
                }
            }
            // Skipped when no package name could be derived, for example for folders and widgets.
            103 /* uninstall */ -> {
                if (packageName != null)
                    LauncherUtils.uninstallApp(workspace.mLauncher, packageName)
            }
            104 /* resize */ -> {
                // Only the two widget host view types get a resize frame, placed for the
                // workspace's current drop layout; any other view is ignored.
                if (view is LauncherAppWidgetHostView) {
                    workspace.mLauncher.dragLayer.addResizeFrame(view, workspace.currentDropLayout)
                } else if (view is LauncherKKWidgetHostView) {
                    workspace.mLauncher.dragLayer.addResizeFrame(view, workspace.currentDropLayout)
                }
            }
            // Folders (ITEM_TYPE_FOLDER or item type -4) are handled first and always return.
            // Widgets are handled next by appWidgetId and also return. Only the remaining items
            // reach the shortcut editor below.
            105 /* edit */ -> {
                var icon: Bitmap? = null
                var black: Bitmap? = null
                var componentName: android.content.ComponentName? = null
                val itemType = capturedInfo.itemType
                if (itemType == LauncherSettings.Favorites.ITEM_TYPE_FOLDER || itemType == -4) {
                    var folderIcon: Bitmap? = null
                    // A folder with a custom icon uses its stored bitmap. Otherwise a preview
                    // bitmap is composed from the folder view.
                    if ((capturedInfo as FolderInfo).customIcon)
                        folderIcon = capturedInfo.bitmapIcon
                    else {
                        if (itemType == LauncherSettings.Favorites.ITEM_TYPE_FOLDER) {
                            // Preview styles 1 to 5 pick a matching preview drawable, and any
                            // other value falls back to the stack preview.
                            val ps = SettingData.getFolderPreviewStyle(workspace.mLauncher)
                            val ico = workspace.mLauncher.resources.getDrawable(when (ps) {
                                1 -> R.drawable.ic_folder_preview_fan
                                2 -> R.drawable.ic_folder_preview_grid2
                                3 -> R.drawable.ic_folder_preview_grid2x3
                                4 -> R.drawable.ic_folder_preview_grid3
                                5 -> R.drawable.ic_folder_preview_line
                                else -> R.drawable.ic_folder_preview_stack
                            })
                            var previewIcon: Bitmap? = null
                            if (ico != null) {
                                // The cast assumes the preview resource loads as a BitmapDrawable.
                                previewIcon = (ico as BitmapDrawable).bitmap
                            }
                            // When the folder view shows a preview background, a new bitmap is
                            // created with the background's size and config. The background is
                            // drawn with an identity matrix and the preview icon over it at the
                            // top-left. A 192x192 background therefore gives a 192x192 result with
                            // the preview drawn from (0,0).
                            val darwable = capturedView.findViewById<ImageView>(R.id.preview_background)!!.drawable
                            if (darwable != null) {
                                val background = (darwable as BitmapDrawable).bitmap
                                folderIcon = Bitmap.createBitmap(
                                    background.width, background.height, background.config!!)
                                val canvas = Canvas(folderIcon)
                                canvas.drawBitmap(background, Matrix(), null)
                                canvas.drawBitmap(previewIcon!!, 0f, 0f, null)
                            } else {
                                // Without a background drawable, the bare preview icon is used as
                                // the folder icon.
                                folderIcon = previewIcon
                            }
                        } else if (itemType == -4) {
                            // For item type -4, the preview background bitmap is used as it is; a
                            // missing drawable leaves folderIcon null.
                            val folderDrawable = capturedView.findViewById<ImageView>(R.id.preview_background)!!.drawable
                            if (folderDrawable != null)
                                folderIcon = (folderDrawable as BitmapDrawable).bitmap
                        }
                    }
                    // The edit dialog opens only for a bitmap that exists and is not recycled. A
                    // null result silently does nothing, and the return below runs either way.
                    if (folderIcon != null && !folderIcon.isRecycled) {
                        workspace.mLauncher.createEditItemInfo(capturedView).showEditIconDialog(capturedInfo, folderIcon)
                    }
                    return
                }
                // Widget 8032 opens a bottom sheet for a ComposeWidgetView, and widget 8030 starts
                // frame editing. Widget 8081 falls through to the search style screen. Every other
                // widget id returns without any action.
                if (capturedInfo is LauncherAppWidgetInfo) {
                    if (capturedInfo.appWidgetId == 8032) {
                        if (capturedView is ComposeWidgetView) {
                            val composeWidgetView = capturedView
                            val dialogFragment = ComposeWidgetBottomDialogFragment()
                            // The fragment is given the widget view before show. The launcher must
                            // be an AppCompatActivity to provide supportFragmentManager.
                            dialogFragment.composeWidgetView = composeWidgetView
                            dialogFragment.show(
                                (workspace.mLauncher as AppCompatActivity).supportFragmentManager,
                                "widget_dialog")
                        }
                        return
                    } else if (capturedInfo.appWidgetId == 8030) {
                        val model: String
                        // The frame name comes from a DalnoRioFrameView; any other view passes an
                        // empty model string.
                        if (capturedView is DalnoRioFrameView) {
                            model = capturedView.frameName
                        } else {
                            model = ""
                        }
                        // The item id is narrowed to Int with toInt before it is passed on.
                        CollectionUtils.startFrameEdit(workspace.mLauncher, capturedInfo.id.toInt(), model)
                        return
                    } else if (capturedInfo.appWidgetId != 8081) {
                        return
                    }
                    workspace.mLauncher.startActivity(Intent(workspace.mLauncher, SearchStyleActivity::class.java))
                    return
                }

                // From here on the item comes from the captured drag object, not from
                // capturedInfo.
                val info = capturedDrag.dragInfo as ItemInfo?
                if (info is ShortcutInfo) {
                    // icon is the shortcut's own cached icon. black prefers the themed icon from
                    // the icon cache, then an icon resource stored for the item's id, and falls
                    // back to icon.
                    componentName = info.intent.component
                    icon = info.getIcon(Workspace.getIconCache(workspace))
                    var icon2 = Workspace.getIconCache(workspace).getThemeIconFromIconCache(componentName)
                    if (icon2 != null)
                        // A themed icon that is found is passed through Utilities.createIconBitmap
                        // before use.
                        icon2 = Utilities.createIconBitmap(workspace.mLauncher, icon2)
                    if (icon2 == null) {
                        // The stored icon name goes to getIdentifier with null type and package,
                        // so it only resolves when it is a fully qualified resource name;
                        // otherwise the identifier is 0.
                        val iconName = LauncherModel.queryMyWidgetIcon(workspace.mLauncher, info.id)
                        if (!TextUtils.isEmpty(iconName)) {
                            val identifier = workspace.mLauncher.resources.getIdentifier(iconName, null, null)
                            val iconDrawable = LauncherAppState.INSTANCE.noCreate.iconCache
                                .getFullResIcon(workspace.mLauncher.resources, identifier)
                            // The resolved icon is used only when the icon cache returns a
                            // BitmapDrawable.
                            if (iconDrawable != null && iconDrawable is BitmapDrawable) {
                                val oldBitmap = iconDrawable.bitmap
                                icon2 = Utilities.createIconBitmap(workspace.mLauncher, oldBitmap)
                            }
                        }
                    }
                    black = icon2 ?: icon
                }

                // Only the ShortcutInfo path assigns icon, so the editor opens only for shortcuts.
                // The last flag is true exactly when the shortcut intent has no component.
                if (icon != null) {
                    EditInfoActivity.startEditInfo(workspace.mLauncher, info!!.id, info.title.toString(), icon, black,
                        componentName, true, componentName == null)
                }

                // This check is reached only when capturedInfo is not a widget. It opens the
                // search style screen when the drag object's item is widget 8081.
                if (info is LauncherAppWidgetInfo && info.appWidgetId == 8081) {
                    workspace.mLauncher.startActivity(Intent(workspace.mLauncher, SearchStyleActivity::class.java))
                }
            }
            // The share text takes the title from AppInfo or ShortcutInfo and leaves it null for
            // PendingAddItemInfo. The title and package are passed as the first and second format
            // arguments.
            106 /* share */ -> {
                if (packageName != null) {
                    var text: CharSequence? = null
                    if (capturedInfo is AppInfo) text = capturedInfo.title
                    else if (capturedInfo is ShortcutInfo) text = capturedInfo.title
                    val context = workspace.mLauncher
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_app_title))
                    intent.putExtra(Intent.EXTRA_TEXT,
                        String.format(context.getString(R.string.share_app_content), text, packageName))
                    val chooser = Intent.createChooser(intent, context.getString(R.string.share_app_via))
                    // A failure to start the chooser, for example when no activity is available,
                    // is only printed.
                    try {
                        context.startActivity(chooser)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            107 /* dock gestures */ -> {
                // When ActivityGuard reports the launcher as blocked, the dock-gestures dialog is
                // not shown.
                if (ActivityGuard.isBlocked(workspace.mLauncher))
                    return
                workspace.mLauncher.createDockGesturesInfo(capturedInfo).showDockGesturesDialog()
            }
            108 /* configure */ -> {
                val info = dragObj!!.dragInfo
                if (info is FolderInfo) {
                    try {
                        // The folder is handed to the config screen through a static field, not
                        // the intent. The screen is started for a result with request code 24204,
                        // and any throwable is logged.
                        FolderSuperConfigActivity.sFolderInfo = info
                        workspace.mLauncher.startActivityForResult(
                            Intent(workspace.mLauncher, FolderSuperConfigActivity::class.java), 24204)
                    } catch (e: Throwable) {
                        ErrorLogger.log(e)
                    }
                } else {
                    val dragInfo = info as LauncherAppWidgetInfo?
                    if (dragInfo != null) {
                        // For widget 8091, the wrapped widget is stored in FreeStyleStateHolder
                        // before its settings screen starts. Any exception is swallowed, including
                        // the cast failure when capturedView is not a FreeStyleWrapView. A
                        // FlipWidgetView shows its own config sheet, and other widgets do nothing.
                        if (dragInfo.appWidgetId == 8091) {
                            try {
                                FreeStyleStateHolder.editingWidget = (capturedView as FreeStyleWrapView).widget
                                FreeStyleSettingActivity.start(workspace.mLauncher, dragInfo.id.toInt())
                            } catch (mayBeThrow: Exception) {
                            }
                        } else if (capturedView is FlipWidgetView) {
                            capturedView.showConfigSheet()
                        }
                    }
                }
            }
            109 /* watch style */ -> {
                // Only widget 8090 opens the clock settings; any other widget, or a null drag
                // item, does nothing.
                val dragInfo = dragObj!!.dragInfo as LauncherAppWidgetInfo?
                if (dragInfo != null && dragInfo.appWidgetId == 8090) {
                    ClockSettingActivity.start(workspace.mLauncher, 102, false, false)
                }
            }
            110 /* expand folder */ -> {
                run {
                    // Runs only for a folder on the workspace. The folder's view is removed first,
                    // then each child is placed on the first page, starting at the current one,
                    // that has a free cell. Pages are added when none is left. Finally the
                    // workspace snaps to the last page used, and the folder record is removed.
                    if (DeleteDropTarget.isWorkspaceFolder(capturedDrag)) {
                        val layout = workspace.getParentCellLayoutForView(view)
                        if (layout != null) {
                            layout.removeView(view)
                            workspace.removeTimeTickObserver(workspace.getIdForScreen(layout), view)
                        }
                        val contents = (capturedInfo as FolderInfo).contents
                        val views = ArrayList<View>()
                        // Holds the screen id of the most recent placement, so the snap after the
                        // loop goes to the last page filled; it stays -1 only for an empty folder.
                        var screenId = -1L
                        for (info in contents) {
                            val cellLayout = workspace.mLauncher.mWorkspace
                            // current is -1 when no page is nearest the screen center; the lookups
                            // then fall back to nextPage.
                            var current = cellLayout.pageNearestToCenterOfScreen
                            val curLayout = cellLayout.getChildAt(
                                if (current == -1) cellLayout.nextPage else current) as CellLayout?
                            screenId = cellLayout.getIdForScreen(curLayout)
                            if (screenId < 0) {
                                // run is inline, so this return leaves onActionClick itself, not
                                // just the block.
                                return
                            }
                            val xy = IntArray(2)
                            // getVacantCell reports whether the page has a free cell and, when it
                            // does, writes its column and row into xy.
                            val isVocant = curLayout!!.getVacantCell(xy)
                            if (!isVocant) {
                                // The next candidate is nextPage + 1 when current is -1, otherwise
                                // current + 1. With current = 2, page 3 is checked first.
                                var next = cellLayout.nextPage + 1
                                var after = current + 1
                                var nextLayout = cellLayout.getChildAt(if (current == -1) next else after) as CellLayout?
                                if (nextLayout == null) {
                                    // When no page follows, an extra empty screen is added and
                                    // committed, then fetched again. If adding fails, a toast is
                                    // shown and the whole action stops.
                                    if (!cellLayout.addExtraEmptyScreen()) {
                                        Toast.makeText(workspace.context, "fail to add new screen!", Toast.LENGTH_SHORT).show()
                                        return
                                    }
                                    cellLayout.commitExtraEmptyScreen()
                                    nextLayout = cellLayout.getChildAt(if (current == -1) next else after) as CellLayout?
                                }
                                // Walk forward until a page with a free cell is found, adding a page when none is left
                                while (!nextLayout!!.getVacantCell(xy)) {
                                    // Both counters advance together. After current moves up from
                                    // -1 it is no longer -1, so every later lookup uses after.
                                    current++
                                    after++
                                    nextLayout = cellLayout.getChildAt(if (current == -1) next else after) as CellLayout?
                                    if (nextLayout != null) {
                                        continue
                                    }
                                    if (!cellLayout.addExtraEmptyScreen()) {
                                        Toast.makeText(workspace.context, "fail to add new screen!", Toast.LENGTH_SHORT).show()
                                        return
                                    }
                                    cellLayout.commitExtraEmptyScreen()
                                    // A page that was just committed is read at after when current
                                    // is valid, or at next otherwise. The loop then ends without
                                    // testing that page again.
                                    if (current != -1) {
                                        next = after
                                    }
                                    nextLayout = cellLayout.getChildAt(next) as CellLayout?
                                    break
                                }
                                screenId = cellLayout.getIdForScreen(nextLayout)
                                // The child is added at cell xy of the chosen page, with container
                                // -100L and that page's screen id, and its view is kept for the
                                // entry animation.
                                val shortcut = cellLayout.addApplicationShortcutWithReturn(info, nextLayout, -100L, screenId, xy[0], xy[1])
                                views.add(shortcut)
                            } else {
                                val shortcut = cellLayout.addApplicationShortcutWithReturn(info, curLayout, -100L, screenId, xy[0], xy[1])
                                views.add(shortcut)
                            }
                            // Each collected view starts fully transparent at zero scale, then
                            // grows to full size and opacity over 1000 ms with an overshoot
                            // interpolator. Failures are only printed.
                            for (v in views) {
                                try {
                                    val anim = LauncherAnimUtils.createAnimatorSet()
                                    val animList = ArrayList<Animator>()
                                    v.alpha = 0f
                                    v.scaleX = 0f
                                    v.scaleY = 0f
                                    val animator = LauncherAnimUtils.ofPropertyValuesHolder(v,
                                        PropertyValuesHolder.ofFloat("alpha", 1.0f),
                                        PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                                        PropertyValuesHolder.ofFloat("scaleY", 1.0f))
                                    animator.setDuration(1000)
                                    animator.interpolator = SmoothPagedView.OvershootInterpolator()
                                    animList.add(animator)
                                    anim.playTogether(animList)
                                    anim.start()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        if (screenId != -1L) {
                            workspace.snapToPage(workspace.getPageIndexForScreenId(screenId))
                        }
                        // The folder record is removed only after its children have been placed.
                        LauncherUtils.removeItem(workspace.mLauncher, capturedDrag, capturedInfo)
                    }
                }
            }
            111 /* overview */ -> {
                // Entering overview first closes any open folder and is skipped when the workspace
                // is already in overview mode.
                if (!workspace.isInOverviewMode) {
                    workspace.mLauncher.closeFolder2()
                    workspace.enterOverviewMode(false)
                }
            }
            112 /* rename */ -> {
                // Only a FolderIcon view is handled: the blur is removed, the folder opened, and
                // the soft keyboard shown for the open folder's name field.
                if (capturedView is FolderIcon) {
                    val folderIcon = capturedView
                    workspace.mLauncher.removeBlurWorkspace()
                    workspace.mLauncher.openFolder(folderIcon)
                    workspace.openFolder.mFolderName.showSoftInputFromWindow(workspace.mLauncher)
                }
            }
            113 /* parallel space tips */ -> {
                workspace.mLauncher.showParallelSpaceTipsDialog(workspace.context, capturedInfo.title.toString())
            }
            114 /* hide */ -> {
                // The cast requires the item to be a ShortcutInfo. Only a shortcut whose intent
                // has a component is added to the stored hidden-apps JSON list.
                val info = capturedInfo as ShortcutInfo
                if (info.intent.component != null) {
                    val hideAppsJson = SettingData.getHideAppsJson(workspace.context)
                    val gson = Gson()
                    var list: ArrayList<App>?
                    try {
                        // HideAppsTypeToken supplies the generic ArrayList<App> type to Gson. A
                        // parse error, or a null result from missing JSON, leads to a fresh empty
                        // list.
                        list = gson.fromJson<ArrayList<App>>(hideAppsJson, HideAppsTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        list = null
                    }
                    if (list == null) {
                        list = ArrayList<App>()
                    }
                    val app = App()
                    app.setComponentName(info.intent.component!!.flattenToString())
                    val user = capturedInfo.user
                    // The user handle is stored as its hashCode, or 0 when the item has no user.
                    app.setUserHandle(if (user == null) 0 else user.hashCode())
                    list.add(app)
                    SettingData.setHideAppsJson(workspace.context, gson.toJson(list), true)
                }
                // The item record is removed before the extra cleanup below. The view itself is
                // detached at the end of the branch.
                LauncherUtils.removeItem(workspace.mLauncher, dragObj, capturedInfo)
                // With an app-library folder open, the shortcut is removed from it and from the
                // database. If the item's container is -111L, matching app-library shortcuts are
                // also removed. Workspace copies of the same component are then cleared.
                if (Utilities.IS_OS14_LAUNCHER) {
                    if (workspace.openFolder != null && workspace.openFolder.mInfo != null
                        && workspace.openFolder.isOSAppLibraryFolder) {
                        val hideInfo = capturedInfo as ShortcutInfo
                        workspace.openFolder.mInfo!!.remove(hideInfo, false)
                        LauncherModel.deleteItemFromDatabase(workspace.mLauncher, hideInfo)
                        if (capturedInfo.container == -111L) {
                            workspace.mLauncher.model
                            val appLibraryShortcuts = LauncherModel.getAppLibraryShortcuts(workspace.mLauncher) as ArrayList<ShortcutInfo>
                            for (shortcutInfo in appLibraryShortcuts) {
                                // Skips shortcuts whose component differs; a hidden item without
                                // an intent or component matches nothing.
                                if (hideInfo.intent == null || hideInfo.intent.component == null
                                    || !shortcutInfo.intent.component!!.equals(hideInfo.intent.component))
                                    continue
                                val folderInfo = LauncherModel.sAppLibraryFolders[shortcutInfo.container]
                                if (folderInfo != null) {
                                    folderInfo.remove(shortcutInfo, false)
                                    // A library folder left with no contents is dropped from
                                    // sAppLibraryFolders, and its contents are deleted from the
                                    // database.
                                    if (folderInfo.contents.size < 1) {
                                        LauncherModel.sAppLibraryFolders.remove(folderInfo.id)
                                        LauncherModel.deleteFolderContentsFromDatabase(workspace.mLauncher, folderInfo)
                                    }
                                }
                                LauncherModel.deleteItemFromDatabase(workspace.mLauncher, shortcutInfo)
                            }
                        }
                        // The loop works on a copy of the workspace items, so records removed
                        // during the loop do not disturb it.
                        val bgPids = ArrayList(LauncherModel.sBgDataModel.workspaceItems)
                        for (bgInfo: ItemInfo in bgPids) {
                            if (bgInfo is ShortcutInfo) {
                                if (bgInfo.intent != null && bgInfo.intent.component != null
                                    && hideInfo.intent.component != null) {
                                    // Components are compared through toShortString, not by object
                                    // equality.
                                    if (bgInfo.intent.component!!.toShortString()
                                            .equals(hideInfo.intent.component!!.toShortString())) {
                                        val v = workspace.mLauncher.mWorkspace.getViewForTag(bgInfo)
                                        if (v != null) {
                                            val layoutParent = workspace.mLauncher.mWorkspace.getParentCellLayoutForView(v)
                                            if (layoutParent != null) {
                                                layoutParent.removeView(v)
                                                workspace.removeTimeTickObserver(workspace.getIdForScreen(layoutParent), v)
                                                // This break leaves the loop over all workspace
                                                // items, so the scan stops after the first top-level
                                                // shortcut view is removed.
                                                break
                                            }
                                        }
                                    }
                                }
                            } else if (bgInfo is FolderInfo) {
                                for (child in bgInfo.contents) {
                                    if (child.intent != null && child.intent.component != null
                                        && hideInfo.intent.component != null) {
                                        if (child.intent.component!!.toShortString()
                                                .equals(hideInfo.intent.component!!.toShortString())) {
                                            LauncherModel.deleteItemFromDatabase(workspace.mLauncher, child)
                                            bgInfo.remove(child, false)
                                            // This break leaves only the folder's child loop, and
                                            // the scan goes on with the next workspace item.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    } else if (capturedInfo is ShortcutInfo && (capturedInfo as ShortcutInfo).intent.component != null) {
                        workspace.mLauncher.model
                        val appLibraryShortcuts = LauncherModel.getAppLibraryShortcuts(workspace.mLauncher) as ArrayList<ShortcutInfo>
                        val sAppLibraryFolders = LauncherModel.sAppLibraryFolders
                        for (shortcutInfo in appLibraryShortcuts) {
                            if (shortcutInfo.intent.component != null && shortcutInfo.intent.component!!.toShortString()
                                    .equals((capturedInfo as ShortcutInfo).intent.component!!.toShortString())) {
                                LauncherModel.deleteItemFromDatabase(workspace.mLauncher, shortcutInfo)
                                if (sAppLibraryFolders[shortcutInfo.container] != null) {
                                    sAppLibraryFolders[shortcutInfo.container]!!.remove(shortcutInfo, false)
                                }
                            }
                        }
                    }
                }
                // A view still in a cell layout is detached there. Otherwise, when the open folder
                // holds exactly one item, the folder is closed.
                val parent = workspace.getParentCellLayoutForView(view)
                if (parent != null) {
                    parent.removeView(view)
                    workspace.removeTimeTickObserver(workspace.getIdForScreen(parent), view)
                } else if (workspace.openFolder != null && workspace.openFolder.mInfo.contents.size == 1) {
                    workspace.mLauncher.closeFolder2()
                }
                // The hide notice is shown whenever its setting is enabled.
                if (SettingData.getIsShowHideAppNotice(workspace.context)) {
                    workspace.mLauncher.showIOSHideAppNotice()
                }
            }
            115 /* move to first home */, 116 /* move to second home */ -> {
                var screenIndex = -1L
                // Menu id 115 targets page index 0 and 116 targets index 1. A missing page, a
                // negative screen id or a full page ends the action before anything is moved.
                val homePageIndex = if (menu_id == 115) 0 else 1
                var layout = workspace.getChildAt(homePageIndex) as CellLayout?
                if (layout == null) {
                    Toast.makeText(workspace.context, "Screen does not exist", Toast.LENGTH_SHORT).show()
                    return
                }
                screenIndex = workspace.getIdForScreen(layout)
                if (screenIndex < 0)
                    return
                val xy = IntArray(2)
                val isVocant = layout.getVacantCell(xy)
                if (!isVocant) {
                    Toast.makeText(workspace.context, "No free slot", Toast.LENGTH_SHORT).show()
                    return
                }
                // The old page is found from the item's screen id. The view is detached there and
                // unregistered as a drop target, and the record is removed. Only then is a copy
                // placed on the home page.
                val curCell = workspace.getPageIndexForScreenId(capturedInfo.screenId)
                val parent = workspace.getChildAt(curCell) as CellLayout?
                if (parent != null) {
                    parent.removeView(view)
                    workspace.removeTimeTickObserver(workspace.getIdForScreen(parent), view)
                }
                if (view is DropTarget) {
                    Workspace.getDragController(workspace).removeDropTarget(view)
                }
                LauncherUtils.removeItem(workspace.mLauncher, dragObj, capturedInfo)
                // The copy requires a ShortcutInfo. Its container is reset to -1L before it is
                // added with container -100L.
                val copyInfo = ShortcutInfo(workspace.context, capturedInfo as ShortcutInfo)
                copyInfo.container = -1L
                val newShortcut = workspace.addApplicationShortcutWithReturn(copyInfo, layout, -100L, screenIndex, xy[0], xy[1])
                run {
                    val anim = LauncherAnimUtils.createAnimatorSet()
                    val animList = ArrayList<Animator>()
                    newShortcut.alpha = 0f
                    newShortcut.scaleX = 0f
                    newShortcut.scaleY = 0f
                    val animator = LauncherAnimUtils.ofPropertyValuesHolder(newShortcut,
                        PropertyValuesHolder.ofFloat("alpha", 1.0f),
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f))
                    // The entry delay grows with the distance between pages: moving from page 3 to
                    // the first home gives (3 - 0) * 50 + 100 = 250 ms. Moving from page 0 to the
                    // second home gives (0 - 1) * 50 + 100 = 50 ms.
                    val moveTime = (workspace.getPageIndexForScreenId(capturedInfo.screenId) - homePageIndex) * 50 + 100
                    animator.duration = 1000
                    animator.startDelay = moveTime.toLong()
                    animator.interpolator = SmoothPagedView.OvershootInterpolator()
                    animList.add(animator)
                    anim.playTogether(animList)
                    anim.start()
                }
                workspace.snapToPage(homePageIndex)
            }
            117 /* move to last page */ -> {
                // Targets the last page. When it is full, an extra empty screen is added and
                // committed and becomes the new last page; if adding fails, a toast is shown and
                // nothing moves.
                var layout = workspace.getChildAt(workspace.childCount - 1) as CellLayout?
                if (layout == null) {
                    Toast.makeText(workspace.context, "Screen does not exist", Toast.LENGTH_SHORT).show()
                    return
                }
                // Unlike menu ids 115 and 116, the copy keeps the container it had, and it is
                // placed before the original view and record are removed.
                val copyInfo = ShortcutInfo(workspace.context, capturedInfo as ShortcutInfo)
                var screenIndex = workspace.getIdForScreen(layout)
                if (screenIndex < 0)
                    return
                val xy = IntArray(2)
                val isVocant = layout.getVacantCell(xy)
                if (!isVocant) {
                    if (workspace.addExtraEmptyScreen()) {
                        workspace.commitExtraEmptyScreen()
                        layout = workspace.getChildAt(workspace.childCount - 1) as CellLayout?
                        screenIndex = workspace.getIdForScreen(layout)
                    } else {
                        Toast.makeText(workspace.context, "fail to add new screen!", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                workspace.addApplicationShortcutWithReturn(copyInfo, layout,
                    -100L, screenIndex, xy[0], xy[1])
                val curCell = workspace.getPageIndexForScreenId(capturedInfo.screenId)
                val parent = workspace.getChildAt(curCell) as CellLayout?
                if (parent != null) {
                    parent.removeView(view)
                    workspace.removeTimeTickObserver(workspace.getIdForScreen(parent), view)
                }
                if (view is DropTarget) {
                    Workspace.getDragController(workspace).removeDropTarget(view)
                }
                LauncherUtils.removeItem(workspace.mLauncher, dragObj, capturedInfo)
            }
            119 /* positioningApp */ -> {
                // Any open folder is closed before the launcher locates the app by its component
                // key.
                workspace.mLauncher.closeFolder2()
                workspace.mLauncher.positioningApp(true, capturedInfo.toComponentKey())
            }
            120 /* expand folder menu */ -> {
                // The current menu's color filter and blur view are read before the menu is
                // replaced, then applied to the new one.
                val filter = workspace.mQuickAction.colorFilter
                val blurView = workspace.mQuickAction.blurView
                // The new menu reuses the captured drag object and view. Its callback wraps this
                // listener, so the picked item (121 or 122) comes back through onActionClick.
                workspace.mQuickAction = QuickAction(workspace.context, capturedDrag, Workspace.getQuickActionRect(workspace), capturedView,
                    QuickActionCallback(this@WorkspaceActionListener))
                workspace.mQuickAction.addBlurView(blurView)
                // The background color is updated with true unless a live wallpaper is active.
                workspace.mQuickAction.updateBackgroundColor(!Utilities.isLiveWallpaper(workspace.context))
                workspace.mQuickAction.setColorFilter(filter)
                workspace.mQuickAction.addItem(121,
                    R.drawable.qm_expand_folder_2x2, R.string.quickmenu_expand_folder_2x2, false)
                workspace.mQuickAction.addItem(122,
                    R.drawable.qm_expand_folder_3x1, R.string.quickmenu_expand_folder_3x1, false)
                workspace.mQuickAction.show()
            }
            123 /* collapseFolderIcon */ -> {
                (capturedView as FolderIcon).collapseFolder()
            }
            124 /* setSearchColor */ -> {
                val folderView = capturedView as FolderIcon
                val launcher = workspace.mLauncher
                // The picker starts at color 0 with the alpha slider off and hex input on. The
                // change listener, which gets the folder view, is attached after the dialog is
                // shown.
                val colorPickerPreference = ColorPickerPreference(launcher)
                colorPickerPreference.setKey("pref_search_bar_color")
                colorPickerPreference.alphaSliderEnabled = false
                colorPickerPreference.hexValueEnabled = true
                colorPickerPreference.setColor(0)
                colorPickerPreference.showPickerDialog()
                colorPickerPreference.setOnPreferenceChangeListener(
                    FolderIconPrefChangeListener(0, this@WorkspaceActionListener, folderView))
            }
            125 /* folder background */ -> {
                val folderView = capturedView as FolderIcon
                val launcher = workspace.mLauncher
                // Builds a dialog with a two-column grid of backgrounds and shows the progress bar
                // while loading. It rounds the corners when the background is a
                // MaterialShapeDrawable.
                val dialog = MaterialAlertDialogBuilder(launcher, R.style.LibTheme_MD_Dialog)
                val dialogView = LayoutInflater.from(launcher).inflate(R.layout.simple_recyclerview, workspace, false)
                dialog.setTitle("Select folder background").setView(dialogView)
                val dialogBackground = dialog.background
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.rv)!!
                val progressBar = dialogView.findViewById<View>(R.id.progress)!!
                progressBar.visibility = View.VISIBLE
                recyclerView.layoutManager = GridLayoutManager(launcher, 2, RecyclerView.VERTICAL, false)
                val list = ArrayList<FolderExpandBgBean>()
                if (dialogBackground is MaterialShapeDrawable) {
                    dialogBackground.setCornerSize(launcher.resources.getDimension(R.dimen.round_corner_20))
                }
                // AdapterRefreshRunnable is posted with no delay and is given the same list that
                // the adapter and the load callback share.
                workspace.postDelayed(AdapterRefreshRunnable(13, recyclerView, list), 0)
                val show = dialog.show()
                // The adapter is created after show, because it needs the shown dialog along with
                // the folder view and the shared list.
                recyclerView.adapter = BackgroundPickerAdapter(launcher, folderView, list, show)
                val backgroundLoad = BackgroundLoadCallback(workspace, list, progressBar, recyclerView)
                // The fetch result is parsed as FolderExpandBgBean, and BackgroundLoadCallback
                // receives the list, progress bar and recycler view to update.
                val resultType = TypeToken.get(FolderExpandBgBean::class.java).type
                Request.Companion.fetch(launcher, "https://res.launcher.example/folder-expand-bg/", "folder_expand", "xmode", backgroundLoad, resultType)
            }
            126 /* compose widget */ -> {
                // Only a ComposeWidgetView with a free-style widget view runs the action; anything
                // else does nothing.
                if (capturedView is ComposeWidgetView
                    && capturedView.freeStyleWidgetView != null) {
                    capturedView.freeStyleWidgetView.performAction()
                }
            }
            127 /* color picker hub */ -> {
                // Opens the color picker hub sheet with a new ColorPickerHubCallback; no item
                // state is passed.
                Analytics.showColorPickerHubSheet(workspace.mLauncher, ColorPickerHubCallback())
            }
            else -> { }
        }
    }
}
