/*
 * Builds a sidebar panel with two four-column grids, each with its own SuggestionAdapter, the
 * second of which can be expanded. The suggestions and overflow lists, each capped at 8, are
 * filled by LoadShortcutsTask through the recents list and addShortcut. Attaching to a window
 * schedules that task five seconds later. The more icon toggles the second grid, and refresh
 * switches both adapters between dark and light text.
 */
package app.sidebar2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.IconCache;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.slidingmenu.lib.BlurConstraintLayoutWidget;
import com.model.s10.launcher.R;

import utils.CollectionUtils;

import java.util.ArrayList;

public final class SuggestionsWidget extends BlurConstraintLayoutWidget implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * These lists are filled off the main thread by LoadShortcutsTask. Suggestions takes the first
     * 8 items and overflow the next 8.
     */
    public final ArrayList overflow, suggestions;
    public final RecyclerView allList;
    public final Context context;
    public final SuggestionAdapter suggestionAdapter, allAdapter;
    public final Handler handler;
    public final AppCompatImageView moreIcon;
    public final TextView widgetText;
    public final ImageView suggestionIcon;
    /**
     * dataLoaded starts false and is read by scheduleRefresh. expanded tracks whether the second
     * grid is open and starts false.
     */
    public boolean dataLoaded, expanded;

    public SuggestionsWidget(Context context) {
        super(context, null);

        this.overflow = new ArrayList();
        this.suggestions = new ArrayList();

        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.dataLoaded = false;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.sidebar_suggestions_widget, this, true);

        RecyclerView suggestionList = (RecyclerView) this.findViewById(R.id.suggestion_one);
        this.allList = (RecyclerView) this.findViewById(R.id.suggestion_all);
        this.moreIcon = (AppCompatImageView) this.findViewById(R.id.more_icon);
        this.moreIcon.setOnClickListener(this);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        suggestionList.setItemAnimator(animator);
        RecyclerView.ItemAnimator allAnimator = new DefaultItemAnimator();
        this.allList.setItemAnimator(allAnimator);


        // darkMode comes from the superclass and sets the starting text colour of both adapters.
        this.suggestionAdapter = new SuggestionAdapter(context, darkMode);
        suggestionList.setAdapter(this.suggestionAdapter);

        this.allAdapter = new SuggestionAdapter(context, darkMode);
        this.allList.setAdapter(this.allAdapter);


        suggestionList.setLayoutManager(new GridLayoutManager(context, 4));
        this.allList.setLayoutManager(new GridLayoutManager(context, 4));

        this.suggestionIcon = (ImageView) this.findViewById(R.id.suggestion_icon);
        this.widgetText = (TextView) this.findViewById(R.id.widget_text);
        Integer.toHexString(getTextColor());
        widgetText.setTextColor(getTextColor());
        LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.expandable_layout);

        // Outside the iOS style, the header text and icon are hidden and the bottom padding of the
        // expandable area is removed.
        if (!Utilities.IS_IOS_LAUNCHER) {
            widgetText.setVisibility(GONE);
            suggestionIcon.setVisibility(GONE);
            linearLayout.setPadding(linearLayout.getPaddingLeft(), linearLayout.getPaddingTop(), linearLayout.getPaddingRight(), 0);
        }

        this.moreIcon.setColorFilter(getTextColor());
        // A text alpha of 0.6 becomes a drawable alpha of 153 on the 0 to 255 scale.
        this.moreIcon.getDrawable().setAlpha((int) (getTextAlpha() * 255.0F));
        this.widgetText.setAlpha(getTextAlpha());
    }

    /**
     * Resolves the intent for the current user. If no activity matches, nothing is added and n is
     * returned unchanged. Otherwise the intent is pinned to the resolved component, given a cached
     * title and icon, and placed in suggestions, or else in overflow, under the same limit of 8.
     * With n at 10 and a camera app found, 11 is returned.
     */
    public static int addShortcut(SuggestionsWidget widget, IconCache cache, Intent intent, int n) {
        LauncherActivityInfoCompat activityInfo = LauncherAppsCompat.getInstance(widget.context).resolveActivity(intent, UserHandleCompat.myUserHandle());
        if (activityInfo != null && activityInfo.getComponentName() != null) {
            ShortcutInfo info = new ShortcutInfo();
            intent.setComponent(activityInfo.getComponentName());
            info.intent = intent;

            cache.getTitleAndIcon(info, activityInfo.getComponentName(), activityInfo, UserHandleCompat.myUserHandle(), false);

            SuggestionItem item = new SuggestionItem(info, info.title, activityInfo.getComponentName().toString(), info.getIcon(cache));
            if (widget.suggestions.size() < 8) {
                widget.suggestions.add(item);
            } else {
                if (widget.overflow.size() < 8) {
                    widget.overflow.add(item);
                }
            }
            // Every resolved app is counted, even when both lists are already full
            ++n;
        }
        return n;
    }

    @Override
    public void refresh(boolean bl) {
        super.refresh(bl);
        // The null checks keep a call made before the adapters are assigned from failing.
        // notifyDataSetChanged rebinds every row with the new colour.
        if (this.suggestionAdapter != null) {
            this.suggestionAdapter.dark = bl;
            this.suggestionAdapter.notifyDataSetChanged();
        }
        if (this.allAdapter != null) {
            this.allAdapter.dark = bl;
            this.allAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.scheduleRefresh();
    }

    public final void scheduleRefresh() {
        // Once data has loaded with no suggestions, no new load is scheduled.
        if (this.dataLoaded && CollectionUtils.isEmpty(this.suggestions)) {
            return;
        }
        // Clearing every pending callback first means repeated attaches within five seconds
        // produce one load, not several.
        this.handler.removeCallbacksAndMessages(null);
        // The handler runs on the main looper, so the task is created and executed on the main
        // thread.
        this.handler.postDelayed(() -> new LoadShortcutsTask(this).execute(), 5000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.more_icon) {
            return;
        }
        // expanded is flipped first. The arrow turns to 90 degrees when opening and back to 0 when
        // closing, over 268 ms.
        if (!(this.expanded = !this.expanded)) {
            this.moreIcon.animate().rotation(0.0f).setDuration(268L).start();
            this.animateExpand(this.allList, false);
        } else {
            this.moreIcon.animate().rotation(90.0f).setDuration(268L).start();
            this.animateExpand(this.allList, true);
        }
    }


}
