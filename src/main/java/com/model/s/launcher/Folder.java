/*
 * Open folder view. On inflation it finds the name field, the grid and the paged view, saves the
 * name on an editor action, and calls the launcher's closeFolder2 on a tap. Attaching registers a
 * colour listener on shared preferences and builds the menu; detaching saves the name and
 * unregisters the listener. bind sorts the items by rank, and rearrangeContent then rebuilds the
 * pages, filling the grid first and adding further GridLayout pages to the paged view as each one
 * fills. The icon reading order is cached until the content is marked invalid.
 */
package com.model.s.launcher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.model.s10.launcher.R;

import java.util.ArrayList;

/** The open folder: its name, editable, above a grid of its icons; a tap beside the panel closes it. */
public class Folder extends FrameLayout {
    public Launcher mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;
    public boolean isOSAppLibraryFolder;
    public boolean isOnlyRead;
    /**
     * Starts true so that the first getItemsInReadingOrder call builds the list; rearrangeContent
     * sets it again after each rebuild.
     */
    public boolean mItemsInvalidated = true;
    EditText mFolderName;
    private GridLayout mGrid;
    private final ArrayList<View> mItemsInReadingOrder = new ArrayList<>();

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a Launcher context fills mLauncher here; otherwise it stays null unless it is
        // assigned from outside.
        if (context instanceof Launcher) mLauncher = (Launcher) context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFolderName = findViewById(R.id.folder_name);
        mGrid = findViewById(R.id.folder_content);
        mFolderPagedView = findViewById(R.id.folder_pages);
        mFolderName.setCustomSelectionActionModeCallback(new NoActionModeCallback());
        mFolderName.setOnEditorActionListener((v, actionId, event) -> {
            saveTitle();
            v.clearFocus();
            // Returning false lets the field's default handling for the action run after the save.
            return false;
        });
        setOnClickListener(v -> mLauncher.closeFolder2());
    }

    public static Folder fromXml(LayoutInflater inflater) {
        return (Folder) inflater.inflate(R.layout.user_folder, null);
    }

    public void bind(FolderInfo info) {
        mInfo = info;
        // The FolderInfo's own list is reordered in place; List.sort is stable, so items with
        // equal ranks keep their order.
        info.contents.sort((a, b) -> Integer.compare(a.rank, b.rank));
        mFolderName.setText(info.title);
        // isOnlyRead must be set before bind for the name field to reflect it.
        mFolderName.setEnabled(!isOnlyRead);
        rearrangeContent(this);
    }

    public static void sortContents(Folder folder, ArrayList<ShortcutInfo> contents) {
        contents.sort(LauncherModel.getAppNameComparator());
    }

    /** Lays the apps out in pages of the folder grid's rows and columns (folder grid setting). */
    public static void rearrangeContent(Folder folder) {
        folder.mGrid.removeAllViews();
        // Every child of the paged view after the first is removed; with a single page the count
        // passed is 0.
        folder.mFolderPagedView.removeViews(1, folder.mFolderPagedView.getChildCount() - 1);
        int columns = com.model.s.launcher.setting.data.SettingData.getMaxFolderGridColumn(folder.getContext());
        // Example: 4 columns by 5 rows give 20 icons per page, so 45 items fill two pages and put
        // 5 on a third.
        int perPage = columns * com.model.s.launcher.setting.data.SettingData.getMaxFolderGridRow(folder.getContext());
        folder.mGrid.setColumnCount(columns);
        GridLayout page = folder.mGrid;
        IconCache cache = LauncherAppState.getInstance(folder.getContext()).getIconCache();
        for (ShortcutInfo item : folder.mInfo.contents) {
            if (page.getChildCount() == perPage) {
                page = new GridLayout(folder.getContext());
                page.setColumnCount(columns);
                folder.mFolderPagedView.addView(page);
            }
            BubbleTextView icon = new BubbleTextView(folder.getContext());
            icon.applyFromShortcutInfo(item, cache, Utilities.getIconSize(folder.getContext(), LauncherSettings.Favorites.CONTAINER_DESKTOP));
            icon.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, icon.getTextSize() * com.model.s.launcher.setting.data.SettingData.getDesktopTextSize(folder.getContext()));
            // Both style flags start out false, so the colour from settings applies unless one of
            // them is set.
            if (!IS_S10_FOLDER && !IS_IOS_FOLDER) icon.setTextColor(com.model.s.launcher.setting.data.SettingData.getFolderIconLabelColor(folder.getContext()));
            icon.setOnClickListener(folder.mLauncher);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Zero width with a column weight of 1 gives each icon an equal share of its row.
            lp.width = 0;
            page.addView(icon, lp);
        }
        folder.mItemsInvalidated = true;
        if (folder.mFolderIcon != null) folder.mFolderIcon.update();
    }

    public static void updateAfterSort(Folder folder) {
        ArrayList<ShortcutInfo> contents = folder.mInfo.contents;
        for (int i = 0; i < contents.size(); i++) {
            // Ranks follow list position starting at 0, and each item is written separately, so n
            // items mean n database updates.
            contents.get(i).rank = i;
            LauncherModel.updateItemInDatabase(folder.getContext(), contents.get(i));
        }
    }

    public ArrayList<View> getItemsInReadingOrder() {
        // The cached list itself is returned, so a caller holding it sees it cleared and refilled
        // on the next rebuild; pages and icons are read in child order.
        if (mItemsInvalidated) {
            mItemsInReadingOrder.clear();
            for (int p = 0; p < mFolderPagedView.getChildCount(); p++) {
                android.view.ViewGroup page = (android.view.ViewGroup) mFolderPagedView.getChildAt(p);
                for (int i = 0; i < page.getChildCount(); i++) mItemsInReadingOrder.add(page.getChildAt(i));
            }
            mItemsInvalidated = false;
        }
        return mItemsInReadingOrder;
    }

    public void completeDragExit() {
        mLauncher.closeFolder2();
    }

    private void saveTitle() {
        String title = mFolderName.getText().toString();
        // Nothing is written for read-only folders or for an unchanged name; TextUtils.equals
        // compares content and treats two nulls as equal.
        if (isOnlyRead || TextUtils.equals(title, mInfo.title)) return;
        mInfo.title = title;
        LauncherModel.updateItemInDatabase(getContext(), mInfo);
        if (mFolderIcon != null) mFolderIcon.update();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window saves a name that was typed but never confirmed.
        saveTitle();
        // Shared preferences hold their listeners weakly, so the listener is kept in a field to
        // stay reachable and to be the same object that was registered.
        android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(mBackgroundColorListener);
    }

    /** The panel takes the stored folder background colour on opening and whenever it is picked; the desktop folder icons take the preview colour picked with it, its apps the label colour. */
    private final android.content.SharedPreferences.OnSharedPreferenceChangeListener mBackgroundColorListener = (prefs, key) -> {
        // While no background colour is stored, the layout's tint is left alone; a null key counts
        // as a match.
        if (prefs.contains("pref_folder_background_color") && (key == null || key.equals("pref_folder_background_color"))) {
            findViewById(R.id.folder_panel).setBackgroundTintList(android.content.res.ColorStateList.valueOf(
                    com.model.s.launcher.setting.data.SettingData.getFolderBackgroundColor(getContext())));
        }
        // Each view the workspace hands over that is a FolderIcon is updated for the new preview
        // colour.
        if ("pref_folder_preview_background_color".equals(key)) mLauncher.mWorkspace.mapOverItems(false, (info, v, parent) -> {
            if (v instanceof FolderIcon) ((FolderIcon) v).update();
            return false;
        });
        // Labels are coloured only when icons are built, so a change of label colour rebuilds all
        // the pages.
        if ("pref_folder_icon_label_color".equals(key)) rearrangeContent(this);
    };

    public static class AnonymousClass12 {
        public Object owner;
    }

    public static View getDragLayerView(Folder folder) {
        return folder;
    }

    public static boolean IS_S10_FOLDER = false;
    public static boolean IS_IOS_FOLDER = false;
    public CellLayout mContent;
    public Object updateAppLibraryFolderListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findViewById(R.id.folder_bg_color).setOnClickListener(new SharedClickListener(this, 0));
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.registerOnSharedPreferenceChangeListener(mBackgroundColorListener);
        // Calling the listener directly with a null key applies the stored background before any
        // change arrives.
        mBackgroundColorListener.onSharedPreferenceChanged(prefs, null);
        ArrayList<com.model.s.launcher.widget.SimpleDropDownAdapter$DropDownItem> items = new ArrayList<>();
        items.add(new com.model.s.launcher.widget.SimpleDropDownAdapter$DropDownItem(0, getContext().getString(R.string.folder_menu_add_apps), 0));
        items.add(new com.model.s.launcher.widget.SimpleDropDownAdapter$DropDownItem(1, getContext().getString(R.string.folder_menu_sort), 0));
        items.add(new com.model.s.launcher.widget.SimpleDropDownAdapter$DropDownItem(2, getContext().getString(R.string.folder_bg_color), 0));
        com.model.s.launcher.widget.SimpleSpinner menu = findViewById(R.id.folder_menu);
        menu.setSpinnerAdapter(new com.model.s.launcher.widget.SimpleDropDownAdapter(getContext(), items));
        menu.setOnDropDownListener(new FolderMenuListener(this));
    }

    public DragController mDragController;

    public FolderPagedView mFolderPagedView;
}
