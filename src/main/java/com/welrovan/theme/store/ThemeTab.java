/*
 * Horizontal strip of equal-width text tabs that follows a ViewPager. setViewPager registers the
 * strip as a page listener, and each page change marks the matching child selected. Tab clicks are
 * handled by the listener given to addTab.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class ThemeTab extends LinearLayout implements ViewPager.OnPageChangeListener {
    public int currentTab;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(int index, String title, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(listener);
        // Zero width with weight 1 shares the row equally; an index past the end appends instead
        // of throwing.
        addView(tab, Math.min(index, getChildCount()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Only the child at index is selected; an out-of-range index clears every tab while currentTab
     * still stores it.
     */
    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void selectTab(int index) {
        setCurrentTab(index);
    }

    public void setViewPager(ViewPager pager) {
        // Adds a listener rather than replacing one, so binding the same pager twice gives two
        // calls per change.
        pager.addOnPageChangeListener(this);
    }

    public void bindViewPager(ViewPager pager) {
        setViewPager(pager);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and programmatic page changes both reach this, keeping the highlight in step with
        // the pager.
        setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
