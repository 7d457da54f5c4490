/*
 * Widget view that shows parallax wallpaper previews below a title, three pages across, in a
 * horizontal RecyclerView that snaps to pages. onFinishInflate finds the children and wires an
 * adapter, an item decoration and a scroll listener, each constructed with this view so they can
 * reach its public fields. onMeasure then shrinks either the page height or the page width to keep
 * a 1.77 height-to-width ratio. It centers the view by writing margins into its layout params.
 */
package com.model.s.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.DynamicGrid;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.Utilities;
import com.model.s10.launcher.R;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.weather.widget.WidgetClickListener;

import java.util.ArrayList;

import app.widget.ParallaxItemDecoration;
import app.widget.ParallaxScrollListener;
import app.widget.WallpaperAdapter;

public class ParallaxWallpaperDisplayWidgetView extends ConstraintLayout {

    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * Raw list shared through the public field. Nothing in this class adds to it.
     */
    public final ArrayList items = new ArrayList<>();

    public RecyclerView pagesView;
    public TextView titleView;
    public LinearLayout pageIndicator;
    public View progressView;
    public LayoutInflater inflater;
    /**
     * Equals 8dp in pixels, set in onFinishInflate. onMeasure uses it for the gaps around and
     * between pages and below the pages.
     */
    public int pageSpacing;
    /**
     * Both sizes stay 0 until an onMeasure pass runs with all four margins at zero.
     */
    public int pageWidth = 0;
    public int pageHeight = 0;

    public ParallaxWallpaperDisplayWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxWallpaperDisplayWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_CANCEL) {
            event.getAction();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The child ids must exist in the inflated layout. onMeasure also reads the title's
        // parent, so measuring before inflation finishes would fail.
        titleView = findViewById(R.id.title);
        pagesView = findViewById(R.id.parallax_display_rv);
        pageIndicator = findViewById(R.id.parallax_display_page_indicator);
        progressView = findViewById(R.id.progress);
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        DynamicGrid grid = app.getDynamicGrid();
        // The title matches the desktop icon label size when a device profile is available.
        // Otherwise it keeps the size set in the layout.
        if (grid != null) {
            DeviceProfile profile = grid.getDeviceProfile();
            if (profile != null) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, profile.iconTextSizePx);
            }
        }
        WallpaperAdapter adapter = new WallpaperAdapter(this);
        pagesView.setAdapter(adapter);
        // Computed here, before any measure pass reads it.
        pageSpacing = Utilities.pxFromDp(8.0F, getResources().getDisplayMetrics());
        pagesView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The same snap helper is handed to the scroll listener, so both work from one snapping
        // instance.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(pagesView);
        pagesView.addItemDecoration(new ParallaxItemDecoration(this));
        pagesView.addOnScrollListener(new ParallaxScrollListener(this, pagerSnapHelper));
        // Inflater themed with the Material light theme, kept in a public field.
        inflater = (LayoutInflater) new ContextThemeWrapper(getContext(), R.style.Theme_MaterialComponents_Light).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getContext();
        int state = ParallaxWallpaperActivity.sState;
        setOnClickListener(new WidgetClickListener(this, 3));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Sizing runs only while every margin is zero. Once it writes non-zero margins, later
        // passes keep the plain measured size. A computed margin of 0 (an exact fit) lets it run
        // again.
        if (params.topMargin == 0 && params.bottomMargin == 0 &&
                params.leftMargin == 0 && params.rightMargin == 0) {
            int parentWidth = getMeasuredWidth();
            int parentHeight = getMeasuredHeight();
            int pagesHeight = parentHeight - ((ViewGroup) titleView.getParent()).getMeasuredHeight();
            pageHeight = pagesHeight - pageSpacing;
            // Three pages need four gaps, one at each side and two between. For example, width
            // 1000 and spacing 24 give (1000 - 96) / 3 = 301.
            pageWidth = (parentWidth - (pageSpacing * 4)) / 3;
            // Pages keep a height of 1.77 times their width; the view shrinks to fit and centers itself
            if (((float) pageWidth) * 1.77F < (float) pageHeight) {
                // Height is the limit here. For example, height 800, title block 100 and spacing
                // 24 give pageHeight 676. Width 301 gives 301 * 1.77 = 532, which is below 676, so
                // contentHeight = 532 + 100 + 24 = 656 and the top and bottom margins are each
                // (800 - 656) / 2 = 72.
                pageHeight = (int) (((float) pageWidth) * 1.77F);
                int contentHeight = pageHeight + ((ViewGroup) titleView.getParent()).getMeasuredHeight() + pageSpacing;
                params.topMargin = params.bottomMargin = (parentHeight - contentHeight) / 2;
                parentHeight = contentHeight;
            } else {
                // Width is the limit here. For example, width 2000, height 600, title block 100
                // and spacing 24 give pageHeight 476 and pageWidth 268. So contentWidth = 804 + 96
                // = 900 and the side margins are each (2000 - 900) / 2 = 550.
                pageWidth = (int) ((float) pageHeight / 1.77F);
                int contentWidth = (pageWidth * 3) + (pageSpacing * 4);
                params.leftMargin = params.rightMargin = (parentWidth - contentWidth) / 2;
                parentWidth = contentWidth;
            }
            // The margins are written into the existing layout params in place, and this method
            // makes no requestLayout call.
            setMeasuredDimension(parentWidth, parentHeight);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            getContext();
            int state = ParallaxWallpaperActivity.sState;
        }
    }
}
