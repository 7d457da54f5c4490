/*
 * One listener class serves three screens, picked by clickIndex: an AdCallback dialog button, the
 * drawer's search arrow, and a row in the pick-most-used-apps list. Each branch casts the two
 * Object fields in its own way, so the constructor arguments must match the index, or onClick
 * throws ClassCastException. The list branch moves the tapped app from IOSSelectUsedAppsActivity's
 * unselected list to its selected list, refreshes both adapters and updates the counter's text and
 * colour.
 */
package com.model.s.launcher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * Shared click handler. The types behind dialog and context depend on clickIndex: 0 means Context
 * and MaterialDialog, 1 means ImageView and AppsCustomizeTabHost, and anything else means
 * ViewHolder and adapter.
 */
final class VideoSearchSelectClickListener implements View.OnClickListener {
   public final int clickIndex;
   final Object dialog;
   final Object context;

   public VideoSearchSelectClickListener(int clickIndex, Object dialog, Object context) {
      this.clickIndex = clickIndex;
      this.dialog = dialog;
      this.context = context;
   }

   /**
    * Fixes clickIndex at 0, the only branch that casts context to Context and dialog to
    * MaterialDialog.
    */
   public VideoSearchSelectClickListener(Context context, MaterialDialog dialog) {
      clickIndex=0;
      this.context = context;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (clickIndex){
         case 0:
            // AdCallback.show runs while the dialog is still showing; dismiss comes after it
            // returns.
            AdCallback.show((Context) context);
            ((MaterialDialog) dialog).dismiss();
            break;
         case 1:
            // Nothing happens when the host has no search view; getSearchView is called again for
            // each use below rather than kept in a variable.
            if (AppsCustomizeTabHost.getSearchView((AppsCustomizeTabHost) dialog) != null) {
               // The quick keyboard setting is read again on every click, through the host view's
               // context.
               boolean quickKeyboard = SettingData.getQuickKeyboard(((AppsCustomizeTabHost) dialog).getContext());
               ImageView arrowView = (ImageView) context;
               // With the quick keyboard on, a click leaves search; otherwise it enters search.
               // The arrow icon follows that state.
               if (quickKeyboard) {
                  AppsCustomizeTabHost.getSearchView((AppsCustomizeTabHost) dialog).exitSearch();
                  // The white arrow is used unless drawer night mode is on or the drawer style is
                  // "Light".
                  if (!Launcher.DRAWER_NIGHT_MODE && !TextUtils.equals("Light", SettingData.getDrawerBgColorStyle(AppsCustomizeTabHost.getHostContext((AppsCustomizeTabHost) dialog)))) {
                     arrowView.setImageResource(R.drawable.quick_drawer_up_white);
                  } else {
                     arrowView.setImageResource(R.drawable.quick_drawer_up_black);
                  }
               } else {
                  arrowView.setImageResource(R.drawable.quick_drawer_down);
                  AppsCustomizeTabHost.getSearchView((AppsCustomizeTabHost) dialog).enterSearch(0);
               }
            }
            break;
         default:
            MostUsedMoreListAdapter adapter = (MostUsedMoreListAdapter) this.dialog;
            // No app can be added once the selection has reached mMaxSelected.
            if (MostUsedMoreListAdapter.getSelectedList(adapter).size() < IOSSelectUsedAppsActivity.mMaxSelected) {
               int adapterPosition = ((MostUsedMoreListAdapter.MoreListViewHolder)context).getAdapterPosition();
               // getAdapterPosition can be -1 or stale during layout changes, so it is
               // bounds-checked before use.
               if (adapterPosition >= 0 && adapterPosition < MostUsedMoreListAdapter.getAppList(adapter).size()) {
                  // The app is taken from the adapter's own list at the row's position, not from
                  // the callback's unselected list.
                  AppInfo info = (AppInfo)MostUsedMoreListAdapter.getAppList(adapter).get(adapterPosition);
                  // The adapter's mCallback must be the IOSSelectUsedAppsActivity. Its select
                  // collection, both info lists, both adapters and the counter are all updated
                  // together below.
                  IOSSelectUsedAppsActivity callback = (IOSSelectUsedAppsActivity)adapter.mCallback;
                  callback.select.add(info.componentName);
                  // The index is taken before removal so that only that row is animated out. If
                  // the info was not in the list, the whole list is refreshed instead.
                  int indexOf = callback.unselectedInfos.indexOf(info);
                  callback.unselectedInfos.remove(info);
                  ArrayList selectedInfos = callback.selectedInfos;
                  selectedInfos.add(info);
                  callback.selectedAdapter.notifyDataSetChanged();
                  RecyclerView.Adapter unselectedAdapter = callback.unselectedAdapter;
                  if (indexOf >= 0) {
                     unselectedAdapter.notifyItemRemoved(indexOf);
                  } else {
                     unselectedAdapter.notifyDataSetChanged();
                  }

                  String format = callback.getResources().getString(R.string.guide_select_most_used_apps_select);
                  // The format string gets the new number of selected apps, for example 5 after
                  // the fifth pick.
                  callback.selectAppsNumber.setText(String.format(format, selectedInfos.size()));
                  TextView selectAppsNumber;
                  int color;
                  // The counter turns red (-65536) while fewer than mMinSelected apps are chosen.
                  if (selectedInfos.size() < IOSSelectUsedAppsActivity.mMinSelected) {
                     selectAppsNumber = callback.selectAppsNumber;
                     color = -65536;
                  } else {
                     selectAppsNumber = callback.selectAppsNumber;
                     // Once selectedInfos reaches mMinSelected, for example 4 picks with a minimum
                     // of 4, the counter takes this second fixed colour.
                     color = -12409355;
                  }

                  selectAppsNumber.setTextColor(color);
               }
            }
      }


   }
}
