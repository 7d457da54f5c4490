/*
 * A searchable app list with an alphabet side ruler and a sticky section header. The full app set
 * is held in mApps through setApps. Each edit of the search field re-ranks mApps against the typed
 * words, matching each app's title and its pinyin transliteration. refresh then feeds the chosen
 * apps to AppListItemHelper, rebuilds the ruler's section string and rebinds the adapter.
 * Scrolling keeps the sticky header and ruler highlight in step with the top row, and a ruler
 * touch scrolls the list to that section. A tap launches an app; a long press opens a quick-action
 * menu.
 */
package com.model.s.launcher.allapps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.s.launcher.AppInfo;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.DropTarget;
import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.LauncherUtils;
import com.model.s.launcher.OSAppLibraryLayout;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.drawable.BezierRoundCornerDrawable;
import com.model.s.launcher.hideapps.App;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.AppUtil;
import com.model.s.launcher.widget.QuickAction;
import com.model.s.launcher.widget.RulerView;
import com.model.s10.launcher.R;

import pinyin.PinyinConverter;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class AppListContainerView extends ConstraintLayout implements View.OnClickListener, View.OnLongClickListener, RulerView.OnRulerChangeListener, TextWatcher {
    private AppListRecyclerView appListRecyclerView;
    private RulerView rulerView;
    /**
     * Section labels produced by AppListItemHelper for the current list; recomputed on every
     * refresh and handed to the ruler.
     */
    private String sectionValues;
    private final Launcher mLauncher;
    private final AppListItemHelper appListItemHelper;
    private AppListAdapter appListAdapter;
    private TextView stickView;
    private View cancel;
    /**
     * Reused by onLongClick to hold the pressed view's on-screen bounds, which anchor the
     * quick-action popup.
     */
    private final Rect mTempRect = new Rect();
    /**
     * Full unfiltered app set; every search filters this list, never the results of an earlier
     * search, so narrowing and widening a query both work.
     */
    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    /**
     * True after a ruler touch has scrolled the list, so the scroll listener does not hide the
     * keyboard for that programmatic scroll; cleared by show() or by a ruler value with no
     * matching section.
     */
    private boolean rulerTouch;
    private OSAppLibraryLayout osAppLibraryLayout;
    private View searchBarBg;
    private EditText editText;

    /**
     * The context is cast to Launcher, so this view can only be inflated inside that activity. The
     * item helper is created here rather than in onFinishInflate, so refresh can run before
     * inflation; it null-checks the views for that case.
     */
    public AppListContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mLauncher = (Launcher) context;
        this.appListItemHelper = new AppListItemHelper(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The adapter receives this container, which implements both the click and the long-click
        // listener; those handlers read an AppInfo from the tag of the tapped view.
        appListAdapter = new AppListAdapter(getContext(), appListItemHelper, this, this);
        this.appListRecyclerView = findViewById(R.id.app_list_recyclerview);
        appListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        appListRecyclerView.setAdapter(appListAdapter);

        rulerView = findViewById(R.id.ruler_view);
        rulerView.setRecentEnable();
        if (TextUtils.isEmpty(sectionValues)) {
            rulerView.changeValue(sectionValues);
        }
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        rulerView.setOnRulerChangeListener(this);

        stickView = findViewById(R.id.stick_view);

        // Runs on every scroll, whether a user drag or a ruler jump, so the sticky header and
        // ruler highlight always follow the top row.
        appListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, final int dy) {
                if (!isRulerTouch(AppListContainerView.this)) {
                    // A downward list scroll (dy > 0) with little sideways motion, under 5 px,
                    // counts as browsing, so the keyboard is closed and the field loses focus;
                    // ruler-driven jumps are excluded by the check above.
                    if (dy > 0 && Math.abs(dx) < 5) {
                        hideSoftInput();
                        getEditText(AppListContainerView.this).clearFocus();
                    }
                }
                updateStickSection(AppListContainerView.this);
                updateStickViewTranslation(AppListContainerView.this);
            }
        });

        searchBarBg = findViewById(R.id.app_list_search_bg);
        searchBarBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // consumes clicks so they don't reach the parent views
            }
        });
        // The search bar gets a rounded background whose color follows the night-mode setting read
        // once at inflation; changing that setting later does not recolor it.
        BezierRoundCornerDrawable circleDrawable = new BezierRoundCornerDrawable();
        circleDrawable.setRadius(getResources().getDimension(R.dimen.search_bar_round_corner));
        circleDrawable.setColor(SettingData.getNightModeEnable(getContext()) ?
                getResources().getColor(R.color.app_library_bg_color_dark) :
                getResources().getColor(R.color.app_library_bg_color));
        searchBarBg.setBackgroundDrawable(circleDrawable);
        editText = findViewById(R.id.app_list_edittext);
        editText.addTextChangedListener(this);
        editText.setOnClickListener(this);
    }

    /**
     * Static accessors take the instance explicitly; the anonymous scroll and quick-action
     * listeners reach the view's fields through them.
     */
    public static EditText getEditText(AppListContainerView appListContainerView) {
        return appListContainerView.editText;
    }

    /**
     * Takes the row at the list's top-left corner (0, 0) and maps its adapter position into the
     * helper's item list. The position is bounds-checked because the adapter may lag a refresh.
     * The text and ruler highlight change only when the section differs, which avoids redundant
     * work on every scroll frame.
     */
    public static void updateStickSection(AppListContainerView appListContainerView) {
        View childUnder = appListContainerView.appListRecyclerView.findChildViewUnder(0, 0);
        if (childUnder != null) {
            int position = appListContainerView.appListRecyclerView.getChildAdapterPosition(childUnder);
            if (position >= 0 && position < appListContainerView.appListItemHelper.getAppListItems().size()) {
                AppListItemHelper.AppListItem item = appListContainerView.appListItemHelper.getAppListItems().get(position);
                if (!TextUtils.equals(appListContainerView.stickView.getText(), item.section)) {
                    appListContainerView.stickView.setText(item.section);
                    appListContainerView.rulerView.lightRuler(item.section, item.section, true);
                }
            }
        }
    }

    /**
     * Pushes the sticky header up as the next section header arrives. If the first visible row is
     * a section header it is made invisible, since the sticky view already shows that label. If
     * the second row is a header with top > 0, the offset is top minus the first row's height: a
     * 60 px row with the next header at top 40 gives -20, sliding the sticky view up 20 px.
     * Otherwise the offset resets to 0.
     */
    public static void updateStickViewTranslation(AppListContainerView appListContainerView) {
        View child = appListContainerView.appListRecyclerView.getChildAt(0);
        View nextChild = appListContainerView.appListRecyclerView.getChildAt(1);
        if (nextChild == null || child == null) {
            return;
        }
        RecyclerView.ViewHolder holder1 = appListContainerView.appListRecyclerView.getChildViewHolder(nextChild);
        RecyclerView.ViewHolder childViewHolder = appListContainerView.appListRecyclerView.getChildViewHolder(child);
        float f = 0;
        if (childViewHolder instanceof AppListAdapter.SectionViewHolder) {
            child.setAlpha(0);
        }
        if (holder1 instanceof AppListAdapter.SectionViewHolder) {
            float top = nextChild.getTop();
            if (top > 0) {
                f = top - child.getMeasuredHeight();
            }
            // Restores a header that was hidden while it was the first row, so it shows normally
            // once it moves down to second place.
            nextChild.setAlpha(1);
        }
        appListContainerView.stickView.setTranslationY(f);
    }

    public final void setOsAppLibraryLayout(OSAppLibraryLayout osAppLibraryLayout) {
        this.osAppLibraryLayout = osAppLibraryLayout;
    }

    public static OSAppLibraryLayout getOsAppLibraryLayout(AppListContainerView appListContainerView) {
        return appListContainerView.osAppLibraryLayout;
    }

    public static Launcher getLauncher(AppListContainerView appListContainerView) {
        return appListContainerView.mLauncher;
    }


    public static boolean isRulerTouch(AppListContainerView appListContainerView) {
        return appListContainerView.rulerTouch;
    }

    /**
     * Resets the ruler flag so scroll-based keyboard hiding works again, then focuses the field
     * and forces the soft keyboard open.
     */
    public final void show() {
        rulerTouch = false;
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Uses whichever view currently has focus in the launcher window for the window token; if
     * nothing is focused the keyboard is left as it is.
     */
    public final void hideSoftInput() {
        final View v = this.mLauncher.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged exist because
     * TextWatcher requires them.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Splits the query on runs of whitespace, Java space characters and the literal '|' character
     * that the bracket class also contains.
     */
    private static final Pattern SPLIT_PATTERN = Pattern.compile("[\\s|\\p{javaSpaceChar}]+");

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * An empty query restores the full list. Otherwise each app gets a rank from 1 (best) to 11
     * based on the first query word that matches; apps left at rank 0 are dropped. Apps are
     * grouped by rank and the groups are joined in rank order. Inside a group the apps keep their
     * order from mApps.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            refresh(mApps);
        } else {
            String lowerCaseKeyword = keyword.toLowerCase();
            String[] keywordSplit = SPLIT_PATTERN.split(lowerCaseKeyword);
            // One bucket per rank; an app whose rank stays 0 goes into none of them and so is not
            // shown.
            ArrayList<AppInfo> results = new ArrayList<>();
            ArrayList<AppInfo> temp1 = new ArrayList<>();
            ArrayList<AppInfo> temp2 = new ArrayList<>();
            ArrayList<AppInfo> temp3 = new ArrayList<>();
            ArrayList<AppInfo> temp4 = new ArrayList<>();
            ArrayList<AppInfo> temp5 = new ArrayList<>();
            ArrayList<AppInfo> temp6 = new ArrayList<>();
            ArrayList<AppInfo> temp7 = new ArrayList<>();
            ArrayList<AppInfo> temp8 = new ArrayList<>();
            ArrayList<AppInfo> temp9 = new ArrayList<>();
            ArrayList<AppInfo> temp10 = new ArrayList<>();
            ArrayList<AppInfo> temp11 = new ArrayList<>();
            for (AppInfo appInfo : mApps) {
                int matchRank = 0;
                if (!TextUtils.isEmpty(appInfo.title)) {
                    // any failure while matching leaves the app unmatched
                    try {
                        String titleLowerCase = appInfo.title.toString().toLowerCase();
                        PinyinConverter hanziToPinyin = PinyinConverter.getInstance();
                        String pinyinTitleLowerCase = hanziToPinyin.getConverter(hanziToPinyin.config).transliterate(titleLowerCase).toLowerCase();
                        String titleNoSpace = titleLowerCase.trim().replaceAll(" ", "");
                        String pinyinTitleNoSpace = pinyinTitleLowerCase.trim().replaceAll(" ", "");
                        for (int i = 0; i < keywordSplit.length; i++) {
                            String key = keywordSplit[i];
                            // Rank 1 covers a plain substring hit in the title or a prefix hit on
                            // the whole pinyin, with or without spaces: the title "camera" with
                            // the key "cam" ranks 1.
                            if (titleLowerCase.startsWith(key) || titleLowerCase.contains(key) || pinyinTitleLowerCase.startsWith(key) || pinyinTitleNoSpace.startsWith(key)) {
                                matchRank = 1;
                                break;
                            }
                            else {
                                boolean isMatch = false;
                                // Checks each title word, then each pinyin word, for the key as a
                                // prefix. For pinyin word k the rank is k + 5 for the first four
                                // words and 9 for later ones. Example: if the transliteration is
                                // "wei xin" and the key is "xin", neither whole-string test
                                // matched; the pinyin word at index 1 matches, giving rank 6.
                                String[] split1 = titleLowerCase.split(" ");
                                String[] split = pinyinTitleLowerCase.split(" ");
                                int length = split.length + split1.length;
                                for (int j = 0; j < length; j++) {
                                    if (j < split1.length) {
                                        if (split1[j].startsWith(key)) {
                                            // later title words rank 5 but still go through the checks below
                                            matchRank = j < 4 ? j + 1 : 5;
                                            isMatch = j < 4;
                                            break;
                                        }
                                    } else {
                                        String s2 = split[j - split1.length];
                                        if (s2.startsWith(key)) {
                                            matchRank = j - split1.length < 4 ? j - split1.length + 5 : 9;
                                            isMatch = true;
                                            break;
                                        }
                                    }
                                }
                                // Rank 10 matches the key anywhere in the initials of the pinyin
                                // words, e.g. "wx" against "wei xin". An empty word, which split
                                // yields for doubled spaces, makes substring throw, and the catch
                                // below then drops the app.
                                String tempString = "";
                                if (!isMatch) {
                                    for (int j = 0; j < split.length; j++) {
                                        tempString = tempString + split[j].substring(0, 1);
                                    }
                                    if (tempString.contains(key)) {
                                        matchRank = 10;
                                        isMatch = true;
                                    }
                                }
                                // Rank 11 removes leading pinyin words one at a time from the
                                // space-free pinyin and tests the rest as a prefix. Example: "zhi
                                // fu bao" with the key "fubao": after removing "zhi" the rest is
                                // "fubao", which matches. The last word is never removed alone,
                                // since the loop stops one word early.
                                if (!isMatch) {
                                    String tempString1 = pinyinTitleNoSpace;
                                    for (int j = 0, tempStringLength = split.length - 1; j < tempStringLength; j++) {
                                        int startIndex = split[j].length();
                                        if (startIndex > 0) {
                                            tempString1 = tempString1.substring(startIndex, tempString1.length());
                                            if (tempString1.startsWith(key)) {
                                                matchRank = 11;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The first query word that earns any rank decides the app's rank,
                                // and later words are not checked.
                                if (matchRank != 0) {
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        matchRank = 0;
                    }
                }
                switch (matchRank) {
                    case 1:
                        temp1.add(appInfo);
                        break;
                    case 2:
                        temp2.add(appInfo);
                        break;
                    case 3:
                        temp3.add(appInfo);
                        break;
                    case 4:
                        temp4.add(appInfo);
                        break;
                    case 5:
                        temp5.add(appInfo);
                        break;
                    case 6:
                        temp6.add(appInfo);
                        break;
                    case 7:
                        temp7.add(appInfo);
                        break;
                    case 8:
                        temp8.add(appInfo);
                        break;
                    case 9:
                        temp9.add(appInfo);
                        break;
                    case 10:
                        temp10.add(appInfo);
                        break;
                    case 11:
                        temp11.add(appInfo);
                        break;
                }
            }
            // Joining buckets 1 through 11 in order makes the best matches come first in the list
            // given to refresh.
            results.addAll(temp1);
            results.addAll(temp2);
            results.addAll(temp3);
            results.addAll(temp4);
            results.addAll(temp5);
            results.addAll(temp6);
            results.addAll(temp7);
            results.addAll(temp8);
            results.addAll(temp9);
            results.addAll(temp10);
            results.addAll(temp11);
            refresh(results);
        }
    }

    /**
     * The helper rebuilds the row list for these apps. Its section string then updates the ruler,
     * and a full rebind redraws the list. The null checks let this run before onFinishInflate has
     * found the views.
     */
    public final void refresh(ArrayList<AppInfo> apps) {
        appListItemHelper.setApps(apps);
        sectionValues = appListItemHelper.getSectionString();
        if (rulerView != null) {
            rulerView.changeValue(sectionValues);
        }
        if (appListAdapter != null) {
            appListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the helper's items for the first one with viewType 0 whose section equals the ruler
     * value, then scrolls to that item's own position field rather than the loop index. The flag
     * is set before scrolling so the scroll listener does not treat the jump as a user drag.
     */
    @Override
    public final void onRulerChange(String value) {
        int position = -1;
        for (int i = 0; i < appListItemHelper.getAppListItems().size(); i++) {
            AppListItemHelper.AppListItem item = appListItemHelper.getAppListItems().get(i);
            if (item.viewType != 0) {
                continue;
            }
            if (TextUtils.equals(item.section, value)) {
                position = item.position;
                break;
            }
        }
        if (position >= 0) {
            rulerTouch = true;
            appListRecyclerView.scrollToPosition(position);
        } else {
            rulerTouch = false;
        }
    }

    @Override
    public final void removeRulerChange() {

    }

    /**
     * Cancel clears focus and text before closing the search. Setting empty text fires
     * afterTextChanged, which restores the full mApps list first. setOsAppLibraryLayout must have
     * been called before cancel is tapped.
     */
    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.cancel) {
            hideSoftInput();
            editText.clearFocus();
            editText.setText("");
            osAppLibraryLayout.showSearch(false);
            return;
        }
        final Object tag = v.getTag();
        if (tag instanceof AppInfo) {
            final AppInfo info = (AppInfo) tag;
            // Setting
            if (info.intent.toString().equals(AppUtil.getIntentURI("com.model.s10.launcher", "launcher_setting").toString())) {
                LauncherSetting.startLauncherSetting(mLauncher);
            } else {
                mLauncher.startActivitySafely(v, info.intent, info);
                mLauncher.getStats();
            }
        }
    }

    /**
     * Copies the given apps into mApps, and a null list simply empties it. Nothing is redrawn
     * here; the list changes only on the next refresh or text edit.
     */
    public final void setApps(ArrayList<AppInfo> apps) {
        mApps.clear();
        if (apps != null) {
            mApps.addAll(apps);
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made by the caller also change what
     * later searches see.
     */
    public final ArrayList<AppInfo> getApps() {
        return mApps;
    }

    /**
     * A long press on any view whose tag is an AppInfo opens the quick-action menu; other tag
     * types fail the cast, so only app rows may use this listener. The menu is anchored at the
     * view's global visible rect, and its color comes from the icon bitmap, or white when there is
     * none. The return value true consumes the press.
     */
    @Override
    public final boolean onLongClick(final View v) {

        if (null != v) {

            final AppInfo tag = (AppInfo) v.getTag();
            if (tag != null) {
                Bitmap tagIcon = tag.iconBitmap;
                v.getGlobalVisibleRect(mTempRect);

                QuickAction.onActionListener listener = new QuickAction.onActionListener() {

                    @Override
                    public void onActionClick(View view, int actionId, Object data) {
                        String packageName = null;
                        ComponentName name = null;

                        name = tag.componentName;
                        DropTarget.DragObject object = (DropTarget.DragObject) data;
                        packageName = name.getPackageName();

                        // Action ids match the items added below: 119 add to home screen, 101 app
                        // info, 103 uninstall, 114 hide.
                        switch (actionId) {
                            case 101:
                                if (packageName != null) {
                                    LauncherUtils.viewAppDetail(getLauncher(AppListContainerView.this), packageName);
                                }
                                break;

                            case 103:
                                if (packageName != null) {
                                    LauncherUtils.uninstallApp(getLauncher(AppListContainerView.this), packageName);
                                }
                                break;
                            case 119: {
                                getLauncher(AppListContainerView.this).positioningApp(true, tag.toComponentKey());
                                break;
                            }
                            case 114: {
                                if (name != null) {
                                    // Hidden apps are stored as a JSON array of App entries. A
                                    // parse failure or a null result falls back to an empty list,
                                    // so one bad value cannot block hiding. The new entry stores
                                    // the flattened component and the user handle's hashCode, or 0
                                    // when there is no user.
                                    String hideAppJsonString = SettingData.getHideAppsJson(getContext());
                                    Gson gson = new Gson();
                                    ArrayList<App> list = null;
                                    try {
                                        list = gson.fromJson(hideAppJsonString, new TypeToken<ArrayList<App>>() {
                                        }.getType());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    App addApp = new App();
                                    addApp.setComponentName(name.flattenToString());
                                    addApp.setUserHandle(tag.user != null ? tag.user.hashCode() : 0);
                                    list.add(addApp);
                                    String json = gson.toJson(list);
                                    SettingData.setHideAppsJson(getContext(), json, true);
                                }
                                // Iterates a copy of the workspace item list so the removals below
                                // happen outside the list being iterated.
                                ArrayList<ItemInfo> workspaceItems = (ArrayList<ItemInfo>) (LauncherModel.sBgDataModel.workspaceItems.clone());
                                for (ItemInfo itemInfo : workspaceItems) {
                                    if (itemInfo instanceof com.model.s.launcher.ShortcutInfo) {
                                        ShortcutInfo tempInfo = (ShortcutInfo) itemInfo;
                                        Intent intent = tempInfo.intent;
                                        if (intent != null && intent.getComponent() != null) {
                                            // Removing the first matching desktop icon ends the
                                            // whole scan, because this break leaves the outer
                                            // loop; items after it, folders included, are not
                                            // checked.
                                            if (tempInfo.intent.getComponent().equals(tag.componentName)) {
                                                View viewForTag = getLauncher(AppListContainerView.this).mWorkspace.getViewForTag(itemInfo);
                                                if (viewForTag != null) {
                                                    CellLayout cellLayout = getLauncher(AppListContainerView.this).mWorkspace.getParentCellLayoutForView(viewForTag);
                                                    if (cellLayout != null) {
                                                        cellLayout.removeView(viewForTag);
                                                        break;
                                                    }
                                                }
                                            }
                                            // A shortcut with a component that does not match
                                            // skips straight to the next item, since it cannot
                                            // also be a folder.
                                            continue;
                                        }
                                    }
                                    if (itemInfo instanceof FolderInfo) {
                                        FolderInfo folderInfo = (FolderInfo) itemInfo;
                                        ArrayList<ShortcutInfo> contents = folderInfo.contents;
                                        // In a folder, only the first shortcut for this component
                                        // is deleted, both from the database and from the folder;
                                        // then the scan moves to the next workspace item.
                                        for (ShortcutInfo shortcutInfo : contents) {
                                            Intent intent = shortcutInfo.intent;
                                            if (intent != null && intent.getComponent() != null) {
                                                if (shortcutInfo.intent.getComponent().equals(tag.componentName)) {
                                                    LauncherModel.deleteItemFromDatabase(getLauncher(AppListContainerView.this), shortcutInfo);
                                                    folderInfo.remove(shortcutInfo, false);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // The app library list is refreshed so the hidden app disappears;
                                // a notice follows only when the show-notice setting is on.
                                osAppLibraryLayout.updateAppList();
                                if (SettingData.getIsShowHideAppNotice(getContext())) {
                                    getLauncher(AppListContainerView.this).showIOSHideAppNotice();
                                }
                            }
                        }
                    }
                };
                QuickAction qa = new QuickAction(mLauncher, null, mTempRect, v, listener);
                qa.updateBackgroundColor(false);
                qa.setColorFilter(tagIcon != null ? Launcher.getIconColor(tagIcon) : Color.WHITE);
                qa.addItem(119, R.drawable.quick_item_ic_add_to_desktop, R.string.quickmenu_add_to_home_screen, false);
                qa.addItem(101, R.drawable.quick_item_ic_appinfo, R.string.quickmenu_info, false);
                qa.addItem(103, R.drawable.quick_item_ic_uninstall, R.string.quickmenu_uninstall, false);
                qa.addItem(114, R.drawable.quick_item_ic_hideapp, R.string.quickmenu_hide_app, false);
                qa.show();
            }
        }
        // Runs after every long press, with or without a menu, so the keyboard is closed while the
        // menu shows; it requires osAppLibraryLayout to be set.
        osAppLibraryLayout.hideSoftInput();
        return true;
    }
}
