/*
 * Builds a sidebar card that stacks small widgets (weather, calendar, clock) in a vertical
 * RecyclerView that snaps one page at a time, with a column of page dots beside it. init reads a
 * semicolon-separated list from preferences and creates one view plus one dot per recognised
 * entry. It then wires the list, a PagerSnapHelper and FlipScrollListener, which reads the public
 * indicatorLayout. onMeasure sizes the whole card to the tallest child and hands that height to
 * the children through their contentHeight fields. updateData$2 forwards refreshes to children
 * that are themselves OSBasicWidget.
 */
package app.sidebar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.WeatherIconLoader;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;
import com.weather.widget.WeatherCondition;
import com.weather.widget.WidgetWeatherActivity;
import common.AdCallback;
import prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlipWidget extends OSBasicWidget {
    public FlipWidgetAdapter adapter;
    /**
     * Shared page height in pixels. It is 0 until the first measure and afterwards only ever
     * grows, because every update takes a maximum.
     */
    public int contentHeight;
    public LinearLayout indicatorLayout;
    public RecyclerView recyclerView;
    /**
     * Child views in the order of the preference list; each entry has a matching dot at the same
     * index in indicatorLayout.
     */
    public ArrayList widgets;

    public FlipWidget(Context context) {
        super(context, null);
    }

    /**
     * Page dot of size×size pixels. Callers pass the same margin used for the dot column's width,
     * so each dot spans the column.
     */
    public final void addIndicator(int size) {
        ImageView imageView = new ImageView(this.mLauncher);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        imageView.setImageResource(R.drawable.ic_pageindicator_current);
        this.indicatorLayout.addView(imageView, params);
    }

    @Override  // com.model.s.widget.OSBasicWidget
    public final void init() {
        super.init();
        LayoutInflater.from(mLauncher).inflate(R.layout.sidebar_flip_widget, this.mWidgetContainer, true);
        this.indicatorLayout = findViewById(R.id.flip_widget_indicator);
        this.mWidgetContainer.primaryColor = 0xFFFFFF;
        this.mWidgetContainer.secondaryColor = 0xFFFFFF;
        this.recyclerView = findViewById(R.id.flip_rv);
        View view = findViewById(R.id.flip_blur);
        this.adapter = new FlipWidgetAdapter(this);
        this.widgets = new ArrayList();
        // Entries are keys such as "clock". Splitting on ";" yields one piece per key, and an
        // empty or unknown piece is skipped further down without creating a dot.
        String[] sidebarList = PreferenceHelper.getInstance(mLauncher).getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg").split(";");
        // Computed as 2.8% of the shorter screen side; for example, 1080×2340 gives 30 px. The
        // value serves as the blur view's side margins, the dot column width and each dot's size.
        int margin = (int)(Math.min(this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels) * 0.028f);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        ((ViewGroup.MarginLayoutParams)this.indicatorLayout.getLayoutParams()).width = margin;
        for(int i = 0; i < sidebarList.length; ++i) {
            String entry = sidebarList[i];
            entry.getClass();
            char widgetType = '\uFFFF';
            switch(entry) {
                case "weather_os14": {
                    widgetType = 0;
                    break;
                }
                case "calendar": {
                    widgetType = 1;
                    break;
                }
                case "clock": {
                    widgetType = 2;
                    break;
                }
                case "weather": {
                    widgetType = 3;
                }
            }

            View widget = null;
            switch(widgetType) {
                // Both weather keys share one view type.
                case 0: 
                case 3: {
                    View weatherWidget = new LoadWallpaperBlock(mLauncher);
                    widget = weatherWidget;
                    weatherWidget.setId(R.id.weather_content);
                    // If the saved weather parses, icon loading is handed to WeatherIconLoader
                    // through AdCallback.execute; otherwise the block is bound with no data.
                    WeatherCondition weatherCondition = WidgetWeatherActivity.parseWeather(WidgetWeatherActivity.loadWeatherData(this.getContext()), null);
                    if(weatherCondition != null) {
                        AdCallback.execute(new WeatherIconLoader(this, 3, weatherCondition, widget), null);
                    }
                    else {
                        ((LoadWallpaperBlock)widget).bindWeather(null, null);
                    }

                    break;
                }
                case 1: {
                    widget = new CalendarView(mLauncher);
                    ((CalendarView)widget).setId(R.id.calendar_content);
                    ((CalendarView)widget).updateData$2();
                    break;
                }
                case 2: {
                    widget = new ColorWidgetContent(mLauncher);
                    ((ColorWidgetContent)widget).setId(R.id.os_color_4x2_content);
                    break;
                }
                default: {
                    continue;
                }
            }

            this.widgets.add(widget);
            this.addIndicator(margin);
        }

        // Orientation 1 is vertical and not reversed. Together with the PagerSnapHelper, each
        // fling settles on one whole widget.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addItemDecoration(new FlipItemDecoration());
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(this.recyclerView);
        // The listener gets the snap helper so it can find the settled page when updating the
        // dots.
        this.recyclerView.addOnScrollListener(new FlipScrollListener(this, pagerSnapHelper));
    }

    @Override  // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean invalidate = false;
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // First measure: every child is measured at the exact inner width (0x40000000 is
        // MeasureSpec.EXACTLY), and the tallest one sets contentHeight. For example, children of
        // 300, 420 and 360 px give 420.
        if(this.contentHeight <= 0) {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight(), 0x40000000);
            Iterator iterator = this.widgets.iterator();
            while(iterator.hasNext()) {
                Object object = iterator.next();
                View view = (View)object;
                view.requestLayout();
                // Calendar views are told their window is visible (0 is View.VISIBLE) right before
                // they are measured.
                if(object instanceof CalendarView) {
                    ((CalendarView)view).onWindowVisibilityChanged(0);
                }

                view.measure(childWidthSpec, heightMeasureSpec);
                this.contentHeight = Math.max(this.contentHeight, view.getMeasuredHeight());
            }

            // The common height is pushed into each known child type so that every page uses the
            // same height.
            Iterator heightIterator = this.widgets.iterator();
            while(heightIterator.hasNext()) {
                Object widget = heightIterator.next();
                if(widget instanceof LoadWallpaperBlock) {
                    ((LoadWallpaperBlock)widget).contentHeight = this.contentHeight;
                    continue;
                }
                if(widget instanceof ColorWidgetContent) {
                    ((ColorWidgetContent)widget).contentHeight = this.contentHeight;
                    continue;
                }

                if(!(widget instanceof CalendarView)) {
                    continue;
                }

                ((CalendarView)widget).contentHeight = this.contentHeight;
            }
        }
        else {
            // Later passes only watch calendar views. A calendar whose measured height differs
            // from contentHeight raises it if larger, and the adapter is told to rebind all items.
            Iterator calendarIterator = this.widgets.iterator();
            while(true) {
                if(!calendarIterator.hasNext()) {
                    break;
                }

                Object widget = calendarIterator.next();
                if(!(widget instanceof CalendarView)) {
                    continue;
                }

                if(((View)widget).getMeasuredHeight() == this.contentHeight) {
                    continue;
                }

                this.contentHeight = Math.max(((View)widget).getMeasuredHeight(), this.contentHeight);
                if(this.adapter == null) {
                    continue;
                }

                this.adapter.notifyDataSetChanged();
                invalidate = true;
            }

            // After such a change, only weather blocks receive the new height here.
            if(invalidate) {
                Iterator weatherIterator = this.widgets.iterator();
                while(weatherIterator.hasNext()) {
                    Object widget = weatherIterator.next();
                    if(!(widget instanceof LoadWallpaperBlock)) {
                        continue;
                    }

                    ((LoadWallpaperBlock)widget).contentHeight = this.contentHeight;
                }
            }
        }

        // The card's height is contentHeight regardless of what the parent's height spec asked
        // for.
        this.setMeasuredDimension(width, this.contentHeight);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.mWidgetContainer.getLayoutParams();
        layoutParams.height = this.contentHeight;
        layoutParams.width = width;
        // Gravity 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL.
        layoutParams.gravity = 49;
        int containerWidthSpec = View.MeasureSpec.makeMeasureSpec(width - this.getPaddingRight() - this.getPaddingLeft(), 0x40000000);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, 0x40000000);
        // Container and list are both measured at exactly the inner width and the shared height.
        this.mWidgetContainer.measure(containerWidthSpec, heightMeasureSpec);
        this.recyclerView.measure(containerWidthSpec, heightMeasureSpec);
    }

    @Override  // com.model.s.widget.OSBasicWidget
    public final void updateData$2() {
        // Only children that are OSBasicWidget are refreshed; all others are skipped.
        Iterator iterator = this.widgets.iterator();
        while(iterator.hasNext()) {
            Object object = iterator.next();
            if(!(object instanceof OSBasicWidget)) {
                continue;
            }

            ((OSBasicWidget)object).updateData$2();
        }
    }
}
