/*
 * Click listener that opens a theme screen with the clicked theme attached as the theme_data
 * extra.
 */
package db;

import android.content.Intent;
import android.view.View;

import app.theme.wallpaper.ThemeLatestAdapter;
import themedata.ThemeConfig;

public class ThemeItemClickListener implements View.OnClickListener {
    public final int position;
    public final Object adapter;
    public final int kind;
    public final ThemeConfig theme;

    public ThemeItemClickListener(int position, Object adapter, int kind, ThemeConfig theme) {
        this.position = position;
        this.adapter = adapter;
        this.kind = kind;
        this.theme = theme;
    }

    @Override
    public void onClick(View v) {
        // The adapter's type picks the screen: a ThemeLatestAdapter opens the download activity,
        // any other adapter the detail activity.
        Intent intent = new Intent().setClassName(v.getContext(), adapter instanceof ThemeLatestAdapter
                ? "com.welrovan.theme.store.ThemeDownloadActivity" : "com.welrovan.theme.store.ThemeDetailActivity");
        intent.putExtra("theme_data", theme);
        // A failed start, such as a missing activity, is logged and the click has no further
        // effect.
        try {
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
