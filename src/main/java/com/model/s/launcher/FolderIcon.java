/*
 * Draws a desktop folder as a label with a generated preview bitmap and owns the Folder view that
 * opens from it. fromXml inflates the icon, links it both ways with a freshly inflated Folder and
 * binds the FolderInfo. update then repaints the preview from the info's contents, and addItem
 * stores a new shortcut at the end before the folder is rearranged. expandFolder and
 * collapseFolder change how many cells the icon covers on its page, but only when those cells are
 * free, and save the new span.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.model.s10.launcher.R;

/** A folder on the desktop: a preview of its first icons above its name, on the background picked for it (quick action 125); its Folder opens on tap. */
public class FolderIcon extends FrameLayout {
    public Folder mFolder;
    public FolderInfo mInfo;
    private BubbleTextView mFolderName;

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The icon and its folder point at each other through mFolder and mFolderIcon, and the
     * FolderInfo doubles as the icon's view tag.
     */
    public static FolderIcon fromXml(Launcher launcher, ViewGroup group, FolderInfo info) {
        LayoutInflater inflater = LayoutInflater.from(launcher);
        FolderIcon icon = (FolderIcon) inflater.inflate(R.layout.folder_icon, group, false);
        icon.mFolderName = icon.findViewById(R.id.folder_icon_name);
        icon.mFolderName.setTextColor(com.model.s.launcher.setting.data.SettingData.getDesktopIconLabelColor(launcher));
        icon.mInfo = info;
        icon.setTag(info);
        Folder folder = Folder.fromXml(inflater);
        folder.mFolderIcon = icon;
        icon.mFolder = folder;
        folder.bind(info);
        return icon;
    }

    /**
     * Rebuilds the whole preview on each call: a square of 48 dp (144 px at density 3, corner
     * radius 36 px) in the preview background colour, with up to getPreviewCount of the first
     * contents drawn on it, set as the label's top drawable.
     */
    public void update() {
        // A background image picked for this folder is stored under a key holding the folder id.
        // When one is present it is fetched into the cache directory under the string's hash and
        // set as the icon background once ready; a null file clears the background.
        String picked = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pref_folder_expand_bg_" + mInfo.id, null);
        if (picked != null) com.lib.request.Request.Companion.download(getContext(), picked, new java.io.File(getContext().getCacheDir(),
                "folder_expand_bg/" + picked.hashCode()), file -> setBackground(file == null ? null : new BitmapDrawable(getResources(), file.getPath())));
        IconCache cache = LauncherAppState.getInstance(getContext()).getIconCache();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        Bitmap preview = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(com.model.s.launcher.setting.data.SettingData.getFolderPreviewBackgroundColor(getContext()));
        canvas.drawRoundRect(0, 0, size, size, size / 4f, size / 4f, background);
        Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        mPreviewProvider = FolderPreviewStyleProvider.forStyle(this);
        // Icons are drawn from the last previewed one back to index 0, so the first icon lands on
        // top; with 5 items and a 2 x 2 grid, indices 3 down to 0 are drawn.
        for (int i = Math.min(mPreviewProvider.getPreviewCount(), mInfo.contents.size()) - 1; i >= 0; i--) {
            mPreviewProvider.drawPreviewIcon(canvas, mInfo.contents.get(i).getIcon(cache), i, size, iconPaint);
        }
        mFolderName.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), preview), null, null);
        mFolderName.setText(mInfo.title);
    }

    /**
     * The new item's rank is the current item count, so it goes after the existing ones, and it is
     * written to the database under this folder's id before it joins the in-memory contents.
     */
    public void addItem(ShortcutInfo item) {
        item.rank = mInfo.contents.size();
        LauncherModel.addItemToDatabase(getContext(), item, mInfo.id, 0, item.rank, 0);
        mInfo.add(item);
        Folder.rearrangeContent(mFolder);
    }

    public void expandFolder(int spanX, int spanY) {
        resizeOnPage(spanX, spanY);
    }

    public void collapseFolder() {
        resizeOnPage(1, 1);
    }

    /** Lets the folder icon cover spanX by spanY cells from its corner when they are free. */
    private void resizeOnPage(int spanX, int spanY) {
        if (!(getParent() instanceof ShortcutAndWidgetContainer)) return;
        ShortcutAndWidgetContainer container = (ShortcutAndWidgetContainer) getParent();
        CellLayout page = (CellLayout) container.getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) getLayoutParams();
        // The span must first fit the page: at cellX 2 with spanX 3 the page needs at least 5
        // columns.
        boolean free = lp.cellX + spanX <= page.getCountX() && lp.cellY + spanY <= page.getCountY();
        for (int i = 0; free && i < container.getChildCount(); i++) {
            if (container.getChildAt(i) == this) continue;
            CellLayout.LayoutParams o = (CellLayout.LayoutParams) container.getChildAt(i).getLayoutParams();
            // Two rectangles are apart when one lies wholly right, left, below or above the other;
            // the loop stops at the first sibling that overlaps.
            free = o.cellX >= lp.cellX + spanX || o.cellX + o.cellHSpan <= lp.cellX
                    || o.cellY >= lp.cellY + spanY || o.cellY + o.cellVSpan <= lp.cellY;
        }
        if (!free) {
            android.widget.Toast.makeText(getContext(), R.string.out_of_space, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        lp.cellHSpan = mInfo.spanX = spanX;
        lp.cellVSpan = mInfo.spanY = spanY;
        LauncherModel.updateItemInDatabase(getContext(), mInfo);
        // a super folder lays its apps out in the grid of the tile it now covers
        if (getChildAt(getChildCount() - 1) instanceof com.model.s.launcher.folder.FolderSuperLayout)
            ((com.model.s.launcher.folder.FolderSuperLayout) getChildAt(getChildCount() - 1)).updateGridLayout(spanX, spanY);
        requestLayout();
    }

    public static int mPreviewBackgroundPadding;

    public FolderPreviewStyleProvider mPreviewProvider = FolderPreviewStyleProvider.forStyle(this);

    public static class PreviewBackground {
        /** Puts a set-up widget into the first free cell of the page; a cancelled one gives its id back. */
        public static void addWidgetToLayout(PreviewBackground background, CellLayout layout, int appWidgetId, int resultCode) {
            Launcher launcher = Launcher.getLauncher(layout.getContext());
            int[] cell = new int[2];
            // A failed or cancelled setup and a page with no free cell both delete the allocated
            // widget id and add nothing.
            if (resultCode != android.app.Activity.RESULT_OK || !layout.getVacantCell(cell)) {
                launcher.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
                return;
            }
            android.appwidget.AppWidgetProviderInfo info =
                    android.appwidget.AppWidgetManager.getInstance(launcher).getAppWidgetInfo(appWidgetId);
            LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(appWidgetId);
            // The item is saved at the found cell under this page's screen id, then a host view
            // for it is added there with a 1 by 1 span.
            LauncherModel.addItemToDatabase(launcher, item, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                    launcher.mWorkspace.getIdForScreen(layout), cell[0], cell[1]);
            android.view.View view = launcher.getAppWidgetHost().createView(launcher, appWidgetId, info);
            view.setTag(item);
            layout.addViewToCellLayout(view, -1, -1, new CellLayout.LayoutParams(cell[0], cell[1], 1, 1), true);
        }
    }
}
