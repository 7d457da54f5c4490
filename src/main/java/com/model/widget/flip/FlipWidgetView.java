/*
 * Home-screen widget that pages vertically through several hosted widgets and keeps them in one
 * cell area. Its content is saved in SharedPreferences as a string of id and type pairs under a
 * key that holds this widget's id. The config sheet writes that string through saveWidgetPairs,
 * and reloadViews reads it back to rebuild the child views, the indicator dots and the adapter.
 * clearWidgets deletes the stored children and their key. While the config sheet is started, this
 * view listens for changes to its key so that edits show up straight away.
 */
package com.model.widget.flip;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickActionListener;
import com.android.billingclient.api.PhotoFrameStore;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;
import freestyle.widgets.WidgetDeleter;

import java.util.ArrayList;

public class FlipWidgetView extends OSBasicWidget implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Preferences that hold the pair strings for all flip widgets, one key per widget id.
     */
    public final SharedPreferences prefs;
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    public FlipPreviewAdapter adapter;
    public LinearLayout indicatorLayout;
    /**
     * Picks the default span used by showConfigSheet when the tag carries no ItemInfo.
     */
    public final int spanMode;
    /**
     * Only ids above 0 make reloadViews load stored children; the key suffix is built from this
     * id.
     */
    public final int widgetId;
    /**
     * Pages shown by the adapter, with the empty "add" page always last.
     */
    public final ArrayList childViews = new ArrayList();
    /**
     * Side length in pixels of each indicator dot and width of the indicator column.
     */
    public int indicatorSize;
    /**
     * Tallest child height; 0 means it must be measured again in onMeasure.
     */
    public int cachedHeight;

    /**
     * reloadViews runs here before prefs is assigned.
     */
    public FlipWidgetView(Context conetxt, int widgetId, int spanMode) {
        super(conetxt, null);
        this.widgetId = widgetId;
        this.spanMode = spanMode;
        reloadViews();
        prefs = getContext().getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
    }

    /**
     * Parses the stored string into two parallel lists. The first part of each pair goes to
     * widgetIdList and the second to widgetTypeList.
     */
    public static void loadWidgetPairs(Context context, ArrayList widgetTypeList, ArrayList widgetIdList, int widgetId) {
        // A missing key reads as an empty string, which yields no pairs.
        String viewString = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE)
                .getString("flip_widget_cfg_widget_key_" + widgetId, "");
        // Pairs are split by ";;" and the two fields by ";". Example: "12;0;;40;8087;;" gives ids
        // [12, 40] and types [0, 8087].
        for (String str : viewString.split(";;")) {
            Integer num;
            String[] keyValuePairs = str.split(";");
            // Entries without exactly two fields are skipped.
            if (keyValuePairs.length == 2) {
                // The id and the type are both parsed before either is added, so a bad number
                // leaves both lists unchanged.
                try {
                    num = Integer.valueOf(keyValuePairs[0]);
                    int type = Integer.parseInt(keyValuePairs[1]);
                    widgetIdList.add(num);
                    widgetTypeList.add(type);
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Removes all stored children of one flip widget and then its key.
     */
    public static void clearWidgets(Context context, int flipWidgetId) {
        ArrayList viewTypes = new ArrayList();
        ArrayList widgetIds = new ArrayList();
        loadWidgetPairs(context, viewTypes, widgetIds, flipWidgetId);
        // Types and ids are paired by index, so deletion only runs when both lists are the same
        // length.
        if (viewTypes.size() == widgetIds.size()) {
            for (int i = 0; i < viewTypes.size(); i++) {
                int viewType = (int) viewTypes.get(i);
                int widgetId = (int) widgetIds.get(i);
                // Each type is deleted by its own store: 8087 by PhotoFrameStore and 8091 by
                // WidgetDeleter. Any other type is only dropped with the key.
                if (viewType == 8087) {
                    (new PhotoFrameStore(context)).delete(context, widgetId);
                } else if (viewType == 8091) {
                    WidgetDeleter.delete(context, widgetId);
                }
            }
        }
        // commit writes synchronously, so the key is gone when this method returns.
        context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE).edit()
                .remove("flip_widget_cfg_widget_key_" + flipWidgetId).commit();
    }

    /**
     * Writes the two lists as one string in the format loadWidgetPairs reads. Callers pass the
     * type list first and the id list second.
     */
    public static void saveWidgetPairs(Context context, ArrayList widgetTypeList, ArrayList widgetIdList, int widgetId) {
        SharedPreferences prefs = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        // Lists of different lengths cannot be paired, so nothing is written and the old value
        // stays.
        if (widgetTypeList.size() != widgetIdList.size()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Each index adds "id;type;;". For example, ids [5] and types [0] give "5;0;;".
        for (int i = 0; i < widgetIdList.size(); i++) {
            sb.append(widgetIdList.get(i)).append(";");
            sb.append(widgetTypeList.get(i)).append(";;");
        }
        // The key ends with the flip widget id, so every flip widget keeps its own list.
        prefs.edit().putString("flip_widget_cfg_widget_key_" + widgetId, new String(sb)).commit();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Changes to other flip widgets' keys are ignored.
        if (TextUtils.equals(key, "flip_widget_cfg_widget_key_" + widgetId)) {
            reloadViews();
        }
    }

    /**
     * Rebuilds every page and indicator dot from the stored pairs. It then installs a fresh
     * adapter, because the adapter reads childViews.
     */
    public final synchronized void reloadViews() {
        childViews.clear();
        // Resetting the cached height makes the next measure pass measure the new children.
        cachedHeight = 0;
        ArrayList widgetTypeList = new ArrayList();
        ArrayList widgetIdList = new ArrayList();
        indicatorLayout.removeAllViews();
        // Without a valid id no stored children are loaded, and only the empty page is shown.
        if (widgetId > 0) {
            loadWidgetPairs(getContext(), widgetTypeList, widgetIdList, this.widgetId);
            LauncherKKWidgetHost widgetHost = this.mLauncher.getKKWidgetHost();
            AppWidgetHost appWidgetHost = this.mLauncher.getAppWidgetHost();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.mLauncher);
            for (int i = 0; i < widgetIdList.size(); i++) {
                int widgetId = (int) widgetIdList.get(i);
                int packedId = (int) widgetTypeList.get(i);
                FrameLayout view = null;
                // A positive type means a launcher-defined widget built by the launcher's own
                // host. Type 0 or below means a system app widget.
                if (packedId > 0) {
                    view = widgetHost.createView(getContext(), packedId, null, widgetId);
                } else {
                    // System widgets whose provider info is gone leave view null and get no page
                    // or dot.
                    AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(widgetId);
                    if (info != null) {
                        view = appWidgetHost.createView(mLauncher, widgetId, info);
                    }
                }
                // The view is detached from any previous parent before it is added as a page.
                com.ironsource.adapters.ironsource.AppHelpers.removeFromParent(view);
                if (view != null) {
                    childViews.add(view);
                    int size = this.indicatorSize;
                    ImageView dotView = new ImageView(this.mLauncher);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                    dotView.setImageResource(R.drawable.ic_pageindicator_current);
                    this.indicatorLayout.addView(dotView, layoutParams);
                }
            }
        }
        // The empty page is always appended last, with its own dot, so the list is never empty.
        View emptyView = LayoutInflater.from(this.mLauncher).inflate(R.layout.flip_widget_empty, this, false);
        emptyView.setOnClickListener(new ClickActionListener(this, 1));
        childViews.add(emptyView);
        int size = this.indicatorSize;
        ImageView imageView = new ImageView(this.mLauncher);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        imageView.setImageResource(R.drawable.ic_pageindicator_current);
        this.indicatorLayout.addView(imageView, layoutParams);
        adapter = new FlipPreviewAdapter(this);
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the config sheet for this widget at the page currently snapped into view. While the
     * sheet is started, it also listens for changes to the stored pairs.
     */
    public final void showConfigSheet() {
        Object tag = getTag();
        int baseSpanX;
        int baseSpanY;
        // Default spans are 4x1 for mode 1, 4x2 for mode 2 and 2x2 otherwise.
        switch (this.spanMode) {
            case 1:
                baseSpanX = 4;
                baseSpanY = 1;
                break;
            case 2:
                baseSpanX = 4;
                baseSpanY = 2;
                break;
            default:
                baseSpanX = baseSpanY = 2;
        }
        // The span stored in the item's tag wins over the mode default.
        if (tag instanceof ItemInfo) {
            ItemInfo ii = (ItemInfo) tag;
            baseSpanX = ii.spanX;
            baseSpanY = ii.spanY;
        }
        FlipWidgetConfigBottomSheet sheet = new FlipWidgetConfigBottomSheet(this.mLauncher, this.widgetId, baseSpanX, baseSpanY, getMeasuredWidth(), getMeasuredHeight());
        // The page is the adapter position of the snapped view, and 0 when there is none.
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        int page = 0;
        if (snapView != null && recyclerView.getLayoutManager() != null) {
            page = recyclerView.getLayoutManager().getPosition(snapView);
        }
        sheet.setCurrentPage(page);
        sheet.show(this.mLauncher.getSupportFragmentManager(), "FlipWidgetFrame");
        // Registering on start and unregistering on stop limits live reloads to the time the sheet
        // is started.
        sheet.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
                prefs.registerOnSharedPreferenceChangeListener(FlipWidgetView.this);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
                prefs.unregisterOnSharedPreferenceChangeListener(FlipWidgetView.this);
                // Changing the widget colour does not rewrite the pair string, so the reload has
                // to happen here.
                if (sheet.hadChangeWidgetColor) {
                    reloadViews();
                }
            }
        });
    }

    @Override
    public final void init() {
        super.init();
        View.inflate(this.mLauncher, R.layout.flip_widget_view, this.mWidgetContainer);
        indicatorLayout = findViewById(R.id.flip_widget_indicator);
        // Both gradient colours have alpha 0, so the container background is fully transparent.
        mWidgetContainer.startColor = 0x00ffffff;
        mWidgetContainer.endColor = 0x00ffffff;
        this.recyclerView = findViewById(R.id.flip_rv);
        View blurView = findViewById(R.id.flip_blur);
        adapter = new FlipPreviewAdapter(this);
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int widthPixels = metric.widthPixels;
        int heightPixels = metric.heightPixels;
        int minWidth = Math.min(widthPixels, heightPixels);
        // Dots scale with the shorter screen side. For example, 1080 px gives 0.028 × 1080 =
        // 30.24, which truncates to 30 px.
        indicatorSize = (int) (0.028f * minWidth);
        ViewGroup.MarginLayoutParams blurParams = (ViewGroup.MarginLayoutParams) blurView.getLayoutParams();
        ViewGroup.MarginLayoutParams indicatorParams = (ViewGroup.MarginLayoutParams) indicatorLayout.getLayoutParams();
        indicatorParams.width = indicatorSize;
        // Vertical and not reversed, so page 0 is at the top and the empty page at the bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new FlipItemOffsetDecoration());
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new FlipScrollListener(this));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the tallest child's measured height, cached until reloadViews or
        // updateAppWidgetSize resets it to 0. This avoids re-measuring every hosted widget on each pass.
        int h = cachedHeight;
        if (h <= 0) {
            // 测量每个小组件的实际高度
            int wSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY
            );
            for (View childView : (ArrayList<View>) childViews) {
                // Each child copies the cell spans from this view's own layout params, so hosted
                // widgets size themselves to the same cell area.
                ViewGroup.LayoutParams params = getLayoutParams();
                if (childView instanceof OSBasicWidget && params instanceof CellLayout.LayoutParams) {
                    OSBasicWidget widget = (OSBasicWidget) childView;
                    CellLayout.LayoutParams lp2 = (CellLayout.LayoutParams) params;
                    widget.mCellVSpan = lp2.cellVSpan;
                    widget.mCellHSpan = lp2.cellHSpan;
                }
                childView.requestLayout();
                // The parent's height spec is passed on unchanged, so each child reports its own
                // preferred height.
                childView.measure(wSpec, heightMeasureSpec);
                cachedHeight = Math.max(cachedHeight, childView.getMeasuredHeight());
            }
        }
        int h2 = cachedHeight;
        setMeasuredDimension(w, h2);
        // The container and the recycler are both measured at exactly the cached height, minus
        // horizontal padding.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) this.mWidgetContainer.getLayoutParams();
        flp.height = h2;
        flp.width = w;
        flp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        this.mWidgetContainer.measure(
                MeasureSpec.makeMeasureSpec(w - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(flp.height, MeasureSpec.EXACTLY));
        this.recyclerView.measure(
                MeasureSpec.makeMeasureSpec(w - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(flp.height, MeasureSpec.EXACTLY));
    }

    @Override
    public final void updateData$2() {
        for (View v : (ArrayList<View>) childViews) {
            if (v instanceof OSBasicWidget) {
                ((OSBasicWidget) v).updateData$2();
            }
        }
    }

    @Override
    public final void updateAppWidgetSize(Object newOptions, int minWidth, int minHeight, int maxWidth, int maxHeight) {
        // A new size invalidates the cached height, and the adapter refresh makes the children lay
        // out again.
        this.cachedHeight = 0;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
