/*
 * Pages a fixed list of ready-made views in a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key. isViewFromObject can then
 * match pages by identity, and destroyItem removes the view again.
 */
package themeui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class LoadWallpaperBlock extends PagerAdapter {
    public final ArrayList pages;

    public LoadWallpaperBlock(ArrayList pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Elements must be Views; a view that still sits in another parent makes addView throw.
        View page = (View) pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
