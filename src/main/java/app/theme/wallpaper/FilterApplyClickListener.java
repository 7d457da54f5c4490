/*
 * Applies the filter popup's choices to NewThemeTabActivity. Each of the four FlowLayouts updates
 * one category id on the activity. The chosen ids are then turned into names for the
 * selected-categories strip. Finally the activity's handler gets message 6 and the popup closes.
 * The category ids live on the activity between clicks, so a layout with no new pick keeps its
 * earlier filter.
 */
package app.theme.wallpaper;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

public final class FilterApplyClickListener implements View.OnClickListener
{
    public final FlowLayout firstFilterLayout;
    public final FlowLayout secondFilterLayout;
    public final FlowLayout thirdFilterLayout;
    public final FlowLayout fourthFilterLayout;
    public final NewThemeTabActivity activity;
    public final PopupWindow popupWindow;

    public FilterApplyClickListener(final NewThemeTabActivity activity, final FlowLayout firstFilterLayout,
      final FlowLayout secondFilterLayout, final FlowLayout thirdFilterLayout,
      final FlowLayout fourthFilterLayout, final PopupWindow popupWindow)
    {
        this.activity = activity;
        this.firstFilterLayout = firstFilterLayout;
        this.secondFilterLayout = secondFilterLayout;
        this.thirdFilterLayout = thirdFilterLayout;
        this.fourthFilterLayout = fourthFilterLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v)
    {
        String selectId1 = firstFilterLayout.selectedId;
        String selectId2 = secondFilterLayout.selectedId;
        String selectId3 = thirdFilterLayout.selectedId;
        String selectId4 = fourthFilterLayout.selectedId;
        // Each layout has three cases. If it is cleared, the filter drops to null. Otherwise a
        // null selectedId keeps the old id, and a non-null one replaces it. Example: old id "2",
        // no new pick and not cleared gives "2" again.
        activity.firstCategoryId = firstFilterLayout.cleared ? null : (selectId1 == null ? activity.firstCategoryId : selectId1);
        activity.secondCategoryId = secondFilterLayout.cleared ? null : (selectId2 == null ? activity.secondCategoryId : selectId2);
        activity.thirdCategoryId = thirdFilterLayout.cleared ? null : (selectId3 == null ? activity.thirdCategoryId : selectId3);
        activity.fourthCategoryId = fourthFilterLayout.cleared ? null : (selectId4 == null ? activity.fourthCategoryId : selectId4);
        // Emptied before refilling so names from an earlier apply do not remain; names are then
        // added in first-to-fourth order.
        activity.selectedCategories.clear();
        // Resolve each selected id to its category name
        ArrayList<String> categoryNames = new ArrayList<>();
        if (activity.firstCategoryId != null)
        {
            // The id is parsed as an index into the matching names list, so id "3" yields
            // firstCategoryNames.get(3). A non-numeric id makes Integer.valueOf throw
            // NumberFormatException.
            categoryNames.add((String) activity.firstCategoryNames.get(Integer.valueOf(activity.firstCategoryId).intValue()));
        }
        if (activity.secondCategoryId != null)
        {
            categoryNames.add((String) activity.secondCategoryNames.get(Integer.valueOf(activity.secondCategoryId).intValue()));
        }
        if (activity.thirdCategoryId != null)
        {
            categoryNames.add((String) activity.thirdCategoryNames.get(Integer.valueOf(activity.thirdCategoryId).intValue()));
        }
        if (activity.fourthCategoryId != null)
        {
            categoryNames.add((String) activity.fourthCategoryNames.get(Integer.valueOf(activity.fourthCategoryId).intValue()));
        }
        activity.selectedCategories.addAll(categoryNames);
        if (activity.selectedAdapter != null)
        {
            activity.selectedAdapter.notifyDataSetChanged();
        }
        // The strip shows only while at least one filter is active. It is GONE, taking no space,
        // when all four ids are null.
        if (activity.selectedCategories.size() > 0)
        {
            activity.selectedLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.selectedLayout.setVisibility(View.GONE);
        }
        // Sent after the four ids and the name list are stored, so whatever handles message 6
        // reads the updated filters.
        Message mgs = Message.obtain();
        mgs.what = 6;
        activity.handler.sendMessage(mgs);
        popupWindow.dismiss();
    }
}
