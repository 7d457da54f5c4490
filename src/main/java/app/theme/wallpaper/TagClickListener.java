/*
 * Click handler for one tag in a FlowLayout of TextViews, built with that tag's child index. A tap
 * selects the tag with white text and deselects all others with black text. Tapping a tag that is
 * already selected clears the selection, setting selectedId to null and cleared to true.
 */
package app.theme.wallpaper;

import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.store.util.FlowLayout;
import com.model.s10.launcher.R;

public final class TagClickListener implements View.OnClickListener {

   public final FlowLayout flowLayout;
   public final int index;

   public TagClickListener(FlowLayout _flowl, int _index) {
      flowLayout = _flowl;
      index = _index;
   }

   @Override
   public final void onClick(View arg0) {
      FlowLayout layout = flowLayout;
      // selectedId is set first; the loop resets it to null only when the tap deselects the tag.
      layout.selectedId = String.valueOf(index);
      // select the tapped tag, or clear it when it was already selected
      for (int i = 0; i < layout.getChildCount(); i++) {
         // The cast assumes every child of the layout is a TextView.
         TextView child = (TextView) layout.getChildAt(i);
         int color;
         if (i == index) {
            if (!child.isSelected()) {
               layout.cleared = false;
               child.setSelected(true);
               color = layout.getResources().getColor(R.color.color_white);
            } else {
               layout.selectedId = null;
               layout.cleared = true;
               child.setSelected(false);
               color = layout.getResources().getColor(R.color.color_black);
            }
         } else {
            child.setSelected(false);
            color = layout.getResources().getColor(R.color.color_black);
         }
         child.setTextColor(color);
      }
   }

}
