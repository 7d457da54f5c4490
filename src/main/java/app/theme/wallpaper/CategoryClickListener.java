/*
 * Click handler for one wallpaper category cell. It filters the stored wallpaper list down to that
 * category and turns the same recycler view into a list of those wallpapers, swapping decoration,
 * layout manager and adapter in place rather than opening a new screen.
 */
package app.theme.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import likes.LikeManager;
import themedata.WallpaperItem2;

public final class CategoryClickListener implements View.OnClickListener {
    public final WallpaperCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(WallpaperCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String category = adapter.categoryNames[position];
        ArrayList<WallpaperItem2> items = new ArrayList<>();
        // With no stored config, the new list is simply empty.
        String config = LikeManager.getWallpaperConfig();
        if (config != null) {
            ArrayList<WallpaperItem2> all = LikeManager.parseWallpapers(config);
            try {
                JSONArray array = new JSONObject(config).getJSONArray("wallpapers");
                // Entry i of the parsed list is paired with the i-th JSON object, so both must
                // keep the same order; a shorter array throws and ends the loop.
                for (int i = 0; i < all.size(); i++) {
                    // Case is ignored, so a cell named Nature matches a wallpaper whose category
                    // is nature; wallpapers not marked available are left out.
                    if (all.get(i).available && category.equalsIgnoreCase(array.getJSONObject(i).optString("category"))) {
                        items.add(all.get(i));
                    }
                }
            } catch (JSONException e) {
                // On a parse error, the items found so far are still shown.
                e.printStackTrace();
            }
        }
        // The clicked view must be a direct child of the grid for this cast to hold.
        RecyclerView grid = (RecyclerView) v.getParent();
        WallpaperCategoryAdapter2 list = new WallpaperCategoryAdapter2(adapter.context, items);
        // Removing the old decoration first keeps the two spacings from adding up.
        grid.removeItemDecoration(adapter.itemDecoration);
        grid.addItemDecoration(list.itemDecoration);
        grid.setLayoutManager(list.layoutManager);
        grid.setAdapter(list);
    }
}
