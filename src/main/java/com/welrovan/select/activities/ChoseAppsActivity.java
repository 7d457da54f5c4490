/*
 * Lets the user pick apps from a copy of the shared app list. onCreate reads the selection, title,
 * limit and filters from the intent. It then sorts the copy, removes filtered packages and moves
 * already-selected apps to the top. Next it builds the index letters for RulerView along with each
 * letter's first list position in sectionIndex. Finally it attaches the adapter and scroll
 * listener, which receive this activity.
 */
package com.welrovan.select.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.ComponentUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.BrightnessClickListener;
import app.clicks.ClickActionListener;

import com.welrovan.select.view.RulerView;
import com.midelor.compat.ComponentKey;
import com.model.s10.launcher.R;

import comparators.AppComparator;

import appdata.CachedAppEntry;

import appdata.PinyinHelper;

import applist.AppListAdapter;

import applist.AppListScrollListener;

import decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import callbacks.LikeClickListener;

public class ChoseAppsActivity extends BaseCompatActivity implements LikeClickListener {
    public RecyclerView recyclerView;
    public LinearLayout buttonLayout;
    public RulerView rulerView;
    public ArrayList<ComponentKey> selectedApps;
    public ArrayList<CachedAppEntry> apps;
    /**
     * Maps each index key to the position of its first app in apps. "1" always points to 0, the
     * start of the selected block.
     */
    public final HashMap<String, Integer> sectionIndex = new HashMap<>();
    /**
     * With no extra_max_select extra, selection has no practical limit.
     */
    public int maxSelect = Integer.MAX_VALUE;
    public String activityTitle;
    public static final int defaultValue = 0;
    public int clickPosition = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_applist_activity);

        final Intent iii = getIntent();
        if(iii!=null) {
            selectedApps = iii.getParcelableArrayListExtra("extra_selected_apps");
            activityTitle = iii.getStringExtra("extra_activity_title");
            maxSelect = iii.getIntExtra("extra_max_select", maxSelect);
            clickPosition = iii.getIntExtra("extra_click_position", -1);
        }
        recyclerView = findViewById(R.id.rv);
        buttonLayout = findViewById(R.id.button_layout);
        rulerView = findViewById(R.id.ruler_view);
        // Taps on the ruler letters are reported back to this activity.
        rulerView.letterListener = this;
        if(activityTitle != null) {
            final ActionBar be = getSupportActionBar();
            if (be != null) {
                be.setTitle(activityTitle);
            }
        }
        buttonLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.done).setOnClickListener(new BrightnessClickListener(
                this, 4
        ));
        findViewById(R.id.cancel).setOnClickListener(new ClickActionListener(
                this, 4
        ));

        // The shared list is cloned while locked on itself, so concurrent changes to it cannot
        // interleave. This is a shallow copy, so later sorting and removal only change this
        // activity's list.
        if (apps == null) {
            ArrayList<CachedAppEntry> i = CachedAppEntry.allApps;
            synchronized(i) {
                apps = (ArrayList<CachedAppEntry>)i.clone();
            }
        }

        // The list is sorted first so that the selected block and the letter sections keep this
        // order.
        Collections.sort(apps, new AppComparator(1));
        String i1 = getIntent().getStringExtra("extra_filter_pkgs");
        if (!TextUtils.isEmpty(i1)) {
            ArrayList<CachedAppEntry> bottom = new ArrayList<>();
            for (Iterator<CachedAppEntry> top = apps.iterator(); top.hasNext();) {
                final CachedAppEntry app = top.next();
                if(app.componentName!=null){
                    // The match is a substring test on the whole filter string. A filter of
                    // "com.abc" would also remove a package named "com.ab".
                    if (i1.contains(app.componentName.getPackageName())){
                        ComponentUtils.checkComponent(app.componentName);
                        bottom.add(app);
                    }
                }
            }
            // Matches are gathered first and removed afterwards, because removing while the
            // iterator is walking apps would fail.
            apps.removeAll(bottom);
        }

        // Move the already selected apps to the top of the list
        final ArrayList<CachedAppEntry> top = new ArrayList<>();

        for (Iterator<CachedAppEntry> app = apps.iterator(); app.hasNext();) {
            final CachedAppEntry entry = app.next();
            // Entries with a null appInfo are never moved up, even if they were selected.
            if(entry.appInfo != null) {
                final GridSpacingDecoration itemInfo = GridSpacingDecoration.from(entry.user);
                final ComponentKey key = new ComponentKey(entry.componentName, itemInfo);
                if(selectedApps.contains(key)) {
                    top.add(entry);
                }
            }
        }

        // Removing the selected entries and reinserting them at index 0 keeps them in sorted order
        // ahead of the rest.
        apps.removeAll(top);
        apps.addAll(0, top);

        ArrayList<String> IndexInfo = new ArrayList<>();
        sectionIndex.clear();
        sectionIndex.put("1", 0);
        // The loop starts after the selected block, so selected apps add no index keys. Only the
        // first app for each key is recorded. For example, with two selected apps, the first "A"
        // entry at position 2 gives sectionIndex "A"=2.
        for(int i = top.size(); i < apps.size(); ++i) {
            String firstLetter = PinyinHelper.getInstance().getPinyin(apps.get(i).title).toUpperCase();
            // The key is the uppercased string from getPinyin. If its first character is not a
            // Latin letter, the key becomes "#". An empty string fails the first test and is kept
            // as an empty key.
            if (!TextUtils.isEmpty(firstLetter) && (firstLetter.charAt(0) < 'A' || firstLetter.charAt(0) > 'Z') &&
                    (firstLetter.charAt(0) < 'a' || firstLetter.charAt(0) > 'z')) {
                firstLetter = "#";
                if(IndexInfo.contains(firstLetter)) {
                    continue;
                }
            }
            else if(IndexInfo.contains(firstLetter)) {
                continue;
            }

            IndexInfo.add(firstLetter);
            sectionIndex.put(firstLetter, i);
        }

        StringBuilder indexBuilder = new StringBuilder();
        // The leading "1" is the ruler entry for the selected block and matches sectionIndex
        // "1"=0.
        indexBuilder.append("1");
        for (int i = 0; i < IndexInfo.size(); i++) {
            indexBuilder.append(IndexInfo.get(i));
        }
        rulerView.letters =indexBuilder.toString();
        rulerView.paint.setAlpha(100);
        rulerView.touchIndex = -1;
        rulerView.lastTouchIndex = -1;
        rulerView.letters = new StringBuilder().append(rulerView.letters).toString();
        // The height is read now. Before the first layout pass it is 0, which sends the code to
        // the zero-spacing branch.
        rulerView.availableHeight = rulerView.getHeight() - rulerView.getPaddingTop() - rulerView.getPaddingBottom();
        rulerView.lettersHeight = rulerView.letterHeight * (rulerView.letters.length());
        if (rulerView.lettersHeight < rulerView.availableHeight && rulerView.letters.length() > 0) {
            // Extra height is spread evenly across the letters. For example, 600 available, a
            // letter height of 20 and 10 letters give lettersHeight 200 and spacing (600 - 200) /
            // 10 = 40.
            rulerView.letterSpacing = (rulerView.availableHeight -rulerView.lettersHeight) / (rulerView.letters.length());
            rulerView.lettersHeight =rulerView.availableHeight;
        } else {
            rulerView.letterSpacing = 0f;
        }
        rulerView.invalidate();
        recyclerView.setAdapter(new AppListAdapter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new AppListScrollListener(this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the activity's cloned list is cleared. The shared list is left untouched.
        apps.clear();
        apps = null;
    }
}
