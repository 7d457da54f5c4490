/*
 * Pages a list of apps into swipeable grids and launches the app that is tapped. setApps stores
 * the list in mShowApps, then builds SimpleHideCellLayout pages one index at a time until a page
 * after the first comes back empty. The adapter serves those page views directly. Each page is
 * handed this view, which acts as click and touch listener: it starts the AppInfo found in a
 * tapped view's tag and dims a cell while a finger is down.
 */
package com.model.s.launcher.hide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.model.s.launcher.AppInfo;

import java.util.ArrayList;

public class SimpleHideAppsView extends ViewPager implements View.OnClickListener, View.OnTouchListener {
    final Context mContext;
    ArrayList<AppInfo> mShowApps;
    /**
     * Pages in display order. The adapter reads this list, so it may only change together with a
     * notifyDataSetChanged call, as setApps does.
     */
    private final ArrayList<SimpleHideCellLayout> mPages = new ArrayList<>();

    public SimpleHideAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page view itself is the item key, which is why isViewFromObject compares
                // with == and destroyItem casts the object back to a View.
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and re-create every page on
                // notifyDataSetChanged, which is needed because setApps replaces all page objects.
                return POSITION_NONE;
            }
        });
    }

    public void setApps(ArrayList<AppInfo> apps) {
        mShowApps = apps;
        mPages.clear();
        // At least one page is always kept, because page 0 is added even when it is empty and the
        // loop stops right after it. Otherwise the loop ends at the first later page with no
        // children: two filled pages keep indices 0 and 1 and drop 2. The loop has no other exit,
        // so some page must come back empty.
        for (int page = 0; ; page++) {
            SimpleHideCellLayout layout = new SimpleHideCellLayout(mContext, this);
            layout.syncPageItems(page);
            if (page > 0 && layout.getChildCount() == 0) break;
            mPages.add(layout);
            if (layout.getChildCount() == 0) break;
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof AppInfo) mContext.startActivity(((AppInfo) v.getTag()).intent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        // Only ACTION_DOWN dims the cell to 0.6, and every other action, a move included, restores
        // full opacity. Returning false leaves the event free to reach the click handling.
        v.setAlpha(action == MotionEvent.ACTION_DOWN ? 0.6f : 1f);
        return false;
    }
}
